/*
 * Shows an expense overview screen: it loads every stored expense from the local repository, draws
 * one bar per expense with its date as the label, and fills three text views with today's, this
 * month's and the all-time expense totals. onCreateView finds each view and then runs the loaders.
 * Each text view must be found before the loader that writes to it. initializeBarChart must run
 * before getAllExpenses, because setBarChartData adjusts the same axis settings and then hands the
 * data to the chart. A pie data set is also built from the same list, but it is only kept in a
 * local variable.
 */
package com.velvavia.tmbillmpos.view.fragments.expense;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.velvavia.R;
import com.velvavia.tmbillmpos.common.MyUtility;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.room.room_model.tmpos_expense;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * The chart selection callbacks below are empty, so tapping a bar only highlights it and starts no
 * further action.
 */
public class OverviewExpenseFragment extends Fragment implements OnChartValueSelectedListener {
    PieChart mChart;
    BarChart chart;

    TextView tv_today_expense;
    TextView  tv_month_expense;
    TextView  tv_total_expense;

    MposRepository mposRepository;
    List<tmpos_expense> all_expense_list;
    /**
     * Read only as a flag: 1 picks the larger text sizes and any other value picks the smaller
     * ones. It starts at 0, so the smaller sizes apply unless something sets it to 1.
     */
    int screensize=0;
    public OverviewExpenseFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.fragment_overview_expense,container,false);
        mposRepository = new MposRepository(getActivity());
        chart= view.findViewById(R.id.bar_chart);


        tv_today_expense = view.findViewById(R.id.tv_today_expense);
        tv_month_expense = view.findViewById(R.id.tv_month_expense);
        // Needs chart to be found already, and runs before any data is set so the later data calls
        // build on this axis and legend setup.
        initializeBarChart();
        tv_total_expense = view.findViewById(R.id.tv_total_expense);

        // The pie and bar data are built from one fetch, then each total is queried separately;
        // tv_total_expense must be found before getTotalExpenseAmount runs.
        getAllExpenses();
        getTodayExpenseAmount();
        getMonthlyExpenseAmount();
        getTotalExpenseAmount();


        return view;

    }

    /**
     * Spans use fixed character offsets: the first 14 characters are enlarged 1.7 times, the
     * middle part from offset 14 to length-15 is grey and 0.8 times, and the last 14 characters
     * are italic holo blue. Changing the text length without changing these offsets shifts every
     * span.
     */
    private SpannableString generateCenterSpannableText() {

        SpannableString s = new SpannableString("MPAndroidChart\ndeveloped by Jordan Fairley");
        s.setSpan(new RelativeSizeSpan(1.7f), 0, 14, 0);
        s.setSpan(new StyleSpan(Typeface.NORMAL), 14, s.length() - 15, 0);
        s.setSpan(new ForegroundColorSpan(Color.GRAY), 14, s.length() - 15, 0);
        s.setSpan(new RelativeSizeSpan(.8f), 14, s.length() - 15, 0);
        s.setSpan(new StyleSpan(Typeface.ITALIC), s.length() - 14, s.length(), 0);
        s.setSpan(new ForegroundColorSpan(ColorTemplate.getHoloBlue()), s.length() - 14, s.length(), 0);
        return s;
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    /**
     * Builds one pie slice per expense. Each slice has the fixed value 1, so all slices are equal:
     * with 4 expenses, each slice shows 25% under PercentFormatter.
     */
    private void setData(List<tmpos_expense> expense_list) {

        int count = expense_list.size();
        ArrayList<PieEntry> entries = new ArrayList<>();


        for (int i = 0; i < count; i++) {
            tmpos_expense tmpos_expense=expense_list.get(i);
            // The label reads "category - ( subcategory/date )". The star drawable is attached,
            // but icons are switched off just below, so it is not drawn.
            entries.add(new PieEntry(1,
                    tmpos_expense.getCategory_name() + " - ( " +tmpos_expense.getSub_category_name() + "/" + tmpos_expense.getExpense_date() + " )",
                    getResources().getDrawable(R.drawable.star)));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setDrawIcons(false);
        if (screensize==1){
            dataSet.setValueTextSize(20);
        }else{
            dataSet.setValueTextSize(15);
        }


        dataSet.setSliceSpace(3f);
        dataSet.setIconsOffset(new MPPointF(0, 40));
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<>();

        // The palettes are concatenated into one list. The library picks a color by entry index
        // modulo the list size, so colors repeat only after every palette color has been used
        // once.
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
        data.setValueFormatter(new PercentFormatter());
        if (screensize==1){
            data.setValueTextSize(15f);
        }else{
            data.setValueTextSize(10f);
        }

        data.setValueTextColor(Color.WHITE);
    }
    /**
     * The repository result replaces the empty list created just before it, and both chart
     * builders receive the same list instance.
     */
    private void getAllExpenses(){
        all_expense_list= new ArrayList<>();
        all_expense_list=mposRepository.fetchAllExpense();
        setData(all_expense_list);
        setBarChartData(all_expense_list);
    }

    /**
     * Today's date comes from MyUtility.getMyDate. If the repository call throws, the stack trace
     * is printed and the amount stays 0.
     */
    private void getTodayExpenseAmount(){
        float amount=0;
        MyUtility myUtility=new MyUtility();
        try{
            amount=mposRepository.getTodayExpenseAmount(myUtility.getMyDate());
        }catch (Exception e){
            e.printStackTrace();
        }
        // String.valueOf on a float always prints a decimal part, so 150 shows as "150.0" and a
        // failed query shows "0.0".
        String abc=""+String.valueOf(amount);
        tv_today_expense.setText(abc);
    }
    /**
     * Calendar.MONTH is zero-based, so 1 is added: March gives 2, which becomes 3.
     */
    private void getMonthlyExpenseAmount(){
        Calendar c=Calendar.getInstance();
        int mYear=c.get(Calendar.YEAR);
        int tempmMonth=c.get(Calendar.MONTH);
        int mMonth=tempmMonth+1;
        String month;
        // Pads to two digits so the month matches a two-character form: 3 becomes "03", while 11
        // stays "11".
        if(mMonth < 10)
            month = "0" + mMonth;
        else
            month = String.valueOf(mMonth);
        float amount=0;
        try{
            amount=mposRepository.getThisMonthExpenseAmount1(String.valueOf(mYear),month);
        }catch (Exception e){
            e.printStackTrace();
        }
        String abc=""+String.valueOf(amount);
        tv_month_expense.setText(abc);
    }
    /**
     * Same pattern as the daily total: an exception leaves 0 and the view shows "0.0".
     */
    private void getTotalExpenseAmount(){
        float amount=0;
        try{
            amount=mposRepository.getTotalExpenseAmount();
        }catch (Exception e){
            e.printStackTrace();
        }
        String abc=""+String.valueOf(amount);
        tv_total_expense.setText(abc);
    }
    /**
     * Plots one bar per expense at x = list index, with the expense amount as its height. The
     * index is mapped back to that expense's date for the axis label.
     */
    private void setBarChartData(List<tmpos_expense> all_expense_list) {
        int count = all_expense_list.size();
        ArrayList<BarEntry> entries = new ArrayList<BarEntry>();
        //labels
        final String weekdays1[]=new String[count];
        // weekdays1[i] holds the date of expense i, so label i lines up with bar i.
        for(int i=0;i<count;i++){
            weekdays1[i]=all_expense_list.get(i).getExpense_date();
        }
        for (int i = 0; i < count; i++) {
            tmpos_expense barChartModel=all_expense_list.get(i);
            entries.add(new BarEntry(i,barChartModel.getAmount()));

            barChartModel.getExpense_month();
            //x axis
            XAxis xAxis = chart.getXAxis();
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            xAxis.setGridColor(Color.WHITE);
            xAxis.setDrawGridLines(false);
            xAxis.setGranularity(1f);
            xAxis.setLabelCount(14);
            xAxis.setCenterAxisLabels(true);
            xAxis.setTextColor(Color.WHITE);
            xAxis.setTextSize(12f);
            // IndexAxisValueFormatter turns x value i into weekdays1[i]. With an empty list, the
            // loop body never runs and no formatter is set here.
            xAxis.setValueFormatter(new IndexAxisValueFormatter(weekdays1));

        }
        // The empty label leaves nothing to show in the legend, which initializeBarChart turns off
        // anyway.
        BarDataSet bardataset = new BarDataSet(entries, "");
        chart.animateY(1000);
        BarData data = new BarData(bardataset);

        ArrayList<Integer> colors = new ArrayList<>();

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

        // Unlike the pie colors, the bar colors add the MATERIAL palette and end with white
        // instead of holo blue.
        for (int c : ColorTemplate.MATERIAL_COLORS)
            colors.add(c);

        colors.add(Color.WHITE);

        bardataset.setColors(colors);
        bardataset.setValueTextColor(Color.WHITE);
        bardataset.setBarShadowColor(Color.WHITE);

        // Bars are 0.9 x-units wide, leaving a 0.1 gap between neighbouring bars at unit spacing.
        data.setBarWidth(0.9f); // set custom bar width
        if (screensize==1){
            data.setValueTextSize(15f);
        }else{
            data.setValueTextSize(12f);
        }

        // This overrides the centered labels set in initializeBarChart and in the loop above, so
        // each date sits directly under its bar instead of between two bars.
        chart.getXAxis().setCenterAxisLabels(false);


        // Assigning the data last means every axis and data-set setting above is already in place
        // when the chart draws.
        chart.setData(data);
    }

    /**
     * Sets the bar chart's fixed look once: white text, no description, bottom x-axis, left y-axis
     * from zero, right axis off, legend hidden.
     */
    private void initializeBarChart() {
        chart.setOnChartValueSelectedListener(this);

        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(true);

        Description description = chart.getDescription();
        description.setEnabled(false);

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        chart.setMaxVisibleValueCount(60);

        // scaling can now only be done on x- and y-axis separately
        chart.setPinchZoom(false);

        chart.setDrawGridBackground(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setCenterAxisLabels(true);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(14);
        xAxis.setCenterAxisLabels(true);
        // Rotating labels by -90 degrees prints dates vertically, so the 14 labels that fit fit
        // without overlapping.
        xAxis.setLabelRotationAngle(-90);
        xAxis.setTextColor(Color.WHITE);
        xAxis.setTextSize(12f);


        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setLabelCount(8, false);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        // Fixing the minimum at 0 keeps every bar starting from zero, even when all amounts are
        // large and close together.
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)
        leftAxis.setTextColor(Color.WHITE);

        YAxis righttAxis = chart.getAxisRight();
        righttAxis.setEnabled(false);
        righttAxis.setTextColor(Color.WHITE);

        Legend l = chart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        l.setTextColor(Color.WHITE);
        // The legend styling above is kept, but the legend is switched off, so none of it shows.
        chart.getLegend().setEnabled(false);
    }

}
