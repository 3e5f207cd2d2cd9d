/*
 * Declares an empty class with no fields, constructors or methods.
 */
package com.velvavia.tmbillmpos.room.room_model;

public class tmpos_send_bill {
}
