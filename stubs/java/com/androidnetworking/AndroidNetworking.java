// Stands in for Fast Android Networking's com.androidnetworking.AndroidNetworking (not served by Maven Central).
package com.androidnetworking;

import com.androidnetworking.common.ANRequest;

public class AndroidNetworking {

    private AndroidNetworking() {
    }

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder("GET", url);
    }

    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder("POST", url);
    }

    public static ANRequest.Builder put(String url) {
        return new ANRequest.Builder("PUT", url);
    }
}
