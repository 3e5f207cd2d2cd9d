/*
 * Holds one delivery charge set up for a table as a mutable record: title, amount, active flag,
 * fixed or per mode, tax settings and an applicable_on threshold. The only constructor takes every
 * setting except id and applicable_on, so a new instance has id 0 and applicable_on false until
 * their setters are called. There is no no-argument constructor. The class does not implement
 * Serializable, so passing an instance to ObjectOutputStream.writeObject throws
 * NotSerializableException.
 */
package com.velvavia.tmbillmpos.room.room_model;

public class tmpos_virtual_delivery_charges {

    private int id ;



    private String title ;
    private double amount ;

    /**
     * applicable_on_amount is replaced by the constructor's last argument, while applicable_on
     * keeps its false default.
     */
    private double applicable_on_amount = 0;
    private boolean applicable_on = false;


    private int table_id ;
    private int active ;
    private int is_per_fixed ;// 1 for fixed, 0 for per
    private int is_tax_included ; // 1 for inclusive , 0 for exclusive
    private int is_tax_applicable ;// 0 for no tax , 1 for tax yes
    /**
     * tax_amount is a float here, while amount and applicable_on_amount are double.
     */
    private float tax_amount ;//tax amount if there is any
    private String tax_title ;//tax title if there is any
    private int tax_devided ;// 1 for devided , 0 for not

    /**
     * Parameter order differs from field order: tax_amount comes before is_tax_applicable, and the
     * int flags sit next to each other, so swapping two still compiles. For example, passing 1, 0,
     * 5f, 1 after active stores is_per_fixed 1, is_tax_included 0, tax_amount 5 and
     * is_tax_applicable 1.
     */
    public tmpos_virtual_delivery_charges(String title, double amount, int table_id, int active, int is_per_fixed, int is_tax_included, float tax_amount, int is_tax_applicable, String tax_title, int tax_devided, double applicable_on_amount) {
        this.title = title;
        this.amount = amount;
        this.table_id = table_id;
        this.active = active;
        this.is_per_fixed = is_per_fixed;
        this.is_tax_included = is_tax_included;
        this.is_tax_applicable = is_tax_applicable;
        this.tax_amount = tax_amount;
        this.tax_title = tax_title;
        this.tax_devided = tax_devided;
        this.applicable_on_amount = applicable_on_amount;
    }


    public void setApplicable_on(boolean applicable_on) {
        this.applicable_on = applicable_on;
    }


    public double getApplicable_on_amount() {
        return applicable_on_amount;
    }

    public void setApplicable_on_amount(double applicable_on_amount) {
        this.applicable_on_amount = applicable_on_amount;
    }

    public boolean isApplicable_on() {
        return applicable_on;
    }

    public String getTax_title() {
        return tax_title;
    }

    public void setTax_title(String tax_title) {
        this.tax_title = tax_title;
    }

    public int getTax_devided() {
        return tax_devided;
    }

    public void setTax_devided(int tax_devided) {
        this.tax_devided = tax_devided;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public int getTable_id() {
        return table_id;
    }

    public void setTable_id(int table_id) {
        this.table_id = table_id;
    }

    public int getActive() {
        return active;
    }

    public void setActive(int active) {
        this.active = active;
    }

    public int getIs_per_fixed() {
        return is_per_fixed;
    }

    public void setIs_per_fixed(int is_per_fixed) {
        this.is_per_fixed = is_per_fixed;
    }

    public int getIs_tax_included() {
        return is_tax_included;
    }

    public void setIs_tax_included(int is_tax_included) {
        this.is_tax_included = is_tax_included;
    }

    public int getIs_tax_applicable() {
        return is_tax_applicable;
    }

    public void setIs_tax_applicable(int is_tax_applicable) {
        this.is_tax_applicable = is_tax_applicable;
    }

    public float getTax_amount() {
        return tax_amount;
    }

    public void setTax_amount(float tax_amount) {
        this.tax_amount = tax_amount;
    }
}
