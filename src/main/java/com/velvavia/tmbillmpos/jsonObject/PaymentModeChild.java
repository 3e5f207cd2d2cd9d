/*
 * Keeps one float field named Cash, which reads 0 until set.
 */
package com.velvavia.tmbillmpos.jsonObject;

public class PaymentModeChild {

    private float Cash;

    public float getCash() {
        return Cash;
    }

    public void setCash(float cash) {
        Cash = cash;
    }

}
