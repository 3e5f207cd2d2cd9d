package com.velvavia.tmbillmpos.model;

/**
 * An item a customer ordered and its total quantity, from customer_history. Ordered by total as a number, the same order the stream branch of CustomerHistoryFragment uses.
 */
public class CustomerItemModel implements Comparable<CustomerItemModel> {

    private String title;
    private String total;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    @Override
    public int compareTo(CustomerItemModel o) {
        return Double.compare(Double.parseDouble(total), Double.parseDouble(o.total));
    }

}
