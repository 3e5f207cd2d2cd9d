/*
 * Stub check that returns zero without performing any verification.
 */
package com.velvavia.tmbillmpos.common;

public class VerifyOtp {

    public int checkOtpVerfication() {
        return 0;
    }
}
