/*
 * Holds one add-on option chosen for a ticket line: its reference ids, name, group, type,
 * quantity, unit price, tax and totals. It is a plain mutable bean with only the implicit
 * no-argument constructor, so every number starts at 0 and every string at null until a setter
 * runs.
 */
package com.velvavia.tmbillmpos.room.room_model;

public class tmpos_kot_option_addon_items {

    private int id;
    /**
     * kot_items_id is a long while the other ids are int. Storing it into an int needs a cast, and
     * any value above 2,147,483,647 then loses its high bits.
     */
    private long kot_items_id;
    private int option_ref_id;
    private String option_name;
    private float option_price;
    private float option_tax_amount;
    private float option_total_with_tax;
    private int option_type;
    private String  option_group_name;
    /**
     * option_group_ref_id is a String, while option_ref_id and item_ref_id are int, so comparing
     * them across fields needs a conversion.
     */
    private String  option_group_ref_id;
    private int item_ref_id;
    private float option_qty;
    /**
     * option_total and option_total_with_tax are stored as given. Nothing here multiplies
     * option_price by option_qty or adds option_tax_amount, so a price of 20 and a quantity of 2
     * yield a total of 40 only if the caller sets it.
     */
    private float option_total;
    private int new_option_kot_id;

    public int getItem_ref_id() {
        return item_ref_id;
    }

    public void setItem_ref_id(int item_ref_id) {
        this.item_ref_id = item_ref_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getKot_items_id() {
        return kot_items_id;
    }

    public void setKot_items_id(long kot_items_id) {
        this.kot_items_id = kot_items_id;
    }

    public int getOption_ref_id() {
        return option_ref_id;
    }

    public void setOption_ref_id(int option_ref_id) {
        this.option_ref_id = option_ref_id;
    }

    public String getOption_name() {
        return option_name;
    }

    public void setOption_name(String option_name) {
        this.option_name = option_name;
    }

    public float getOption_price() {
        return option_price;
    }

    public void setOption_price(float option_price) {
        this.option_price = option_price;
    }

    public int getOption_type() {
        return option_type;
    }

    public void setOption_type(int option_type) {
        this.option_type = option_type;
    }

    public float getOption_tax_amount() {
        return option_tax_amount;
    }

    public void setOption_tax_amount(float option_tax_amount) {
        this.option_tax_amount = option_tax_amount;
    }

    public float getOption_total_with_tax() {
        return option_total_with_tax;
    }

    public void setOption_total_with_tax(float option_total_with_tax) {
        this.option_total_with_tax = option_total_with_tax;
    }

    public String getOption_group_name() {
        return option_group_name;
    }

    public void setOption_group_name(String option_group_name) {
        this.option_group_name = option_group_name;
    }

    public String getOption_group_ref_id() {
        return option_group_ref_id;
    }

    public void setOption_group_ref_id(String option_group_ref_id) {
        this.option_group_ref_id = option_group_ref_id;
    }

    public float getOption_qty() {
        return option_qty;
    }

    public void setOption_qty(float option_qty) {
        this.option_qty = option_qty;
    }

    public float getOption_total() {
        return option_total;
    }

    public void setOption_total(float option_total) {
        this.option_total = option_total;
    }

    public int getNew_option_kot_id() {
        return new_option_kot_id;
    }

    public void setNew_option_kot_id(int new_option_kot_id) {
        this.new_option_kot_id = new_option_kot_id;
    }
}
