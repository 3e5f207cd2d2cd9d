/*
 * Plain field holder for an order: totals, customer and address text, order state, date and time
 * strings, and lists of child items and payments. It declares no methods.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.util.ArrayList;

public class demo_tmpos_order {

    /**
     * Only payment_mode, charge_applied, customer and items are public. The private fields have no
     * accessors, so code outside the class cannot reach them except through reflection.
     */
    public String payment_mode;

    private int id;

    private String store_id;

    private String order_id;

    private float order_subtotal;
    private String payment;

    private float order_level_total_charges;
    private float order_level_total_taxes;

    public String charge_applied;

    private String instructions;

    private float order_total;

    private int user_id;

    public String customer;

    private String discount;
    private String cust_name;
    private String phone;
    private String email;
    private String delivery_type;

    private String line_1;

    private String line_2;

    private String order_state;

    private String created_date;
    private String created_time;


    private String charges;
    private int quantity;

    private int is_guest_mode;

    ArrayList<tmpos_order_child> orderchildList;

    ArrayList<tmpos_order_payment> orderPaymentList;

    public String items;


    private String table_name;
    private int table_id;
}
