package com.jalnetec.art;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetAddressListBean;
import com.jalnetec.stub.ArtServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;

/** Orders placed as the app places them, carried on by the payment provider and by sellers. */
public final class Orders {
    /** The logged-in buyer's order of these artworks (comma list), as ConfirmOrderActivity places it. */
    public static String place(String artworkIds) throws IOException {
        List<GetAddressListBean.DataBean> addresses = API.SERVICE.getAddressList(ArtBean.userId).execute().body().getData();
        if (addresses.isEmpty()) {
            API.SERVICE.postAddAddress(ArtBean.userId, "南京路1号", "上海市", "上海市", "黄浦区", "13800000002", "王小").execute();
            addresses = API.SERVICE.getAddressList(ArtBean.userId).execute().body().getData();
        }
        return API.SERVICE.postCreateOrder(ArtBean.userId, artworkIds, addresses.get(0).getAddressId(), "").execute().body().getData().getOrderNumber();
    }

    /** The payment provider's notice that the order was paid (nothing in the app calls it). */
    public static void pay(String orderNumber) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(ArtServer.start().url() + "api/pay/notify").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("orderNumber=" + orderNumber).getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, connection.getResponseCode());
    }

    /** The seller ships their part of the order with SF Express, as DeliverActivity submits it. */
    public static void ship(String sellerId, String orderNumber) throws IOException {
        assertEquals("1", API.SERVICE.postDeliver(sellerId, orderNumber, "1", "SF1234567890").execute().body().getResult());
    }

    /** The row of the list that shows this text (an artwork's name), or null. */
    public static View row(ViewGroup list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Pictures.find(list.getChildAt(i), TextView.class, text) != null) return list.getChildAt(i);
        }
        return null;
    }

    /** The list of a container's tab (its fragment at this place), once the tab is chosen. */
    public static ViewGroup tab(FragmentActivity activity, int tabId, int index) {
        click(activity.findViewById(tabId));
        View view = activity.getSupportFragmentManager().getFragments().get(index).getView();
        return view.findViewById(view.findViewById(R.id.list_view) != null ? R.id.list_view : R.id.recycler_view);
    }

    /** Clicks the view and lets the main looper idle once, as a second click needs. */
    public static void click(View view) {
        view.performClick();
        ServerTest.waitFor(() -> true);
    }
}
