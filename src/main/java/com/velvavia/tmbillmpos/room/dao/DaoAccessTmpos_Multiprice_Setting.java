/*
 * Declares a lookup of the multiprice settings string by store id and an insert that returns the
 * new row id.
 */
package com.velvavia.tmbillmpos.room.dao;

import com.velvavia.tmbillmpos.room.room_model.Tmpos_Multiprice_Setting;

public interface DaoAccessTmpos_Multiprice_Setting {
    String fetchMultiPrice(String store_id);

    Long insertMultiSetting(Tmpos_Multiprice_Setting multiprice_setting);
}
