/*
 * An OkHttp interceptor that rebuilds each outgoing request with the constructor's token as the
 * Authorization value, then passes the request down the chain.
 */
package com.velvavia.tmbillmpos.common;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Puts the given token into the Authorization header of every request.
 */
public class ApiCallAutheInterceptor implements Interceptor {

    private final String token;

    public ApiCallAutheInterceptor(String token) {
        this.token = token;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any Authorization value the request already had; it does not add a
        // second one.
        Request request = chain.request().newBuilder()
                .header("Authorization", token)
                .build();
        return chain.proceed(request);
    }
}
