/*
 * Declares an empty class; its instances carry no data or behaviour.
 */
package com.velvavia.tmbillmpos.jsonObject;

public class Online_orderDetails {
}
