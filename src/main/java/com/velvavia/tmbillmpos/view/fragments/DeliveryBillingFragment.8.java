package com.velvavia.tmbillmpos.view.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.ConnectionDetector;
import com.velvavia.tmbillmpos.common.InventoryManagement;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;
import com.velvavia.tmbillmpos.room.room_model.tmpos_delivery_boy;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.DeliveryActivity;
import com.velvavia.tmbillmpos.view.activities.NewDeliveryActivity;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONObject;

public class DeliveryBillingFragment extends Fragment {

    static DecimalFormat decimal_check;

    mydb roomDatabase;

    private Context mContext;
    ConnectionDetector checkinternet;

    ArrayList<tmpos_kot_items> kot_items_list;
    MposRepository mposRepository;
    String billNumber = "0";
    String table_id = "0";
    String paymentmode = "Cash";
    Dialog dialog;

    tmpos_delivery_boy tmpos_delivery_boy_send = null;

    /**
     * Settles the current table's bill. It records the payment, marks the order fulfilled, frees
     * the table, syncs the bill and then leaves for the delivery screen. Flag 1 forces the payment
     * mode to Paytm and replaces any earlier payment rows.
     */
    private void settledBill(int flag)
    {
        try{
            billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
            // A null, empty or "0" bill number means the table has no open order. The toast then
            // tells apart a table that holds KOT items (msg18) from one that has none or has no
            // list at all (msg47).
            if(billNumber == null || billNumber.equals("0")  || billNumber.isEmpty())
            {
                if(kot_items_list != null){
                    if(kot_items_list.size() > 0) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }  else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg47));
                        mdToast.show();
                    }
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg47));
                    mdToast.show();
                }

            } else {
                // Flag 1 marks a Paytm settlement. The mode is written to the order before the
                // payment rows below are built, so both the order and its payment rows carry
                // "Paytm".
                if(flag == 1) {
                    paymentmode = "Paytm";
                    mposRepository.updatePaymentInfo(paymentmode, billNumber);
                }

                // An empty customer with only the store id is saved, so the next delivery order
                // starts with no customer details carried over.
                tmpos_customer tmpos_customer1 = new tmpos_customer();
                tmpos_customer1.setStore_id(SharedPref.read("store_id", null));
                tmpos_customer1.setName("");
                tmpos_customer1.setPhone("");
                tmpos_customer1.setAddress_line1("");
                SaveCustomerToSharePref(tmpos_customer1);

                String billNumber_string = String.valueOf(billNumber);

                checkinternet = new ConnectionDetector(getActivity());
                // Stock is reduced only when the device is online and the "reduce_inventory"
                // setting is 1. When offline, a toast is shown and settlement carries on without
                // the stock change.
                if (checkinternet.isConnectingToInternet()) {
                    int reduce_inventory_check = SharedPref.read("reduce_inventory", 0);
                    if(reduce_inventory_check == 1) {
                        manageStock(String.valueOf(billNumber));
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                }

                List<tmpos_order_payment> appliedPaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));
                // With no payment recorded yet, a single row for the full order total is created
                // under the current payment mode, so every settled order ends up with at least one
                // payment row.
                if (appliedPaymentList.isEmpty()) {
                    tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                    tmpos_order_payment.setOrder_id(String.valueOf(billNumber));
                    tmpos_order_payment.setPayment_option(paymentmode);
                    tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                    tmpos_order_payment.setStatus_flag(0);
                    mposRepository.insertOrderPayment(tmpos_order_payment);
                } else {
                    // When payments already exist, the rows are replaced only for a Paytm
                    // settlement (flag 1), and the replacement row is inserted only if the order
                    // has no due payment. For any other flag the existing payment rows are kept
                    // unchanged.
                    if(flag == 1) {
                        mposRepository.deletePaymentModeOrderIdWise(billNumber_string);
                        tmpos_order OrderObject = mposRepository.getSpecificOrder(billNumber_string);
                        tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                        tmpos_order_payment.setOrder_id(billNumber_string);
                        tmpos_order_payment.setPayment_option(paymentmode);
                        tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                        tmpos_order_payment.setStatus_flag(0);
                        if(OrderObject.getHasDuepayment() == 0) {
                            mposRepository.insertOrderPayment(tmpos_order_payment);
                        }
                    }
                }

                // Marking the order fulfilled, attaching the rider and freeing the table share one
                // try block. An exception stops the remaining steps in this block but not the
                // settlement that follows.
                try{
                    mposRepository.paidOrder("fulfilled", String.valueOf(billNumber));
                    if(tmpos_delivery_boy_send != null) {
                        mposRepository.updateRiderInfo(tmpos_delivery_boy_send.getId(), tmpos_delivery_boy_send.getName(), tmpos_delivery_boy_send.getPhone(), String.valueOf(billNumber));
                        mposRepository.updateRiderInfo(tmpos_delivery_boy_send.getId(), String.valueOf(billNumber));
                    }
                    // The rider is cleared after use so that it cannot be attached to the next
                    // bill settled from this fragment.
                    tmpos_delivery_boy_send = null;
                    mposRepository.deleteVirtualChargesForTable(Integer.parseInt(table_id));
                    mposRepository.updateColour("", Integer.parseInt(table_id), 0);
                } catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                }

                // Stamps the KOT out time in epoch milliseconds for the table and marks its KOTs
                // paid. A failure here is only reported and does not stop the sync.
                try{
                    Date d = new Date();
                    long timeMilli2 = d.getTime();
                    mposRepository.updateKotOutTime(String.valueOf(timeMilli2), Integer.parseInt(table_id));
                    mposRepository.paidKOT(0, billNumber_string);
                } catch (Exception e){
                    Toast.makeText(mContext, e.toString(), Toast.LENGTH_SHORT).show();
                }

                int theme = SharedPref.read("theme", 1);

                //Send Bill
                tmpos_order ordObj = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                int sendbill = SharedPref.read("sendbill_delivery", 0);
                if (sendbill == 1) {
                    String StoreName = SharedPref.read("store_name", "TMBill");
                    JSONObject sendBillJson = getOrderParams(ordObj.getStore_id(), ordObj.getCust_name(), ordObj.getPhone(), String.valueOf(ordObj.getOrder_total()), StoreName, ordObj.getOrder_id());
                    sendBill(sendBillJson);
                }
                SharedPref.init(getActivity());

                // Sync the settled bill; retried once on failure
                try {
                    InventoryManagement obj = new InventoryManagement(decimal_check);
                    obj.syncLiveBill(mposRepository, roomDatabase, billNumber_string, getContext());
                } catch (Exception e){
                    InventoryManagement obj = new InventoryManagement(decimal_check);
                    obj.syncLiveBill(mposRepository, roomDatabase, billNumber_string, getContext());
                }

                //Activity Transition
                if(theme == 1) {
                    startActivity(new Intent(getActivity(), NewDeliveryActivity.class));
                } else {
                    startActivity(new Intent(getActivity(), DeliveryActivity.class));
                }
                MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg20));
                mdToast.show();
            }
        }catch (Exception e){
            // Parsing an empty table_id throws. In that case the outer catch reports it as a
            // missing order instead of a device error.
            if(table_id.isEmpty()) {
                if(kot_items_list != null){
                    if(kot_items_list.size() > 0) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg47));
                        mdToast.show();
                    }
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg47));
                    mdToast.show();
                }
            } else {
                MDToast mdToast = MDToast.makeText(getActivity(), "Alert : Device error please check device configuration");
                mdToast.show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Yes starts a Paytm payment only when the device is online, and No just closes the dialog.
     * The dialog cannot be dismissed by tapping outside it.
     */
    private  void showAlertMessage(String title, String message, tmpos_order tmpos_order){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(""+message)
                .setCancelable(false)
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.dismiss();
                        checkinternet = new ConnectionDetector(getActivity());
                        if (checkinternet.isConnectingToInternet()) {
                            paytmPayment(tmpos_order);
                        } else {
                            Toast.makeText(getContext(), "No Internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        AlertDialog alert = builder.create();
        alert.setTitle("" + title);
        alert.setIcon(R.drawable.ic_warning);
        alert.show();
    }

    /**
     * Hands the order total to the EDC app named by msg46 through a deep link. If that app is not
     * installed, the launch intent is null and nothing happens.
     */
    private void paytmPayment(tmpos_order ordObj) {
        try {
            float Order_total = ordObj.getOrder_total();

            //Paytm E-PAYMENT
            String EDC_PACKAGE = getActivity().getString(R.string.msg46);
            System.out.println("package name " + EDC_PACKAGE);
            String packageName = getActivity().getPackageName();
            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(EDC_PACKAGE);
            String PAY_DEEP_LINK = "sampledeeplink://payment";
            String callbackAction = "com.paytm.pos.payment.CALL_BACK_RESULT";
            String orderId = ordObj.getOrder_id();//getting Order_id
            String payMode = "All";
            // Math.round rounds half up to a whole rupee, then two zeros are appended to express
            // the amount in paise, e.g. 149.6 becomes 150 and is sent as "15000". Any fractional
            // part of the total is lost.
            Integer intValue = Math.round(Order_total);
            String amount = intValue + "00";
            String param1 = "val1";
            String param2 = "val2";
            String deepLink = "paytmedc://paymentV2?callbackAction=" + callbackAction + "&stackClear=false&callbackPkg=" + packageName
                    + "&callbackDl=" + PAY_DEEP_LINK + "&amount=" + amount + "&orderId=" + orderId + "&requestPayMode=" + payMode
                    + "&param1=" + param1 + "&param2=" + param2;
            if (launchIntent != null) {
                launchIntent.putExtra("deeplink", deepLink);
                launchIntent.putExtra("screen", "1");
                startActivity(launchIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void openOldKotDialogFragment(){
        FullScreenDialogFragment dialog = new FullScreenDialogFragment(3);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        dialog.show(ft, FullScreenDialogFragment.TAG);
    }

    /**
     * If payments already exist for the open order, they are listed and the user is asked to clear
     * them. Clearing deletes the rows and resets the mode to Cash before recalculating. With no
     * prior payments, it goes straight to the calculation.
     */
    private void showPaymentDialog(){
        try {
            final tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
            List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
            if (payments.isEmpty() == false) {
                StringBuilder prevPaymentString = new StringBuilder();
                for(final tmpos_order_payment pay : payments) {
                    prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                }
                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setTitle(getString(R.string.payment_made));
                builder1.setMessage(new StringBuilder().append(getString(R.string.msg1) + "\n" + getString(R.string.msg2)).append("\n").append(prevPaymentString));
                // The "no" text sits on the positive button and "yes" on the negative one. Only
                // the negative button clears the payments, so the two labels must stay paired with
                // their actions.
                builder1.setPositiveButton(getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder1.setNegativeButton(getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                dialog.dismiss();
                                paymentmode = "Cash";
                                mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                                orderPaymentCalculations(OrderObject);
                            }
                        });
                builder1.show();
            } else {
                orderPaymentCalculations(OrderObject);
            }
        } catch (Exception e){
            e.printStackTrace();
            MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
            mdToast.show();
        }
    }
}
