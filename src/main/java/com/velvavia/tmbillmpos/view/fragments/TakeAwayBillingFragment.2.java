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
import com.valdesekamdem.library.mdtoast.MDToast;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Billing screen for a takeaway order. Each action first asks the repository for the open bill of
 * type 1 on the table id held in SharedPref, and an action runs only when that bill number is
 * neither "0" nor empty.
 */
public class TakeAwayBillingFragment extends Fragment {

    Button save_button, save_print, billing_paid1;
    ImageView preview_bill, add_billing, payment_billing, discount_billing, print_billing, coupon_billing, additional_charge, add_cust;
    TextView total_text;
    ImageView addCustomer;
    RecyclerView ta_kot_recycler;
    TextView old_kot_button;
    mydb roomDatabase;
    private static DecimalFormat df2;
    MposRepository mposRepository;
    ArrayList<tmpos_orderchild_charges> tmpos_orderchild_chargesArrayList;
    String table_id = "0", printertype, printeripaddress, printersize, printerportnumber, printernochar;
    ArrayList<tmpos_kot_items> kot_items_list;
    ArrayList<ItemlevelCharge> itemlevelChargeArrayList;
    HashSet<ItemlevelCharge> itemlevelChargeHashSet;
    Set<tmpos_charges> selectedChargesSet;
    CalculationObject calculationObject;
    List<tmpos_charges> chargesFilterArrayList;
    Dialog dialog;
    boolean isVisible = false;
    int tax_discount_method = 1;
    int tax_method = 0;
    static DecimalFormat decimal_check;
    String paymentmode = "Cash";
    String billNumber = "0";
    float total_value_c = 0.0f;
    int print_support = 0, activate = 0;
    private Context mContext;
    String round_off_value = "%.1f";
    String round_off_check = "0";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        try {
            SharedPref.init(getActivity());
            SharedPref2.init(getActivity());
            mContext = getActivity();
            // The USB setup in init1 runs only when the flag stored in SharedPref2 is 1. Any
            // failure here is swallowed so the view still inflates.
            int usbcheck = SharedPref2.read("usb", 0);
            if (usbcheck == 1) {
                init1(getActivity());
            }
        } catch (Exception ex) {
        }

        View view = inflater.inflate(R.layout.fragment_take_away_billing, container, false);
        ta_kot_recycler = view.findViewById(R.id.takeaway_billing_recycler_id);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        ta_kot_recycler.setLayoutManager(linearLayoutManager);
        mposRepository = new MposRepository(getActivity());
        roomDatabase = mydb.getDatabase(getActivity());
        // Written before any item fetch so that code which checks isVisible sees the screen as
        // shown.
        isVisible = true;

        CalculationFunction.calculationFunction(getContext());
        // Every new billing screen starts with the payment mode reset to Cash, both in SharedPref
        // and in the field set a few lines below.
        SharedPref.write("payment_mode", "Cash");
        df2 = new DecimalFormat(".##");

        // The default "%.2f" here replaces the field's initial "%.1f", so with nothing stored the
        // screen rounds to two decimals.
        round_off_value = SharedPref.read("round_off", "%.2f");
        round_off_check = SharedPref.read("round_off_check", "0");
        paymentmode = "Cash";
        billNumber = "0";

        save_button = view.findViewById(R.id.billing_save_button_id);
        save_print = view.findViewById(R.id.billing_save_print_id);
        billing_paid1 = view.findViewById(R.id.billing_paid_id);
        print_billing = view.findViewById(R.id.print_billing_id);
        additional_charge = view.findViewById(R.id.additional_charge_id1);
        add_cust = view.findViewById(R.id.add_cust_id);
        old_kot_button = view.findViewById(R.id.old_kot_button_id);
        // table_id defaults to an empty string. Integer.parseInt then throws NumberFormatException
        // in every handler that reads it, and each handler's catch turns that into a toast.
        table_id = SharedPref.read("table_id", "");
        total_text = view.findViewById(R.id.tvtotal_billing_id);
        addCustomer = view.findViewById(R.id.kot_addcustomer_id);


        preview_bill = view.findViewById(R.id.preview_billing_id);
        discount_billing = view.findViewById(R.id.discount_billing_id);
        payment_billing = view.findViewById(R.id.payment_billing_id);
        add_billing = view.findViewById(R.id.add_billing_id);
        coupon_billing = view.findViewById(R.id.coupon_billing_id);
        df2 = new DecimalFormat(".##");

        kot_items_list = new ArrayList<>();
        selectedChargesSet = new HashSet<>();
        itemlevelChargeArrayList = new ArrayList<>();
        itemlevelChargeHashSet = new HashSet<>();
        tmpos_orderchild_chargesArrayList = new ArrayList<>();

