/*
 * Stores a lower and an upper bill number as primitive ints, so unset values read 0; the setters
 * never compare the two.
 */
package com.velvavia.tmbillmpos.jsonObject;

public class Generated_bill_range {

    private int min_bill;

    private int max_bill;

    public int getMin_bill() {
        return min_bill;
    }

    public void setMin_bill(int min_bill) {
        this.min_bill = min_bill;
    }

    public int getMax_bill() {
        return max_bill;
    }

    public void setMax_bill(int max_bill) {
        this.max_bill = max_bill;
    }
}
