/*
 * Groups per-platform String values for a store with one nested Urbanpiper object; callers set and
 * read them through plain getters and setters, with no validation or derived state.
 */
package com.velvavia.tmdigital.model;

public class Extra_details {
    /**
     * No initializer, so getUrbanpiper returns null until setUrbanpiper is called; check for null
     * before chaining into its getters.
     */
    private Urbanpiper urbanpiper;
    /**
     * Each String field below starts non-null, so reads need no null check unless a setter stores
     * null; these defaults differ from Urbanpiper's "0", so code comparing against "0" treats the
     * two classes differently.
     */
    private String zomato="";
    private String rafeeq="";
    private String noonfood="";
    private String careem="";
    private String deliveroo="";
    private String smiles="";
    private String keeta="";
    private String talabat="";
    private String eateasy="";
    private String hungerstation="";
    private String swiggy="";


    /**
     * Setters store the argument as given, including null, replacing the default.
     */
    public String getSwiggy() {
        return swiggy;
    }

    public void setSwiggy(String swiggy) {
        this.swiggy = swiggy;
    }

    public String getHungerstation() {
        return hungerstation;
    }

    public void setHungerstation(String hungerstation) {
        this.hungerstation = hungerstation;
    }

    public String getTalabat() {
        return talabat;
    }

    public void setTalabat(String talabat) {
        this.talabat = talabat;
    }

    public String getKeeta() {
        return keeta;
    }

    public void setKeeta(String keeta) {
        this.keeta = keeta;
    }



    public String getSmiles() {
        return smiles;
    }

    public void setSmiles(String smiles) {
        this.smiles = smiles;
    }


    public String getCareem() {
        return careem;
    }

    public void setCareem(String careem) {
        this.careem = careem;
    }

    public String getRafeeq() {
        return rafeeq;
    }

    public void setRafeeq(String rafeeq) {
        this.rafeeq = rafeeq;
    }

    public String getZomato() {
        return zomato;
    }

    public void setZomato(String zomato) {
        this.zomato = zomato;
    }

    public Urbanpiper getUrbanpiper() {
        return urbanpiper;
    }

    public void setUrbanpiper(Urbanpiper urbanpiper) {
        this.urbanpiper = urbanpiper;
    }

    public String getDeliveroo() {
        return deliveroo;
    }

    public void setDeliveroo(String deliveroo) {
        this.deliveroo = deliveroo;
    }

    public String getNoonfood() {
        return noonfood;
    }

    public void setNoonfood(String noonfood) {
        this.noonfood = noonfood;
    }
}
