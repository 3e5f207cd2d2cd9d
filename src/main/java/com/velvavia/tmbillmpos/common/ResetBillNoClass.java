/*
 * Works out which business date an order belongs to, and moves the bill and KOT reset dates
 * forward once they are reached. All of this state is kept as yyyy-MM-dd strings and epoch values
 * in SharedPref. Each reset method reads the clock through MyUtility and compares today with a
 * stored reset date. When the hour is also at or past pda_end_Time, it writes the next reset date,
 * which is today plus the interval. The KOT methods also call mposRepository.updatekot_numer(0),
 * and three of the methods PUT both schedules to the server through updateKotStatus. setEmail
 * separately posts a Base64 PNG together with store details.
 */
package com.velvavia.tmbillmpos.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.Toast;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;
import com.google.gson.Gson;
import com.velvavia.tmbillmpos.model.DateTimeOrderModel;
import com.velvavia.tmbillmpos.model.SendEmail;
import com.velvavia.tmbillmpos.room.repository.MposRepository;
import com.velvavia.tmbillmpos.singleton.SharedPref;
import com.velvavia.tmdigital.model.Next_reset_info;
import com.velvavia.tmdigital.model.ResetKotStatus;

import java.io.ByteArrayOutputStream;
import java.text.SimpleDateFormat;
import java.time.Instant;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so every method shares state only through SharedPref keys such as resetbillDate,
 * prevresetDate, resetkotDate, next_reset_bill_date, next_reset_kot_date and the matching _ep
 * epoch keys.
 */
public class ResetBillNoClass {

    /**
     * Moves the local bill reset date forward and returns true on every path, so the return value
     * tells the caller nothing. The only effect is the two SharedPref writes. Nothing is sent to
     * the server and no counter is changed here.
     */
    public static boolean getResetBillFlag(Context context) {

        String store_id = null;
        String NextresetDate = SharedPref.read("resetbillDate", null);
        String PrevresetDate = SharedPref.read("prevresetDate", null);
        // The interval in days is the int stored under key "1", with a default of 1. The two reads
        // after it use the same key and default.
        int ResetIndays = SharedPref.read("1", 1);
        int ResetIndaysBackup = SharedPref.read("1", 1);
        int ResetIndaysBakup = SharedPref.read("1", 1);
        store_id = SharedPref.read("store_id", null);

        MyUtility myUtility = new MyUtility();

        SimpleDateFormat sdf;
        Date todaysDate;
        try {
            //DATE
            sdf = new SimpleDateFormat("yyyy-MM-dd");

            SimpleDateFormat ndf = new SimpleDateFormat("yyyy-MM-dd");

            // If resetbillDate does not parse as yyyy-MM-dd, this line throws. The catch below
            // then returns true and nothing is written.
            Date NextresetDate1 = sdf.parse(NextresetDate);

            // Today's date is formatted and then parsed back with a date-only pattern. Both Date
            // values are therefore midnight local time, so they compare by calendar day alone.
            todaysDate = ndf.parse(myUtility.getDatabaseFormatedDate5());

        /*---------------------TODAY BEFORE RESET DATE-------------------------*/
            if (todaysDate.before(NextresetDate1)) {
                return true;

            } else if (todaysDate.after(NextresetDate1) || todaysDate.equals(NextresetDate1)) {
                // reset date reached, go on with the reset below
            } else {
                return true;
            }

        } catch (Exception e) {
            return true;
        }
        try {


            MyUtility utility = new MyUtility();

            String time = utility.getMyTime();
            // getMyTime is split on ':' into hour, minute and second. A time with fewer than three
            // parts, or a part that is not a number, throws. The catch then returns true and
            // writes nothing.
            String[] parts = time.split(":");


            int hours = Integer.valueOf(parts[0]);
            int minute = Integer.valueOf(parts[1]);
            int second = Integer.valueOf(parts[2]);

            /*--------------------END SELLING TIME COMPARE-----------------------*/
            String pda_end_time = SharedPref.read("pda_end_Time", "0");
            // Hours from midnight up to, but not including, the pda_end_Time hour count as the
            // previous trading day, so no reset happens then. Example: with pda_end_Time "3",
            // 02:40 gives 2 < 3 and the reset is skipped; at 03:00, 3 is not < 3 and the reset
            // runs. With the default "0" no hour qualifies, so the reset runs as soon as the date
            // is reached.
            if (hours >= 0 && hours < Integer.parseInt(pda_end_time)) {
                System.out.println("do not reset bill");

                return true;
            } else {
                System.out.println("do not reset bill yes reset");

                Calendar c = Calendar.getInstance();
                c.setTime(todaysDate);
                // The next reset is today's midnight plus ResetIndays days, so an interval of 1
                // gives tomorrow. Because the count starts from today and not from the old reset
                // date, a reset that was late by several days still lands one interval after the
                // day it actually runs.
                c.add(Calendar.DAY_OF_MONTH, ResetIndays);
                Date currentDatePlusOne = c.getTime();


                /*---------------------------CONVERT TO DB FORMAT---------------------------*/
                String currentDatePlusOneString = sdf.format(currentDatePlusOne);
                long convertedval = currentDatePlusOne.getTime();

                // The next call compares against resetbillDate. After this write the method
                // therefore does nothing until the new day arrives. prevresetDate records the day
                // this reset ran.
                SharedPref.write("resetbillDate", currentDatePlusOneString + "");
                SharedPref.write("prevresetDate", sdf.format(todaysDate) + "");
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                return true;
            } catch (Exception e2) {
                return true;
            }


        }


        return true;

    }

