package com.velvavia.tmbillmpos.view.activities;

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
import android.widget.ImageView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.SyncStartCloseDay;
import com.velvavia.tmbillmpos.common.USBPrinting;
import com.velvavia.tmbillmpos.jsonObject.History;
import com.velvavia.tmbillmpos.model.FinalInventoryJson;
import com.velvavia.tmbillmpos.model.Item;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_coupancode_history;
import com.velvavia.tmbillmpos.room.room_model.tmpos_day_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_due_payments;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;
import com.velvavia.tmbillmpos.room.room_model.tmpos_user_shift_end;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet;
import com.velvavia.tmbillmpos.room.room_model.tmpos_wallet_transactions;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class RecieptActivity extends AppCompatActivity implements View.OnClickListener {

    static DecimalFormat decimal_check;
    ConnectionDetector checkinternet;
    private MposRepository mposRepository;
    ArrayList<tmpos_order> orderList;

    private UsbManager mUsbManager;
    private UsbDevice mUsbDevice;
    private UsbDeviceConnection mUsbDeviceConnection;

    private PendingIntent mPermissionIntent;
    private Context mContext;

    UsbEndpoint usbEndpoint1 ;
    UsbInterface usbInterface;


    String order_state1="";

    ProgressDialog progressDialog5;

    /**
     * Marks the synced orders, expenses and KOTs as written back. Each order's created_time is
     * overwritten with its my_order_time before the bulk update, so the stored value after sync is
     * always the order time.
     */
    private void updateSyncFlag(ArrayList<tmpos_order> orderList ,List<tmpos_expense> allexpenselist , ArrayList<tmpos_kot> tmpos_kots) {
        for (tmpos_order obj: orderList
        ) {
            obj.setCreated_time(obj.getMy_order_time());
        }
        mposRepository.updateAllOrders(orderList);
        mposRepository.updateAllExpense(allexpenselist);
        mposRepository.updateOrderSychStatus(tmpos_kots);
        for (tmpos_order obj: orderList
        ) {
            // Due payments are only touched for orders flagged with a due payment, and only when
            // that order's list is non-empty, so an empty list never reaches the repository.
            if(obj.getHasDuepayment() !=0){
                List<tmpos_due_payments> due_payments_list = new ArrayList<>();
                due_payments_list = obj.getDuePayments();
                if (due_payments_list.size() != 0) {
                    mposRepository.updateDuePaymentSyncFlag(due_payments_list);
                }
            }
        }

    }

    private void updateSyncDayShift(List<tmpos_day_end> day_end_list , List<tmpos_user_shift_end> shift_end_list){
        mposRepository.updateDaySyncFlag(day_end_list);
        mposRepository.updateShiftSyncFlag(shift_end_list);
    }
    private void updateSyncDayWalletInfo(List<tmpos_wallet> wallet_list , List<tmpos_wallet_transactions> wallet_transactions_list){
        mposRepository.updateWalletSyncFlag(wallet_list);
        mposRepository.updateWalletTransactionSyncFlag(wallet_transactions_list);
    }
    /**
     * The sync flag is set to 1 in memory first and then written in one update, so the stored rows
     * carry the flag only if that update runs.
     */
    private void updateSyncCouponHistory(List<tmpos_coupancode_history> coupon_history_list){
        for (tmpos_coupancode_history obj: coupon_history_list
        ) {
            obj.setSync_flag(1);
        }
        mposRepository.updateCouponHistory(coupon_history_list);
    }



    /**
     * Registers the USB permission and detach receiver on the given context and asks for
     * permission for every attached device whose first interface has class 7. The permission
     * result arrives later through mUsbDeviceReceiver, not from this call.
     */
    private void init1(Context context) {

        mContext=context;
        mUsbManager = (UsbManager) mContext.getSystemService(Context.USB_SERVICE);

        // Get permission for USB communication


        if (Build.VERSION.SDK_INT >= 31) {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0,
                    new Intent("com.android.example.USB_PERMISSION"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
        }
        else
        {
            mPermissionIntent = PendingIntent.getBroadcast(mContext, 0,
                    new Intent("com.android.example.USB_PERMISSION"), 0);
        }


        // The receiver listens for the same action string as the PendingIntent above. If the two
        // strings differ, the permission reply is never delivered.
        IntentFilter filter = new IntentFilter("com.android.example.USB_PERMISSION");

        filter.addAction(UsbManager.ACTION_USB_DEVICE_DETACHED);

        mContext.registerReceiver(mUsbDeviceReceiver, filter);
        HashMap<String, UsbDevice> deviceList = mUsbManager.getDeviceList();


        for (UsbDevice device:deviceList.values()) {

            // 7 is the USB printer interface class
            if (device.getInterface(0).getInterfaceClass() == 7) {
                mUsbManager.requestPermission(device, mPermissionIntent);
            }
        }



    }
    /**
     * Sends the bitmap to the USB printer chosen through the receiver. mUsbDevice stays null until
     * permission is granted, and then the call only shows a toast. The finally block releases the
     * interface, closes the connection, unregisters the receiver and dismisses progressDialog5, so
     * a second print needs init1 again.
     */
    public void print1(Bitmap bitmaptoprint,int printerflag) {
        if (mUsbDevice==null)
        {
            Toast.makeText(mContext,"No available USB print device", Toast.LENGTH_SHORT).show();
            return;
        }


        usbInterface = mUsbDevice.getInterface(0);
        // Uses the first bulk OUT endpoint of interface 0. If none exists, usbEndpoint1 is left as
        // the last endpoint seen and no connection is opened on this call.
        for (int i=0; i<usbInterface.getEndpointCount();i++) {
            usbEndpoint1 = usbInterface.getEndpoint(i);
            if (usbEndpoint1.getType() == UsbConstants.USB_ENDPOINT_XFER_BULK) {
                if (usbEndpoint1.getDirection() == UsbConstants.USB_DIR_OUT) {
                    mUsbDeviceConnection = mUsbManager.openDevice(mUsbDevice);
                    if (mUsbDeviceConnection != null) {
                        // force = true detaches any kernel driver holding the interface so this
                        // app can write to it.
                        mUsbDeviceConnection.claimInterface(usbInterface, true);
                    }
                    break;
                }
            }
        }
        try{
            USBPrinting usbPrintingObj= new USBPrinting(printerflag,bitmaptoprint);

            ArrayList<byte[]> finalbytesforprinting = usbPrintingObj.getFinalBytesForPrinting();
            int ret = 0;
            // The chunks are sent in order. A -1 return stops the loop, so no later chunk is sent
            // after a failed one. ret counts the bytes accepted by the device.
            for (byte[] temp: finalbytesforprinting) {
                int len = mUsbDeviceConnection.bulkTransfer(usbEndpoint1,temp, temp.length, -1);
                if(len != -1){
                    ret += len;
                }else{
                    break;
                }
            }

            // Only printer flag 3 gets the cut command after the image data.
            if(printerflag==3){
                // ESC i: cut paper
                byte[] CutPaper = new byte[] { 0x1b, 0x69};
                mUsbDeviceConnection.bulkTransfer(usbEndpoint1, CutPaper, CutPaper.length, -1);
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
            System.out.println(" Exception 2 inch" +e.toString());
        }finally {
            // These steps share one try. If an earlier step throws, the later ones are skipped,
            // including the receiver unregister and the dialog dismiss.
            try {
                mUsbDeviceConnection.releaseInterface(usbInterface);
                Log.i("Info", "Interface released");
                mUsbDeviceConnection.close();
                Log.i("Info", "Usb connection closed");
                unregisterReceiver(mUsbDeviceReceiver);
                Log.i("Info", "Brodcast reciever unregistered");
                progressDialog5.dismiss();
            } catch (Exception e) {
                Log.e("Exception", "Unable to release resources because : " + e.getMessage());
                e.printStackTrace();
            }
        }


    }

    /**
     * Restores stock for every child line of the bill. order_state1 is passed through unchanged to
     * ReverseInventory.
     */
    private void manageStock(String billNumber) {

        List<tmpos_order_child> tmpos_order_children = mposRepository.getOrderChildOrderIdWise1(billNumber);


        List<Item> items = new ArrayList<>();
        for (tmpos_order_child entity :tmpos_order_children) {
            Item item = new Item();
            item.setOptions(mposRepository.getOtionforReduce(entity.getId()));
            item.setId(entity.getId());
            item.setItem_id(entity.getItem_id());
            item.setName(entity.getTitle());
            item.setQty(entity.getQuantity());
            items.add(item);
        }


        InventoryManagement inventoryManagementObj = new InventoryManagement(decimal_check);

        int tmpos_id ;
        // tmpos_id may be stored as an int or as a string. Reading it as an int throws when a
        // string is stored, and the fallback parses the string form instead.
        try {
            tmpos_id = SharedPref.read("tmpos_id", 0);

        } catch (Exception e) {
            e.printStackTrace();
            tmpos_id = Integer.parseInt(SharedPref.read("tmpos_id", null));

        }
        inventoryManagementObj.ReverseInventory(this,billNumber,items,tmpos_id,SharedPref.read("store_id",""),mposRepository,order_state1);

    }

    /**
     * Reduces stock for a single bill. The request holds one list entry whose order id comes from
     * the first child row. With no child rows, get(0) throws, the outer catch absorbs it, and no
     * stock is reduced.
     */
    private void manageStock1(String billNumber) {

        try {
            SharedPref.init(this);

            FinalInventoryJson inventoryJson = new FinalInventoryJson();
            inventoryJson.setStore_id(SharedPref.read("store_id",""));
            ArrayList<com.velvavia.tmbillmpos.model.List> list = new ArrayList<>();
            List<tmpos_order_child> tmpos_order_children = mposRepository.getOrderChildOrderIdWise1(billNumber);


            List<Item> items = new ArrayList<>();
            for (tmpos_order_child entity :tmpos_order_children) {
                Item item = new Item();
                item.setOptions(mposRepository.getOtionforReduce(entity.getId()));
                item.setId(entity.getId());
                item.setItem_id(entity.getItem_id());
                item.setName(entity.getTitle());
                item.setQty(entity.getQuantity());
                items.add(item);

            }
            com.velvavia.tmbillmpos.model.List list_object = new com.velvavia.tmbillmpos.model.List();

            list_object.setOrder_id(tmpos_order_children.get(0).getOrderMasterId());
            list_object.setItems(items);

            try {
                int tmpos_id = SharedPref.read("tmpos_id", 0);
                list_object.setTmpos_id(tmpos_id);

            } catch (Exception e) {
                e.printStackTrace();
                list_object.setTmpos_id(Integer.parseInt(SharedPref.read("tmpos_id", null)));

            }

            list_object.setStore_id(SharedPref.read("store_id",""));
            list_object.setWarehouse_id(SharedPref.read("warehouse_id",0));
            list.add(list_object);

            inventoryJson.setList(list);


            String json_object = new Gson().toJson(inventoryJson);

            JSONObject jsonObj = null;

            // When the Gson output cannot be parsed, jsonObj stays null and is still passed to
            // ReduceInventory together with the typed inventoryJson.
            try {
                jsonObj = new JSONObject(json_object);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            InventoryManagement inventoryManagementObj = new InventoryManagement(decimal_check);
            // A failed reduction is tried exactly once more with the same arguments. An exception
            // on the retry reaches the outer catch.
            try {
                inventoryManagementObj.ReduceInventory(this,mposRepository,jsonObj,inventoryJson,1);
            } catch (Exception e) {
                e.printStackTrace();
                inventoryManagementObj.ReduceInventory(this,mposRepository,jsonObj,inventoryJson,1);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }



    }
    /**
     * The dialog cannot be cancelled by back or outside touch, so only the close icon, or a sync
     * or resync started while online, dismisses it.
     */
    private void pleaseSyncDialog() {
        try {
            final Dialog dialog9 = new Dialog(this);
            dialog9.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog9.setContentView(R.layout.dialog_sync_resync);
            dialog9.setCancelable(false);
            dialog9.show();

            final ImageView close = (ImageView)dialog9.findViewById(R.id.cancel_sync_id);
            final Button sync = (Button)dialog9.findViewById(R.id.sync_button_id);
            final Button resync = (Button)dialog9.findViewById(R.id.resync_button_id);

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog9.dismiss();

                }
            });


            sync.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    checkinternet = new ConnectionDetector(RecieptActivity.this);
                    // The connection check runs before dismiss, so when offline the dialog stays
                    // open and the user can try again.
                    if (checkinternet.isConnectingToInternet()) {
                        dialog9.dismiss();

                        SyncToServer();
                    } else {
                        Toast.makeText(RecieptActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                    }


                }
            });



            resync.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    checkinternet = new ConnectionDetector(RecieptActivity.this);
                    if (checkinternet.isConnectingToInternet()) {

                        dialog9.dismiss();

                        reSyncData();

                    } else {
                        Toast.makeText(RecieptActivity.this, getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                    }



                }
            });
        } catch (Exception e) {
            Toast.makeText(RecieptActivity.this,e.toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     * Kept as fields so the asynchronous response callbacks can reach the same lists that were
     * sent.
     */
    List<History> coupon_history_list;
    List<tmpos_wallet> wallet_list;
    List<tmpos_wallet_transactions> wallet_transactions_list;
    List<tmpos_day_end> day_end_list;
    List<tmpos_user_shift_end> shift_end_list;

    /**
     * Sends unsynced day-end and shift-end rows. sync_flag is set to 1 only in memory before
     * sending. It is stored only when the server answers with status "200", so a failed request
     * leaves the rows unsynced for the next attempt.
     */
    private void checkDaySync() {

        SyncStartCloseDay syncStartCloseDay = new SyncStartCloseDay();
        day_end_list = new ArrayList<>();
        day_end_list = mposRepository.getUnsyncStartCloseDay();
        if(!day_end_list.isEmpty()) {
            for (tmpos_day_end obj : day_end_list) {


                // Date and time are stored separately and are joined as "yyyy-MM-dd HH:mm:ss" for
                // the server.
                String date11 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_date());
                String time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
                String day_end_date = "";
                String time55 = "";
                // a day not yet closed leaves the close date and time empty
                try {
                    day_end_date = new SimpleDateFormat("yyyy-MM-dd").format(obj.getDay_close_date());
                    time55 = new SimpleDateFormat("HH:mm:ss").format(obj.getClose_time());
                }catch (Exception e){
                    e.printStackTrace();
                }

                String create_date = date11 + " " + time44;

                obj.setCreated_date_time(create_date);
                // When formatting the close date and time fails, close_date is a single space.
                // When only the time fails, it is the date followed by a space.
                String close_date = day_end_date + " " + time55;

            obj.setClose_date_time(close_date);
            obj.setSync_flag(1);

            }
        }

        // Shift rows follow the same rule as day rows. An open shift gets a blank close date and
        // time.
        shift_end_list = new ArrayList<>();

        shift_end_list = mposRepository.getUnsyncStartCloseShiftDay();

        if(!shift_end_list.isEmpty()) {
            for (tmpos_user_shift_end obj : shift_end_list) {
                String date11 = new SimpleDateFormat("yyyy-MM-dd").format(obj.getCreated_date());
                String time44 = new SimpleDateFormat("HH:mm:ss").format(obj.getCreated_time());
                String create_date = date11 + " " +time44;
                obj.setCreated_date_time(create_date);
                obj.setSync_flag(1);
                String day_end_date = "";
                String time55 = "";
                try {
                    day_end_date = new SimpleDateFormat("yyyy-MM-dd").format(obj.getShift_end_date());
                    time55 = new SimpleDateFormat("HH:mm:ss").format(obj.getClose_time());
                }catch (Exception e){
                    e.printStackTrace();
                }
                String close_date = day_end_date + " " +time55 ;
                obj.setClose_date_time(close_date);
            }
        }


        syncStartCloseDay.setDay_end(day_end_list);
        syncStartCloseDay.setShift_end(shift_end_list);
        syncStartCloseDay.setStore_id(SharedPref.read("store_id",""));
        // tmpos_id is sent as a string whether it was stored as an int or as a string.
        try {
            int tmpos_id = SharedPref.read("tmpos_id", 0);
            syncStartCloseDay.setTmpos_id(String.valueOf(tmpos_id));

        } catch (Exception e) {
            e.printStackTrace();
            syncStartCloseDay.setTmpos_id(SharedPref.read("tmpos_id", null));

        }

        String json_object = new Gson().toJson(syncStartCloseDay);
        JSONObject jsonObj = null;
        try {
            jsonObj = new JSONObject(json_object);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String url = UrlLink.onBase("https://api.pos-billing.example/tmpos/api/mv15/dayendsync");

        AndroidNetworking.post(url)
                .addHeaders("Authorization", "Bearer "+ SharedPref.read("token",""))
                .addHeaders("x-user",SharedPref.read("username",""))
                .addJSONObjectBody(jsonObj)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {

                        String check = response.toString();

                        try {
                            check = response.getString("status");

                            System.out.println("status : day end " + check );
                            // The status is a string field in the body, not the HTTP code. "200"
                            // confirms the sync, and "303" asks the user to log in again.
                            if (check.equals("200")) {
                                updateSyncDayShift(day_end_list,shift_end_list);
                            }else if (check.toString().equals("303")){
                                ReLogin reLogin = new ReLogin();
                                reLogin.show(RecieptActivity.this);

                            }

                        } catch (JSONException e) {
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();

                        } catch (Exception e) {
                            Toast.makeText(RecieptActivity.this, e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }


                    }


                    @Override
                    public void onError(ANError anError) {



                        Toast.makeText(RecieptActivity.this, anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();

                        // An HTTP 401 ends the session through the logout dialog. Any other error
                        // only shows a toast, and the rows stay unsynced.
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();

                            reLogin.showLogout(RecieptActivity.this);
                        }


                    }
                });

    }

}
