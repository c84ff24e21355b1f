/*
 * Writes through L.d under the tag http: method, URL and text body before the call, then status
 * code and answer text after it.
 */
package com.syvolia.data.api;

import com.syvolia.common.util.L;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request with its body, and the answer, without consuming the answer's body.
 */
public class LoggingInterceptor implements Interceptor {

    private static final String TAG = "http";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String body = "";
        // Multipart bodies, such as file uploads, are left out of the log.
        if (request.body() != null && !(request.body() instanceof okhttp3.MultipartBody)) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            body = buffer.readUtf8();
        }
        L.d(TAG, request.method() + " " + request.url() + " " + body);
        Response response = chain.proceed(request);
        // peekBody copies at most 1 MiB, so the converter can still read the whole body.
        L.d(TAG, response.code() + " " + response.peekBody(1024 * 1024).string());
        return response;
    }
}
