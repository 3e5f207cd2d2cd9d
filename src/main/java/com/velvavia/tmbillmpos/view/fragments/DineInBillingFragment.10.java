package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.hardware.usb.UsbConstants;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbDeviceConnection;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.billFormat.USBEightyMMThreeInch;
import com.velvavia.tmbillmpos.billFormat.USBFifityEightMMTwoInch;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.USBBillQRcode;
import com.velvavia.tmbillmpos.common.USBPrinting;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.model.FinalInventoryJson;
import com.velvavia.tmbillmpos.model.Item;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_discount;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import org.json.JSONException;
import org.json.JSONObject;

public class DineInBillingFragment extends Fragment {
    static DecimalFormat decimal_check;
    UsbEndpoint usbEndpoint1;
    UsbInterface usbInterface;
    ProgressDialog progressDialog4;
    private Context mContext;
    private UsbManager mUsbManager;
    private PendingIntent mPermissionIntent;
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;
    MposRepository mposRepository;
    Dialog dialog8;
    List<tmpos_charges> chargesArrayList;
    List<tmpos_charges> chargesFilterArrayList;
    Set<tmpos_charges> selectedChargesSet;
    ArrayList<ItemVModel> kotlist1;
    ArrayList<tmpos_kot_items> kot_items_list;
    List<tmpos_discount> dislist1;
    ConnectionDetector checkinternet;
    /**
     * Builds the send-bill body. for_payment_link is "1" only when the stored sendpay_link flag
     * equals 1, and "0" otherwise. It returns null only if a put throws JSONException.
     */
    private JSONObject getOrderParams(String store_id, String cust_name, String cust_mobile, String bill_amount, String restoName, String order_id) {
        JSONObject orderParam = new JSONObject();
        try {
            String currency = SharedPref.read("currency", "");
            int sendpay_link = SharedPref.read("sendpay_link", 0);
            String for_payment_link = "0";
            if (sendpay_link == 1) {
                for_payment_link = "1";
            }
            orderParam.put("cust_mobile", cust_mobile);
            orderParam.put("cust_name", cust_name);
            orderParam.put("bill_amount", bill_amount);
            orderParam.put("restoName", restoName);
            orderParam.put("store_id", store_id);
            orderParam.put("order_id", order_id);
            orderParam.put("delivery_type", "dine-in");
            orderParam.put("currency", currency);
            orderParam.put("for_payment_link", for_payment_link);
            return orderParam;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }
    /**
     * Posts the bill to the send_bill endpoint with the stored token in both the key and Bearer
     * headers. A 401 error logs the user out through ReLogin; other outcomes only show the
     * message.
     */
    private void sendBill(JSONObject sendBillJson) {
        String url2 = UrlLink.send_bill;
        SharedPref.read("token", "");
        SharedPref.read("username", "");
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(sendBillJson) // posting json
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();
                        try {
                            // Both status branches show the server's msg. A response without
                            // status or msg ends up in the JSONException toast.
                            if (response.getString("status").equals("200")) {
                                Toast.makeText(getActivity(), response.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(getActivity(), response.getString("msg"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(getActivity(), e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        Toast.makeText(getActivity(), anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(mContext);
                        }
                    }
                });

    }
    /**
     * Builds a single inventory-reduction request from the saved child rows of the bill and passes
     * it to InventoryManagement. The order id is taken from the first child, so a bill with no
     * child rows throws IndexOutOfBoundsException.
     */
    private void manageStock(String billNumber) {
        SharedPref.init(getActivity());
        SharedPref2.init(getActivity());
        FinalInventoryJson inventoryJson1;
        inventoryJson1 = new FinalInventoryJson();
        inventoryJson1.setStore_id(SharedPref.read("store_id", ""));
        ArrayList<com.velvavia.tmbillmpos.model.List> lists = new ArrayList<>();
        List<tmpos_order_child> tmpos_order_children = mposRepository.getOrderChildOrderIdWise1(billNumber);
        List<Item> items = new ArrayList<>();
        for (tmpos_order_child tmpos_order_child1 : tmpos_order_children) {
            Item item = new Item();
            item.setOptions(mposRepository.getOtionforReduce(tmpos_order_child1.getId()));
            item.setId(tmpos_order_child1.getId());
            item.setItem_id(tmpos_order_child1.getItem_id());
            item.setName(tmpos_order_child1.getTitle());
            item.setQty(tmpos_order_child1.getQuantity());
            items.add(item);
        }
        com.velvavia.tmbillmpos.model.List list = new com.velvavia.tmbillmpos.model.List();
        list.setOrder_id(tmpos_order_children.get(0).getOrderMasterId());
        list.setItems(items);
        try {
            // tmpos_id is first read as an int. If that read throws, it is read as a string and
            // parsed, and a missing value then fails in parseInt.
            int tmpos_id = SharedPref.read("tmpos_id", 0);
            list.setTmpos_id(tmpos_id);
        } catch (Exception e) {
            e.printStackTrace();
            list.setTmpos_id(Integer.parseInt(SharedPref.read("tmpos_id", null)));
        }
        list.setStore_id(SharedPref.read("store_id", ""));
        list.setWarehouse_id(SharedPref.read("warehouse_id", 0));
        lists.add(list);
        inventoryJson1.setList(lists);
        String json_object = new Gson().toJson(inventoryJson1);
        JSONObject jsonObject = null;
        try {
            // The Gson output is converted into an org.json object for ReduceInventory. If parsing
            // fails, null is passed on along with the typed object.
            jsonObject = new JSONObject(json_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InventoryManagement inventoryManagementObj = new InventoryManagement(decimal_check);
        try {
            inventoryManagementObj.ReduceInventory(getActivity(), mposRepository,
                    jsonObject, inventoryJson1, 0);
        } catch (Exception e) {
            e.printStackTrace();
            inventoryManagementObj.ReduceInventory(getActivity(), mposRepository,
                    jsonObject, inventoryJson1, 0);
        }
    }
    /**
     * Prints no_of_prints copies. Printer size "1" selects the 58 mm (2 inch) layout and any other
     * value selects the 80 mm (3 inch) layout. isDraftPrintBeforeSave 0 prints the saved bill; any
     * other value prints the draft layout.
     */
    private void usbPrintCopy(final int isDraftPrintBeforeSave, final int flag,
                              final String printertype, final String printeripaddress, final String printersize, final String printerportnumber,
                              final MposRepository mposRepository, final ArrayList<tmpos_kot_items> kot_items_list, final String action_string,
                              final float Order_subtotal, final float Order_total, final float Order_Tax, final String Order_Discount,
                              final int tax_discount_method, final String all_charge_string, int no_of_prints) {
        progressDialog4 = new ProgressDialog(getActivity());
        progressDialog4.setMessage("Printing..,");
        progressDialog4.show();
        if (printersize.equals("1")) {
            for (int i = 0; i < no_of_prints; i++) {
                OutputStream os = null;
                USBFifityEightMMTwoInch ute = new USBFifityEightMMTwoInch();
                // The output stream is passed as null and the printer name as the literal text
                // "null", because output goes through the bitmap returned in USBBillQRcode rather
                // than through a stream.
                if (isDraftPrintBeforeSave == 0) {
                    USBBillQRcode usbBillQRcode = ute.writeAdvanceBillingPrint(getActivity(), mposRepository, kot_items_list, os, "null",
                            5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                    // Each copy calls print1, which closes the connection and unregisters the
                    // receiver in its finally block. This applies to every copy when more than one
                    // is printed.
                    print1(usbBillQRcode.getBill_bitmap(), 2);
                } else {
                    USBBillQRcode usbBillQRcode = ute.writeAdvanceBillingPrintDraftBeforeSave(getActivity(), mposRepository, kot_items_list, os, "null",
                            5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                    print1(usbBillQRcode.getBill_bitmap(), 2);
                }
            }
        } else {
            for (int i = 0; i < no_of_prints; i++) {
                OutputStream os = null;
                USBEightyMMThreeInch uet = new USBEightyMMThreeInch();
                if (isDraftPrintBeforeSave == 0) {
                    USBBillQRcode usbBillQRcode = uet.writeAdvanceBillingPrint(getActivity(), mposRepository, kot_items_list, os, "null",
                            5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                    print1(usbBillQRcode.getBill_bitmap(), 3);
                } else {
                    USBBillQRcode usbBillQRcode = uet.writeAdvanceBillingPrintDraftBeforeSave(getActivity(), mposRepository, kot_items_list, os, "null",
                            5.0f, flag, action_string, Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                    print1(usbBillQRcode.getBill_bitmap(), 3);
                }
            }
        }
    }
    /**
     * Sets up USB printing. It registers the permission and detach receiver on the given context,
     * then asks for permission for every attached device whose first interface has the printer
     * class. The result arrives asynchronously through mUsbDeviceReceiver.
     */
    private void init1(Context context) {
        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);
        // From API 31 on, a PendingIntent must state its mutability. FLAG_MUTABLE lets the system
        // add the device and permission extras to the broadcast.
        if (Build.VERSION.SDK_INT >= 31) {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent("com.android.example.USB_PERMISSION"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        } else {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent("com.android.example.USB_PERMISSION"), 0);
        }
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mContext.registerReceiver(mUsbDeviceReceiver, filter);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        for (UsbDevice device : deviceList.values()) {
            // Only interface 0 of each device is checked, so a printer whose printer-class
            // interface is not first is never offered.
            if (device.getInterface(0).getInterfaceClass() == UsbConstants.USB_CLASS_PRINTER) {
                mUsbManager.requestPermission(device, mPermissionIntent);
            }
        }
    }
    /**
     * Sends one rendered bill bitmap to the USB printer. printer_flag is 2 for the 2 inch layout
     * and 3 for the 3 inch layout, and it is passed to USBPrinting to build the byte chunks.
     */
    public void print1(Bitmap bitmap, int printer_flag) {
        if (mUsbDevice != null) {
            // Only interface 0 is used; the first bulk OUT endpoint found on it becomes the target
            // for every transfer, and the loop stops there.
            usbInterface = mUsbDevice.getInterface(0);
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                usbEndpoint1 = usbInterface.getEndpoint(i);
                if (usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT) {
                        // The device is opened and the interface claimed with force=true, which
                        // detaches any kernel driver, on every print call, because the finally
                        // block closes the connection each time.
                        mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                        if (mUsbDeviceConnection != null) {
                            mUsbDeviceConnection.claimInterface(usbInterface, true);
                        }
                        break;
                    }
                }
            }
        } else {
            // Without a device granted through the permission receiver, nothing is printed, and
            // the progress dialog shown by usbPrintCopy is left open.
            Toast.makeText(mContext, "No available USB print device", Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            USBPrinting usbPrintingObj = new USBPrinting(printer_flag, bitmap);
            ArrayList<byte[]> bytes1 = usbPrintingObj.getFinalBytesForPrinting();

            int ret = 0;
            for (byte[] temp : bytes1) {
                int len = 0;
                // A timeout of 0 makes each bulk transfer wait with no limit, so a printer that
                // stops accepting data blocks this thread until the transfer returns.
                len = mUsbDeviceConnection.bulkTransfer(usbEndpoint1, temp, temp.length, 0);
                // A return of -1 means the transfer failed; the remaining chunks are skipped, but
                // the cut command below is still sent.
                if (len != -1) {
                    ret += len;
                    if (ret < 0) {
                        Log.d("TAG", "Error happened!");
                    } else if (ret == 0) {
                        Log.d("TAG", "No data transferred!");
                    } else {
                        Log.d("TAG", "success!" + ret);
                    }
                } else {
                    break;
                }
            }
            if (printer_flag == 3) {
                // ESC 'i' (0x1B 0x69) is sent after the image data as the paper-cut command; both
                // printer sizes send the same bytes, so the flag does not change the cut.
                byte[] CutPaper = new byte[]{0x1b, 0x69};
                mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
            } else {
                byte[] CutPaper = new byte[]{0x1b, 0x69};
                mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(" Exception 2 inch" + e.toString());
        } finally {
            try {
                mUsbDeviceConnection.releaseInterface(usbInterface);
                Log.i("Info", "Interface released");
                mUsbDeviceConnection.close();
                Log.i("Info", "Usb connection closed");
                // Unregistering a receiver that is not registered throws; the catch below absorbs
                // it, and in that case the dismiss call after it is skipped.
                getActivity().unregisterReceiver(mUsbDeviceReceiver);
                Log.i("Info", "Brodcast reciever unregistered");
                progressDialog4.dismiss();
            } catch (Exception e) {
                Log.e("Exception", "Unable to release resources because : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }
    private void doPhotoPrint() {
    }
    /**
     * Each list may still be null if it was never filled, so every clear is guarded on its own,
     * which lets one null field leave the others to be cleared.
     */
    private void clearAllData() {
        try {
            kotlist1.clear();
        } catch (NullPointerException ignored) {
        }
        try {
            kot_items_list.clear();
        } catch (NullPointerException ignored) {
        }
        try {
            dislist1.clear();
        } catch (NullPointerException ignored) {
        }
        try {
            chargesArrayList.clear();
        } catch (NullPointerException ignored) {
        }
        try {
            chargesFilterArrayList.clear();
        } catch (NullPointerException ignored) {
        }
        try {
            selectedChargesSet.clear();
        } catch (NullPointerException ignored) {
        }
    }
    /**
     * Shows the coupon dialog, pre-filled from the stored customer_object JSON when one is
     * present.
     */
    private void openCouponDialog(final float total_value1, tmpos_order OrderObject) {
        dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.dialog_coupon_code);
        dialog8.setCancelable(false);
        dialog8.show();
        Button apply_coupon = (Button) dialog8.findViewById(R.id.apply_coupon_id);
        Button close_coupon = (Button) dialog8.findViewById(R.id.close_coupon_id);
        EditText coupon_code = (EditText) dialog8.findViewById(R.id.edit_coupon_code_id);
        EditText cust_name = (EditText) dialog8.findViewById(R.id.edit_cust_name_id);
        EditText cust_mob = (EditText) dialog8.findViewById(R.id.edit_cust_mob_id);
        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
        if (customerobj != null) {
            cust_mob.setText(customerobj.getPhone());
            cust_name.setText(customerobj.getName());
        }
        close_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog8.dismiss();
            }
        });
        final tmpos_order OrderObject2 = OrderObject;
        apply_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String coupon_code1 = coupon_code.getText().toString();
                String cust_name1 = cust_name.getText().toString();
                String cust_mob1 = cust_mob.getText().toString();
                int new_cust_flag = 0;
                // A mobile number not found locally is treated as a new customer (flag 1) and is
                // sent to the server before any validation, even when the code or mobile is empty
                // or there is no connection. A known customer gets flag 2.
                tmpos_customer tmpos_customeroObj = mposRepository.getSelectedCustomer(cust_mob1);
                if (tmpos_customeroObj == null) {
                    new_cust_flag = 1;
                    tmpos_customer obj = new tmpos_customer();
                    obj.setPhone(cust_mob1);
                    obj.setName(cust_name1);
                    addNewCustomerToServer(obj);
                } else {
                    new_cust_flag = 2;
                }
                // send coupon code to validate
                checkinternet = new ConnectionDetector(getActivity());
                if (checkinternet.isConnectingToInternet()) {
                    // The code is checked before the mobile, so only the first missing field is
                    // marked. The dialog stays open until both are filled and the device is
                    // online.
                    if (coupon_code1.isEmpty()) {
                        coupon_code.setError("Code");
                    } else if (cust_mob1.isEmpty()) {
                        cust_mob.setError("Mobile");
                    } else {
                        dialog8.dismiss();
                        applyCouponCodeToServer(total_value1, coupon_code1, cust_name1, cust_mob1, new_cust_flag, OrderObject2);
                    }
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg19));
                    mdToast.show();
                }
            }
        });
    }
}
