/*
 * Models a section that tables are grouped under, holding its id, name, owning store and an int
 * active flag. It is a serializable bean with only a no-argument constructor, so all fields arrive
 * through setters.
 */
package com.velvavia.tmbillmpos.room.room_model;

import java.io.Serializable;

/**
 * A department (section) that tables belong to, one row of tmpos_table_department.
 */
public class tmpos_table_department implements Serializable {

    private int id;
    private String store_id;
    private String department_name;
    /**
     * An int flag; this class gives no meaning to particular values.
     */
    private int is_active;

    public tmpos_table_department() {
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStore_id() {
        return store_id;
    }

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public String getDepartment_name() {
        return department_name;
    }

    public void setDepartment_name(String department_name) {
        this.department_name = department_name;
    }

    public int getIs_active() {
        return is_active;
    }

    public void setIs_active(int is_active) {
        this.is_active = is_active;
    }
}
