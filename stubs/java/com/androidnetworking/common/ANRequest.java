// Stands in for Fast Android Networking's com.androidnetworking.common.ANRequest (not served by Maven Central).
package com.androidnetworking.common;

import android.os.Handler;
import android.os.Looper;

import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.JSONObjectRequestListener;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * One HTTP request sent through OkHttp; the answer is handed to the listener on the main looper.
 */
public class ANRequest {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");
    private static final OkHttpClient DEFAULT_CLIENT = new OkHttpClient();

    private final Builder b;

    private ANRequest(Builder b) {
        this.b = b;
    }

    public void getAsJSONObject(final JSONObjectRequestListener listener) {
        Request request;
        try {
            request = b.toRequest();
        } catch (IllegalArgumentException e) {
            deliver(listener, null, new ANError(e, null));
            return;
        }
        b.client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(listener, null, new ANError(e, null));
            }

            @Override
            public void onResponse(Call call, Response response) {
                String text;
                try {
                    text = response.body() == null ? "" : response.body().string();
                } catch (IOException e) {
                    deliver(listener, null, new ANError(e, response));
                    return;
                } finally {
                    response.close();
                }
                if (response.code() >= 400) {
                    deliver(listener, null, new ANError(response, text));
                    return;
                }
                try {
                    deliver(listener, new JSONObject(text), null);
                } catch (JSONException e) {
                    deliver(listener, null, new ANError(e, response));
                }
            }
        });
    }

    private static void deliver(final JSONObjectRequestListener listener, final JSONObject json, final ANError error) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (error != null) {
                    listener.onError(error);
                } else {
                    listener.onResponse(json);
                }
            }
        });
    }

    public static class Builder {
        private final String method;
        private String url;
        private final Map<String, String> headers = new LinkedHashMap<>();
        private final Map<String, String> queryParameters = new LinkedHashMap<>();
        private String body;
        private OkHttpClient client = DEFAULT_CLIENT;

        public Builder(String method, String url) {
            this.method = method;
            this.url = url;
        }

        public Builder addHeaders(String key, String value) {
            headers.put(key, value);
            return this;
        }

        public Builder addJSONObjectBody(JSONObject json) {
            body = json == null ? null : json.toString();
            return this;
        }

        public Builder addJSONArrayBody(JSONArray json) {
            body = json == null ? null : json.toString();
            return this;
        }

        /** Replaces "{key}" in the URL. */
        public Builder addPathParameter(String key, String value) {
            url = url.replace("{" + key + "}", String.valueOf(value));
            return this;
        }

        public Builder addQueryParameter(String key, String value) {
            queryParameters.put(key, value);
            return this;
        }

        /** Accepted for the callers; OkHttp's dispatcher runs requests in arrival order. */
        public Builder setPriority(Priority priority) {
            return this;
        }

        public Builder setOkHttpClient(OkHttpClient client) {
            this.client = client;
            return this;
        }

        public ANRequest build() {
            return new ANRequest(this);
        }

        private Request toRequest() {
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            for (Map.Entry<String, String> e : queryParameters.entrySet()) {
                urlBuilder.addQueryParameter(e.getKey(), e.getValue());
            }
            RequestBody requestBody = null;
            if (!"GET".equals(method)) {
                // A POST or PUT with no body sends an empty JSON body in this stub; the library
                // sends an empty form body.
                requestBody = RequestBody.create(JSON, body == null ? "" : body);
            }
            Request.Builder rb = new Request.Builder().url(urlBuilder.build()).method(method, requestBody);
            for (Map.Entry<String, String> e : headers.entrySet()) {
                rb.header(e.getKey(), e.getValue());
            }
            return rb.build();
        }
    }
}
