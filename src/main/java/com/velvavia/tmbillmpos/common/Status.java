/*
 * Three plain states, success, error and loading, with no fields or methods.
 */
package com.velvavia.tmbillmpos.common;

public enum Status {
    SUCCESS,
    ERROR,
    LOADING
}
