package com.velvavia.tmbillmpos.view.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.velvavia.R;
import com.velvavia.tmbillmpos.billFormat.OrderInfoClass;
import com.velvavia.tmbillmpos.common.CalculatedPreviousOrder;
import com.velvavia.tmbillmpos.common.CalculationFunction;
import com.velvavia.tmbillmpos.common.CalculationObject;
import com.velvavia.tmbillmpos.model.ItemlevelCharge;
import com.velvavia.tmbillmpos.printing.Print;
import com.velvavia.tmbillmpos.room.db.mydb;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.velvavia.tmbillmpos.viewModel.ItemVModel;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/*
 * Dine-in billing screen: creates the view, reads the saved button settings, and wires
 * each button to its action (save, print, discounts, coupons, payments, charges and customers).
 */
public class DineInBillingFragment extends Fragment {
    private static DecimalFormat df2;

    private Context mContext;

    /**
     * These formats are static, so every instance shares them and the latest onCreateView decides
     * their pattern.
     */
    static DecimalFormat df,decimal_check;
    boolean isVisible = false;
    RecyclerView kot_recycler;
    ArrayList<ItemVModel> kotlist1;
    itemlistAdapter1 itemlistAdapter1;
    ArrayList<tmpos_kot_items> kot_items_list;
    MposRepository mposRepository;
    String table_id ="0";
    Button save_button,save_print,billing_paid;
    ImageView print_billing,preview_bill,discount_billing,coupon_billing,payment_billing,add_billing,additional_charge;

    String paymentmode="Cash";
    String printertype,printeripaddress,printersize,printerportnumber,printernochar;
    int print_support=0 ,activate =0;
    int tax_discount_method = 1;
    int tax_method = 0;
    String billNumber="0";
    float total_value_c = 0;
    int openFlag = 0;

    String live_tracking = "0";
    mydb roomDatabase;
    String round_off_value = "%.1f";
    String round_off_check = "0";
    Dialog dialog;
    TextView total_text,old_kot_button;

    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;
    List<tmpos_charges> chargesFilterArrayList;
    ImageView add_cust;

