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
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.view.activities.NewTakeAwayActivity;
import com.velvavia.tmbillmpos.view.activities.TakeAwayActivity;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import org.json.JSONObject;

/**
 * Billing screen for a take-away order: settles the bill, records its payment row, closes the
 * table and hands off to the Paytm terminal app.
 */
public class TakeAwayBillingFragment extends Fragment{

    //Global variables
    private Context mContext;
    /**
     * Kept as a string and parsed with Integer.parseInt at each use; an empty or non-numeric value
     * throws and lands in the outer catch of settledBill.
     */
    String table_id="0";
    Dialog dialog;
    static DecimalFormat decimal_check;
    String paymentmode="Cash",billNumber="0";
    mydb roomDatabase;
    ArrayList<tmpos_kot_items> kot_items_list;
    ConnectionDetector checkinternet;
    MposRepository mposRepository;

    /**
     * Settles the open bill of this table. flag 1 records the payment as Paytm; any other value
     * keeps the current paymentmode, which starts as Cash.
     */
    private void settledBill(int flag) {
        try{
            // A null, empty or "0" bill number means there is no open bill, so nothing is settled
            // and only a toast is shown.
            billNumber=mposRepository.getBillNumber(1,Integer.parseInt(table_id));
            if(billNumber!=null && !billNumber.equals("0") && !billNumber.isEmpty()) {
                //1 for paytm transaction (if paytm paid click)

                if (flag == 1) {
                    paymentmode = "Paytm";
                    mposRepository.updatePaymentInfo(paymentmode, billNumber);
                }

                // Resets the saved customer to empty fields for this store, so the next take-away
                // order does not carry over the last customer.
                tmpos_customer tmpos_customer = new tmpos_customer();
                tmpos_customer.setStore_id(SharedPref.read("store_id",null));
                tmpos_customer.setName("");
                tmpos_customer.setPhone("");
                tmpos_customer.setAddress_line1("");
                SaveCustomerToSharePref(tmpos_customer);
                String billNumber_string=String.valueOf(billNumber);
                //manage stock
                checkinternet= new ConnectionDetector(getActivity());
                // Stock is only reduced when online and the reduce_inventory setting is 1;
                // offline, a toast is shown and settling still goes on.
                if (checkinternet.isConnectingToInternet()) {
                    int reduce_inventory_check = SharedPref.read("reduce_inventory",0);
                    if(reduce_inventory_check==1) {
                        manageStock(String.valueOf(billNumber));
                    }
                } else {
                    Toast.makeText(getActivity(), getString(R.string.msg19), Toast.LENGTH_SHORT).show();
                }

                List<tmpos_order_payment> appliedPaymentList = mposRepository.getOrderPaymentOrderIdWise(String.valueOf(billNumber));

                // With no payment rows yet, one row is written for the full order total in the
                // current mode.
                if (appliedPaymentList.isEmpty()) {
                    tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                    final tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                    tmpos_order_payment.setOrder_id(String.valueOf(billNumber));
                    tmpos_order_payment.setPayment_option(paymentmode);
                    tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                    tmpos_order_payment.setStatus_flag(0);
                    mposRepository.insertOrderPayment(tmpos_order_payment);
                } else {
                    // With payment rows already present, they are only replaced on a Paytm settle,
                    // and the new row is written only when the order has no due payment; otherwise
                    // the earlier rows stay as they are.
                    if (flag == 1) {
                        mposRepository.deletePaymentModeOrderIdWise(billNumber_string);
                        tmpos_order OrderObject = mposRepository.getSpecificOrder(billNumber_string);
                        final tmpos_order_payment tmpos_order_payment = new tmpos_order_payment();
                        tmpos_order_payment.setOrder_id(billNumber_string);
                        tmpos_order_payment.setPayment_option(paymentmode);
                        tmpos_order_payment.setAmount(OrderObject.getOrder_total());
                        tmpos_order_payment.setStatus_flag(0);
                        if (OrderObject.getHasDuepayment()==0) {
                            mposRepository.insertOrderPayment(tmpos_order_payment);
                        }
                    }
                }


                // The order is marked fulfilled before table cleanup; if either step throws, a
                // toast is shown and the KOT and inventory steps below still run.
                try {
                    mposRepository.paidOrder("fulfilled", String.valueOf(billNumber));
                    mposRepository.deleteVirtualChargesForTable(Integer.parseInt(table_id));
                    mposRepository.updateColour("",Integer.parseInt(table_id),0);

                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(mContext,e.toString(),Toast.LENGTH_SHORT).show();
                }
                //updating outtime for mergetables
                try {
                    Date d=new Date();
                    long timeMilli2 = d.getTime();
                    // Out time is the current epoch milliseconds as a string, written to the KOTs
                    // of this table.
                    mposRepository.updateKotOutTime(String.valueOf(timeMilli2),Integer.parseInt(table_id));
                    mposRepository.paidKOT(0,billNumber_string);
                } catch (Exception e)  {
                    Toast.makeText(mContext,e.toString(),Toast.LENGTH_SHORT).show();
                }

                int theme=SharedPref.read("theme",1);
                // Read again after paidOrder so the send-bill data comes from the updated order.
                tmpos_order ordObj=mposRepository.getSpecificOrder(String.valueOf(billNumber));
                //send bill
                int sendbill=SharedPref.read("sendbill_takeaway",0);
                if(sendbill==1){
                    String StoreName= SharedPref.read("store_name","TMBill");
                    // The order total is sent as the float's string form, for example 250.0.
                    JSONObject sendBillJson=getOrderParams(ordObj.getStore_id(),ordObj.getCust_name(),ordObj.getPhone(),String.valueOf(ordObj.getOrder_total()),StoreName,ordObj.getOrder_id());
                    sendBill(sendBillJson);
                }
                //update consumption in inventory
                SharedPref.init(getActivity());
                // A failed inventory sync is tried once more; an exception from the retry goes to
                // the outer catch and shows the device error toast, so the activity switch and
                // success toast are skipped.
                try{
                new InventoryManagement(decimal_check) .syncLiveBill(mposRepository,roomDatabase,billNumber_string,getContext());
                }catch (Exception e){
                    new InventoryManagement(decimal_check) .syncLiveBill(mposRepository,roomDatabase,billNumber_string,getContext());
                }
                // Theme 1, which is also the default, opens NewTakeAwayActivity; any other value
                // opens TakeAwayActivity.
                if(theme==1) {
                    startActivity(new Intent(getActivity(), NewTakeAwayActivity.class));
                }else{
                    startActivity(new Intent(getActivity(), TakeAwayActivity.class));
                }
                MDToast mdToast= MDToast.makeText(getActivity(),getString(R.string.msg20));
                mdToast.show();
            }else{
                // No bill: the message depends on whether the KOT list has items.
                if(kot_items_list!=null && kot_items_list.size()>0){
                    MDToast mdToast= MDToast.makeText(getActivity(),getString(R.string.msg18));
                    mdToast.show();
                }else{
                    MDToast mdToast= MDToast.makeText(getActivity(),getString(R.string.msg47));
                    mdToast.show();
                }
            }
        }catch (Exception e){
            // An empty table id makes parseInt throw, so it gets the same no-bill messages instead
            // of the device error.
            if(table_id.isEmpty()) {
                if (kot_items_list != null && kot_items_list.size() > 0) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                    mdToast.show();
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg47));
                    mdToast.show();
                }
            }else{
                MDToast mdToast=MDToast.makeText(getActivity(),"Alert : Device error please check device configuration");
                mdToast.show();
                e.printStackTrace();
            }
        }
    }

    /**
     * Confirm dialog that cannot be cancelled; Yes starts the Paytm payment only when an internet
     * connection is found.
     */
    private void showAlertMessage(String title, String message, tmpos_order tmpos_order){
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(""+message).setCancelable(
                false)
                .setNegativeButton("No", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int which)
                    {
                        dialog.dismiss();
                    }
                })

                .setPositiveButton("Yes", new DialogInterface.OnClickListener()
                {
                    public void onClick(DialogInterface dialog, int id)
                    {
                        dialog.dismiss();
                        checkinternet= new ConnectionDetector(getActivity());
                        if (checkinternet.isConnectingToInternet()) {
                            paytmPayment(tmpos_order);
                        } else {
                            Toast.makeText(getContext(), "No Internet connection", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        AlertDialog alert = builder.create();
        //Setting the title manually
        alert.setTitle(""+title);
        alert.setIcon(R.drawable.ic_warning);
        alert.show();
    }

    /**
     * Hands the order to the Paytm EDC app through a deep link. Nothing happens if that package
     * has no launch intent.
     */
    private void paytmPayment(tmpos_order ordObj){
        try{
            float Order_total= ordObj.getOrder_total();

            //Integration of paytm

            String EDC_PACKAGE = getActivity().getString(R.string.msg46);
            System.out.println("package name "+EDC_PACKAGE);
            String packageName = getActivity().getPackageName();

            //Check if the application is installed in the device
            Intent launchIntent = getActivity().getPackageManager().getLaunchIntentForPackage(EDC_PACKAGE);
            String PAY_DEEP_LINK = "sampledeeplink://payment";
            String callbackAction = "com.paytm.pos.payment.CALL_BACK_RESULT";
            String orderId = ordObj.getOrder_id();
            String payMode = "All";
            // The amount is rounded to whole rupees and "00" is appended to give paise, for
            // example 149.6 becomes 150 and then "15000". Any fraction is lost.
            Integer intValue = Math.round(Order_total);
            String amount = intValue + "00";
            String param1 = "val1";
            String param2 = "val2";
            String deepLink = "paytmedc://paymentV2?callbackAction=" + callbackAction +
                    "&stackClear=false"+"&callbackPkg=" + packageName +
                    "&callbackDl=" + PAY_DEEP_LINK +
                    "&amount=" + amount +
                    "&orderId=" + orderId +
                    "&requestPayMode=" + payMode +
                    "&param1=" + param1 +
                    "&param2=" + param2;

            if (launchIntent != null) {
                //Application is installed in the device
                launchIntent.putExtra("deeplink", deepLink);
                launchIntent.putExtra("screen", "1");
                startActivity(launchIntent);
            }

        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Despite the name, this only returns to the take-away activity chosen by theme.
     */
    private void deleteUpdatePaytmMode() {
        try {

            int theme=SharedPref.read("theme",1);
            if(theme==1) {
                startActivity(new Intent(getActivity(), NewTakeAwayActivity.class));
            }else{
                startActivity(new Intent(getActivity(), TakeAwayActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    /**
     * Opens FullScreenDialogFragment in mode 2 through the fragment manager.
     */
    private void openOldKotDialogFragment() {
        FullScreenDialogFragment dialog = new FullScreenDialogFragment(2);
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        dialog.show(ft, FullScreenDialogFragment.TAG);

    }

    /**
     * If the order already has payments, lists them and asks before clearing them; otherwise goes
     * straight to the payment calculations.
     */
    private void showPaymentDialog() {
        try{
            tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
            List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
            if (!payments.isEmpty()) {
                StringBuilder prevPaymentString = new StringBuilder();
                for (tmpos_order_payment pay : payments) {
                    // One line per earlier payment, in the form "Cash: 120.0".
                    prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                }

                AlertDialog.Builder builder1 = new AlertDialog.Builder(getActivity());
                builder1.setTitle(getString(R.string.payment_made));
                builder1.setMessage(new StringBuilder().append(getString(R.string.msg1)+"\n"+getString(R.string.msg2)).append("\n").append(prevPaymentString));
                // The positive button is labelled No and the negative button Yes, so the listeners
                // match the labels and not the button roles.
                builder1.setPositiveButton(
                        getString(R.string.no),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });


                builder1.setNegativeButton(
                        getString(R.string.yes),
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                // On Yes, every payment of the order is deleted and the mode
                                // resets to Cash before the calculations run again.
                                mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                dialog.dismiss();
                                paymentmode="Cash";
                                mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                                orderPaymentCalculations(OrderObject);
                            }

                        });

                AlertDialog alert11 = builder1.create();
                alert11.show();
            } else {
                orderPaymentCalculations(OrderObject);
            }
        } catch (Exception e) {
            e.printStackTrace();
            MDToast mdToast=MDToast.makeText(getActivity(),getString(R.string.msg22));
            mdToast.show();
        }

    }

}
