/*
 * Declares an empty class that has no fields or methods of its own.
 */
package com.velvavia.tmbillmpos.room.room_model;

public class JoinOrderItemsPayment {
}
