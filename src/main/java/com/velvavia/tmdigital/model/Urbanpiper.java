/*
 * Holds one String value per platform-named field plus a platforms field, each starting as "0" and
 * read or written through a plain getter and setter pair. There is no validation, parsing or
 * cross-field logic, so any relation between platforms and the individual entries is kept by
 * callers. Values are Strings, so checks must use equals rather than ==, and numeric use needs
 * explicit parsing.
 */
package com.velvavia.tmdigital.model;

public class Urbanpiper {
    /**
     * Every field in the class starts as "0", so a fresh instance returns "0", never null, from
     * each getter; only a setter passing null changes that.
     */
    private String zomato="0";

    private String swiggy="0";
    /**
     * Like every sibling, a plain String rather than a number, so "0" and "00" compare unequal
     * with equals.
     */
    private String dotpe="0";
    private String magicpin="0";
    private String noonfood="0";
    private String careem="0";
    private String talabat="0";
    private String deliveroo="0";

    private String ubereats="0";
    private String dunzo="0";
    private String fidoo="0";
    private String jahez="0";
    private String amazon="0";
    private String mrsool="0";
    private String radyes="0";
    private String thrive="0";
    private String cultfit="0";
    private String gupshup="0";
    private String inresto="0";
    private String justeat="0";
    private String scootsy="0";
    private String chatfood="0";
    private String flipdish="0";
    private String eazydiner="0";
    private String foodpanda="0";
    private String swiggystore="0";
    private String zomatomarket="0";
    /**
     * hungerstation, eateasy and smiles also exist on Extra_details, but there with a different
     * default; the two copies are independent fields, and setting one does not update the other.
     */
    private String hungerstation="0";
    private String instashop="0";
    private String eateasy="0";
    private String smiles="0";
    private String toyou="0";
    private String dca="0";
    private String ordable="0";
    private String beanz="0";
    private String cari="0";
    private String thechefz="0";


    /**
     * Declared apart from the named entries but defaulted and accessed the same way; nothing
     * updates it when an individual entry changes.
     */
    private String platforms="0";

    /**
     * Accessor order below does not follow field order, so a field's getter and setter may sit far
     * apart, as with zomato.
     */
    public String getHungerstation() {
        return hungerstation;
    }

    public void setHungerstation(String hungerstation) {
        this.hungerstation = hungerstation;
    }

    public String getInstashop() {
        return instashop;
    }

    public void setInstashop(String instashop) {
        this.instashop = instashop;
    }

    public String getEateasy() {
        return eateasy;
    }

    public void setEateasy(String eateasy) {
        this.eateasy = eateasy;
    }

    public String getSmiles() {
        return smiles;
    }

    public void setSmiles(String smiles) {
        this.smiles = smiles;
    }

    public String getToyou() {
        return toyou;
    }

    public void setToyou(String toyou) {
        this.toyou = toyou;
    }

    public String getDca() {
        return dca;
    }

    public void setDca(String dca) {
        this.dca = dca;
    }

    public String getOrdable() {
        return ordable;
    }

    public void setOrdable(String ordable) {
        this.ordable = ordable;
    }

    public String getBeanz() {
        return beanz;
    }

    public void setBeanz(String beanz) {
        this.beanz = beanz;
    }

    public String getCari() {
        return cari;
    }

    public void setCari(String cari) {
        this.cari = cari;
    }

    public String getThechefz() {
        return thechefz;
    }

    public void setThechefz(String thechefz) {
        this.thechefz = thechefz;
    }

    /**
     * Its matching setter sits further down, next to setSwiggy, rather than here.
     */
    public String getZomato() {
        return zomato;
    }

    /**
     * Getters return the stored reference as is; since Strings are immutable, callers cannot alter
     * the field through it.
     */
    public String getDunzo() {
        return dunzo;
    }

    public void setDunzo(String dunzo) {
        this.dunzo = dunzo;
    }

    public String getFidoo() {
        return fidoo;
    }

    public void setFidoo(String fidoo) {
        this.fidoo = fidoo;
    }

    public String getJahez() {
        return jahez;
    }

