// Stands in for Fast Android Networking's com.androidnetworking.interfaces.JSONObjectRequestListener (not served by Maven Central).
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

import org.json.JSONObject;

public interface JSONObjectRequestListener {

    void onResponse(JSONObject response);

    void onError(ANError anError);
}
