/*
 * Declares storage for table departments: insert one, delete all, and observe either every
 * department or only those whose ids are in a given list.
 */
package com.velvavia.tmbillmpos.room.dao;

import androidx.lifecycle.LiveData;

import com.velvavia.tmbillmpos.room.room_model.tmpos_table_department;

import java.util.List;

public interface DaoAccessTableDepartment {


    public Long insertTableDepartment(tmpos_table_department tmpos_table_department1);

    LiveData<List<tmpos_table_department>> fetchAllTableDepartments();

    public void deleteAllTable();

    LiveData<List<tmpos_table_department>> fetchAllTableDepartments(List<String> oids);
}
