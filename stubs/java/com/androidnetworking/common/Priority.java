// Stands in for Fast Android Networking's com.androidnetworking.common.Priority (not served by Maven Central).
package com.androidnetworking.common;

/**
 * Only MEDIUM and HIGH exist in this stub; the library also has LOW and IMMEDIATE.
 */
public enum Priority {
    MEDIUM,
    HIGH
}
