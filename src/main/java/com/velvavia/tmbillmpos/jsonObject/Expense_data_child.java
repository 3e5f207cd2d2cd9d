/*
 * Declares an empty class with no fields, methods or behaviour.
 */
package com.velvavia.tmbillmpos.jsonObject;

public class Expense_data_child {
}
