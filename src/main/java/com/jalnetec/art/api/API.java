package com.jalnetec.art.api;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class API {
    // The system property "art.server" points the app at another server, such as the stand-in in stubs/.
    private static final String SERVER_HOST = System.getProperty("art.server", "https://api.gallery.example/api/");

    /**
     * An answer with an HTTP error status has no body: it reaches a callback's onFailure, as a
     * network failure does, instead of an onResponse whose body() is null.
     */
    private static final OkHttpClient CLIENT = new OkHttpClient.Builder()
            .addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    okhttp3.Response response = chain.proceed(chain.request());
                    if (!response.isSuccessful()) {
                        response.close();
                        throw new IOException("HTTP " + response.code());
                    }
                    return response;
                }
            })
            .build();

    public static Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl(SERVER_HOST)
            .client(CLIENT)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static BoraxAPIInterface SERVICE = RETROFIT.create(BoraxAPIInterface.class);
}