        // Each permission flag defaults to 1, which means allowed. Only an explicit 0 greys out
        // the button and disables it.
        if (SharedPref.read("save_billing", 1) == 0) {
            save_button.setBackgroundColor(Color.parseColor("#808080"));
            save_button.setEnabled(false);
        }
        int save_and_print_billing = SharedPref.read("save_and_print_billing", 1);
        if (save_and_print_billing == 0) {
            save_print.setBackgroundColor(Color.parseColor("#808080"));
            save_print.setEnabled(false);
        }

        int applied_discount_billing = SharedPref.read("applied_discount_billing", 1);
        if (applied_discount_billing == 0) {
            discount_billing.setBackgroundColor(Color.parseColor("#808080"));
            discount_billing.setEnabled(false);
        }
        int coupon_code_billing = SharedPref.read("coupon_code_billing", 1);
        if (coupon_code_billing == 0) {
            coupon_billing.setBackgroundColor(Color.parseColor("#808080"));
            coupon_billing.setEnabled(false);
        }
        int draft_print_billing = SharedPref.read("draft_print_billing", 1);
        if (draft_print_billing == 0) {
            print_billing.setBackgroundColor(Color.parseColor("#808080"));
            print_billing.setEnabled(false);
        }

        int additional_charges_billing = SharedPref.read("additional_charges_billing", 1);
        if (additional_charges_billing == 0) {
            additional_charge.setBackgroundColor(Color.parseColor("#808080"));
            additional_charge.setEnabled(false);
        }
        int bill_status_billing = SharedPref.read("bill_status_billing", 1);
        if (bill_status_billing == 0) {
            add_billing.setBackgroundColor(Color.parseColor("#808080"));
            add_billing.setEnabled(false);
        }

