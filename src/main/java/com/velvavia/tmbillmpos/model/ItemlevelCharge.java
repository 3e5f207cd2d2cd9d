/*
 * Serializable record of one item-level charge. Most fields come through Gson's SerializedName
 * mapping: id, title, percent-or-fixed flag, amount, billing flag, store, applicable items, and
 * tax and delivery settings. Unannotated working fields hold a computed charge, a computed tax and
 * the amount the charge applies to. The class only stores and returns values and performs no
 * calculation. Equality rests on chargeId alone.
 */
package com.velvavia.tmbillmpos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ItemlevelCharge implements Serializable {


    /**
     * Fixed serial version, so serialized instances stay readable while this value is unchanged;
     * changing it makes earlier serialized forms fail to deserialize.
     */
    private final static long serialVersionUID = -2630063074944334679L;
    @SerializedName("per_or_fixed")
    @Expose
    private Integer perOrFixed;
    @SerializedName("title")
    @Expose
    private String title;

    /**
     * Has no Expose or SerializedName annotation, so a Gson instance set to require Expose skips
     * it. It starts at 0 and is filled in by callers.
     */
    private double calculated_tax = 0;

    public double getCalculated_tax() {
        return calculated_tax;
    }

    public void setCalculated_tax(double calculated_tax) {
        this.calculated_tax = calculated_tax;
    }

    public float getCalculate_tax_for_item_charges() {
        return calculate_tax_for_item_charges;
    }

    public void setCalculate_tax_for_item_charges(float calculate_tax_for_item_charges) {
        this.calculate_tax_for_item_charges = calculate_tax_for_item_charges;
    }

    /**
     * Field order has no effect on behaviour. This one is float, while calculated_tax is double,
     * so the two computed values keep different precision.
     */
    private float calculate_tax_for_item_charges = 0;

    @SerializedName("charge_id")
    @Expose
    private Integer chargeId;

    public Integer getChargeId() {
        return chargeId;
    }

    public void setChargeId(Integer chargeId) {
        this.chargeId = chargeId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Integer getPerOrFixed() {
        return perOrFixed;
    }

    public void setPerOrFixed(Integer perOrFixed) {
        this.perOrFixed = perOrFixed;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public String getBillingFlag() {
        return billingFlag;
    }

    public void setBillingFlag(String billingFlag) {
        this.billingFlag = billingFlag;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public String getApplicableOnItems() {
        return applicableOnItems;
    }

    public void setApplicableOnItems(String applicableOnItems) {
        this.applicableOnItems = applicableOnItems;
    }

    public Integer getChargeApplicableOn() {
        return chargeApplicableOn;
    }

    public void setChargeApplicableOn(Integer chargeApplicableOn) {
        this.chargeApplicableOn = chargeApplicableOn;
    }

    public float getDeliveryFreeAfteramount() {
        return deliveryFreeAfteramount;
    }

    public void setDeliveryFreeAfteramount(float deliveryFreeAfteramount) {
        this.deliveryFreeAfteramount = deliveryFreeAfteramount;
    }

    public Integer getDeliveryApplicablePlatform() {
        return deliveryApplicablePlatform;
    }

    public void setDeliveryApplicablePlatform(Integer deliveryApplicablePlatform) {
        this.deliveryApplicablePlatform = deliveryApplicablePlatform;
    }

    @SerializedName("is_default")
    @Expose
    private Integer isDefault;
    @SerializedName("amount")
    @Expose
    private double amount;
    @SerializedName("billing_flag")
    @Expose
    private String billingFlag;

    public Integer getIsTaxApplicable() {
        return isTaxApplicable;
    }

    public void setIsTaxApplicable(Integer isTaxApplicable) {
        this.isTaxApplicable = isTaxApplicable;
    }

    public float getTaxAmount() {
        return taxAmount;
    }

    public void setTaxAmount(float taxAmount) {
        this.taxAmount = taxAmount;
    }

    public Integer getIsTaxIncluded() {
        return isTaxIncluded;
    }

    public void setIsTaxIncluded(Integer isTaxIncluded) {
        this.isTaxIncluded = isTaxIncluded;
    }

    @SerializedName("store_id")
    @Expose
    private String storeId;
    @SerializedName("applicable_on_items")
    @Expose
    private String applicableOnItems;

    @SerializedName("tax_divided")
    @Expose
    private Integer tax_divided;

    @SerializedName("tax_title")
    @Expose
    private String tax_title;

    /**
     * Exposed but without SerializedName, so Gson uses the camel-case field name
     * chargeApplicableOn as the JSON key, unlike the snake_case keys around it.
     */
    @Expose
    private Integer chargeApplicableOn;

    /**
     * A primitive float reads 0 when the key is absent. Boxed Integer fields such as
     * isTaxApplicable stay null instead, so unboxing them without a check throws
     * NullPointerException.
     */
    @SerializedName("delivery_free_afteramount")
    @Expose
    private float deliveryFreeAfteramount;

    @SerializedName("delivery_applicable_platform")
    @Expose
    private Integer deliveryApplicablePlatform;

    @SerializedName("is_tax_applicable")
    @Expose
    private Integer isTaxApplicable;

    @SerializedName("tax_amount")
    @Expose
    private float taxAmount;

    @SerializedName("is_tax_included")
    @Expose
    private Integer isTaxIncluded;

    public Integer getTax_divided() {
        return tax_divided;
    }

    public void setTax_divided(Integer tax_divided) {
        this.tax_divided = tax_divided;
    }

    public String getTax_title() {
        return tax_title;
    }

    public void setTax_title(String tax_title) {
        this.tax_title = tax_title;
    }

    public double getCalculated_charge() {
        return calculated_charge;
    }

    public void setCalculated_charge(double calculated_charge) {
        this.calculated_charge = calculated_charge;
    }

    /**
     * Starts at 0, so a charge not yet computed adds nothing to a sum of calculated charges.
     */
    private double calculated_charge = 0;

    public void setApplicable_on_amount(double applicable_on_amount) {
        this.applicable_on_amount = applicable_on_amount;
    }

    public boolean isApplicable_on() {
        return applicable_on;
    }

    public void setApplicable_on(boolean applicable_on) {
        this.applicable_on = applicable_on;
    }

    public double getApplicable_on_amount() {
        return applicable_on_amount;
    }

    /**
     * The base amount and the applicable_on flag start at 0 and false and carry no Gson
     * annotations, so they exist only as in-memory working state.
     */
    private double applicable_on_amount = 0;
    private boolean applicable_on = false;

    /**
     * Any object that is not an ItemlevelCharge, including null, gives false; otherwise only
     * chargeId is compared. For example, charges with id 5 and amounts 10 and 20 are equal, so
     * List.contains or indexOf finds a charge by id alone.
     */
    @Override
    public boolean equals(Object object) {
        boolean sameSame = false;

        if (object instanceof ItemlevelCharge) {
            ItemlevelCharge itemlevelCharge = (ItemlevelCharge) object;
            // A null id matches only another null id. Integer.equals compares values, so ids
            // outside the boxed-Integer cache still match.
            sameSame = chargeId == null ? itemlevelCharge.chargeId == null : chargeId.equals(itemlevelCharge.chargeId);
        }

        return sameSame;
    }
}
