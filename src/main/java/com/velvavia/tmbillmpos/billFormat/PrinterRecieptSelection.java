/*
 * Declares one operation that writes a whole receipt for an order and its child rows to an output
 * stream, given preparing time, GET_RO, currency and type.
 */
package com.velvavia.tmbillmpos.billFormat;

import com.velvavia.tmbillmpos.room.room_model.tmpos_order;
import com.velvavia.tmbillmpos.room.room_model.tmpos_order_child;

import java.io.OutputStream;
import java.util.List;

public interface PrinterRecieptSelection {
    public void writeAllPrintReciept(final String preparingTime, final List<tmpos_order_child> orderchildList,
                                     final tmpos_order order, final String GET_RO, String curency, OutputStream out, int type);
}
