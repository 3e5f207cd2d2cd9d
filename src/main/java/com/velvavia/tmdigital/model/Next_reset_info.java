/*
 * Stores three reset schedules, for bills, kot and order numbers, each as a next date held as a
 * String and an Integer count of days. Nothing here parses the dates or computes the next one from
 * the interval, so the date format and the consistency within each pair are up to callers.
 */
package com.velvavia.tmdigital.model;

public class Next_reset_info {
    private String nextbillresetDate;
    /**
     * Boxed Integer, null until set; unboxing it for arithmetic such as adding days throws
     * NullPointerException when it is unset.
     */
    private Integer resetBillafterdays;
    private String nextkotresetDate;
    private Integer resetKotafterdays;
    /**
     * Paired with resetOrderNumberafterdays below, like the bill and kot pairs above.
     */
    private String nextorderNumerResetDate;
    private Integer resetOrderNumberafterdays;

    public String getNextbillresetDate() {
        return nextbillresetDate;
    }

    public void setNextbillresetDate(String nextbillresetDate) {
        this.nextbillresetDate = nextbillresetDate;
    }

    public Integer getResetBillafterdays() {
        return resetBillafterdays;
    }

    public void setResetBillafterdays(Integer resetBillafterdays) {
        this.resetBillafterdays = resetBillafterdays;
    }

    public String getNextkotresetDate() {
        return nextkotresetDate;
    }

    public void setNextkotresetDate(String nextkotresetDate) {
        this.nextkotresetDate = nextkotresetDate;
    }

    public Integer getResetKotafterdays() {
        return resetKotafterdays;
    }

    public void setResetKotafterdays(Integer resetKotafterdays) {
        this.resetKotafterdays = resetKotafterdays;
    }

    public String getNextorderNumerResetDate() {
        return nextorderNumerResetDate;
    }

    public void setNextorderNumerResetDate(String nextorderNumerResetDate) {
        this.nextorderNumerResetDate = nextorderNumerResetDate;
    }

    public Integer getResetOrderNumberafterdays() {
        return resetOrderNumberafterdays;
    }

    public void setResetOrderNumberafterdays(Integer resetOrderNumberafterdays) {
        this.resetOrderNumberafterdays = resetOrderNumberafterdays;
    }
}