    Set<tmpos_charges> selectedChargesSet;
    Set<tmpos_charges> selectedChargesSetRemove;
    CalculationObject calculationObject;
    // for item level charges
    ArrayList<ItemlevelCharge> itemlevelChargeArrayList;
    /**
     * The set holds the item-level charges alongside the list; the list keeps their order.
     */
    HashSet<ItemlevelCharge> itemlevelChargeHashSet;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Preferences must be initialised before the reads below. USB setup runs only when the
        // "usb" flag is 1, and any failure is ignored so the layout still inflates.
        try {
            SharedPref.init(getActivity());
            SharedPref2.init(getActivity());
            mContext = getActivity();
            int usbcheck = SharedPref2.read("usb",0);
            if(usbcheck == 1) {
                init1(getActivity());
            }
        }
        catch (Exception e){}
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_dine_in_billing, container, false);

        kot_recycler = view.findViewById(R.id.billing_recycler_id);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        kot_recycler.setLayoutManager(layoutManager);

        mposRepository = new MposRepository(getActivity());
        roomDatabase = mydb.getDatabase(getActivity());
        // The calculation helper gets this context before any billing calculation runs from this
        // screen.
        CalculationFunction.calculationFunction(getContext());

        isVisible = true;
        // "0" stands for no saved bill. Handlers that depend on a saved bill read the bill number
        // again from the repository before acting.
        billNumber ="0";
        // Each time this screen is created, the stored payment mode goes back to Cash.
        SharedPref.write("payment_mode","Cash");
        // The default here is two decimals. It replaces the one-decimal field default whenever the
        // preference is missing.
        round_off_value = SharedPref.read("round_off","%.2f");
        round_off_check = SharedPref.read("round_off_check","0");
        df2 = new DecimalFormat(".##");
        df = new DecimalFormat("0.00");
        live_tracking = SharedPref.read("live_tracking","0");
        try {
            // The checks run in this order, so a setting holding both "1" and "2" picks one
            // decimal place. If no digit matches, df2 keeps ".##" from above and the static
            // decimal_check keeps whatever an earlier instance assigned to it.
            if (round_off_value.contains("1")){
                decimal_check =  new DecimalFormat(".#");
                df2 = new DecimalFormat(".#");
            }
            else if (round_off_value.contains("2")){
                decimal_check =  new DecimalFormat(".##");
                df2 = new DecimalFormat(".##");
            }
            else if (round_off_value.contains("3")){
                decimal_check =  new DecimalFormat(".###");
                df2 = new DecimalFormat(".###");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        save_button = view.findViewById(R.id.billing_save_button_id);
        save_print = view.findViewById(R.id.billing_save_print_id);
        billing_paid = view.findViewById(R.id.billing_paid_id);
        print_billing = view.findViewById(R.id.print_billing_id);
        old_kot_button = view.findViewById(R.id.old_kot_button_id);
        // The table id comes from preferences and is empty when none was stored.
        table_id = SharedPref.read("table_id","");
        total_text = view.findViewById(R.id.tvtotal_billing_id);
        preview_bill = view.findViewById(R.id.preview_billing_id);
        discount_billing = view.findViewById(R.id.discount_billing_id);
        coupon_billing = view.findViewById(R.id.coupon_billing_id);
        payment_billing = view.findViewById(R.id.payment_billing_id);
        add_billing = view.findViewById(R.id.add_billing_id);
        additional_charge = view.findViewById(R.id.additional_charge_id1);
        add_cust = view.findViewById(R.id.add_cust_id);
        Log.d("FRAGB","onCreateView");
        kot_items_list = new ArrayList<>();
        selectedChargesSet =new HashSet<>();
        selectedChargesSetRemove =new HashSet<>();
        itemlevelChargeArrayList =new ArrayList<>();
        itemlevelChargeHashSet =new HashSet<>();
        tmpos_orderchild_chargesArrayList = new ArrayList<>();
        // Every button setting defaults to 1, which means enabled. A value of 0 greys the button
        // out and disables clicks; the listeners are still attached below.
        int save_billing = SharedPref.read("save_billing_dinein",1) ;
        if(save_billing == 0){
            save_button.setBackgroundColor(Color.parseColor("#808080"));
            save_button.setEnabled(false);
        }
        int save_and_print_billing = SharedPref.read("save_and_print_billing_dinein",1) ;
        if(save_and_print_billing == 0){
            save_print.setBackgroundColor(Color.parseColor("#808080"));
            save_print.setEnabled(false);
        }
        int applied_discount_billing = SharedPref.read("applied_discount_billing_dinein",1) ;
        if(applied_discount_billing == 0){
            discount_billing.setBackgroundColor(Color.parseColor("#808080"));
            discount_billing.setEnabled(false);
        }
        int coupon_code_billing = SharedPref.read("coupon_code_billing_dinein",1) ;
        if(coupon_code_billing == 0){
            coupon_billing.setBackgroundColor(Color.parseColor("#808080"));
            coupon_billing.setEnabled(false);
        }
        int draft_print_billing = SharedPref.read("draft_print_billing_dinein",1) ;
        if(draft_print_billing == 0){
            print_billing.setBackgroundColor(Color.parseColor("#808080"));
            print_billing.setEnabled(false);
        }
        int additional_charges_billing = SharedPref.read("additional_charges_billing_dinein",1) ;
        if(additional_charges_billing == 0){
            additional_charge.setBackgroundColor(Color.parseColor("#808080"));
            additional_charge.setEnabled(false);
        }
        int bill_status_billing = SharedPref.read("bill_status_billing_dinein",1) ;
        if(bill_status_billing == 0){
            add_billing.setBackgroundColor(Color.parseColor("#808080"));
            add_billing.setEnabled(false);
        }
        int preview_billing = SharedPref.read("preview_billing_dinein",1) ;
        if(preview_billing == 0){
            preview_bill.setBackgroundColor(Color.parseColor("#808080"));
            preview_bill.setEnabled(false);
        }
        int is_visible_oldkot_billing = SharedPref.read("is_visible_oldkot_billing_dinein",1) ;
        if(is_visible_oldkot_billing == 0){
            old_kot_button.setBackgroundColor(Color.parseColor("#808080"));
            old_kot_button.setEnabled(false);
        }
        int payment_mode_billing = SharedPref.read("payment_mode_billing_dinein",1) ;
        if(payment_mode_billing == 0){
            payment_billing.setBackgroundColor(Color.parseColor("#808080"));
            payment_billing.setEnabled(false);
        }

        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 1 saves only. The save-and-print button uses mode 2 with the same second
                // argument.
                saveAndSaveAndPrintbyCommon(1,0);
            }
        });
        save_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The USB printer is set up again on every print click, because the connection
                // from creation time may no longer exist.
                try {
                    SharedPref.init(getActivity());
                    SharedPref2.init(getActivity());
                    int usbcheck = SharedPref2.read("usb",0);
                    if(usbcheck == 1) {
                        init1(getActivity());
                    }
                }
                catch (Exception e){
                    e.printStackTrace();
                }
                saveAndSaveAndPrintbyCommon(2,0);
            }
        });

        // The adapter starts with an empty list. Billing items are loaded into it later by
        // fetchBillingItemsNew.
        ArrayList<tmpos_kot_items> tmpos_kot_items = new ArrayList<tmpos_kot_items>();
        itemlistAdapter1 = new itemlistAdapter1(tmpos_kot_items);
        kot_recycler.setAdapter(itemlistAdapter1);

        preview_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preview needs loaded items. Without them, the items are fetched with flag 1
                // instead of 0.
                if (kot_items_list.size() > 0)
                    preViewInfoDialog(calculationObject);
                else
                    fetchBillingItemsNew(1);
            }
        });

        billing_paid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                settledBill(0);
            }
        });
        old_kot_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // table_id must hold an integer string for parseInt. A bill number of "0" or an
                // empty one means the table has no saved bill yet.
                billNumber = mposRepository.getBillNumber(1 ,Integer.parseInt(table_id));
                // Old KOTs can be opened only while the table has no saved bill. openFlag records
                // that the dialog was opened from here.
                if (billNumber.equals("0") || billNumber.isEmpty()){
                    openFlag = 1;
                    openOldKotDialogFragment();
                }
                else
                {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg21));
                    mdToast.show();
                }
            }
        });
        print_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    SharedPref.init(getActivity());
                    SharedPref2.init(getActivity());
                    int usbcheck = SharedPref2.read("usb",0);
                    if(usbcheck == 1) {
                        init1(getActivity());
                    }
                }catch (Exception e){e.printStackTrace();}
                // Printing needs at least one loaded item; otherwise only a message is shown.
                if (kot_items_list.size() > 0) {
                    try
                    {
                        // Bill copies always use the printer stored with id 3. Its type selects
                        // the path: "3" is USB, "4" goes to printCopyPaytm, and any other type
                        // prints only when activate is 1.
                        tmpos_printer printer = mposRepository.getSpecificPrinter(3);
                        printertype = String.valueOf(printer.getPrinter_type());
                        printeripaddress = printer.getDevice_address();
                        printersize = String.valueOf(printer.getPrinter_size());
                        printerportnumber = printer.getPrinter_port_number();
                        printer.getNo_of_prints();
                        activate = printer.getActivate();
                        print_support = printer.getPrinter_support();
                        printernochar = String.valueOf(printer.getNo_print_char());
                        activate = printer.getActivate();
                        // A saved bill prints from the totals stored on its order row. With bill
                        // number "0", the totals come from calculationObject and the order-level
                        // charges are worked out on the spot.
                        if (!billNumber.equals("0")) {
                            tmpos_order order = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                            float Order_subtotal = order.getOrder_subtotal();
                            float Order_total = order.getOrder_total();
                            float Order_Tax = order.getOrder_level_total_taxes();
                            String Order_Discount = order.getDiscount();
                            OrderInfoClass cls = new OrderInfoClass();
                            List<tmpos_order_charges> order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(order.getOrder_id());
                            // The order-level charge text is built on the actual grand total plus
                            // the item-level charges, so both must already be filled in
                            // calculationObject.
                            String all_charge_string = cls.giveAdditionalOrderchargeInfo(order_chargesList, (calculationObject.getGrandTotal_actual() + calculationObject.getItemleveltotalCharges()), SharedPref.read("currency", null), printer.getPrinter_size(), round_off_value);
                            if(printertype.equals("3"))
                            {
                                usbPrintCopy(0, 1,printertype, printeripaddress, printersize,
                                        printerportnumber, mposRepository, kot_items_list, "Dine-In", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, 1);
                            }
                            else if(printertype.equals("4"))
                            {
                                Print print = new Print(getActivity(),1);
                                print.printCopyPaytm(0, 1, printertype, printeripaddress, printersize,
                                        printerportnumber, mposRepository, kot_items_list, "Dine-In", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                            }
                            else {
                                Print print = new Print(getActivity(),1);
                                if(printertype.equals("3"))
                                {
                                    usbPrintCopy(0, 1,printertype, printeripaddress, printersize,
                                            printerportnumber, mposRepository, kot_items_list, "Dine-In", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, 1);
                                }
                                else if (activate == 1) {
                                    print.printCopy(0, 1,printertype, printeripaddress, printersize,
                                            printerportnumber, mposRepository, kot_items_list, "Dine-In", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                                }
                            }
                        } else
                        {
                            // no saved bill yet: charges are calculated for bill number "0"
                            CalculatedPreviousOrder allset = CalculationFunction.addOrderLevelCharges(mposRepository,table_id, billNumber,2,calculationObject,decimal_check);
                            double additional_amount=allset.getAdditional_amount();
                            String all_charge_string = allset.getAll_charge_string();

                            // The printed subtotal includes item-level charges, so the copy shows
                            // them inside the subtotal rather than as separate lines.
                            float Order_subtotal = (float) (calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges());
                            float Order_total = (float) (calculationObject.getGrandTotal());
                            float Order_Tax = (float) calculationObject.getOrder_level_total_taxes();
                            String Order_Discount = String.valueOf(calculationObject.getDiscount());
                            // The double is converted to float through its string form. The result
                            // is rounded to float precision, like the other printed totals.
                            float additional_amount_new = Float.parseFloat(String.valueOf(additional_amount));
                            // With tax_method 1 the tax is not added again; otherwise it is added
                            // on top. For example, a grand total of 100, additional charges of 5,
                            // item-level charges of 2 and tax of 18 give 107 when tax_method is 1
                            // and 125 otherwise.
                            if(tax_method == 1) {
                                Order_total = (float) (Order_total + additional_amount_new + calculationObject.getItemleveltotalCharges());
                            }
                            else{
                                Order_total = (float) (Order_total + additional_amount_new + calculationObject.getItemleveltotalCharges() + Order_Tax);
                            }
                            Print print = new Print(getActivity(),1);
                            if(printertype.equals("3"))
                            {
                                usbPrintCopy(1, 1,printertype, printeripaddress, printersize,
                                        printerportnumber, mposRepository, kot_items_list, "Dine-In", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, 1);
                            }
                            else if(printertype.equals("4"))
                            {
                                print.printCopyPaytm(1, 1, printertype, printeripaddress, printersize,
                                        printerportnumber, mposRepository, kot_items_list, "Dine-In", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                            }
                            else if (activate == 1) {
                                print.printCopy(1, 1,printertype, printeripaddress, printersize,
                                        printerportnumber, mposRepository, kot_items_list, "Dine-In", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                            }
                            // The charge filter list is cleared after a draft print, so the next
                            // charge selection starts empty.
                            chargesFilterArrayList.clear();
                        }
                    }
                    catch (Exception e){
                        e.printStackTrace();
                    }
                }
                else
                {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                }
            }
        });
        discount_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt((table_id)));
                    if (billNumber.equals("0")|| billNumber.isEmpty())
                    {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                    else
                    {
                        final tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        // A manual discount is allowed only while no coupon is stored on the
                        // order, so the two kinds never stack.
                        if(OrderObject.getCoupon()==null) {
                            final List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                            // Payments already recorded for the order must be removed before a
                            // discount changes the total. Declining leaves both the payments and
                            // the discount unchanged.
                            if (!payments.isEmpty()) {
                                StringBuilder prevPaymentString = new StringBuilder();
                                for (tmpos_order_payment pay : payments) {
                                    prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                String str_payemnt = getString(R.string.payment_msg);
                                builder.setTitle(getString(R.string.payment_made));
                                builder.setMessage(str_payemnt + "\n" +
                                        prevPaymentString);
                                // The positive button carries the "no" label and the negative
                                // button carries "yes". Deleting the payments is tied to the "yes"
                                // label, not to the button role.
                                builder.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                });
                                builder.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // The payments are deleted first, then the order's payment
                                        // mode is reset to Cash, and only then does the discount
                                        // list open. The discount therefore always applies to an
                                        // order with no payments.
                                        mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                        dialogInterface.dismiss();
                                        paymentmode = "Cash";
                                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                                        getAllDiscountsList();
                                    }
                                });
                                builder.show();
                            } else {
                                getAllDiscountsList();
                            }
                        }
                        else{
                            MDToast mdToast = MDToast.makeText(getActivity(), "For this order coupon discount is applied");
                            mdToast.show();
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        coupon_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try
                {
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt((table_id)));
                    if (billNumber.equals("0")|| billNumber.isEmpty()) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                    else{
                        final tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        final List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                        String discount = OrderObject.getDiscount();
                        float  coupon_discount = OrderObject.getCouponDiscounttotal();
                        // The coupon applies to the subtotal less any manual discount, as long as
                        // no coupon discount is stored yet. For example, a subtotal of 500 with a
                        // discount of "50" gives 450. With a stored coupon discount, the full
                        // subtotal is used. A discount string that is not a number throws and ends
                        // in the catch below.
                        if(discount!=null && coupon_discount == 0)
                        {
                            float order_discount = Float.valueOf(discount);
                            // The result is kept in a field so that the "yes" callback, which runs
                            // later, opens the coupon dialog with the same base.
                            total_value_c = OrderObject.getOrder_subtotal() - order_discount;
                        }
                        else
                        {
                            total_value_c  = OrderObject.getOrder_subtotal();
                        }
                        if( !payments.isEmpty()) {
                            StringBuilder prevPaymentString = new StringBuilder();
                            for (tmpos_order_payment pay : payments) {
                                prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            String str_payemnt = getString(R.string.payment_msg);
                            builder.setTitle(getString(R.string.payment_made));
                            builder.setMessage(str_payemnt + "\n" + prevPaymentString);
                            builder.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                }
                            });
                            builder.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {

                                    // The order matches the discount flow: payments are removed
                                    // and the mode is reset to Cash before the coupon dialog
                                    // opens.
                                    mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                    dialogInterface.dismiss();
                                    paymentmode = "Cash";
                                    mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                                    openCouponDialog(total_value_c, OrderObject);
                                }
                            });
                            builder.show();
                        }
                        else{
                            openCouponDialog(total_value_c,OrderObject);
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        payment_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Payments can be taken only once the table has a saved bill.
                billNumber = mposRepository.getBillNumber(1 ,Integer.parseInt(table_id));
                if (billNumber.equals("0") || billNumber.isEmpty()){
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                    mdToast.show();
                }
                else{
                    showPaymentDialog();
                }

            }
        });
        add_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The cancel/free dialog also requires a saved bill.
                    billNumber = mposRepository.getBillNumber(1 ,Integer.parseInt(table_id));
                    if (billNumber.equals("0") || billNumber.isEmpty()){
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                    else {
                        showCancelFreeDialog();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });

        additional_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Charges can be added only to loaded items. Otherwise the items are fetched again
                // with flag 0 after the message.
                if(kot_items_list.size() > 0) {
                    getAllChargesList();
                }
                else{
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg23));
                    mdToast.show();
                    fetchBillingItemsNew(0);
                }
            }
        });

        add_cust.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                getAllCustomer();
            }
        });

        try {
            // A status_flag of "1" settles the bill right away. Any other value, or none, loads
            // the billing items. Missing arguments throw and are reported in a toast.
            String status_flag = getArguments().getString("status_flag");
            if (status_flag!=null){
                System.out.println("on attached argument call");
                if (status_flag.equalsIgnoreCase("1")) {
                    settledBill(1);
                } else{
                    fetchBillingItemsNew(0);
                }
            }
            else{
                fetchBillingItemsNew(0);
            }
        } catch (Exception e) {
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
        return view;
    }
}
