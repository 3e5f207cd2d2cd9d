/*
 * Carries the three results of getStartEndJson: the serialized day-end JSON, the total expense and
 * the invoice range text. Fields start as empty strings and zero, so any value that step fails to
 * set keeps those defaults.
 */
package com.velvavia.tmbillmpos.common;

public class StartEndDayReturn {
    private String extra_details_string = "";
    private float total_expense_amount = 0;
    private String invoice_range ="";

    public String getExtra_details_string() {
        return extra_details_string;
    }

    public void setExtra_details_string(String extra_details_string) {
        this.extra_details_string = extra_details_string;
    }

    public float getTotal_expense_amount() {
        return total_expense_amount;
    }

    public void setTotal_expense_amount(float total_expense_amount) {
        this.total_expense_amount = total_expense_amount;
    }

    public String getInvoice_range() {
        return invoice_range;
    }

    public void setInvoice_range(String invoice_range) {
        this.invoice_range = invoice_range;
    }
}
