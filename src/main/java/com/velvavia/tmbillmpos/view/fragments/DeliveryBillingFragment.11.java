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
import com.velvavia.tmbillmpos.jsonObject.CouponVerifyJson;
import com.velvavia.tmbillmpos.model.FinalInventoryJson;
import com.velvavia.tmbillmpos.model.Item;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.valdesekamdem.library.mdtoast.MDToast;

import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DeliveryBillingFragment extends Fragment {


    static DecimalFormat decimal_check;
    Dialog dialog8;

    UsbInterface usbInterface;
    UsbEndpoint usbEndpoint1;
    ConnectionDetector checkinternet;
    ArrayList<tmpos_kot_items> kot_items_list;
    MposRepository mposRepository;
    String billNumber = "0";
    private UsbManager mUsbManager;
    private PendingIntent mPermissionIntent;
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;
    private Context mContext;
    ProgressDialog progressDialog4;

    /**
     * Posts a bill to UrlLink.send_bill with the token, user and store headers. The server's "msg"
     * is shown for every status except 303, which asks for a new login.
     */
    private void sendBill(JSONObject sendBillJson) {

        String url2 = UrlLink.send_bill;

        System.out.println("responce  from server --" + sendBillJson.toString());
        // The same token is sent both as tmbill-key and as the Bearer credential.
        AndroidNetworking.post(url2)
                .addHeaders("tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(sendBillJson)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        response.toString();
                        try {
                            String check = response.getString("status");

                            if (check.equals("200")) {
                                System.out.println("responce  from server");
                                Toast.makeText(getActivity(), response.getString("msg"), Toast.LENGTH_SHORT).show();

                            } else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(getActivity());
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
                        // A network 401 logs the user out through mContext. That context is set
                        // only by init1, so it is null if init1 has not run.
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(mContext);

                        }
                    }
                });
    }

    /**
     * Prints no_of_prints copies of the bill. printersize "1" selects the 58 mm two-inch layout
     * and any other value selects the 80 mm three-inch layout. isDraftPrintBeforeSave 0 prints the
     * saved bill, and any other value prints the draft taken before saving. If no_of_prints is 0
     * or less, nothing is printed.
     */
    private void usbPrintCopy(final int isDraftPrintBeforeSave, final int flag, final String printertype,
                              final String printeripaddress, final String printersize, final String printerportnumber,
                              final MposRepository mposRepositoryObj, final ArrayList<tmpos_kot_items> all_kot_items,
                              final String action_string, final float Order_subtotal, final float Order_total,
                              final float Order_Tax, final String Order_Discount, final int tax_discount_method,
                              final String all_charge_string, int no_of_prints) {

        if (printersize.equals("1")) {

            for (int i = 0; i < no_of_prints; i++) {
                // The stream stays null because the layout classes return a bitmap in
                // USBBillQRcode, and that bitmap is what gets printed.
                OutputStream os = null;
                USBFifityEightMMTwoInch ute = new USBFifityEightMMTwoInch();
                if (isDraftPrintBeforeSave == 0) {
                    USBBillQRcode usbBillQRcode = ute.writeAdvanceBillingPrint(getActivity(), mposRepositoryObj,
                            all_kot_items, os, "null", 5, flag, action_string, Order_subtotal, Order_total,
                            Order_Tax, Order_Discount, tax_discount_method, all_charge_string);


                    print1(usbBillQRcode.getBill_bitmap(), 2);

                } else {
                    USBBillQRcode usbBillQRcode = ute.writeAdvanceBillingPrintDraftBeforeSave(getActivity(), mposRepositoryObj,
                            all_kot_items, os, "null", 5, flag, action_string, Order_subtotal, Order_total,
                            Order_Tax, Order_Discount, tax_discount_method, all_charge_string);

                    print1(usbBillQRcode.getBill_bitmap(), 2);

                }
            }

        } else {

            for (int i = 0; i < no_of_prints; i++) {

                OutputStream os = null;

                USBEightyMMThreeInch uet = new USBEightyMMThreeInch();

                if (isDraftPrintBeforeSave == 0) {

                    USBBillQRcode usbBillQRcode = uet.writeAdvanceBillingPrint(getActivity(), mposRepositoryObj, all_kot_items
                            , os, "null", 5, flag, action_string, Order_subtotal, Order_total,
                            Order_Tax, Order_Discount, tax_discount_method, all_charge_string);

                    print1(usbBillQRcode.getBill_bitmap(), 3);
                } else {

                    USBBillQRcode usbBillQRcode = uet.writeAdvanceBillingPrintDraftBeforeSave(getActivity(), mposRepositoryObj, all_kot_items
                            , os, "null", 5, flag, action_string, Order_subtotal, Order_total,
                            Order_Tax, Order_Discount, tax_discount_method, all_charge_string);

                    print1(usbBillQRcode.getBill_bitmap(), 3);

                }
            }
        }


    }

    /**
     * Registers mUsbDeviceReceiver for the permission action and for device detach, then asks for
     * permission on every attached device whose first interface reports class 7.
     */
    private void init1(Context context) {

        mContext = context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);

        // From API 31 on, a PendingIntent must declare its mutability. FLAG_MUTABLE lets the
        // system add the device and the grant result to the broadcast.
        if (Build.VERSION.SDK_INT >= 31)
            mPermissionIntent = PendingIntent.getBroadcast(
                    mContext,
                    0,
                    new Intent("com.android.example.USB_PERMISSION"),
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        else
            mPermissionIntent = PendingIntent.getBroadcast(
                    mContext, 0, new Intent("com.android.example.USB_PERMISSION"), 0);

        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction("android.hardware.usb.action.USB_DEVICE_DETACHED");
        mContext.registerReceiver(mUsbDeviceReceiver, filter);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        Iterator<UsbDevice> deviceIterator = deviceList.values().iterator();
        while (deviceIterator.hasNext()) {
            UsbDevice device = deviceIterator.next();
            //If a Printer
            if (device.getInterface(0).getInterfaceClass() == 7) {
                mUsbManager.requestPermission(device, mPermissionIntent);
            }
        }
    }

    /**
     * Sends one rendered bill bitmap to the attached USB printer. printer_flag is handed to
     * USBPrinting, which turns the bitmap into the byte chunks sent to the printer; usbPrintCopy
     * passes 2 for the 58 mm layout and 3 for the 80 mm layout.
     */
    public void print1(Bitmap bitmap, int printer_flag) {

        // mUsbDevice is never assigned in this class. When it is null, a toast is shown and the
        // method returns before any bytes are built.
        if (mUsbDevice != null) {

            usbInterface = mUsbDevice.getInterface(0);
            // Only the first bulk OUT endpoint on interface 0 is used. The loop breaks as soon as
            // one is found, and the device is opened only at that point.
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                usbEndpoint1 = usbInterface.getEndpoint(i);
                if (usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                    if (usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT) {

                        mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);

                        // If openDevice returns null, the interface is not claimed. The transfer
                        // thread and the finally block then use mUsbDeviceConnection as it stands.
                        if (mUsbDeviceConnection != null) {
                            mUsbDeviceConnection.claimInterface(usbInterface, true);
                        }
                        break;
                    }
                }
            }
        } else {
            Toast.makeText(mContext, "No available USB print device", Toast.LENGTH_SHORT).show();
            return;
        }


        try {
            USBPrinting usbPrintingObj = new USBPrinting(printer_flag, bitmap);
            final ArrayList<byte[]> bytes1 = usbPrintingObj.getFinalBytesForPrinting();

            Thread thread = new Thread(new Runnable() {
                public void run() {

                    for (byte[] temp : bytes1) {

                        mUsbDeviceConnection.bulkTransfer(usbEndpoint1, temp, temp.length, 0);

                    }
                    // The variable name is all that marks this two-byte sequence. It is sent once
                    // after every chunk of the bill has gone out.
                    byte[] CutPaper = {27, 'i'};
                    // A negative timeout is passed here, while the chunk transfers above use 0.
                    mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
                }
            });


            // run() executes the Runnable on the calling thread, so every bulk transfer completes
            // before the finally block releases the interface and closes the connection.
            thread.run();

        } catch (Exception e) {
            e.printStackTrace();
            System.out.println(" Exception 2 inch" + e.toString());
        } finally {
            // Each copy printed goes through this release step, and it also unregisters
            // mUsbDeviceReceiver and dismisses progressDialog4. Any exception here is logged and
            // swallowed, so printing never reports a failure to its caller.
            try {
                mUsbDeviceConnection.releaseInterface(usbInterface);
                Log.i("Info", "Interface released");
                mUsbDeviceConnection.close();
                Log.i("Info", "Usb connection closed");
                getActivity().unregisterReceiver(mUsbDeviceReceiver);
                Log.i("Info", "Brodcast reciever unregistered");
                progressDialog4.dismiss();
            } catch (Exception e) {
                Log.e("Exception", "Unable to release resources because : " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Builds one inventory list entry from the child rows of billNumber and asks
     * InventoryManagement to reduce stock for it.
     */
    private void manageStock(String billNumber) {


        SharedPref.init(getActivity());

        FinalInventoryJson inventoryJson1 = new FinalInventoryJson();

        inventoryJson1.setStore_id(SharedPref.read("store_id", ""));

        ArrayList<com.velvavia.tmbillmpos.model.List> lists = new ArrayList<com.velvavia.tmbillmpos.model.List>();

        List<tmpos_order_child> tmpos_order_children = mposRepository.getOrderChildOrderIdWise1(billNumber);
        List<Item> items = new ArrayList<Item>();
        for (tmpos_order_child tmpos_order_child1 : tmpos_order_children) {
            // The option list is attached to the child row itself. The Item sent for reduction
            // carries the separate getOtionforReduce result instead.
            tmpos_order_child1.setOrder_option_list(mposRepository.fetchAllOrderOptionlist(tmpos_order_child1.getId()));
            Item item = new Item();
            item.setOptions(mposRepository.getOtionforReduce(tmpos_order_child1.getId()));
            item.setId(tmpos_order_child1.getId());
            item.setItem_id(tmpos_order_child1.getItem_id());
            item.setName(tmpos_order_child1.getTitle());
            item.setQty(tmpos_order_child1.getQuantity());
            items.add(item);
        }

        com.velvavia.tmbillmpos.model.List list = new com.velvavia.tmbillmpos.model.List();

        // The order id is read from the first child row, so a bill with no child rows makes get(0)
        // throw.
        list.setOrder_id(tmpos_order_children.get(0).getOrderMasterId());
        list.setItems(items);

        // tmpos_id may be stored either as an int or as a string. If reading it as an int fails,
        // it is read as a string and parsed.
        try {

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
            // If the Gson output fails to parse, jsonObject stays null, and null is what gets
            // passed to ReduceInventory.
            jsonObject = new JSONObject(json_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        InventoryManagement inventoryManagementObj = new InventoryManagement(decimal_check);
        try {
            inventoryManagementObj.ReduceInventory(getActivity(), mposRepository, jsonObject, inventoryJson1, 0);

        } catch (Exception ex) {
            ex.printStackTrace();
            inventoryManagementObj.ReduceInventory(getActivity(), mposRepository, jsonObject, inventoryJson1, 0);
        }

    }


    /**
     * Shows a non-cancelable coupon dialog. It is prefilled from the customer saved under
     * "customer_object" when one exists.
     */
    private void openCouponDialog(final float total_value1, tmpos_order OrderObject) {
        dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.dialog_coupon_code);
        dialog8.setCancelable(false);
        dialog8.show();


        final Button apply_coupon = dialog8.findViewById(R.id.apply_coupon_id);
        final Button close_coupon = dialog8.findViewById(R.id.close_coupon_id);
        final EditText coupon_code = dialog8.findViewById(R.id.edit_coupon_code_id);
        final EditText cust_name = dialog8.findViewById(R.id.edit_cust_name_id);
        final EditText cust_mob = dialog8.findViewById(R.id.edit_cust_mob_id);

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

                // new_cust_flag is 1 when no local customer has this mobile number and 2
                // otherwise. It is sent as the coupon request's cust_type.
                int new_cust_flag = 1;
                if (mposRepository.getSelectedCustomer(cust_mob1) == null) {
                    new_cust_flag = 1;
                    tmpos_customer obj = new tmpos_customer();
                    obj.setPhone(cust_mob1);
                    obj.setName(cust_name1);
                    // The new customer is pushed to the server before the internet check and
                    // before the fields are validated. An empty mobile number still takes this
                    // path.
                    addNewCustomerToServer(obj);
                } else {
                    new_cust_flag = 2;
                }


                checkinternet = new ConnectionDetector(getActivity());
                if (checkinternet.isConnectingToInternet()) {

                    // The dialog stays open until both a code and a mobile number are entered.
                    // Only then is it dismissed and the coupon request sent.
                    if (coupon_code1.isEmpty()) {
                        coupon_code.setError("Code");
                    } else if (cust_mob1.isEmpty()) {
                        cust_mob.setError("Mobile");
                    } else {
                        dialog8.dismiss();

                        applyCouponCodeToServer(total_value1, coupon_code1, cust_name1, cust_mob1, new_cust_flag,OrderObject2);
                    }

                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg19));
                    mdToast.show();
                }


            }
        });


    }

    /**
     * Verifies the coupon against the server for this order's billing type and total. On status
     * 200 it stores the customer and applies each coupon returned in "msg".
     */
    private void applyCouponCodeToServer(final float total_value1, final String coupon_code1, final String cust_name1,
                                         final String cust_mob1, int new_cust_flag, tmpos_order OrderObject) {
        int tmpos_id;

        CouponVerifyJson couponVerifyJson = new CouponVerifyJson();

        couponVerifyJson.setStore_id(SharedPref.read("store_id", ""));
        // This uses the same int-or-string fallback for tmpos_id as manageStock.
        try {
            tmpos_id = SharedPref.read("tmpos_id", 0);
            couponVerifyJson.setTmpos_id(tmpos_id);
        } catch (Exception e) {
            e.printStackTrace();
            tmpos_id = Integer.parseInt(SharedPref.read("tmpos_id", null));
            couponVerifyJson.setTmpos_id(tmpos_id);
        }

        couponVerifyJson.setCoupan(coupon_code1);
        couponVerifyJson.setOrder_type(OrderObject.getBilling_type());
        couponVerifyJson.setOrder_amt(total_value1);
        couponVerifyJson.setCust_phone(cust_mob1);
        couponVerifyJson.setCust_type(new_cust_flag);

        String jsonObject1 = new Gson().toJson(couponVerifyJson);

        JSONObject jsonObj = null;

        try {

            jsonObj = new JSONObject(jsonObject1);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        String url2 = UrlLink.coupon_code;

        AndroidNetworking.post(url2)
                .addHeaders("tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            String check = response.getString("status");

                            // 200 applies the coupon and 401 shows the server's message. 303 asks
                            // the user to log in again. Any other status is ignored without
                            // telling the user.
                            if (check.toString().equals("200")) {

                                MDToast mdToast = MDToast.makeText(getActivity(), "Coupon applied successfully");
                                mdToast.show();

                                tmpos_customer tmpos_customer = new tmpos_customer();
                                tmpos_customer.setName(cust_name1);
                                tmpos_customer.setPhone(cust_mob1);

                                mposRepository.insertSingleCustomer(tmpos_customer);
                                // The customer is attached to the order held in billNumber. That
                                // field starts as "0" and is not changed in this class.
                                mposRepository.updateCustomerNameAndPhone(cust_name1, cust_mob1, String.valueOf(billNumber));


                                JSONArray couponJsonArray = response.getJSONArray("msg");

                                for (int j = 0; j < couponJsonArray.length(); j++) {

                                    JSONObject jsonObject = couponJsonArray.getJSONObject(j);
                                    String coupan_code = jsonObject.getString("coupan_code");
                                    // These two values are read but not used. getString still
                                    // throws JSONException if either key is missing, and that ends
                                    // the loop.
                                    jsonObject.getString("applicable_on_items");
                                    jsonObject.getString("applicable_categories");
                                    double amount = jsonObject.getDouble("amount");
                                    String per_fixed = jsonObject.getString("per_fixed");

                                    float amount1 = (float) amount;

                                    // A null discount counts as 0.
                                    String order_discount = OrderObject.getDiscount();
                                    float order_discount1 = 0;
                                    if (order_discount != null)
                                        order_discount1 = Float.parseFloat(order_discount);

                                    float coupon_dis_total = OrderObject.getCouponDiscounttotal();

                                    // Any coupon discount already on the order is taken out first,
                                    // so the new coupon is calculated against the manual discount
                                    // alone. For example, with a discount of "30" and a coupon
                                    // total of 10, the value passed on is 20.0.
                                    float calcuated_dis_total = order_discount1 - coupon_dis_total;

                                    CouponCodeCalcuations(per_fixed, amount1, total_value1, String.valueOf(calcuated_dis_total),
                                            coupan_code, cust_name1, cust_mob1);

                                }
                            } else if (check.toString().equals("401")) {

                                String msg = response.getString("msg");

                                MDToast mdToast = MDToast.makeText(getActivity(), msg);
                                mdToast.show();

                            } else if (check.toString().equals("303")) {
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(getActivity());
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        // A transport-level 401 logs the user out, while a 303 in the response
                        // body only asks for a new login.
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(mContext);
                        }

                    }
                });
    }


}
