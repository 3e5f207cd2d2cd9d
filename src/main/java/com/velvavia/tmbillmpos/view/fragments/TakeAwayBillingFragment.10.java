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
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TakeAwayBillingFragment extends Fragment {
    String billNumber = "0";
    private Context mContext;
    ConnectionDetector checkinternet;
    static DecimalFormat decimal_check;
    private PendingIntent mPermissionIntent;
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;
    private UsbManager mUsbManager;
    UsbInterface usbInterface;
    UsbEndpoint usbEndpoint1;
    ProgressDialog progressDialog4;
    ArrayList<tmpos_kot_items> kot_items_list;
    Dialog dialog8;
    MposRepository mposRepository;


    // Posts the bill to the server
    private void sendBill(JSONObject jsonObj) {
        String url = UrlLink.send_bill;
        System.out.println("responce  from server --" + jsonObj.toString());

        AndroidNetworking.post(url)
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
                        response.toString();
                        String check = null;
                        try {

                            check = response.getString("status");
                            // status is compared as a string. "200" and any unlisted status show
                            // the server's msg, while "303" opens the re-login dialog.
                            if (check.equals("200")) {
                                System.out.println("responce  from server");
                                Toast.makeText(getActivity(), response.getString("msg"), Toast.LENGTH_SHORT).show();
                            } else if (check.toString().equals("303")) {
                                ReLogin re_login= new ReLogin();
                                re_login.show(getActivity());
                            }
                            else {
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
                        // Only HTTP 401 forces a logout. All other network errors just show a
                        // toast.
                        if (anError.getErrorCode() == 401) {
                            ReLogin re_login= new ReLogin();
                            re_login.showLogout(mContext);
                        }
                    }
                });
    }


    /**
     * Prints no_of_prints copies of the bill. If the count is zero or negative, nothing prints.
     * printersize "1" selects the 58 mm layout and passes width 2 to print1; any other value
     * selects the 80 mm layout with width 3. isDraftPrintBeforeSave 0 selects the regular bill,
     * and any other value selects the draft printed before saving.
     */
    private void usbPrintCopy(final int isDraftPrintBeforeSave, final int flag, final String printertype, final String printeripaddress, final String printersize, final String printerportnumber, final MposRepository mposRepository, final ArrayList<tmpos_kot_items> kotBillList, final String action_string, final float Order_subtotal, final float Order_total, final float Order_Tax, final String Order_Discount, final int tax_discount_method, final String all_charge_string, int no_of_prints) {
        if (printersize.equals("1")) {
            for (int i = 0; i < no_of_prints; i++) {
                // No stream is written to here. Only the bitmap in the returned USBBillQRcode is
                // sent to the printer.
                OutputStream outstr = null;
                USBFifityEightMMTwoInch obj = new USBFifityEightMMTwoInch();
                if (isDraftPrintBeforeSave == 0) {
                    USBBillQRcode bill_obj = obj.writeAdvanceBillingPrint(getActivity(),mposRepository,kotBillList,outstr,"null",5.0f,flag,action_string,Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string);
                    print1(bill_obj.getBill_bitmap(),2);
                } else {
                    USBBillQRcode bill_obj = obj.writeAdvanceBillingPrintDraftBeforeSave(getActivity(),mposRepository,kotBillList,outstr,"null",5.0f,flag,action_string,Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string);
                    print1(bill_obj.getBill_bitmap(),2);
                }
            }
        } else {
            for (int i = 0; i < no_of_prints; i++) {
                OutputStream outstr = null;
                USBEightyMMThreeInch obj = new USBEightyMMThreeInch();
                if (isDraftPrintBeforeSave == 0) {
                    USBBillQRcode bill_obj = obj.writeAdvanceBillingPrint(getActivity(),mposRepository,kotBillList,outstr,"null",5.0f,flag,action_string,Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string);
                    print1(bill_obj.getBill_bitmap(),3);
                } else {
                    USBBillQRcode bill_obj = obj.writeAdvanceBillingPrintDraftBeforeSave(getActivity(),mposRepository,kotBillList,outstr,"null",5.0f,flag,action_string,Order_subtotal,Order_total,Order_Tax,Order_Discount,tax_discount_method,all_charge_string);
                    print1(bill_obj.getBill_bitmap(),3);
                }
            }
        }
    }

    private void init1(Context context1) {
        mContext=context1;
        mUsbManager = (UsbManager)mContext.getSystemService(Context.USB_SERVICE);


        // From Android 12 (S) a PendingIntent must declare its mutability. It is mutable so the
        // system can attach the device and permission result extras to the broadcast.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S){
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent( "com.android.example.USB_PERMISSION"), PendingIntent.FLAG_MUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        }else {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0, new Intent( "com.android.example.USB_PERMISSION"), 0);
        }

        // The filter action must equal the PendingIntent action above, or the permission result
        // never reaches mUsbDeviceReceiver. Device detach events are delivered to the same
        // receiver.
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");
        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);
        mContext.registerReceiver(mUsbDeviceReceiver, filter);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();
        // Permission is requested for every attached device whose first interface has the printer
        // class. getInterface(0) assumes each device exposes at least one interface.
        for(UsbDevice device: deviceList.values()){
            // interface class 7 is a USB printer
            if(device.getInterface(0).getInterfaceClass() == 7){
                mUsbManager.requestPermission(device, mPermissionIntent);
            }
        }
    }




    public void print1(Bitmap mbitmap,int printerSize) {

        // With no device selected, nothing is printed and only a toast is shown.
        if (mUsbDevice != null) {
            usbInterface = mUsbDevice.getInterface(0);
            // stop at the first bulk OUT endpoint
            for (int i = 0; i < usbInterface.getEndpointCount(); i++) {
                usbEndpoint1 = usbInterface.getEndpoint(i);
                if (usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK && usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT) {
                    // The device is opened only once a bulk OUT endpoint is found. If no endpoint
                    // matches, usbEndpoint1 is left holding the last endpoint examined and no
                    // connection is opened here.
                    mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                    if (mUsbDeviceConnection != null) {
                        mUsbDeviceConnection.claimInterface(usbInterface, true);
                    }
                    break;
                }
            }
            try {

                USBPrinting usbPrintingObj= new USBPrinting(printerSize,mbitmap);

                ArrayList<byte[]> bytes1= usbPrintingObj.getFinalBytesForPrinting();
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        for (byte[] temp:bytes1){
                            // Each data chunk is sent with a timeout of 0, which
                            // UsbDeviceConnection treats as waiting without limit. Chunks go out
                            // in list order, so the printer receives the image rows in sequence.
                            mUsbDeviceConnection.bulkTransfer(usbEndpoint1,temp,temp.length,0);
                        }
                        byte[] CutPaper = {0x1B, 'i'}; //cut paper
                        // The cut command is sent once, after all image chunks, so the paper is
                        // cut only below the whole bill.
                        mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
                    }
                });
                // run() executes the Runnable on the calling thread, not a new one, so every bulk
                // transfer and the cut command finish before the finally block releases the
                // interface and closes the connection.
                thread.run();
            } catch (Exception e) {
                e.printStackTrace();
                System.out.println(" Exception 2 inch" + e.toString());
            }finally {
                try {
                    // The connection is closed and the receiver unregistered at the end of every
                    // print1 call, so each later call reopens and reclaims the device from
                    // mUsbDevice.
                    mUsbDeviceConnection.releaseInterface(usbInterface);
                    Log.i("Info","Interface released");
                    mUsbDeviceConnection.close();
                    Log.i("Info","Usb connection closed");
                    getActivity().unregisterReceiver(mUsbDeviceReceiver);
                    Log.i("Info","Brodcast reciever unregistered");
                    progressDialog4.dismiss();

                } catch (Exception exception) {
                    Log.e("Exception","Unable to release resources because : "+exception.getMessage());
                    exception.printStackTrace();
                }
            }

        } else {
            Toast.makeText(mContext, "No available USB print device", Toast.LENGTH_SHORT).show();
        }
    }


    private void manageStock(String bill_number) {
        SharedPref.init(getActivity());
        FinalInventoryJson finalInventoryJson=new FinalInventoryJson();
        finalInventoryJson.setStore_id(SharedPref.read("store_id",""));
        ArrayList<com.velvavia.tmbillmpos.model.List> list=new ArrayList<>();
        List<tmpos_order_child> items_in_order=mposRepository.getOrderChildOrderIdWise1(bill_number);
        List<Item> items_=new ArrayList<>();
        for (tmpos_order_child orderChild:items_in_order) {
            orderChild.setOrder_option_list(mposRepository.fetchAllOrderOptionlist(orderChild.getId()));

            Item item=new Item();
            item.setOptions(mposRepository.getOtionforReduce(orderChild.getId()));
            item.setId(orderChild.getId());
            item.setItem_id(orderChild.getItem_id());
            item.setName(orderChild.getTitle());
            item.setQty(orderChild.getQuantity());
            items_.add(item);
        }
        com.velvavia.tmbillmpos.model.List list1=new com.velvavia.tmbillmpos.model.List();
        // get(0) requires the bill to have at least one child row. An empty order throws
        // IndexOutOfBoundsException before any inventory call is made.
        list1.setOrder_id(items_in_order.get(0).getOrderMasterId());
        list1.setItems(items_);
        try {
            // tmpos_id may be stored either as an int or as a string. The fallback parses the
            // string form, and a missing or non-numeric value then throws NumberFormatException.
            int tmpos_id=SharedPref.read("tmpos_id",0);
            list1.setTmpos_id(tmpos_id);
        }catch (Exception e){
            e.printStackTrace();
            list1.setTmpos_id(Integer.parseInt(SharedPref.read("tmpos_id",null)));
        }


        list1.setStore_id(SharedPref.read("store_id",""));
        list1.setWarehouse_id(SharedPref.read("warehouse_id",0));
        list.add(list1);
        finalInventoryJson.setList(list);
        // The Gson object is serialised and then reparsed into a JSONObject. If parsing fails,
        // jsonObject stays null and is still passed to ReduceInventory.
        String json_object = new Gson().toJson(finalInventoryJson);
        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject(json_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        InventoryManagement inventoryManagementObj= new InventoryManagement(decimal_check);
        try {
            inventoryManagementObj.ReduceInventory(getActivity(),mposRepository,jsonObject, finalInventoryJson,0);
        } catch (Exception e) {
            e.printStackTrace();
            // The reduction is retried once with the same arguments. An exception on the retry is
            // not caught here and propagates to the caller.
            inventoryManagementObj.ReduceInventory(getActivity(),mposRepository,jsonObject, finalInventoryJson,0);
        }
    }


    private void openCouponDialog(float total_value1, tmpos_order OrderObject) {
        dialog8 = new Dialog(getActivity());
        dialog8.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog8.setContentView(R.layout.dialog_coupon_code);
        dialog8.setCancelable(false);
        dialog8.show();

        Button apply_coupon=dialog8.findViewById(R.id.apply_coupon_id);
        Button close_coupon=dialog8.findViewById(R.id.close_coupon_id);
        EditText coupon_code=dialog8.findViewById(R.id.edit_coupon_code_id);
        EditText cust_name=dialog8.findViewById(R.id.edit_cust_name_id);
        EditText cust_mob=dialog8.findViewById(R.id.edit_cust_mob_id);



        // The dialog is prefilled from the saved customer JSON when one exists; with no saved
        // customer the fields start empty.
        String customer = SharedPref.read("customer_object", null);
        Gson gson = new Gson();
        tmpos_customer customerobj = gson.fromJson(customer, tmpos_customer.class);
        if(customerobj!=null){
            cust_mob.setText(customerobj.getPhone());
            cust_name.setText(customerobj.getName());
        }


        close_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog8.dismiss();
                }
            });
        tmpos_order OrderObject2=OrderObject;
        apply_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String coupon_code1 = coupon_code.getText().toString();
                    String cust_name1 = cust_name.getText().toString();
                    String cust_mob1 = cust_mob.getText().toString();

                    int new_cust_flag;

                    // The mobile number decides new_cust_flag: 1 for an unknown number, 2 for an
                    // existing one. The lookup and the new-customer upload happen before the
                    // empty-field and connectivity checks, so they run even when the fields are
                    // blank or the device is offline.
                    tmpos_customer save_cust_fetched = mposRepository.getSelectedCustomer(cust_mob1);

                    if(save_cust_fetched==null){
                        new_cust_flag=1;
                        tmpos_customer obj = new tmpos_customer();
                        obj.setPhone(cust_mob1);
                        obj.setName(cust_name1);
                        addNewCustomerToServer(obj);

                    }
                    else{
                        new_cust_flag=2;
                    }
                    checkinternet = new ConnectionDetector(getActivity());


                    if (checkinternet.isConnectingToInternet()) {

                        // The coupon code is checked before the mobile number. On either error the
                        // dialog stays open so the user can correct the input.
                        if (coupon_code1.isEmpty()) {
                            coupon_code.setError("Code");
                        }
                        else if(cust_mob1.isEmpty()){
                            cust_mob.setError("Mobile");
                        }
                        else {
                            // The dialog is dismissed only when both fields are filled and the
                            // device is online.
                            dialog8.dismiss();
                            applyCouponCodeToServer(total_value1,coupon_code1,cust_name1,cust_mob1,new_cust_flag,OrderObject2);

                        }

                    }
                    else{
                        MDToast mdToast = MDToast.makeText(getActivity(),getString(R.string.msg19));
                        mdToast.show();
                    }

                }
            });

    }

    private void applyCouponCodeToServer(float total_value1, String coupon_code1, String cust_name1, String cust_mob1, int new_cust_flag, tmpos_order OrderObject) {
        CouponVerifyJson couponVerifyJson=new CouponVerifyJson();
        couponVerifyJson.setStore_id(SharedPref.read("store_id",""));
        int tmpos_id= 0;
        try {
            // Same dual int/string read of tmpos_id as in manageStock, with the same
            // NumberFormatException on a non-numeric value.
            tmpos_id = SharedPref.read("tmpos_id",0);
            couponVerifyJson.setTmpos_id(tmpos_id);
        } catch (Exception e) {
            e.printStackTrace();
            tmpos_id=Integer.parseInt(SharedPref.read("tmpos_id",null));
            couponVerifyJson.setTmpos_id(tmpos_id);
        }
        couponVerifyJson.setCoupan(coupon_code1);
        couponVerifyJson.setOrder_type(OrderObject.getBilling_type());
        couponVerifyJson.setOrder_amt(total_value1);
        couponVerifyJson.setCust_phone(cust_mob1);
        couponVerifyJson.setCust_type(new_cust_flag);
        String me = new Gson().toJson(couponVerifyJson);
        JSONObject jsonObj = null;
        try {
            // If reparsing fails, jsonObj stays null and the request is still sent with it as the
            // body.
            jsonObj = new JSONObject(me);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = UrlLink.coupon_code;

        AndroidNetworking.post(url)
                .addHeaders("tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization","Bearer "+SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id",""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {


                        String check;


                        try {
                            check = response.getString("status");
                            if (check.toString().equals("200")) {
                                MDToast mdToast = MDToast.makeText(getActivity(), "Coupon applied successfully");
                                mdToast.show();

                                tmpos_customer tmpos_customer = new tmpos_customer();
                                tmpos_customer.setName(cust_name1);
                                tmpos_customer.setPhone(cust_mob1);
                                mposRepository.insertSingleCustomer(tmpos_customer);
                                // The customer is linked to the order keyed by billNumber, which
                                // starts as "0" unless set elsewhere in this class.
                                mposRepository.updateCustomerNameAndPhone(cust_name1, cust_mob1, String.valueOf(billNumber));

                                // On success, msg holds an array of coupon entries, and each entry
                                // is applied through CouponCodeCalcuations in turn.
                                JSONArray couponJsonArray = response.getJSONArray("msg");

                                for (int j = 0; j < couponJsonArray.length(); j++) {
                                    JSONObject jsonObject = couponJsonArray.getJSONObject(j);
                                    String coupan_code = jsonObject.getString("coupan_code");
                                    jsonObject.getString("applicable_on_items");
                                    jsonObject.getString("applicable_categories");
                                    double amount = jsonObject.getDouble("amount");
                                    String per_fixed = jsonObject.getString("per_fixed");

                                    float amount1= (float) amount;
                                    String order_discount = OrderObject.getDiscount();
                                    float order_discount1=0;
                                    // A null discount counts as 0. A non-numeric string throws
                                    // NumberFormatException, which the JSONException catch below
                                    // does not handle.
                                    if(order_discount!=null){
                                        order_discount1=Float.parseFloat(order_discount);
                                    }

                                    float coupon_dis_total = OrderObject.getCouponDiscounttotal();
                                    // The coupon's own earlier share is removed from the order
                                    // discount before recalculating. For example, a discount of
                                    // "50" with a coupon total of 20 passes "30.0" as the existing
                                    // discount.
                                    float calcuated_dis_total= order_discount1-coupon_dis_total;
                                    CouponCodeCalcuations(per_fixed,amount1,total_value1,String.valueOf(calcuated_dis_total),coupan_code,cust_name1,cust_mob1);


                                }
                            }

                            else if (check.toString().equals("401")) {
                                String msg = response.getString("msg");
                                MDToast mdToast = MDToast.makeText(getActivity(), msg);
                                mdToast.show();
                            } else if (check.toString().equals("303")) {
                                ReLogin re_login = new ReLogin();
                                re_login.show(getActivity());
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }


                    }

                    @Override
                    public void onError(ANError anError) {
                        anError.printStackTrace();
                        // Only HTTP 401 triggers logout. Other failures are only logged, with no
                        // message to the user.
                        if (anError.getErrorCode() == 401) {
                            ReLogin re_login = new ReLogin();
                            re_login.showLogout(mContext);
                        }
                    }
                });
    }

}
