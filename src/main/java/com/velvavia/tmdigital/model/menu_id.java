/*
 * Holds one int menu id, zero until set; the field is package-private.
 */
package com.velvavia.tmdigital.model;

public class menu_id {
    int menu_id;

    public int getMenu_id() {
        return menu_id;
    }

    public void setMenu_id(int menu_id) {
        this.menu_id = menu_id;
    }
}
