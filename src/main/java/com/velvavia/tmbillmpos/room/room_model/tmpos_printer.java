/*
 * Describes one configured printer as a serializable mutable record: device name and address, an
 * activation flag, creation date and time as strings, paper size, character width, port, type,
 * action and copy count. An instance is built either empty and filled through setters, or through
 * the full constructor. The full constructor sets every field except id, which stays 0 until setId
 * is called. No field is validated, so the int codes noted on printer_size, no_print_char and
 * action_type accept any value.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

public class tmpos_printer implements Serializable {

    /**
     * printer_support is declared ahead of the other fields and starts at 0, but the full
     * constructor overwrites it with its last argument.
     */
    private int printer_support = 0;

    public int getPrinter_support() {
        return printer_support;
    }

    public void setPrinter_support(int printer_support) {
        this.printer_support = printer_support;
    }

    private int id ;
    private String device_name ;
    private String device_address ;
    private int activate ;
    /**
     * created_date and created_time are separate Strings, so their format is whatever the caller
     * supplies.
     */
    private String created_date ;
    private String created_time ;
    private int printer_size ; //0 for 2 inch, 1 for 3 inch
    private String printer_port_number ;
    private int no_print_char ;//0 for 32 char and 1 for 48 char
    private int printer_type ;
    private int action_type ; // 1 for kot 2 for bill
    private int no_of_prints ;

    /**
     * Leaves every String field null and every int field 0, including printer_support.
     */
    public tmpos_printer() {
    }

    /**
     * Argument order matters here. printer_size, no_print_char, printer_type, action_type,
     * no_of_prints and printer_support are all int, so swapping two still compiles but stores the
     * wrong codes. For example, passing printer_size 1 and no_print_char 0 gives a 3 inch printer
     * with 32 chars, while swapping them gives a 2 inch printer with 48 chars.
     */
    public tmpos_printer(String device_name, String device_address, int activate, String created_date, String created_time, int printer_size, String printer_port_number, int no_print_char, int printer_type, int action_type, int no_of_prints,int printer_support) {
        this.device_name = device_name;
        this.device_address = device_address;
        this.activate = activate;
        this.created_date = created_date;
        this.created_time = created_time;
        this.printer_size = printer_size;
        this.printer_port_number = printer_port_number;
        this.no_print_char = no_print_char;
        this.printer_type = printer_type;
        this.action_type = action_type;
        this.no_of_prints = no_of_prints;
        this.printer_support = printer_support;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getDevice_name() {
        return device_name;
    }

    public void setDevice_name(String device_name) {
        this.device_name = device_name;
    }

    public String getDevice_address() {
        return device_address;
    }

    public void setDevice_address(String device_address) {
        this.device_address = device_address;
    }

    public int getActivate() {
        return activate;
    }

    public void setActivate(int activate) {
        this.activate = activate;
    }

    public String getCreated_date() {
        return created_date;
    }

    public void setCreated_date(String created_date) {
        this.created_date = created_date;
    }

    public String getCreated_time() {
        return created_time;
    }

    public void setCreated_time(String created_time) {
        this.created_time = created_time;
    }

    public int getPrinter_size() {
        return printer_size;
    }

    public void setPrinter_size(int printer_size) {
        this.printer_size = printer_size;
    }

    public String getPrinter_port_number() {
        return printer_port_number;
    }

    public void setPrinter_port_number(String printer_port_number) {
        this.printer_port_number = printer_port_number;
    }

    public int getNo_print_char() {
        return no_print_char;
    }

    public void setNo_print_char(int no_print_char) {
        this.no_print_char = no_print_char;
    }

    public int getPrinter_type() {
        return printer_type;
    }

    public void setPrinter_type(int printer_type) {
        this.printer_type = printer_type;
    }

    public int getAction_type() {
        return action_type;
    }

    public void setAction_type(int action_type) {
        this.action_type = action_type;
    }

    public int getNo_of_prints() {
        return no_of_prints;
    }

    public void setNo_of_prints(int no_of_prints) {
        this.no_of_prints = no_of_prints;
    }
}