        try {
            // The round-off pattern read from SharedPref picks how many decimals both formatters
            // keep, e.g. "%.1f" gives ".#" and "%.3f" gives ".###". Any other pattern leaves df2
            // at ".##" and leaves decimal_check at whatever it held before, which may still be
            // null on first use.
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
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // The bill is loaded once here with mode 0. The argument check at the end of this method
        // can load it again or settle the bill instead.
        fetchBillingItemsN(0);

        preview_bill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the list is empty, pressing preview fetches the items with mode 1 instead
                // of showing the dialog, since calculationObject may not be filled yet.
                if (kot_items_list.size() > 0) {
                    preViewInfoDialog(calculationObject);
                } else {
                    fetchBillingItemsN(1);
                }
            }
        });

        discount_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billNumber = mposRepository.getBillNumber(1,
                            Integer.parseInt(table_id));
                    // A bill number of "0" or "" means no order has been saved for this table yet,
                    // so discounts, coupons, payments and bill status all need a saved order
                    // first.
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        // An order discount and a coupon exclude each other, so the discount list
                        // opens only when the order has no coupon.
                        if (OrderObject.getCoupon() == null) {
                            List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                            // Payments already recorded would no longer match a changed total.
                            // Going on deletes them all, resets the order's payment mode to Cash,
                            // and then opens the discount list.
                            if (!payments.isEmpty()) {
                                StringBuilder prevPaymentString = new StringBuilder();
                                for (tmpos_order_payment pay : payments) {
                                    prevPaymentString.append(pay.getPayment_option()).append(": ").append(pay.getAmount()).append("\n");
                                }

                                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                                builder.setTitle(getString(R.string.payment_made));
                                builder
                                        .setMessage(new StringBuilder().append(getString(R.string.payment_msg)).append("\n").append(prevPaymentString));
                                // The buttons are placed on purpose: "no" sits on the positive
                                // button and only closes the dialog, while "yes" sits on the
                                // negative button and clears the payments.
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
                            } else {
                                getAllDiscountsList();
                            }

                        } else {
                            MDToast mdToast = MDToast.makeText(getActivity(), "For this order coupon discount is applied");
                            mdToast.show();
                        }
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                } catch (Exception ex) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                    ex.printStackTrace();
                }
            }
        });
        coupon_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billNumber = mposRepository.getBillNumber(1,
                            Integer.parseInt(table_id));
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        tmpos_order OrderObject = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                        List<tmpos_order_payment> payments = mposRepository.getOrderPaymentOrderIdWise(OrderObject.getOrder_id());
                        String discount = OrderObject.getDiscount();
                        float coupon_discount = OrderObject.getCouponDiscounttotal();
                        // The coupon applies to the subtotal after the order discount, but only
                        // when no coupon amount is stored yet. Example: subtotal 500 with discount
                        // "50" gives 450. If a coupon amount is already set, the full subtotal is
                        // used, so the old discount is not taken off twice. Float.valueOf throws
                        // on text that is not numeric, and that ends in the silent catch below.
                        if (discount != null && coupon_discount == 0f) {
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
                            builder
                                    .setMessage(new StringBuilder().append(getString(R.string.payment_msg)).append("\n").append(prevPaymentString));
                            builder.setPositiveButton(getString(R.string.no), new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            // This follows the same rule as the discount path: payments are
                            // cleared and the mode is reset to Cash before the coupon dialog opens
                            // with total_value_c.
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
                        } else {
                            openCouponDialog(total_value_c, OrderObject);
                        }

                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });

        payment_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billNumber = mposRepository.getBillNumber(1,
                            Integer.parseInt(table_id));
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        showPaymentDialog();
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }
                } catch (NumberFormatException ex) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                }

            }
        });

        add_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billNumber = mposRepository.getBillNumber(1, Integer.parseInt(table_id));
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        showCancelFreeDialog();
                    } else {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg18));
                        mdToast.show();
                    }

                } catch (Exception ex) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                    ex.printStackTrace();
                }

            }
        });
        billing_paid1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                settledBill(0);
            }
        });

        old_kot_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    billNumber = mposRepository.getBillNumber(1,
                            Integer.parseInt(table_id));
                    // Old KOTs can be pulled in only while no bill exists for the table. Once a
                    // bill is saved, this shows a toast instead.
                    if (!billNumber.equals("0") && !billNumber.isEmpty()) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg21));
                        mdToast.show();

                    } else {
                        openOldKotDialogFragment();
                    }
                } catch (Exception ex) {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                }

            }
        });

        print_billing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // USB printing is set up again right before printing, because the connection
                    // state may have changed since the view was created.
                    SharedPref.init(getActivity());
                    SharedPref2.init(getActivity());
                    int usbcheck = SharedPref2.read("usb", 0);
                    if (usbcheck == 1) {
                        init1(getActivity());
                    }

                } catch (Exception e) {
                }

                if (kot_items_list.size() > 0) {
                    try {
                        // Printer record 4 supplies the target for bill prints. Type "3" goes to
                        // USB and type "4" goes to the Paytm device, and both ignore the activate
                        // flag. Any other type prints only when activate is 1.
                        tmpos_printer tmpos_printer = mposRepository.getSpecificPrinter(4);
                        printertype = String.valueOf(tmpos_printer.getPrinter_type());
                        printeripaddress = tmpos_printer.getDevice_address();
                        printersize = String.valueOf(tmpos_printer.getPrinter_size());
                        printerportnumber = tmpos_printer.getPrinter_port_number();
                        int no_of_prints = tmpos_printer.getNo_of_prints();
                        printernochar = String.valueOf(tmpos_printer.getNo_print_char());
                        print_support = tmpos_printer.getPrinter_support();
                        activate = tmpos_printer.getActivate();
                        // billNumber is the value left by the last handler that set it, not one
                        // read fresh here. A saved order prints the totals stored on it, and the
                        // first argument 0 marks it as an existing order.
                        if (!billNumber.equals("0")) {
                            tmpos_order tmpos_order = mposRepository.getSpecificOrder(String.valueOf(billNumber));
                            float Order_subtotal = tmpos_order.getOrder_subtotal();
                            float Order_total = tmpos_order.getOrder_total();
                            float Order_Tax = tmpos_order.getOrder_level_total_taxes();
                            String Order_Discount = tmpos_order.getDiscount();
                            OrderInfoClass orderInfoClass = new OrderInfoClass();
                            List<tmpos_order_charges> order_chargesList = new ArrayList<>();
                            order_chargesList = mposRepository.fetchAllOrderChargesByOrderId(tmpos_order.getOrder_id());
                            // The base for the charge text is the actual grand total plus the
                            // item-level charges from calculationObject. It does not use the
                            // stored order totals.
                            String all_charge_string = orderInfoClass.giveAdditionalOrderchargeInfo(order_chargesList,
                                    calculationObject.getGrandTotal_actual() + calculationObject.getItemleveltotalCharges(), SharedPref.read("currency", null),
                                    tmpos_printer.getPrinter_size(), round_off_value);


                            Print print = new Print(getActivity(), 1);
                            if (printertype.equals("3")) {
                                usbPrintCopy(0,
                                        1, printertype, printeripaddress, printersize, printerportnumber,
                                        mposRepository, kot_items_list, "Pickup", Order_subtotal, Order_total, Order_Tax, Order_Discount,
                                        tax_discount_method, all_charge_string,1);
                            } else if (printertype.equals("4")) {
                                print.printCopyPaytm(0,
                                        1, printertype, printeripaddress, printersize, printerportnumber,
                                        mposRepository, kot_items_list, "Pickup", Order_subtotal, Order_total, Order_Tax, Order_Discount,
                                        tax_discount_method, all_charge_string);
                            } else if (activate == 1) {
                                print.printCopy(0, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository,
                                        kot_items_list, "Pickup", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);

                            }
                        } else {
                            // With no saved bill, the totals come from the in-memory calculation
                            // plus order-level charges worked out for type 3, and the first print
                            // argument is 1.
                            CalculatedPreviousOrder calculatedPreviousOrder = CalculationFunction.addOrderLevelCharges(mposRepository, table_id, billNumber,
                                    3, calculationObject, decimal_check);
                            double additional_amount = calculatedPreviousOrder.getAdditional_amount();
                            String all_charge_string = calculatedPreviousOrder.getAll_charge_string();
                            float Order_subtotal = (float) (calculationObject.getOrder_subtotal() + calculationObject.getItemleveltotalCharges());
                            float Order_total = (float) calculationObject.getGrandTotal();
                            float Order_Tax = (float) calculationObject.getOrder_level_total_taxes();
                            String Order_Discount = String.valueOf(calculationObject.getDiscount());
                            // The double is turned into float through its text form. The result is
                            // the same as a plain cast.
                            float additional_amount1 = Float.parseFloat(String.valueOf(additional_amount));

                            // Tax is added on top only when tax_method is not 1, which treats 1 as
                            // tax already inside the grand total. Example: grand 100, charges 10,
                            // item charges 5 and tax 18 give 133 when tax_method is 0, and 115
                            // when it is 1.
                            if (tax_method == 1) {
                                Order_total = (float) (Order_total + additional_amount1 + calculationObject.getItemleveltotalCharges());
                            } else {

                                Order_total = (float) (Order_total + additional_amount1 + calculationObject.getItemleveltotalCharges()
                                        + Order_Tax);

                            }
                            Print print = new Print(getActivity(), 1);
                            if (printertype.equals("3")) {
                                usbPrintCopy(1,
                                        1, printertype, printeripaddress, printersize, printerportnumber,
                                        mposRepository, kot_items_list, "Pickup", Order_subtotal, Order_total, Order_Tax, Order_Discount,
                                        tax_discount_method, all_charge_string,1);
                            } else if (printertype.equals("4")) {
                                print.printCopyPaytm(1,
                                        1, printertype, printeripaddress, printersize, printerportnumber,
                                        mposRepository, kot_items_list, "Pickup", Order_subtotal, Order_total, Order_Tax, Order_Discount,
                                        tax_discount_method, all_charge_string);
                            } else if (activate == 1) {
                                print.printCopy(1, 1, printertype, printeripaddress, printersize, printerportnumber, mposRepository,
                                        kot_items_list, "Pickup", Order_subtotal, Order_total, Order_Tax, Order_Discount, tax_discount_method, all_charge_string, print_support);

                            }

                            // Charges picked for this draft are cleared after printing so the next
                            // preview does not apply them again.
                            if (chargesFilterArrayList != null) {
                                chargesFilterArrayList.clear();
                            }
                        }
                    } catch (Exception ex) {
                        MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                        mdToast.show();
                        ex.printStackTrace();
                    }
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg22));
                    mdToast.show();
                }


            }
        });
        save_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first argument chooses the action, 1 for save and 2 for save and print. The
                // second is 0 in both cases.
                saveAndSaveAndPrintbyCommon(1, 0);
            }
        });
        save_print.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                try {
                    SharedPref.init(getActivity());
                    SharedPref2.init(getActivity());
                    int usbcheck = SharedPref2.read("usb", 0);
                    if (usbcheck == 1) {
                        init1(getActivity());
                    }
                } catch (Exception e) {
                }

                saveAndSaveAndPrintbyCommon(2, 0);
            }
        });
        additional_charge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When there are no items, the charge list is not shown. The fetch is tried again
                // so the next tap may succeed.
                if (kot_items_list.size() > 0) {
                    getAllChargesList();
                } else {
                    MDToast mdToast = MDToast.makeText(getActivity(), getString(R.string.msg23));
                    mdToast.show();
                    fetchBillingItemsN(0);

                }
            }
        });
        add_cust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getAllCustomer();

            }
        });

        try {
            // getArguments() may be null. The NullPointerException that follows lands in the
            // catch, which shows a toast of the exception message and skips the fetch. A
            // status_flag of "1" settles the bill right away in mode 1, and any other value only
            // reloads the items.
            String status_flag = getArguments().getString("status_flag");
            if (status_flag != null) {
                System.out.println("on attached argument call");
                if (status_flag.equalsIgnoreCase("1")) {
                    settledBill(1);
                } else {
                    fetchBillingItemsN(0);
                }
            } else {

                fetchBillingItemsN(0);
            }
        } catch (Exception ex) {
            Toast.makeText(getActivity(), ex.getMessage().toString(), Toast.LENGTH_SHORT).show();
            ex.printStackTrace();
        }

        return view;
    }
}
