/*
 * Tests ConfirmOrderActivity against the test server. confirm logs in as the buyer, adds an
 * address and cart items through the API, and opens the screen with the cart list as its data
 * extra, waiting until the address shows. The test registers itself on the default EventBus before
 * each test and unregisters after, collecting every MessageEvent so a test can check that no pay
 * success was posted. The checks read the server store for the order created, the cart emptied and
 * the artworks left unsold.
 */
package com.jalnetec.art.ui.home.shoppingcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.event.MessageEvent;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ConfirmOrderActivityTest extends ServerTest {
    /**
     * JUnit makes a new instance per test, so the list starts empty in each.
     */
    private final List<MessageEvent> events = new ArrayList<>();

    @Subscribe
    public void onEvent(MessageEvent event) {
        events.add(event);
    }

    @Before
    public void listen() {
        // Registering in @Before and unregistering in @After keep this instance from collecting
        // events of another test.
        EventBus.getDefault().register(this);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(this);
    }

    /** The buyer with a first (so default) address and these artworks in the cart, all chosen. */
    private static ActivityController<ConfirmOrderActivity> confirm(String... artworkIds) throws IOException {
        login(BUYER);
        // A first address becomes the default the screen shows; its parts join as 上海市 上海市 黄浦区
        // 南京路1号 in the stored order.
        API.SERVICE.postAddAddress(ArtBean.userId, "南京路1号", "上海市", "上海市", "黄浦区", BUYER, "王小").execute();
        ShoppingCarActivityTest.addToCart(artworkIds);
        // The cart list fetched from the server is passed as the Serializable data extra, so the
        // screen gets the same items.
        Intent intent = new Intent().putExtra("data", (Serializable) API.SERVICE.getShoppingCartList(ArtBean.userId).execute().body().getData());
        ActivityController<ConfirmOrderActivity> controller = Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup();
        View addressLl = controller.get().findViewById(R.id.address_ll);
        // The address view showing means the screen's address request has been answered.
        waitFor(() -> addressLl.getVisibility() == View.VISIBLE);
        return controller;
    }

    private static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    @Test
    public void createsTheOrderWithTheDefaultAddressAndAlipayAnswersUnpaid() throws IOException {
        ConfirmOrderActivity activity = confirm("101", "102").get();
        // The total for 101 and 102 shows as ¥2,050.00 with a grouping comma, while the stored
        // order price is 2050.00 without it.
        assertEquals("¥2,050.00", ((TextView) activity.findViewById(R.id.total_price_tv)).getText().toString());
        ((EditText) activity.findViewById(R.id.remark_et)).setText("请周末送");
        click(activity.findViewById(R.id.submit_btn));
        // The payment does not complete here, so the order stays with payStatus "0" and no pay
        // success is posted.
        waitForToast("支付失败");

        Map<String, Object> order = server.store.table("orders").get(0);
        assertEquals("101,102", order.get("artworkIds"));
        assertEquals("2050.00", order.get("orderPrice"));
        assertEquals("上海市 上海市 黄浦区 南京路1号", order.get("address"));
        assertEquals("请周末送", order.get("orderRemark"));
        assertEquals("0", order.get("payStatus"));
        // Artwork 101 stays unsold while the order is unpaid, yet the cart is already emptied.
        assertEquals("0", server.store.find("artworks", "artworkId", "101").get("isSold"));
        assertTrue(server.store.table("carts").isEmpty());
        assertFalse(events.contains(MessageEvent.PAY_SUCCESS));
        assertFalse(activity.isFinishing());

        // Ordering the same artworks again is refused, and the loading dialog goes away.
        click(activity.findViewById(R.id.submit_btn));
        waitForToast("远山 已被下单");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void weChatWithoutTheAppOnTheDevicePaysNothing() throws IOException {
        // With WeChat chosen the order is created, but no payment screen is started and nothing is
        // paid.
        ConfirmOrderActivity activity = confirm("105").get();
        click(activity.findViewById(R.id.wechatpay_ll));
        click(activity.findViewById(R.id.submit_btn));
        waitFor(() -> !server.store.table("orders").isEmpty() && !ShadowDialog.getLatestDialog().isShowing());

        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("0", server.store.table("orders").get(0).get("payStatus"));
        assertFalse(events.contains(MessageEvent.PAY_SUCCESS));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void asksForAnAddressOnceTheDefaultOneIsGone() throws IOException {
        ActivityController<ConfirmOrderActivity> controller = confirm("105");
        // Addresses are deleted on the server and resume reloads the screen, which then shows the
        // add-address view; submitting is refused and no order is made.
        server.store.table("addresses").clear();
        controller.pause().resume();
        View addAddressTv = controller.get().findViewById(R.id.add_address_tv);
        waitFor(() -> addAddressTv.getVisibility() == View.VISIBLE);
        click(controller.get().findViewById(R.id.submit_btn));
        assertEquals("请添加收货地址", toast());
        assertTrue(server.store.table("orders").isEmpty());
    }

    @Test
    public void aFailedStepClosesTheLoadingAndSaysSo() throws IOException {
        ActivityController<ConfirmOrderActivity> controller = confirm("105");
        ConfirmOrderActivity activity = controller.get();
        String error = activity.getString(R.string.network_error);
        // Creating the order, the Alipay order and the WeChat order fail in turn, and the WeChat
        // one needs that option chosen first. Orders are cleared after each round because ordering
        // the same artwork again is refused.
        for (String path : new String[] {"user/cart_order", "OrderPay/aliPayCreateOrder", "OrderPay/wxPayCreateOrder"}) {
            if (path.startsWith("OrderPay/wx")) click(activity.findViewById(R.id.wechatpay_ll));
            server.failing.add(path);
            ShadowToast.reset();
            click(activity.findViewById(R.id.submit_btn));
            waitForToast(error);
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            server.failing.clear();
            server.store.table("orders").clear();
        }
        // Last, the address reload on resume fails and must toast as well.
        server.failing.add("user/address");
        ShadowToast.reset();
        controller.pause().resume();
        waitForToast(error);
    }

    @Test
    public void aClosedScreenNoLongerListens() throws IOException {
        ActivityController<ConfirmOrderActivity> controller = confirm("105");
        controller.pause().stop().destroy();
        // Destroying the screen must unregister it from the default EventBus.
        assertFalse(EventBus.getDefault().isRegistered(controller.get()));
    }
}
