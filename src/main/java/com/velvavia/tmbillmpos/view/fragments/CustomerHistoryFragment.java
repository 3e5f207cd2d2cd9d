/*
 * Shows one customer's purchase history in a full-screen dialog. It posts the customer's mobile
 * and the stored store id to the customer history endpoint, then fills summary labels, a list of
 * past orders and a pie chart from the JSON reply. onCreateView binds the views, sets up the chart
 * and starts the first request, and the refresh button repeats that request. For each order the
 * response handler builds two parallel lists, a summary model and a full order object with its
 * items, which the inner adapter reads at the same position. The item analysis array drives both
 * the most-ordered label and the chart slices.
 */
package com.velvavia.tmbillmpos.view.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.GetScreenSize;
import com.velvavia.tmbillmpos.common.ReLogin;
import com.velvavia.tmbillmpos.common.UrlLink;
import com.velvavia.tmbillmpos.jsonObject.CustomerOrderJson;
import com.velvavia.tmbillmpos.jsonObject.Order_item;
import com.velvavia.tmbillmpos.model.CustomerItemModel;
import com.velvavia.tmbillmpos.model.CustomerOrderModel;
import com.velvavia.tmbillmpos.singleton.SharedPref;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Full-screen dialog fragment whose views are filled only from a successful history response. Any
 * parse failure leaves them as they were.
 */
public class CustomerHistoryFragment extends DialogFragment {

    RecyclerView cust_order_recycler;
    OrderItemAdapter orderItemAdapter;
    Dialog dialog;
    ImageView refresh_cust, back_button_history;
    /**
     * The summary labels are overwritten on each successful response, so a refresh replaces the
     * previous values rather than appending to them.
     */
    TextView most_orders, last_visited, total_orders, cust_name, cust_phone, tv_due_amount;
    private PieChart mChart;
    /**
     * Set only by the two-argument constructor. The mobile is both shown in the header and sent as
     * the request key.
     */
    String cust_mobile, selected_cust_name;
    /**
     * Running total of every order's due_amount. It is reset to zero at the start of each
     * successful response, so a refresh does not add onto the previous total.
     */
    double due_pay = 0.0;

    /**
     * Stores the customer's mobile and name for the header labels and for the request body built
     * in GetCustHistoryNew.
     */
    public CustomerHistoryFragment(String selected_cust_mobile, String selected_cust_name) {
        this.cust_mobile = selected_cust_mobile;
        this.selected_cust_name = selected_cust_name;
    }

    /**
     * Leaves the mobile and name null, so the header labels get null text and the request carries
     * no usable mobile.
     */
    public CustomerHistoryFragment() {
    }

