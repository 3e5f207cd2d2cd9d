/*
 * Declares insert, delete, activate, deactivate and update operations and lookups over printer
 * rows.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_printer;

import java.util.List;

/**
 * DAO for the printers set up on this device (tmpos_printer); DaoAccessAddPrinter_Impl runs the SQL.
 */
public interface DaoAccessAddPrinter {
    Long insertPrinter(tmpos_printer tmpos_printer);

    void deleteAllPrinter();

    void activatePrinter(int id);

    void deactivatePrinter(int id);

    void deletePrinter(int id);

    /**
     * Sets every printer column except id, created_date and created_time; returns the number of
     * rows changed, 0 when none matched.
     */
    int updatePrinters(String device_name, String device_address, int activate, int printer_size,
                       String printer_port_number, int no_print_char, int printer_type, int no_of_prints,
                       int action_type, int printer_support);

    List<tmpos_printer> fetchAllPrinter();

    List<tmpos_printer> fetchWholePrinters();

    /**
     * Returns one printer, or null; action_type is not unique in the table, so with several
     * matches this is the first row.
     */
    tmpos_printer getSpecificPrinter(int action_type);
}
