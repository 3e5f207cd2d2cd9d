/*
 * Declares storage for temporary numbers: insert a row, overwrite the kot number or the bill
 * number, and read each one back as an int.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.tmpos_tempnumber;

public interface DaoAccessTempNumber {

    public void insertnumber(tmpos_tempnumber tmpos_main_tempnumber);

    public int updatekot_numer(int kot_number);

    public int updatebill_number(int bill_temp);

    int fetchKotnumber();

    int fetchbillnumber();


}
