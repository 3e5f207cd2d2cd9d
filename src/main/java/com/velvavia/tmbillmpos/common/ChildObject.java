package com.velvavia.tmbillmpos.common;

/**
 * Element type of InventoryJsonNew.childObjectList; no member of it is read or set.
 */
public class ChildObject {
}
