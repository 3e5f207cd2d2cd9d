package com.velvavia.tmbillmpos.model;

/**
 * Type of Extra_Details.discount; no member of it is read or set.
 */
public class Discount {
}
