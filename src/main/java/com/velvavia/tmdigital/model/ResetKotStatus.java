/*
 * Request body pairing a store id with a Next_reset_info object, each set through its own setter.
 */
package com.velvavia.tmdigital.model;

/**
 * Body telling the server when the bill and KOT numbers reset next.
 */
public class ResetKotStatus {
    private String store_id;
    private Next_reset_info next_reset_info;

    public void setStore_id(String store_id) {
        this.store_id = store_id;
    }

    public void setNext_reset_info(Next_reset_info next_reset_info) {
        this.next_reset_info = next_reset_info;
    }
}
