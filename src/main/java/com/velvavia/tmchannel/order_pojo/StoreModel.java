package com.velvavia.tmchannel.order_pojo;

/**
 * Return type of ApiInterface.getStore. No caller reads it.
 */
public class StoreModel {

}
