/*
 * Declares category data access: an insert returning a Long, a delete-all, and three fetches, two
 * returning observable LiveData lists and one a plain list.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;

import com.velvavia.tmbillmpos.room.room_model.tmpos_category;

import java.util.List;

public interface DaoAccessCategory {

    Long insertCaregory(tmpos_category tmpos);

    LiveData<List<tmpos_category>> fetchAllCategory();

    LiveData<List<tmpos_category>> fetchAllCategory(List<String> category);

    List<tmpos_category> fetchAllCategory1(List<String> category);

    void deleteAllCategory();

}
