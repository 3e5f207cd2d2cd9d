/*
 * Holds one float price for a modifier; it reads 0.0 until the setter stores another value.
 */
package com.velvavia.tmbillmpos.room.model;

public class Extra_details {
    private float price_for_modifier;

    public float getPrice_for_modifier() {
        return price_for_modifier;
    }

    public void setPrice_for_modifier(float price_for_modifier) {
        this.price_for_modifier = price_for_modifier;
    }
}