    public void setJahez(String jahez) {
        this.jahez = jahez;
    }

    public String getAmazon() {
        return amazon;
    }

    public void setAmazon(String amazon) {
        this.amazon = amazon;
    }

    public String getMrsool() {
        return mrsool;
    }

    public void setMrsool(String mrsool) {
        this.mrsool = mrsool;
    }

    public String getRadyes() {
        return radyes;
    }

    public void setRadyes(String radyes) {
        this.radyes = radyes;
    }

    public String getThrive() {
        return thrive;
    }

    public void setThrive(String thrive) {
        this.thrive = thrive;
    }

    public String getCultfit() {
        return cultfit;
    }

    public void setCultfit(String cultfit) {
        this.cultfit = cultfit;
    }

    public String getGupshup() {
        return gupshup;
    }

    public void setGupshup(String gupshup) {
        this.gupshup = gupshup;
    }

    public String getInresto() {
        return inresto;
    }

    public void setInresto(String inresto) {
        this.inresto = inresto;
    }

    public String getJusteat() {
        return justeat;
    }

    public void setJusteat(String justeat) {
        this.justeat = justeat;
    }

    public String getScootsy() {
        return scootsy;
    }

    public void setScootsy(String scootsy) {
        this.scootsy = scootsy;
    }

    public String getChatfood() {
        return chatfood;
    }

    public void setChatfood(String chatfood) {
        this.chatfood = chatfood;
    }

    public String getFlipdish() {
        return flipdish;
    }

    public void setFlipdish(String flipdish) {
        this.flipdish = flipdish;
    }

    public String getEazydiner() {
        return eazydiner;
    }

    public void setEazydiner(String eazydiner) {
        this.eazydiner = eazydiner;
    }

    public String getFoodpanda() {
        return foodpanda;
    }

    public void setFoodpanda(String foodpanda) {
        this.foodpanda = foodpanda;
    }

    public String getSwiggystore() {
        return swiggystore;
    }

    public void setSwiggystore(String swiggystore) {
        this.swiggystore = swiggystore;
    }

    public String getZomatomarket() {
        return zomatomarket;
    }

    public void setZomatomarket(String zomatomarket) {
        this.zomatomarket = zomatomarket;
    }

    /**
     * Accepts any String, including null; nothing here checks the format, so any caller that
     * parses the value with Integer.parseInt must handle NumberFormatException.
     */
    public void setZomato(String zomato) {
        this.zomato = zomato;
    }

    public String getSwiggy() {
        return swiggy;
    }

    public void setSwiggy(String swiggy) {
        this.swiggy = swiggy;
    }

    public String getDotpe() {
        return dotpe;
    }

    public void setDotpe(String dotpe) {
        this.dotpe = dotpe;
    }

    public String getMagicpin() {
        return magicpin;
    }

    public void setMagicpin(String magicpin) {
        this.magicpin = magicpin;
    }

    /**
     * Returns the stored platforms value only; it is not derived from the individual entries.
     */
    public String getPlatforms() {
        return platforms;
    }

    public void setPlatforms(String platforms) {
        this.platforms = platforms;
    }

    /**
     * noonfood, talabat, careem and deliveroo mirror same-named Extra_details fields, which start
     * from a different default, so comparing the two unset values does not match.
     */
    public String getNoonfood() {
        return noonfood;
    }

    public void setNoonfood(String noonfood) {
        this.noonfood = noonfood;
    }

    public String getTalabat() {
        return talabat;
    }

    public void setTalabat(String talabat) {
        this.talabat = talabat;
    }

    public String getCareem() {
        return careem;
    }

    public void setCareem(String careem) {
        this.careem = careem;
    }

    public String getDeliveroo() {
        return deliveroo;
    }

    public void setDeliveroo(String deliveroo) {
        this.deliveroo = deliveroo;
    }

    /**
     * Last pair in the class; a new platform field needs its own initializer to "0" and a getter
     * and setter to keep the non-null default the rest share.
     */
    public String getUbereats() {
        return ubereats;
    }

    public void setUbereats(String ubereats) {
        this.ubereats = ubereats;
    }
}
