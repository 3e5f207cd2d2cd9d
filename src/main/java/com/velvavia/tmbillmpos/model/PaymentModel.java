/*
 * Carries a payment mode's name, which can be read but has no setter.
 */
package com.velvavia.tmbillmpos.model;

/**
 * A payment mode shown in paymentAdapter.
 */
public class PaymentModel {

    private String payment_name;

    public String getPayment_name() {
        return payment_name;
    }

}
