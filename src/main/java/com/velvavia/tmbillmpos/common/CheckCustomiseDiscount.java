/*
 * Decides whether one customised discount rule applies to an order and, if it does, how much it
 * takes off. checkDiscount runs its checks in a fixed sequence: order type, weekday, date range,
 * amount range, then minimum amount. Any failing check falls through to return a result whose
 * discounted value is 0. Each private helper answers one check: getTodaysDay maps the current
 * weekday to 1 to 7, getDateRange tests a date against the rule's from and to dates, hasOrderType
 * scans the rule's order-type string, and getAmountRange tests inclusive amount bounds.
 */
package com.velvavia.tmbillmpos.common;

import com.velvavia.tmbillmpos.room.room_model.tmpos_customized_discount;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class CheckCustomiseDiscount {


    /**
     * flag is the order type id to match, and total_value1 is the amount the discount is computed
     * on. A new result object is built on every call, so no state carries over between calls.
     */
    public CustomiseDiscountResult checkDiscount(tmpos_customized_discount t_cust_dis, int flag, float total_value1){

        CustomiseDiscountResult cust_dis_result = new CustomiseDiscountResult();

        // Each whole numeric entry is compared, so "10" matches only order type 10 and an entry "0"
        // matches every order type.
        if(hasOrderType(t_cust_dis.getOrder_type_new(), "0") || hasOrderType(t_cust_dis.getOrder_type_new(), String.valueOf(flag))) {

            System.out.println("founded : ");

            if (t_cust_dis.getDiscount_day() == 0 || t_cust_dis.getDiscount_day() == getTodaysDay()) {

                // no start date means the discount is not limited to a date range
                boolean check = true;
                if (t_cust_dis.getFrom_date() == null || check == getDateRange(t_cust_dis)) {

                    // a lower limit of 0 means the discount is not limited to an amount range
                    boolean result = true;
                    if (t_cust_dis.getAmount_lower_limit() == 0 || result == getAmountRange(t_cust_dis, total_value1)) {

                        // The amount must be strictly above applicable_on_amount, so with a value
                        // of 500 a total of exactly 500 gets no discount. A value of 0 turns this
                        // check off.
                        if (t_cust_dis.getApplicable_on_amount() < total_value1 || t_cust_dis.getApplicable_on_amount() == 0) {

                            if (t_cust_dis.getDiscount_after_amount() == 0) {

                                int discount_type = t_cust_dis.getType();
                                float discount_rate = t_cust_dis.getAmount();
                                float discounted_value = 0;
                                // Type 1 is a percentage and type 0 a flat amount; any other type
                                // leaves discounted_value at 0. Example: a total of 500 with a
                                // rate of 10 and type 1 gives 500 × 0.10 = 50.
                                if (discount_type == 1) {
                                    discounted_value = total_value1 * (discount_rate / 100);
                                } else if (discount_type == 0) {
                                    discounted_value = discount_rate;
                                }
                                cust_dis_result.setDiscounted_value(discounted_value);
                                return cust_dis_result;

                            } else if (t_cust_dis.getDiscount_after_amount() != 0) {

                                int discount_type = t_cust_dis.getType();
                                float discount_rate = t_cust_dis.getAmount();
                                // Only the part of the total above discount_after_amount is
                                // discounted, and it is floored at 0. A total of 500, an
                                // after-amount of 200 and a 10 percent rate give 300 × 0.10 = 30.
                                // A flat discount ignores this reduced total.
                                float new_total_value = Math.max(0, total_value1 - t_cust_dis.getDiscount_after_amount());
                                float discounted_value = 0;
                                if (discount_type == 1) {
                                    discounted_value = new_total_value * (discount_rate / 100);
                                } else if (discount_type == 0) {
                                    discounted_value = discount_rate;
                                }
                                cust_dis_result.setDiscounted_value(discounted_value);
                                return cust_dis_result;
                            }
                        }
                    }
                }

            }
        }

        // This line is reached when any check fails, and discounted_value is still its initial 0.
        return cust_dis_result;
    }

    /**
     * Returns 1 for Sunday through 7 for Saturday, matching getDiscount_day. The pattern uses the
     * English locale so the day names match the cases below.
     */
    private int getTodaysDay(){

        SimpleDateFormat sdf = new SimpleDateFormat("EEEE", Locale.ENGLISH);
        Date d = new Date();
        String dayOfTheWeek = sdf.format(d);

        // day stays 0 only if the formatted name matches none of the cases.
        int day=0;
        switch (dayOfTheWeek){
            case "Sunday":
                day = 1;
                break;
            case "Monday":
                day = 2;
                break;
            case "Tuesday":
                day = 3;
                break;
            case "Wednesday":
                day = 4;
                break;
            case "Thursday":
                day = 5;
                break;
            case "Friday":
                day = 6;
                break;
            case "Saturday":
                day = 7;
                break;
        }


        return day;
    }

    /**
     * Compares the date from getDatabaseFormatedDate1 with the rule's dates. Because && binds
     * tighter than ||, the test is (after start and before end) or equal to start. A date equal to
     * to_date fails, equality with from_date needs the same millisecond value, and a null in any
     * of the three dates gives false.
     */
    private Boolean getDateRange(tmpos_customized_discount t_cust_dis)  {

        final MyUtility myUtility = new MyUtility();
        Date date = myUtility.getDatabaseFormatedDate1();

        Date dateStart = t_cust_dis.getFrom_date();
        Date dateEnd = t_cust_dis.getTo_date();

        Boolean b = false;

        if(date != null && dateStart != null && dateEnd != null){

            if (date.after(dateStart) && date.before(dateEnd) || date.equals(dateStart))
            {
                b = true;
            }
        }
        return b;
    }

    private boolean hasOrderType(String orderTypes, String type){
        // Splits on runs of non-digits and compares whole entries. For example, "1,3,10" gives 1,
        // 3 and 10, so type 1 matches as its own entry and not as part of 10. A string that starts
        // with a separator yields an empty first entry, which matches no number.
        for (String entry : orderTypes.split("\\D+")) {
            if (entry.equals(type)) {
                return true;
            }
        }
        return false;
    }

    private boolean getAmountRange(tmpos_customized_discount t_cust_dis, float total_value1){

        boolean flag = false;

        // Both bounds are inclusive: with limits 100 and 500, totals of 100 and 500 both pass.
        if(total_value1 >= t_cust_dis.getAmount_lower_limit() && total_value1 <= t_cust_dis.getAmount_upper_limit() ){
            flag = true;
        }

        return  flag;
    }

}
