/*
 * Wraps the terminal's response text in one field, so it nests as an object.
 */
package com.velvavia.tmbillmpos.model;

/**
 * The raw terminal response of a transaction (Gson).
 */
public class Payload {

    private String response;

    public void setResponse(String response) {
        this.response = response;
    }

}
