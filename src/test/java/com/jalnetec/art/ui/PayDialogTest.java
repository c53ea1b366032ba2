/*
 * Checks PayDialog's pay button against the test server: an order for artwork 102 is created
 * through the API, paying fails and leaves it unpaid with the dialog open, and once the provider's
 * notice is posted straight to the server the same button reports the order as already paid.
 */
package com.jalnetec.art.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PayDialogTest extends ServerTest {

    /** The payment provider's notice that the order was paid. */
    private static void payNotice(String orderNumber) throws IOException {
        // Setting doOutput makes HttpURLConnection send a POST, here with a form body holding only
        // the order number.
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + "api/pay/notify").openConnection();
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(("orderNumber=" + orderNumber).getBytes(StandardCharsets.UTF_8));
        }
        // Reading the response code sends the request; any status but 200 fails the test.
        assertEquals(200, connection.getResponseCode());
    }

    @Test
    public void paysAnExistingOrderTheSameWayUntilTheProvidersNoticeMarksItPaid() throws IOException {
        login(BUYER);
        API.SERVICE.postAddAddress(ArtBean.userId, "南京路1号", "上海市", "上海市", "黄浦区", BUYER, "王小").execute();
        // The address just added is the only one, so row 0 holds its id.
        String addressId = (String) server.store.table("addresses").get(0).get("addressId");
        // execute() returns the answer before going on, and the order number is read from its
        // data.
        String orderNumber = API.SERVICE.postCreateOrder(ArtBean.userId, "102", addressId, "").execute().body().getData().getOrderNumber();

        Activity activity = Robolectric.setupActivity(Activity.class);
        PayDialog dialog = new PayDialog(activity, activity, orderNumber);
        dialog.show();
        dialog.findViewById(R.id.pay_btn).performClick();
        waitForToast("支付失败");
        Map<String, Object> order = server.store.find("orders", "orderNumber", orderNumber);
        assertEquals("0", order.get("payStatus"));
        assertTrue(dialog.isShowing());

        payNotice(orderNumber);
        // The notice alone marks the order paid and artwork 102 sold.
        assertEquals("1", order.get("payStatus"));
        assertEquals("1", server.store.find("artworks", "artworkId", "102").get("isSold"));
        dialog.findViewById(R.id.pay_btn).performClick();
        waitForToast("订单已支付");
    }
}
