// Stands in for Fast Android Networking's com.androidnetworking.error.ANError (not served by Maven Central).
package com.androidnetworking.error;

import okhttp3.Response;

/**
 * A failed request. For an HTTP error status the code is that status and the body the response
 * text; a connection or parse failure has code 0 and carries its cause.
 */
public class ANError extends Exception {

    private final int errorCode;
    private final String errorBody;
    private final Response response;

    public ANError(Response response, String errorBody) {
        this.errorCode = response.code();
        this.errorBody = errorBody;
        this.response = response;
    }

    public ANError(Throwable cause, Response response) {
        super(cause);
        this.errorCode = 0;
        this.errorBody = null;
        this.response = response;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public Response getResponse() {
        return response;
    }
}
