/*
 * Declares one contract that reports a float action width.
 */
package com.velvavia.tmbillmpos.customeAdapter;

public interface Extension {
    public float getActionWidth();
}
