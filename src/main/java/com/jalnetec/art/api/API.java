package com.jalnetec.art.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class API {
    // The system property "art.server" points the app at another server, such as the stand-in in stubs/.
    private static final String SERVER_HOST = System.getProperty("art.server", "https://api.gallery.example/api/");

    public static Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl(SERVER_HOST)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static BoraxAPIInterface SERVICE = RETROFIT.create(BoraxAPIInterface.class);
}
