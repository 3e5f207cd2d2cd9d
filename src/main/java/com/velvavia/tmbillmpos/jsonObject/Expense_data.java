/*
 * Holds one ExpenceDataChild under a field named data, with plain accessors.
 */
package com.velvavia.tmbillmpos.jsonObject;

public class Expense_data {

    ExpenceDataChild data;

    public ExpenceDataChild getData() {
        return data;
    }

    public void setData(ExpenceDataChild data) {
        this.data = data;
    }
}
