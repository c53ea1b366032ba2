package com.jalnetec.art.api;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class API {
    private static final String SERVER_HOST = "https://api.gallery.example/api/";

    public static Retrofit RETROFIT = new Retrofit.Builder()
            .baseUrl(SERVER_HOST)
            .addConverterFactory(GsonConverterFactory.create())
            .build();

    public static BoraxAPIInterface SERVICE = RETROFIT.create(BoraxAPIInterface.class);
}
