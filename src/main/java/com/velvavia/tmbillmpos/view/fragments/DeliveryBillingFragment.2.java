package com.velvavia.tmbillmpos.view.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.velvavia.tmbillmpos.room.room_model.tmpos_delivery_boy;
import com.velvavia.tmbillmpos.room.room_model.tmpos_kot_items;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_payment;
import com.velvavia.tmbillmpos.room.room_model.tmpos_orderchild_charges;
import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmbillmpos.singleton.SharedPref2;
import com.valdesekamdem.library.mdtoast.MDToast;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DeliveryBillingFragment extends Fragment {

    Button save_button;
    Button save_print;
    Button billing_paid1;
    ArrayList<ItemlevelCharge> itemlevelChargeArrayList;
    HashSet<ItemlevelCharge> itemlevelChargeHashSet;
    String printertype, printeripaddress, printerportnumber, printersize, printernochar;
    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;
    CalculationObject calculationObject;
    List<tmpos_charges> chargesFilterArrayList;
    Dialog dialog;
    Set<tmpos_charges> selectedChargesSet;
    ArrayList<tmpos_kot_items> kot_items_list;
    RecyclerView ta_kot_recycler;
    TextView old_kot_button;
    String table_id = "0";
    String delivery_boy_select = "0";
    TextView txt_rider_name;
    ImageView add_billing, coupon_billing, payment_billing, discount_billing, preview_bill, print_billing, additional_charge, add_cust, image_rider;
    MposRepository mposRepository;
    boolean isVisible = false;
    mydb roomDatabase;
    int print_support = 0;
    int tax_discount_method = 1;
    int tax_method = 0;
    String paymentmode = "Cash";
    String billNumber = "0";
    float total_value_c = 0;
    int activate = 0;
    String round_off_value = "%.1f";
    String round_off_check = "0";
    static DecimalFormat decimal_check;
    private static DecimalFormat df2;
    private Context mContext;
    TextView total_text;
    ImageView addCustomer;
    LinearLayout rider_layout;
    tmpos_delivery_boy tmpos_delivery_boy_send = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // USB printer initialisation failures are swallowed, so the view still builds without a
        // USB printer.
        try {
            SharedPref.init(getActivity());
            SharedPref2.init(getActivity());
            mContext = getActivity();
            int usbcheck = SharedPref2.read("usb", 0);
            if (usbcheck == 1)
                init1(getActivity());

        } catch (Exception e) {

        }
        View view = inflater.inflate(R.layout.fragment_delivery_billing, container, false);
        ta_kot_recycler = view.findViewById(R.id.takeaway_billing_recycler_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        ta_kot_recycler.setLayoutManager(linearLayoutManager);
        mposRepository = new MposRepository(getActivity());
        roomDatabase = mydb.getDatabase(getActivity());
        isVisible = true;
        CalculationFunction.calculationFunction(getContext());
        SharedPref.write("payment_mode", "Cash");
        df2 = new DecimalFormat(".##");
        // This overrides the field's "%.1f" default with "%.2f" whenever no round-off setting is
        // saved. The format chosen below follows from this value.
        round_off_value = SharedPref.read("round_off", "%.2f");
        round_off_check = SharedPref.read("round_off_check", "0");
        paymentmode = "Cash";
        billNumber = "0";
        save_button = view.findViewById(R.id.billing_save_button_id);
        save_print = view.findViewById(R.id.billing_save_print_id);
        billing_paid1 = view.findViewById(R.id.billing_paid_id);
        image_rider = view.findViewById(R.id.image_rider);
        print_billing = view.findViewById(R.id.print_billing_id);
        additional_charge = view.findViewById(R.id.additional_charge_id1);
        add_cust = view.findViewById(R.id.add_cust_id);
        old_kot_button = view.findViewById(R.id.old_kot_button_id);
        // This defaults to an empty string, unlike the "0" field default. Every
        // Integer.parseInt(table_id) in the click handlers then throws NumberFormatException when
        // no table id is stored, and each handler turns that into its error toast.
        table_id = SharedPref.read("table_id", "");
        delivery_boy_select = SharedPref.read("delivery_boy_name", "0");
        total_text = view.findViewById(R.id.tvtotal_billing_id);
        addCustomer = view.findViewById(R.id.kot_addcustomer_id);
        preview_bill = view.findViewById(R.id.preview_billing_id);
        discount_billing = view.findViewById(R.id.discount_billing_id);
        payment_billing = view.findViewById(R.id.payment_billing_id);
        add_billing = view.findViewById(R.id.add_billing_id);
        coupon_billing = view.findViewById(R.id.coupon_billing_id);
        rider_layout = view.findViewById(R.id.rider_layout);
        txt_rider_name = view.findViewById(R.id.txt_rider_name);
        df2 = new DecimalFormat(".##");
        kot_items_list = new ArrayList<>();
        selectedChargesSet = new HashSet<>();
        itemlevelChargeArrayList = new ArrayList<>();
        itemlevelChargeHashSet = new HashSet<>();
        tmpos_orderchild_chargesArrayList = new ArrayList<>();
        rider_layout.setVisibility(View.VISIBLE);


        int save_billing = SharedPref.read("save_billing_delivery", 1);
        // Each feature flag defaults to 1 (enabled). Only an explicit 0 greys out and disables the
        // button. The listeners are still attached, but a disabled view does not deliver clicks.
        if (save_billing == 0) {
            save_button.setBackgroundColor(Color.parseColor("#808080"));
            save_button.setEnabled(false);
        }
        int save_and_print_billing = SharedPref.read("save_and_print_billing_delivery", 1);
        if (save_and_print_billing == 0) {
            save_print.setBackgroundColor(Color.parseColor("#808080"));
            save_print.setEnabled(false);
        }
        int applied_discount_billing = SharedPref.read("applied_discount_billing_delivery", 1);
        if (applied_discount_billing == 0) {
            discount_billing.setBackgroundColor(Color.parseColor("#808080"));
            discount_billing.setEnabled(false);
        }
        int coupon_code_billing = SharedPref.read("coupon_code_billing_delivery", 1);
        if (coupon_code_billing == 0) {
            coupon_billing.setBackgroundColor(Color.parseColor("#808080"));
            coupon_billing.setEnabled(false);
        }
        int draft_print_billing = SharedPref.read("draft_print_billing_delivery", 1);
        if (draft_print_billing == 0) {
            print_billing.setBackgroundColor(Color.parseColor("#808080"));
            print_billing.setEnabled(false);
        }
        int additional_charges_billing = SharedPref.read("additional_charges_billing_delivery", 1);
        if (additional_charges_billing == 0) {
            additional_charge.setBackgroundColor(Color.parseColor("#808080"));
            additional_charge.setEnabled(false);
        }
        int bill_status_billing = SharedPref.read("bill_status_billing_delivery", 1);
        if (bill_status_billing == 0) {
            add_billing.setBackgroundColor(Color.parseColor("#808080"));
            add_billing.setEnabled(false);
        }
        // pick the decimal format matching the configured round-off precision
        try {
            // Only the first matching digit counts: a setting holding "1" gets one decimal place
            // even if it also holds "2" or "3". A value with none of these digits leaves
            // decimal_check unset, and it stays null when the printing path passes it to
            // addOrderLevelCharges.
            if (round_off_value.contains("1")) {
                decimal_check = new DecimalFormat(".#");
                df2 = new DecimalFormat(".#");
            } else if (round_off_value.contains("2")) {
                decimal_check = new DecimalFormat(".##");
                df2 = new DecimalFormat(".##");
            } else if (round_off_value.contains("3")) {
                decimal_check = new DecimalFormat(".###");
                df2 = new DecimalFormat(".###");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Items are loaded here, and again by the status_flag block below unless a settle is
        // requested. On a normal open this means two fetches.
        fetchBillingItemsN(0);

        preview_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //open preview bill dialog
                if (kot_items_list.size() > 0)
                    preViewInfoDialog(calculationObject);
                else
                    fetchBillingItemsN(1);
            }
        });
        discount_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The first argument 1 is passed by every handler in this fragment. A bill
                    // number of "0" or "" means no saved order exists yet for this table.
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        // Discounts can only be opened when no coupon is set on the order, so a
                        // coupon and a manual discount are never applied from here together.
                        if (OrderObject.getCoupon() == null) {
                            List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                            // When payments are already recorded, they are listed in the dialog.
                            // Choosing the negative button, labelled "yes", deletes them all and
                            // resets the order to Cash before the discount list opens, so a stale
                            // split payment never survives a discount change.
                            if (!payments.isEmpty()) {
                                StringBuilder prevPaymentString = new StringBuilder();
                                for (tmpos_order_payment pay : payments) {
                                    prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                                }
                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle(getString(R.string.payment_made));
                                builder.setMessage(getString(R.string.payment_msg) + "\n" + prevPaymentString);
                                // The positive button carries the "no" label and only dismisses
                                // the dialog. The button roles are swapped against their labels,
                                // so keep that pairing if the labels change.
                                builder.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                });
                                builder.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                        dialog.dismiss();
                                        paymentmode = "Cash";
                                        mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                                        getAllDiscountsList();
                                    }
                                });
                                builder.show();
                            } else
                                getAllDiscountsList();
                        } else {
                            MDToast mdToast = MDToast.makeText(getActivity(), "For this order coupon discount is applied");
                            mdToast.show();
                        }
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                } catch (Exception e) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                    e.printStackTrace();
                }
            }
        });
        coupon_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                        String discount = OrderObject.getDiscount();
                        float coupon_discount = OrderObject.getCouponDiscounttotal();
                        // The manual discount is taken off only when no coupon discount is
                        // recorded. Example: subtotal 500, discount "50", coupon total 0 gives
                        // 450. With any coupon total, the full subtotal 500 is passed on.
                        if (discount != null && coupon_discount == 0) {
                            // Float.valueOf throws on a non-numeric discount string. The outer
                            // catch then only prints the stack trace, and the user sees no
                            // message.
                            float order_discount = Float.valueOf(discount);
                            total_value_c = OrderObject.getOrder_subtotal() - order_discount;
                        } else {
                            total_value_c = OrderObject.getOrder_subtotal();
                        }
                        if (!payments.isEmpty()) {
                            StringBuilder prevPaymentString = new StringBuilder();
                            for (tmpos_order_payment pay : payments) {
                                prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                            builder.setTitle(getString(R.string.payment_made));
                            builder.setMessage(getString(R.string.payment_msg) + "\n" + prevPaymentString);
                            builder.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            builder.setNegativeButton(getString(R.string.yes), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    mposRepository.deletePaymentModeOrderIdWise(OrderObject.getOrder_id());
                                    dialog.dismiss();
                                    paymentmode = "Cash";
                                    mposRepository.updatePaymentInfo(paymentmode, OrderObject.getOrder_id());
                                    openCouponDialog(total_value_c, OrderObject);
                                }
                            });
                            builder.show();
                        } else
                            openCouponDialog(total_value_c, OrderObject);
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        payment_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        showPaymentDialog();
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                } catch (NumberFormatException e) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                }
            }
        });
        add_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));

                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        showCancelFreeDialog();
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                } catch (Exception e) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                    e.printStackTrace();
                }
            }
        });
        image_rider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String store_id = SharedPref.read("store_id", "");
                    List<tmpos_delivery_boy> tmpos_delivery_boys = mposRepository.fetchAllDeliveryBoy(store_id);
                    // A null or empty rider list for the stored store_id both show the same toast.
                    // The picker only opens when at least one rider exists.
                    if (tmpos_delivery_boys == null)
                        ShowMDToast("Delivery boys not found");
                    else if (tmpos_delivery_boys.size() == 0)
                        ShowMDToast("Delivery boys not found");
                    else
                        getRiderList(tmpos_delivery_boys);

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        billing_paid1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A "1" in the delivery_boy_name setting makes choosing a rider mandatory before
                // settlement. Any other value settles without one.
                if (delivery_boy_select.equalsIgnoreCase("1")) {
                    // a rider must be chosen before settling
                    if (tmpos_delivery_boy_send == null)
                        ShowMDToast("Select the rider");

                    else
                        settledBill(0);
                } else
                    settledBill(0);
            }
        });
        old_kot_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                    // An existing bill for this table blocks opening old KOTs, so items from
                    // another order can't be merged into an already billed order.
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg21));
                        mdToast.show();
                    } else
                        openOldKotDialogFragment();
                } catch (Exception e) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                }
            }
        });
        print_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    SharedPref.init(getActivity());
                    SharedPref2.init(getActivity());
                    int usbcheck = SharedPref2.read("usb", 0);
                    if (usbcheck == 1)
                        init1(getActivity());
                } catch (Exception e) {
                }
                // Draft printing needs loaded items. With an empty list it shows the error toast
                // and does not reload.
                if (kot_items_list.size() > 0) {
                    try {
                        // Printer record 4 is the one used for bill printing here, and the same 4
                        // is passed to addOrderLevelCharges. A missing record throws, which the
                        // catch reports as msg22.
                        tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(4);
                        printertype = String.valueOf(tmpos_printer.getPrinter_type());
                        printeripaddress = tmpos_printer.getDevice_address();
                        printersize = String.valueOf(tmpos_printer.getPrinter_size());
                        printerportnumber = tmpos_printer.getPrinter_port_number();
                        tmpos_printer.getNo_of_prints();
                        print_support = tmpos_printer.getPrinter_support();
                        printernochar = String.valueOf(tmpos_printer.getNo_print_char());
                        activate = tmpos_printer.getActivate();
                        // billNumber is not re-read from the repository here. It holds whatever
                        // the last handler or onCreateView set, and starts as "0".
                        if (!billNumber.equals("0")) {
                            float Order_subtotal;
                            float Order_total;
                            float Order_Tax;
                            String Order_Discount;

                            //when order exists
                            tmpos_order tmpos_order = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                            Order_subtotal = tmpos_order.getOrder_subtotal();
                            Order_total = tmpos_order.getOrder_total();
                            Order_Tax = tmpos_order.getOrder_level_total_taxes();
                            Order_Discount = tmpos_order.getDiscount();
                            //additional charges
                            OrderInfoClass orderInfoClass = new OrderInfoClass();
                            List<tmpos_order_charges> order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(tmpos_order.getOrder_id());
                            // Charges are computed on the grand total plus item-level charges.
                            // This needs calculationObject to be set, which only happens once the
                            // items have been fetched.
                            String all_charge_string = orderInfoClass.giveAdditionalOrderchargeInfo(order_chargesList, (calculationObject.getGrandTotal_actual() + calculationObject.getItemleveltotalCharges()), SharedPref.read("currency", null), tmpos_printer.getPrinter_size(), round_off_value);
                            Print print = new Print(getActivity(), 1);
                            // Type "3" is printed over USB and "4" by the Paytm printer path, and
                            // both print even when inactive. Any other type prints only when
                            // activate is 1.
                            if (printertype.equals("3")) {
                                usbPrintCopy(0, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, 1);
                            } else if (printertype.equals("4")) {
                                print.printCopyPaytm(0, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                            } else if (activate == 1) {
                                print.printCopy(0, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                            }

                        } else {
                            CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.addOrderLevelCharges(mposRepository, table_id, billNumber, 4, calculationObject, decimal_check);
                            double additional_amount = calculatedPreviousOrder.getAdditional_amount();
                            String all_charge_string = calculatedPreviousOrder.getAll_charge_string();
                            //print when order does not exist
                            float Order_subtotal = (float) (calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges());
                            float Order_total = (float) calculationObject.getGrandTotal();
                            float Order_Tax = (float) calculationObject.getOrder_level_total_taxes();
                            String Order_Discount = String.valueOf(calculationObject.getDiscount());
                            // The double is turned into a float through its string form. This can
                            // lose precision beyond what float holds.
                            float additional_amount1 = Float.parseFloat(String.valueOf(additional_amount));
                            // tax_method stays 0 in this fragment, so the else branch always runs:
                            // order-level tax is added on top, for an exclusive-tax total.
                            // Example: grand 100, charges 10, item charges 5, tax 18 gives 133.
                            // With tax_method 1 the total would be 115.
                            if (tax_method == 1) {
                                Order_total = (float) (Order_total + additional_amount1 + calculationObject.getItemleveltotalCharges());
                            } else {
                                Order_total = (float) (Order_total + additional_amount1 + calculationObject.getItemleveltotalCharges() + Order_Tax);
                            }
                            Print print = new Print(getActivity(), 1);
                            if (printertype.equals("3")) {
                                usbPrintCopy(1, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, 1);
                            } else if (printertype.equals("4")) {
                                print.printCopyPaytm(1, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string);
                            } else if (activate == 1) {
                                print.printCopy(1, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository, kot_items_list, "Delivery", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);
                            }
                            // This clears the temporary charge selection after a draft print, so
                            // the next charges dialog starts empty.
                            if (chargesFilterArrayList != null)
                                chargesFilterArrayList.clear();

                        }

                    } catch (Exception e) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                        mdToast.show();
                        e.printStackTrace();
                    }
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                }
            }
        });
        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first argument picks the mode: 1 means save only, and 2 (save_print) means
                // save and print. The second argument is 0 in both calls.
                saveAndSaveAndPrintbyCommon(1, 0);
            }
        });
        save_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // The USB printer is re-initialised before each print when the usb setting is
                    // 1, because the printer may have been reconnected since the view was created.
                    SharedPref.init(getActivity());
                    SharedPref2.init(getActivity());
                    int usbcheck = SharedPref2.read("usb", 0);
                    if (usbcheck == 1)
                        init1(getActivity());
                } catch (Exception e) {
                }
                saveAndSaveAndPrintbyCommon(2, 0);
            }
        });

        additional_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (kot_items_list.size() > 0) {
                    getAllChargesList();

                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg23));
                    mdToast.show();
                    fetchBillingItemsN(0);
                }
            }
        });

        // add customer
        add_cust.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                getAllCustomer();
            }
        });
        try {
            // A status_flag of "1" settles the bill right away when the fragment opens. A fragment
            // created without arguments throws a NullPointerException here, and that shows as a
            // toast.
            String status_flag = getArguments().getString("status_flag");
            if (status_flag != null) {
                System.out.println("on attached argument call");
                if (status_flag.equalsIgnoreCase("1")) {
                    //hit settle bill
                    settledBill(1);
                } else {
                    fetchBillingItemsN(0);
                }
            } else
                fetchBillingItemsN(0);
        } catch (Exception e) {
            // The toast uses getMessage(). An exception with no message would throw again inside
            // this catch.
            Toast.makeText(getActivity(), e.getMessage().toString(), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }


        return view;
    }

}