    /**
     * Builds the order's date and time model. As a side effect, it moves the bill reset forward
     * and tells the server once next_reset_bill_date is reached. It returns null only if reading
     * the clock or the prefs throws. An error in the reset step is printed, and the model is still
     * built and returned.
     */
    public static DateTimeOrderModel resetBillFlag(Context context) {

        String store_id = null, order_time = null, order_date = null, order_date_time = null, pda_end_time = null;
        int hours;
        long millisec_time = 0;
        DateTimeOrderModel dateTimeOrderModel = null;

        try {
            MyUtility utility = new MyUtility();
            order_time = utility.getMyTime();
            String[] parts = order_time.split(":");


            hours = Integer.valueOf(parts[0]);
            int minute = Integer.valueOf(parts[1]);
            int second = Integer.valueOf(parts[2]);

            /*--------------------END SELLING TIME COMPARE-----------------------*/
            pda_end_time = SharedPref.read("pda_end_Time", "0");


            // Uses the same cut-off rule as the reset check. Before the pda_end_Time hour,
            // order_date and order_date_time come from MyUtility's previous-day values; otherwise
            // they are today's.
            if (hours >= 0 && hours < Integer.parseInt(pda_end_time)) {
                System.out.println("use previous date");

                order_date = new MyUtility().getPrevious();
                order_date_time = new MyUtility().getPreviouswithTime();
                Calendar cal = Calendar.getInstance();
                Date d = new Date();
                cal.setTime(d);
                // millisec_time is read from d, not from cal, so in both branches it holds the
                // current instant.
                cal.set(Calendar.DAY_OF_MONTH, -1);
                millisec_time = d.getTime();
                System.out.println("time current to test :" + millisec_time);
            } else {
                System.out.println("use previous not ");

                order_date = new MyUtility().getToday();
                order_date_time = new MyUtility().getTodaywithTime();
                Calendar cal = Calendar.getInstance();
                Date d = new Date();
                cal.setTime(d);
                millisec_time = d.getTime();
                System.out.println("time current to test :" + millisec_time);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dateTimeOrderModel;
        }

        String PrevresetDate;
        int ResetKotIndays;
        int ResetBillIndays;
        String next_reset_bill_Date_epoch;
        String next_reset_bill_Date;
        String next_reset_kot_Date_epoch;
        MyUtility myUtility;
        try {
            // This step only reads prefs. If any read throws, the method returns null before any
            // reset is tried.
            PrevresetDate = SharedPref.read("prevresetDate", null);
            ResetKotIndays = SharedPref.read("1", 1);
            ResetBillIndays = SharedPref.read("1", 1);
            System.out.println("resetbilldays 12" + ResetBillIndays);
            next_reset_bill_Date_epoch = SharedPref.read("next_reset_bill_date_ep", null);
            next_reset_bill_Date = SharedPref.read("next_reset_bill_date", null);
            next_reset_kot_Date_epoch = SharedPref.read("next_reset_kot_date_ep", null);
            store_id = SharedPref.read("store_id", null);

            myUtility = new MyUtility();
        } catch (Exception e) {
            e.printStackTrace();
            return dateTimeOrderModel;
        }


        try {

            //DATE
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat ndf = new SimpleDateFormat("yyyy-MM-dd");

            // The reset decision uses next_reset_bill_date, which this method writes below along
            // with resetbillDate. If it does not parse, the outer catch skips the reset, but the
            // order model is still returned.
            Date NextresetDate1 = sdf.parse(next_reset_bill_Date);

            Date todaysDate = ndf.parse(myUtility.getDatabaseFormatedDate5());

            if (todaysDate.before(NextresetDate1)) {
                System.out.println("today date");

            } else if (todaysDate.after(NextresetDate1) || todaysDate.equals(NextresetDate1)) {
                System.out.println("today date 1");

                // hours and pda_end_time are the values read at the top. The reset decision and
                // the order date therefore come from the same clock reading.
                if (hours >= 0 && hours < Integer.parseInt(pda_end_time)) {
                    System.out.println("do not reset bill");

                } else {

                    System.out.println("do not reset bill yes reset");

                    Calendar c = Calendar.getInstance();
                    c.setTime(todaysDate);
                    // With a ResetBillIndays of 1, the next bill reset becomes tomorrow at
                    // midnight. convertedval holds that same midnight in epoch milliseconds.
                    c.add(Calendar.DAY_OF_MONTH, ResetBillIndays);
                    Date currentDatePlusOne = c.getTime();
                    /*---------------------------CONVERT TO DB FORMAT---------------------------*/
                    String currentDatePlusOneString = sdf.format(currentDatePlusOne);
                    long convertedval = currentDatePlusOne.getTime();
                    // The millisecond value sent to the server is midnight of the next reset date;
                    // the caller still gets the order time.
                    SharedPref.write("resetbillDate", currentDatePlusOneString + "");
                    SharedPref.write("prevresetDate", sdf.format(todaysDate) + "");
                    // Writing both resetbillDate and next_reset_bill_date keeps getResetBillFlag
                    // and this method on one schedule. The _ep key keeps the epoch value so the
                    // KOT methods can forward it later.
                    SharedPref.write("next_reset_bill_date", currentDatePlusOneString + "");
                    SharedPref.write("next_reset_bill_date_ep", convertedval + "");

                    /*---------------------------UPDATE SERVER---------------------------*/
                    ResetKotStatus resetKotStatus = new ResetKotStatus();
                    // The payload carries the new bill epoch and interval, plus the KOT epoch and
                    // interval exactly as they are stored. The server gets both schedules in a
                    // single update.
                    Next_reset_info next_reset_info = new Next_reset_info();
                    next_reset_info.setNextbillresetDate(String.valueOf(  convertedval));
                    next_reset_info.setResetBillafterdays(ResetBillIndays);
                    next_reset_info.setNextkotresetDate(String.valueOf(next_reset_kot_Date_epoch));
                    next_reset_info.setResetKotafterdays(ResetKotIndays);
                    resetKotStatus.setStore_id(store_id);
                    resetKotStatus.setNext_reset_info(next_reset_info);

                    Gson gson = new Gson();
                    // The Gson output is parsed again into an org.json JSONObject, because that is
                    // the type the request body takes. If this parse fails, only the server update
                    // is skipped; the local prefs are already written.
                    String jsonObject = gson.toJson(resetKotStatus);
                    try {
                        JSONObject json = new JSONObject(jsonObject);
                        // The request runs asynchronously, so this method returns before the
                        // server answers. A failed request does not undo the local date change.
                        updateKotStatus(json,context);
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }


                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();

            } catch (Exception e2) {

            }


        }

        try {
            // The model is built after the reset step from the values fixed at the top, so it is
            // the same whether the reset ran, was skipped or failed.
            dateTimeOrderModel = new DateTimeOrderModel();
            dateTimeOrderModel.setOrder_date_time(order_date_time);
            dateTimeOrderModel.setOrder_time(order_time);
            dateTimeOrderModel.setOrder_date(order_date);
            dateTimeOrderModel.setMillisec_time(millisec_time);
        } catch (Exception e) {
            e.printStackTrace();
            return dateTimeOrderModel;
        }



        return dateTimeOrderModel;

    }

    /**
     * KOT version of getResetBillFlag, using resetkotDate and prevresetDate_kot. When the date is
     * reached and the hour is past the cut-off, it also calls mposRepository.updatekot_numer(0).
     * It returns true on every path and sends nothing to the server.
     */
    public static boolean getResetKOTFlag(Context context, MposRepository mposRepository) {

        String store_id = null;
        String NextresetDate = SharedPref.read("resetkotDate", null);
        String PrevresetDate = SharedPref.read("prevresetDate_kot", null);

        int ResetKotIndays = SharedPref.read("1", 1);
        store_id = SharedPref.read("store_id", null);

        MyUtility myUtility = new MyUtility();


        SimpleDateFormat sdf;
        Date todaysDate;
        try {
            sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat ndf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // If resetkotDate does not parse, the catch returns true, with no date change and no
            // counter reset.
            Date NextresetDate1 = sdf.parse(NextresetDate);
            todaysDate = ndf.parse(myUtility.getDatabaseFormatedDate5());

            if (todaysDate.before(NextresetDate1)) {
                return true;

            } else if (todaysDate.after(NextresetDate1) || todaysDate.equals(NextresetDate1)) {
                // reset date reached, go on with the reset below
            } else {
                return true;
            }
        } catch (Exception e) {
            return true;
        }
        try {


            MyUtility utility = new MyUtility();

            String time = utility.getMyTime();
            String[] parts = time.split(":");


            int hours = Integer.valueOf(parts[0]);
            int minute = Integer.valueOf(parts[1]);
            int second = Integer.valueOf(parts[2]);

            String pda_end_time = SharedPref.read("pda_end_Time", "0");

            // The same cut-off rule applies. Before the pda_end_Time hour the KOT counter is kept,
            // even when the reset date has arrived.
            if (hours >= 0 && hours < Integer.parseInt(pda_end_time)) {
                System.out.println("do not reset bill");

                return true;
            } else {
                System.out.println("do not reset bill yes reset");
                Calendar c = Calendar.getInstance();
                c.setTime(todaysDate);
                // With an interval of 1, the next KOT reset becomes tomorrow. The count starts
                // from today, not from the old reset date.
                c.add(Calendar.DAY_OF_MONTH, ResetKotIndays);
                Date currentDatePlusOne = c.getTime();

                String currentDatePlusOneString = sdf.format(currentDatePlusOne);
                long convertedval = currentDatePlusOne.getTime();


                // The prefs are written before the counter call. If updatekot_numer throws, the
                // date has already moved forward and the catch still returns true, so the counter
                // stays as it is until the next reset date.
                SharedPref.write("resetkotDate", currentDatePlusOneString + "");
                SharedPref.write("prevresetDate_kot", sdf.format(todaysDate) + "");
                mposRepository.updatekot_numer(0);

            }
        } catch (Exception e) {
            try {
                e.printStackTrace();
                return true;
            } catch (Exception e2) {
                return true;
            }


        }


        return true;

    }

    /**
     * Resets the KOT schedule without any cut-off hour check. Once next_reset_kot_date is reached,
     * it moves the KOT dates forward, calls updatekot_numer(0) and sends both schedules to the
     * server. It returns true on every path.
     */
    public static boolean resetKOTFlag(Context context, MposRepository mposRepository) {

        String store_id = null;
        String NextresetDate = SharedPref.read("resetkotDate", null);
        String PrevresetDate = SharedPref.read("prevresetDate_kot", null);
        String next_reset_bill_Date_epoch = SharedPref.read("next_reset_bill_date_ep", null);
        String next_reset_kot_Date = SharedPref.read("next_reset_kot_date", null);
        String next_reset_kot_Time = SharedPref.read("next_reset_kot_time", null);
        int ResetKotIndays;
        int ResetBillIndays;
        ResetBillIndays = SharedPref.read("1", 1);
        store_id = SharedPref.read("store_id", null);
        ResetKotIndays = SharedPref.read("1", 1);

        MyUtility myUtility = new MyUtility();


        String body = null;
        try {


            try {
                //DATE
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat ndf = new SimpleDateFormat("yyyy-MM-dd");
                SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                // The decision is based on next_reset_kot_date, not on resetkotDate. Both keys are
                // set to the same new date below.
                Date NextresetDate1 = sdf.parse(next_reset_kot_Date);
                Date todaysDate = ndf.parse(myUtility.getDatabaseFormatedDate5());

                if (todaysDate.before(NextresetDate1)) {
                    return true;

                } else if (todaysDate.after(NextresetDate1) || todaysDate.equals(NextresetDate1)) {
                    // reset date reached, go on with the reset below
                } else {
                    return true;
                }
                Calendar c = Calendar.getInstance();
                c.setTime(todaysDate);
                c.add(Calendar.DAY_OF_MONTH, ResetKotIndays);
                Date currentDatePlusOne = c.getTime();

                String currentDatePlusOneString = sdf.format(currentDatePlusOne);
                long convertedval = currentDatePlusOne.getTime();


                // All four KOT keys are written before the counter call and the request. This
                // means a later failure still leaves the schedule moved forward.
                SharedPref.write("resetkotDate", currentDatePlusOneString + "");
                SharedPref.write("prevresetDate_kot", sdf.format(todaysDate) + "");
                SharedPref.write("next_reset_kot_date", currentDatePlusOneString + "");
                SharedPref.write("next_reset_kot_date_ep", convertedval + "");
                mposRepository.updatekot_numer(0);
                ResetKotStatus resetKotStatus = new ResetKotStatus();
                Next_reset_info next_reset_info = new Next_reset_info();
                // The bill epoch is passed on exactly as stored. If that pref is absent,
                // String.valueOf on a null String sends the text "null".
                next_reset_info.setNextbillresetDate(String.valueOf(next_reset_bill_Date_epoch));
                next_reset_info.setResetBillafterdays(ResetBillIndays);
                next_reset_info.setNextkotresetDate(String.valueOf(convertedval));
                next_reset_info.setResetKotafterdays(ResetKotIndays);
                resetKotStatus.setStore_id(store_id);
                resetKotStatus.setNext_reset_info(next_reset_info);


                Gson gson = new Gson();
                // Any exception up to this point returns true before a request is built. So body
                // is set only after the reset has been fully applied locally.
                body = gson.toJson(resetKotStatus);
            } catch (Exception e) {
                return true;
            }
            try {
                // If body cannot be parsed, the server update is skipped and the method still
                // returns true.
                JSONObject json = new JSONObject(body);

                updateKotStatus(json,context);


            } catch (JSONException e) {
                e.printStackTrace();

            }


        } catch (Exception e) {
            return true;

        }


        return true;

    }

    /**
     * Sends the reset schedule with a PUT to UrlLink.reset_date. The stored token goes into both
     * the x-tmbill-key header and the Bearer header, along with the username and store id headers.
     * Callers receive no result.
     */
    private static void updateKotStatus(JSONObject json, final Context context) {

        String URL = UrlLink.reset_date;

        AndroidNetworking.put(URL)
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(json)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String responses = response.toString();
                        try {
                            // If the status field is missing, only a stack trace is printed.
                            // Nothing is retried, and no pref is changed from the reply.
                            String status = response.getString("status");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // On HTTP 401 the stored token was refused, so ReLogin.showLogout is
                        // shown. Any other error is only printed.
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();
                            reLogin.showLogout(context);
                        }
                        anError.printStackTrace();

                    }
                });
    }

    /**
     * Picks the order date the same way resetBillFlag does, but with no reset side effects. It
     * returns null if the time string or pda_end_Time cannot be parsed.
     */
    public static DateTimeOrderModel checkDateandTime(Context context) {
        DateTimeOrderModel dateTimeOrderModel = null;
        try {
            String order_time = null, order_date = null, order_date_time = null, pda_end_time = null;
            long millisec_time = 0;
            MyUtility utility = new MyUtility();

            order_time = utility.getMyTime();
            String[] parts = order_time.split(":");


            int hours = Integer.valueOf(parts[0]);
            int minute = Integer.valueOf(parts[1]);
            int second = Integer.valueOf(parts[2]);

            /*--------------------END SELLING TIME COMPARE-----------------------*/
            pda_end_time = SharedPref.read("pda_end_Time", "0");
            // Example: with pda_end_Time "5", an order at 04:59 gets the previous day's date, and
            // an order at 05:00 gets today's.
            if (hours >= 0 && hours < Integer.parseInt(pda_end_time)) {
                System.out.println("use previous date");

                order_date = new MyUtility().getPrevious();
                order_date_time = new MyUtility().getPreviouswithTime();
                Calendar cal = Calendar.getInstance();
                Date d = new Date();
                cal.setTime(d);
                cal.set(Calendar.DAY_OF_MONTH, -1);
                // millisec_time comes from d, so it is the current instant in both branches.
                millisec_time = d.getTime();
                System.out.println("time current to test :" + millisec_time);
            } else {
                System.out.println("use previous not ");

                order_date = new MyUtility().getToday();
                order_date_time = new MyUtility().getTodaywithTime();
                Calendar cal = Calendar.getInstance();
                Date d = new Date();
                cal.setTime(d);
                millisec_time = d.getTime();
                System.out.println("time current to test :" + millisec_time);
            }

            dateTimeOrderModel = new DateTimeOrderModel();
            dateTimeOrderModel.setOrder_date_time(order_date_time);
            dateTimeOrderModel.setOrder_time(order_time);
            dateTimeOrderModel.setOrder_date(order_date);
            dateTimeOrderModel.setMillisec_time(millisec_time);

            return dateTimeOrderModel;
        } catch (Exception e) {
            e.printStackTrace();
            return dateTimeOrderModel;
        }
    }

    // Works out the order date and time and resets the KOT number once its reset date is reached
    public static DateTimeOrderModel checkDateandTimeandKot(Context context, MposRepository mposRepository, int kot_type) {
        // The order fields are fixed first from one clock reading. The KOT reset is considered
        // only after that, so a reset that fails never changes the returned model.
        String store_id = null, order_time = null, order_date = null, order_date_time = null, pda_end_time = null;
        int hours;

        long millisec_time = 0;
        DateTimeOrderModel dateTimeOrderModel = null;
        try {
            MyUtility utility = new MyUtility();
            order_time = utility.getMyTime();
            String[] parts = order_time.split(":");


            hours = Integer.valueOf(parts[0]);
            int minute = Integer.valueOf(parts[1]);
            int second = Integer.valueOf(parts[2]);

            /*--------------------END SELLING TIME COMPARE-----------------------*/
            pda_end_time = SharedPref.read("pda_end_Time", "0");

            // Before the pda_end_Time hour, the order is dated to the previous day. The KOT reset
            // below also waits until that hour.
            if (hours >= 0 && hours < Integer.parseInt(pda_end_time)) {
                System.out.println("use previous date");

                order_date = new MyUtility().getPrevious();
                order_date_time = new MyUtility().getPreviouswithTime();
                Calendar cal = Calendar.getInstance();
                Date d = new Date();
                cal.setTime(d);
                cal.set(Calendar.DAY_OF_MONTH, -1);
                millisec_time = d.getTime();
                System.out.println("time current to test :" + millisec_time);
            } else {
                System.out.println("use previous not ");

                order_date = new MyUtility().getToday();
                order_date_time = new MyUtility().getTodaywithTime();
                Calendar cal = Calendar.getInstance();
                Date d = new Date();
                cal.setTime(d);
                millisec_time = d.getTime();
                System.out.println("time current to test :" + millisec_time);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return dateTimeOrderModel;
        }

        String PrevresetDate = null;
        int ResetKotIndays;
        int ResetBillIndays;
        String next_reset_bill_Date_epoch;
        String next_reset_kot_Date;
        MyUtility myUtility;
        try {
            store_id = SharedPref.read("store_id", null);
            System.out.println("resetbilldays 13" + SharedPref.read("1", 1));
            ResetBillIndays = SharedPref.read("1", 1);
            System.out.println("resetbilldays 14" + ResetBillIndays);
            next_reset_bill_Date_epoch = SharedPref.read("next_reset_bill_date_ep", null);
            // The KOT decision uses next_reset_kot_date. The bill epoch read beside it is passed
            // to the server unchanged.
            next_reset_kot_Date = SharedPref.read("next_reset_kot_date", null);
            PrevresetDate = SharedPref.read("prevresetDate_kot", null);
            ResetKotIndays = SharedPref.read("1", 1);

            myUtility = new MyUtility();
        } catch (Exception e) {
            e.printStackTrace();
            return dateTimeOrderModel;
        }

        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat ndf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat dtf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // If next_reset_kot_date is missing or malformed, the outer catch skips the reset and
            // the order model is still returned.
            Date NextresetDate1 = sdf.parse(next_reset_kot_Date);
            Date todaysDate = ndf.parse(myUtility.getDatabaseFormatedDate5());


        /*---------------------TODAY BEFORE RESET DATE-------------------------*/
            if (todaysDate.before(NextresetDate1)) {
                // reset date not reached yet

            } else if (todaysDate.after(NextresetDate1) || todaysDate.equals(NextresetDate1)) {

                // This is the same cut-off used for the order date. On the reset day, orders
                // placed before the pda_end_Time hour keep the current KOT numbering.
                if (hours >= 0 && hours < Integer.parseInt(pda_end_time)) {
                    System.out.println("do not reset bill");


                } else {


                    System.out.println("do not reset bill yes reset");

                    Calendar c = Calendar.getInstance();
                    c.setTime(todaysDate);
                    // With ResetKotIndays of 1, the next KOT reset becomes tomorrow at midnight,
                    // and convertedval is that instant in epoch milliseconds.
                    c.add(Calendar.DAY_OF_MONTH, ResetKotIndays);
                    Date currentDatePlusOne = c.getTime();

                    String currentDatePlusOneString = sdf.format(currentDatePlusOne);
                    long convertedval = currentDatePlusOne.getTime();


                    SharedPref.write("resetkotDate", currentDatePlusOneString + "");
                    SharedPref.write("prevresetDate_kot", sdf.format(todaysDate) + "");
                    SharedPref.write("next_reset_kot_date", currentDatePlusOneString + "");
                    SharedPref.write("next_reset_kot_date_ep", convertedval + "");
                    // The counter is set to 0 after the four KOT keys are written. If this call
                    // throws, the dates have still moved forward and no server update is sent.
                    mposRepository.updatekot_numer(0);

                    /*----------------UPDATE SERVER RESET KOT NUMBER----------------*/
                    ResetKotStatus resetKotStatus = new ResetKotStatus();
                    // The new KOT epoch and interval are sent together with the stored bill epoch
                    // and interval, so the server's copy of the bill schedule stays the same.
                    Next_reset_info next_reset_info = new Next_reset_info();
                    next_reset_info.setNextbillresetDate(String.valueOf(next_reset_bill_Date_epoch));
                    next_reset_info.setResetBillafterdays(ResetBillIndays);
                    next_reset_info.setNextkotresetDate(String.valueOf(convertedval));
                    next_reset_info.setResetKotafterdays(ResetKotIndays);
                    resetKotStatus.setStore_id(store_id);
                    resetKotStatus.setNext_reset_info(next_reset_info);


                    Gson gson = new Gson();
                    String jsonObject = gson.toJson(resetKotStatus);
                    JSONObject json = null;
                    try {
                        json = new JSONObject(jsonObject);
                        updateKotStatus(json,context);
                    } catch (JSONException e) {
                        e.printStackTrace();

                    }


                }
            }
        } catch (Exception e) {
            try {
                e.printStackTrace();

            } catch (Exception e2) {

            }


        }

        // The model is built here whatever happened in the reset block, because the order values
        // were captured before it.
        try {
            dateTimeOrderModel = new DateTimeOrderModel();
            dateTimeOrderModel.setOrder_date_time(order_date_time);
            dateTimeOrderModel.setOrder_time(order_time);
            dateTimeOrderModel.setOrder_date(order_date);
            dateTimeOrderModel.setMillisec_time(millisec_time);
        } catch (Exception e) {
            e.printStackTrace();
            return dateTimeOrderModel;
        }



        return dateTimeOrderModel;
    }

    /**
     * Posts a PNG snapshot of imageBitmap to UrlLink.synch_mail, together with the store id, name,
     * email, phone, tmpos_id, username and the current epoch time. The outcome is reported with a
     * Toast.
     */
    public static void setEmail(Bitmap imageBitmap, final Context context) {
        /*-----------------------BASE64 CONVERTION----------------------*/
        String encoded = "";
        try {
            ByteArrayOutputStream streams = new ByteArrayOutputStream();
            // PNG is lossless, so the quality value 100 has no effect. Flag 0 is Base64.DEFAULT,
            // which breaks the output into lines. If compression throws, for example on a null
            // bitmap, encoded keeps its initial value and the request is still sent.
            imageBitmap.compress(Bitmap.CompressFormat.PNG, 100, streams);
            byte[] image = streams.toByteArray();
            encoded = Base64.encodeToString(image, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The timestamp is epoch milliseconds taken at send time, not the moment the bitmap was
        // captured.
        long millisec_time = Instant.now().toEpochMilli();
        SendEmail sendEmail = new SendEmail();
        sendEmail.setStore_id(SharedPref.read("store_id", ""));
        sendEmail.setUsername(SharedPref.read("username", ""));
        sendEmail.setStore_name(SharedPref.read("store_name", ""));
        sendEmail.setEmail(SharedPref.read("stores_email", ""));
        sendEmail.setNotification_phone(SharedPref.read("store_phone", ""));
        sendEmail.setTmpos_id(SharedPref.read("tmpos_id", ""));
        sendEmail.setTimestamp(String.valueOf(millisec_time));
        sendEmail.setBase64(encoded);

        Gson gson = new Gson();
        String jsonObject = gson.toJson(sendEmail);
        JSONObject json = null;
        try {
            // If the parse fails, json stays null and the request below is still built with it.
            json = new JSONObject(jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        String URL = UrlLink.synch_mail;

        AndroidNetworking.post(URL)
                .addHeaders("X-tmbill-ikey", "YOUR_INTERNAL_API_KEY")
                .addHeaders("x-tmbill-key", SharedPref.read("token", ""))
                .addHeaders("x-tmbill-source", "mpos")
                .addHeaders("Authorization", "Bearer " + SharedPref.read("token", ""))
                .addHeaders("x-user", SharedPref.read("username", ""))
                .addHeaders("x-tmbill-storeid", SharedPref.read("store_id", ""))
                .addJSONObjectBody(json)
                .setPriority(Priority.MEDIUM)
                .build()
                .getAsJSONObject(new JSONObjectRequestListener() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {

                            // getBoolean throws if status is missing or is not a boolean. The
                            // catch then shows the exception text in a Toast.
                            boolean status = response.getBoolean("status");
                            System.out.println("status :" + status);
                            if (status) {
                                Toast.makeText(context, "Mail Send", Toast.LENGTH_SHORT).show();
                            } else {
                                // When status is false, the server's message field is shown. If
                                // that field is missing, the JSONException catch shows the error
                                // instead.
                                String message = response.getString("message");
                                Toast.makeText(context, "" + message, Toast.LENGTH_SHORT).show();
                            }


                        } catch (JSONException e) {
                            Toast.makeText(context, "" + e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        } catch (Exception e) {
                            Toast.makeText(context, "" + e.toString(), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(ANError anError) {
                        // Every error is shown as a Toast before the 401 check. So when the token
                        // is refused, the user sees both the error text and the logout prompt.
                        Toast.makeText(context, "" + anError.toString(), Toast.LENGTH_SHORT).show();
                        anError.printStackTrace();
                        if (anError.getErrorCode() == 401) {
                            ReLogin reLogin = new ReLogin();

                            reLogin.showLogout(context);
                        }


                    }
                });
    }

}