    //this method called when fragment will create
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // set this style to make full screen and get rid of the default styling
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle);

    }

    //this method called when user create the view
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Views are looked up once here and kept in fields, because the asynchronous response
        // handler writes into them later.
        final View view = inflater.inflate(R.layout.fragment_customer_history, container, false);

        mChart = view.findViewById(R.id.chart1);
        cust_order_recycler = view.findViewById(R.id.cust_order_recycler_id);
        most_orders = view.findViewById(R.id.most_orders_id);
        last_visited = view.findViewById(R.id.last_visited_id);
        total_orders = view.findViewById(R.id.total_orders_id);
        cust_name = view.findViewById(R.id.cust_name_id);
        cust_phone = view.findViewById(R.id.cust_phone_id);
        tv_due_amount = view.findViewById(R.id.tv_due_amount);

        // The header comes from the constructor arguments and is not updated by the server reply.
        cust_name.setText(selected_cust_name);
        cust_phone.setText(cust_mobile);

        refresh_cust = view.findViewById(R.id.refresh_cust_id);
        back_button_history = view.findViewById(R.id.back_button_history_id);

        // A vertical list with normal (not reversed) order, so orders appear in the same sequence
        // as the server's "orders" array.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        cust_order_recycler.setLayoutManager(linearLayoutManager);

        // Percent mode makes each slice show its share of the sum. Since every entry added in
        // setData has value 1, four items each read 25%.
        mChart.setUsePercentValues(true);
        mChart.getDescription().setEnabled(false);
        // Extra padding around the pie, given in the order left, top, right, bottom.
        mChart.setExtraOffsets(5, 10, 5, 5);

        // A coefficient close to 1 lets a flung pie keep rotating for a long time before it stops.
        mChart.setDragDecelerationFrictionCoef(0.95f);

        mChart.setCenterTextTypeface(Typeface.DEFAULT);
        mChart.setCenterText(generateCenterSpannableText());

        mChart.setDrawHoleEnabled(true);
        mChart.setHoleColor(Color.BLACK);

        mChart.setTransparentCircleColor(Color.BLACK);
        mChart.setTransparentCircleAlpha(110);

        // Radii of zero leave no hole or transparent ring, so the pie is drawn solid despite the
        // hole colour settings above.
        mChart.setHoleRadius(0f);
        mChart.setTransparentCircleRadius(0f);

        mChart.setCenterTextSize(11f);

        mChart.setDrawCenterText(true);

        mChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        mChart.setRotationEnabled(true);
        mChart.setHighlightPerTapEnabled(true);

        // Animates the chart's Y axis over 1400 ms with an ease-in-out curve.
        mChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);

        mChart.setEntryLabelColor(Color.GREEN);
        // Labels are not drawn on the slices. The item titles appear only in the legend configured
        // below.
        mChart.setDrawEntryLabels(false);
        mChart.setEntryLabelTextSize(11f);

        // customize legends
        Legend l = mChart.getLegend();
        // The legend sits under the chart and wraps onto extra lines, so a long item analysis list
        // stays readable instead of being cut off.
        l.setPosition(Legend.LegendPosition.BELOW_CHART_LEFT);
        GetScreenSize getScreenSize = new GetScreenSize();

        l.setTextSize(10f);
        l.setTextColor(Color.WHITE);
        l.setWordWrapEnabled(true);

        // The first load starts during view creation. The response later fills the views bound
        // above, so this call must come after those lookups.
        GetCustHistoryNew();

        // Refresh reruns the whole request. A new adapter and new chart data replace the old ones
        // instead of being merged with them.
        refresh_cust.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                GetCustHistoryNew();
            }
        });


        // Dismisses through the dialog field, which onStart assigns. A tap can only happen after
        // the view is shown, and by then onStart has run.
        back_button_history.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        return view;
    }


    //this override the implemented method from fragment so we can add our modification in dialog
    @Override
    public void onStart() {
        super.onStart();
        // Saved in a field so the back button listener can dismiss the same dialog.
        dialog = getDialog();
        // safety check
        if (dialog == null) {
            return;
        }
        // The window is resized here because it exists by onStart. MATCH_PARENT on both axes,
        // together with the style set in onCreate, fills the screen.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Builds the request from the mobile and stored store id, shows a progress dialog and posts
     * asynchronously. All parsing and view updates happen in the listener below.
     */
    private void GetCustHistoryNew() {

        // SharedPref is initialised with the activity before the reads below, which supply the
        // body values and the request headers.
        SharedPref.init(getActivity());
        System.out.println("x-user------------------" + SharedPref.read("username", ""));
        System.out.println("store_id-------------------------" + SharedPref.read("store_id", ""));


        // The body carries only the mobile and store id. A JSONException here is just printed, and
        // the request is still sent.
        JSONObject Json = new JSONObject();
        try {
            Json.put("cust_mobile", cust_mobile);
            Json.put("store_id", SharedPref.read("store_id", ""));

        } catch (JSONException e) {
            e.printStackTrace();

        }

        // A new dialog is created on every call, including each refresh tap. It is dismissed when
        // the request answers, in onResponse or in onError.
        final ProgressDialog progressDialog4 = new ProgressDialog(getActivity());
        progressDialog4.setMessage(getString(R.string.please_wait));
        progressDialog4.show();
        progressDialog4.setCanceledOnTouchOutside(false);

        String url2 = UrlLink.customer_history;


        // The stored token is sent twice, as the key header and as a Bearer authorization header.
        // Username and store id are also sent, each defaulting to an empty string when absent.
        AndroidNetworking.post(url2)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(Json)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        // The progress dialog is closed before parsing, so it disappears even when
                        // parsing later throws.
                        progressDialog4.dismiss();

                        try {
                            String status = response.getString("status");
                            // The status is read as a string and compared case-insensitively.
                            // org.json's getString turns a numeric 200 into "200", so either form
                            // of the value matches.
                            if (status.equalsIgnoreCase("200")) {

                                // Clearing the total here, inside the success branch, means a
                                // failed or non-200 refresh keeps the previously shown due amount.
                                due_pay = 0.0;

                                JSONObject jsonObject123 = response.getJSONObject("data");
                                String no_of_orders = jsonObject123.getString("no_of_orders");
                                JSONArray orderJsonArray = jsonObject123.getJSONArray("orders");

                                ArrayList<CustomerOrderModel> order_list = new ArrayList<>();
                                ArrayList<CustomerOrderJson> customerOrderJsons = new ArrayList<>();

                                // Each order is parsed into two objects in the same iteration, so
                                // order_list and customerOrderJsons always have equal length and
                                // matching positions for the adapter.
                                for (int i = 0; i < orderJsonArray.length(); i++) {

                                    CustomerOrderModel customerOrderModel = new CustomerOrderModel();
                                    JSONObject jsonObject = orderJsonArray.getJSONObject(i);
                                    String order_id = jsonObject.getString("order_id");
                                    customerOrderModel.setOrder_id(order_id);
                                    String store_id = jsonObject.getString("store_id");
                                    customerOrderModel.setStore_id(store_id);
                                    String orderDateTime = jsonObject.getString("orderDateTime");
                                    customerOrderModel.setOrderDateTime(orderDateTime);
                                    String order_total = jsonObject.getString("order_total");
                                    customerOrderModel.setOrder_total(order_total);

                                    // getDouble requires a numeric or numeric-string value. A
                                    // missing key throws, the catch below swallows it, and nothing
                                    // is displayed.
                                    double due_amount = jsonObject.getDouble("due_amount");
                                    customerOrderModel.setDue_amount(due_amount);

                                    // Example: due amounts of 0, 120.5 and 30 give due_pay 150.5,
                                    // which is shown as "150.5".
                                    due_pay = due_pay + due_amount;

                                    order_list.add(customerOrderModel);

                                    // The full order object collects the header fields and the
                                    // item lines that the bill preview needs.
                                    CustomerOrderJson customerOrderJson = new CustomerOrderJson();
                                    String order_id1 = jsonObject.getString("order_id");
                                    customerOrderJson.setOrder_id(order_id1);
                                    customerOrderJson.setUser_id(jsonObject.getString("user_id"));
                                    customerOrderJson.setStore_id(jsonObject.getString("store_id"));
                                    // Any of these keys missing or null makes getString, getInt or
                                    // getDouble throw. That aborts the whole response, not just
                                    // this order.
                                    customerOrderJson.setType_of_order(jsonObject.getInt("type_of_order"));
                                    customerOrderJson.setCust_name(jsonObject.getString("cust_name"));
                                    customerOrderJson.setPhone(jsonObject.getString("phone"));
                                    customerOrderJson.setTable_name(jsonObject.getString("table_name"));
                                    customerOrderJson.setLine_2(jsonObject.getString("line_1"));
                                    customerOrderJson.setOrder_level_discount((float) jsonObject.getDouble("order_level_discount"));
                                    customerOrderJson.setOrder_level_total_taxes((float) jsonObject.getDouble("order_level_total_taxes"));
                                    customerOrderJson.setOrderDateTime(jsonObject.getString("orderDateTime"));
                                    customerOrderJson.setOrder_total((float) jsonObject.getDouble("order_total"));
                                    customerOrderJson.setOrder_subtotal((float) jsonObject.getDouble("order_subtotal"));

                                    JSONArray order_itemsArray = jsonObject.getJSONArray("order_items");

                                    ArrayList<Order_item> item_list = new ArrayList<>();

                                    for (int j = 0; j < order_itemsArray.length(); j++) {

                                        Order_item customerItemModel = new Order_item();

                                        JSONObject jsonObject1 = order_itemsArray.getJSONObject(j);

                                        String title1 = jsonObject1.getString("title");
                                        customerItemModel.setTitle(title1);
                                        String total = jsonObject1.getString("total");
                                        // Item totals and quantities are read as strings and
                                        // parsed. A non-numeric value throws
                                        // NumberFormatException, which the generic catch below
                                        // also handles.
                                        customerItemModel.setTotal(Float.parseFloat(total));
                                        String quantity = jsonObject1.getString("quantity");
                                        customerItemModel.setQuantity(Float.parseFloat(quantity));
                                        item_list.add(customerItemModel);
                                    }
                                    // Each order gets its own item list, built fresh in this
                                    // iteration.
                                    customerOrderJson.setOrder_items(item_list);
                                    customerOrderJsons.add(customerOrderJson);
                                }
                                // item_analysis is separate from the orders' item lines. It feeds
                                // only the most-ordered label and the pie chart.
                                JSONArray catJsonArray = jsonObject123.getJSONArray("item_analysis");

                                ArrayList<CustomerItemModel> item_list = new ArrayList<>();

                                // The quantity is kept as the raw string from "total_qty" and is
                                // not parsed here.
                                for (int i = 0; i < catJsonArray.length(); i++) {
                                    CustomerItemModel customerItemModel = new CustomerItemModel();

                                    JSONObject jsonObject = catJsonArray.getJSONObject(i);

                                    String title1 = jsonObject.getString("title");
                                    customerItemModel.setTitle(title1);
                                    String total = jsonObject.getString("total_qty");
                                    customerItemModel.setTotal(total);
                                    item_list.add(customerItemModel);
                                }
                                // The last element of the orders array is treated as the latest
                                // visit, and no sorting happens here. An empty orders array makes
                                // get(-1) throw before any label is set.
                                CustomerOrderModel e = order_list.get(order_list.size() - 1);

                                // On API 24 and above the stream picks the maximum in
                                // CustomerItemModel's own order, the total as a number ("9" or
                                // "9.0"), so 12 beats 9. An empty "item_analysis" array makes get()
                                // throw, which is caught below and stops before the chart and list
                                // are filled.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    CustomerItemModel max = item_list.stream()
                                            .max(Comparator.naturalOrder()).get();
                                    most_orders.setText("" + max.getTitle());
                                } else {
                                    // Below API 24 Collections.max uses the same Comparable order.
                                    CustomerItemModel max = Collections.max(item_list);
                                    // Both branches write the same title into the most-ordered
                                    // label.
                                    most_orders.setText("" + max.getTitle());
                                }

                                // The date string is shown exactly as the server sent it.
                                last_visited.setText("" + e.getOrderDateTime());
                                total_orders.setText("" + no_of_orders);
                                // Shown as the raw double, for example "150.5", with no currency
                                // prefix or rounding.
                                tv_due_amount.setText("" + due_pay);

                                // A new adapter per response carries both parallel lists. The
                                // RecyclerView drops the old adapter when the new one is set.
                                orderItemAdapter = new OrderItemAdapter(order_list, customerOrderJsons);
                                cust_order_recycler.setAdapter(orderItemAdapter);

                                // The chart is filled last, after the labels and list, so a
                                // failure inside setData leaves the text and list already updated.
                                setData(item_list);

                            } else {
                                // A non-200 status only shows a toast. The labels, list and chart
                                // keep whatever they showed before.
                                Toast.makeText(getContext(), "No Info Found", Toast.LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // A 401 sends the user through ReLogin's logout prompt. Other error codes
                        // are only printed, with no message on screen.
                        progressDialog4.dismiss();
                        anError.printStackTrace();
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(getActivity());
                        }
                    }
                });
    }

    /**
     * Builds one slice per item analysis entry and replaces the chart's data. An empty list yields
     * a dataset with no entries.
     */
    private void setData(ArrayList<CustomerItemModel> item_list) {
        int count = item_list.size();

        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int i = 0; i < count; i++) {
            CustomerItemModel customerItemModel = item_list.get(i);
            // Every slice gets the same value of 1, so slices are equal in size and do not reflect
            // total_qty. Example: five items give five 20% slices. The star icon is attached but
            // not drawn, because icons are disabled below.
            entries.add(new PieEntry((float) 1.0,
                    customerItemModel.getTitle(),
                    getResources().getDrawable(R.drawable.star)));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        dataSet.setValueTextSize(15f);

        dataSet.setSliceSpace(3f);
        // The icon offset and selection shift affect drawing only. With icons off, only the
        // 5-pixel shift of a tapped slice is visible.
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // Several ColorTemplate palettes and holo blue are concatenated into one list. The dataset
        // cycles through it when there are more slices than colours.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // Values are formatted as percentages, but the transparent text colour set just below
        // hides them on the slices.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(10f);
        data.setValueTextColor(Color.TRANSPARENT);
        mChart.setData(data);

        // undo all highlights
        mChart.highlightValues(null);

        // Highlights are cleared first, so a slice selected before a refresh is not left pointing
        // at the old data. The chart is then redrawn.
        mChart.invalidate();
    }

    /**
     * Builds the styled centre text from fixed character positions, so changing the text requires
     * recounting these indices.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("MPAndroidChart\ndeveloped by Philipp Jahoda");
        // The first 14 characters, the first line, are enlarged 1.7 times.
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        // The middle range, from index 14 up to 15 characters before the end, is drawn normal,
        // grey and at 0.8 size.
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.8f), 14, s.length() - 15, 0);
        // The final 14 characters are italic and coloured holo blue. The single character just
        // before them falls outside every range and keeps the default style.
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }

    /**
     * Adapter over the two parallel order lists built in the response handler. Position i in each
     * list describes the same order.
     */
    private class OrderItemAdapter extends RecyclerView.Adapter<OrderItemAdapter.MyViewHolder> {

        List<CustomerOrderModel> ItemDataList;
        ArrayList<CustomerOrderJson> customerOrderJsons;

        public OrderItemAdapter(List<CustomerOrderModel> itemDataList, ArrayList<CustomerOrderJson> customerOrderJsons) {
            this.ItemDataList = itemDataList;
            this.customerOrderJsons = customerOrderJsons;
        }

        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.order_item_cell_cust, viewGroup, false);
            return new MyViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder myViewHolder, final int i) {
            // Both lists are read at the same index. That is only valid because the handler adds
            // to them together in one loop.
            final CustomerOrderModel model = ItemDataList.get(i);
            final CustomerOrderJson model1 = customerOrderJsons.get(i);
            // The currency prefix is read from SharedPref on every bind, so a changed setting
            // shows when rows rebind.
            myViewHolder.cust_amount.setText(SharedPref.read("currency", "") + model.getOrder_total());
            myViewHolder.cust_date.setText("" + model.getOrderDateTime());
            myViewHolder.cust_order.setText("" + model.getOrder_id());

            // The preview passes the order id and the full parsed order to BillPreviewFragment,
            // shown through the activity's fragment manager rather than this dialog's child
            // manager.
            myViewHolder.preview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    BillPreviewFragment editNameDialogFragment = new BillPreviewFragment(model.getOrder_id(), model1);
                    editNameDialogFragment.show(fm, "");
                }
            });
        }

        @Override
        public int getItemCount() {
            // The row count comes from the summary list alone, which is the same size as the
            // full-order list.
            return ItemDataList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            private TextView cust_order, cust_date, cust_amount;
            ImageView preview;

            MyViewHolder(View view) {
                super(view);

                cust_order = view.findViewById(R.id.cust_order_id);
                cust_date = view.findViewById(R.id.cust_date_id);
                cust_amount = view.findViewById(R.id.cust_amount_id);
                preview = view.findViewById(R.id.cust_preview_id);
            }
        }
    }

}
