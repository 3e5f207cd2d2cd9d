package com.velvavia.tmchannel.order_pojo;

/**
 * Gson model for a charge entry of the order details. No caller reads its values.
 */
public class Charge {

}
