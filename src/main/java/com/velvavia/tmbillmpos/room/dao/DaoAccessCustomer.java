/*
 * Declares insert, wipe, update and lookups over customer rows; one lookup is observable through
 * LiveData.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;

import com.velvavia.tmbillmpos.room.room_model.tmpos_customer;

import java.util.List;

/**
 * DAO for the customers (tmpos_customer); DaoAccessCustomer_Impl runs the SQL.
 */
public interface DaoAccessCustomer {
    Long insertCustomer(tmpos_customer tmpos_customer);

    void deleteAllCustomer();

    /**
     * Writes only the listed columns; sync_flag, the loyalty columns, field1, field2, pincode,
     * state and createdDate keep their values. Returns the number of rows changed.
     */
    int updateCustomer(int is_guest_mode, String address_line1, String address_line2, String sub_locality,
                       String email, String name, String phone, String city, String business_name,
                       String description, String fssai, String panno, String adhar, String gstno,
                       String dob, String anniversary);

    LiveData<List<tmpos_customer>> fetchAllCustomer();

    /**
     * phone is not unique in the table, so with several matches Room returns the first row it
     * reads, and with none it returns null.
     */
    tmpos_customer getSelectedCustomer(String phone);

    List<tmpos_customer> fetchAllCustomer1();
}
