/*
 * Builds, once per process, the OkHttp client, Retrofit instance and ApiService proxy the app's
 * network calls use, and hands them out through a lazily created singleton. The constructor sets
 * timeouts and interceptors on the client, attaches Gson and RxJava 2 adapters, then creates the
 * service from Retrofit.
 */
package com.syvolia.data.api;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class Api {

    private static final String BASE_URL = "https://www.mall-api.example:8000/";
    private static final long DEFAULT_TIMEOUT=1000*15;//默认超时
    private static final long READ_TIMEOUT=1000*60;//读取超时
    public static final String QUESTION_URL="https://question.edu-service.example";
    public static final String APISERVICE_HTTPS_URL ="https://action.edu-service.example";
    public static final String APIZBES_HTTPS_URL ="https://es.edu-service.example/";
    public static final String ZBA_API ="https://api2.edu-service.example";
    public static final String SELECT_COURSE_URL="https://www.edu-service.example";
    public static final String ILEARNING_URL="https://study.edu-service.example";

    private final Retrofit retrofit;
    private final ApiService apiService;
    private final OkHttpClient okHttpClient;

    private static volatile Api instance;

    public static Api getInstance() {
        if (instance == null) {
            // The volatile field and the second null check inside the lock make concurrent first
            // callers build only one Api.
            synchronized (Api.class) {
                if (instance == null) {
                    instance = new Api();
                }
            }
        }
        return instance;
    }

    private Api() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.MILLISECONDS);
        builder.readTimeout(READ_TIMEOUT, TimeUnit.MILLISECONDS);
        // Stetho runs as a network interceptor, seeing requests as sent, while LoggingInterceptor
        // runs once per application call.
        builder.addNetworkInterceptor(new StethoInterceptor());
        builder.addInterceptor(new LoggingInterceptor());
        okHttpClient = builder.build();

        // The base URL is the mall.baseUrl system property when set, else BASE_URL; Retrofit
        // rejects base URLs not ending in a slash.
        retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(System.getProperty("mall.baseUrl", BASE_URL))
                .build();

        apiService = retrofit.create(ApiService.class);
    }

    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    public Retrofit getRetrofit() {
        return retrofit;
    }

    public ApiService getApiService() {
        return apiService;
    }

}
