package com.velvavia.tmchannel.order_pojo;

/**
 * Gson model for a payment entry of an order. No caller reads its values.
 */
public class Payment {

}
