/*
 * Drives the cart screen and the cart and order endpoints against the server that ServerTest runs.
 * The first test fills the cart over the API, opens the screen, ticks goods, and checks the totals
 * and the confirm-order screen it starts. The second test calls the API alone to check what the
 * server refuses. The third makes the cart request fail and checks the loading dialog and network
 * panel. The helpers build on ServerTest's login and waitFor, so addToCart must follow a login.
 */
package com.jalnetec.art.ui.home.shoppingcar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.GetShoppingCartListBean;

import java.io.IOException;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ShoppingCarActivityTest extends ServerTest {

    /** Puts artworks into the logged-in user's cart as the artwork screen does. */
    static void addToCart(String... artworkIds) throws IOException {
        for (String id : artworkIds) {
            // A result of "1" means the server accepted the artwork, so a refused add stops the
            // test here instead of later on the screen. ArtBean.userId must already hold the
            // logged-in user.
            assertEquals("1", API.SERVICE.postAddShoppingCar(ArtBean.userId, id).execute().body().getResult());
        }
    }

    /**
     * The waitFor call with a condition that holds at once serves as a settle step, so whatever
     * the click posts has run before the caller reads the screen.
     */
    private static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /** The check mark of a good: group row, then the good's place in it. */
    private static View check(ShoppingCarActivity activity, int group, int good) {
        ListView listView = activity.findViewById(R.id.list_view);
        // Passing null as the view to reuse makes the adapter build a new row from its current
        // data, so a later isSelected read shows what the last click left in that data.
        ViewGroup goods = listView.getAdapter().getView(group, null, listView).findViewById(R.id.goods_ll);
        return goods.getChildAt(good).findViewById(R.id.check_iv);
    }

    private static String text(ShoppingCarActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void listsTheCartBySellerSumsTickedGoodsAndSubmitsThem() throws IOException {
        login(BUYER);
        addToCart("101", "102", "104");
        ShoppingCarActivity activity = Robolectric.setupActivity(ShoppingCarActivity.class);
        // The label reaching "(3)" means all three added artworks have loaded.
        waitFor(() -> text(activity, R.id.select_all_tv).equals("全选(3)"));
        ListView listView = activity.findViewById(R.id.list_view);
        // Three artworks from two sellers give two group rows, and the seller named 林墨 comes
        // first.
        assertEquals(2, listView.getCount());
        assertEquals("林墨", ((TextView) listView.getAdapter().getView(0, null, listView).findViewById(R.id.name_tv)).getText().toString());

        // With nothing ticked, submitting only toasts and starts no screen.
        click(activity.findViewById(R.id.submit_btn));
        assertEquals("请选择商品", toast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        click(check(activity, 0, 1));
        // Worked from the totals: ticking good 1 of group 0 gives 2,150. Select-all gives 4,200.
        // Unticking group 1's only good leaves 2,950, so that good costs 1,250 and group 0's other
        // good costs 800.
        assertEquals("¥2,150.00", text(activity, R.id.total_price_tv));
        click(activity.findViewById(R.id.select_all_tv));
        assertEquals("¥4,200.00", text(activity, R.id.total_price_tv));
        assertTrue(check(activity, 1, 0).isSelected());
        click(check(activity, 1, 0));
        assertFalse(activity.findViewById(R.id.select_all_tv).isSelected());
        assertEquals("¥2,950.00", text(activity, R.id.total_price_tv));

        click(activity.findViewById(R.id.submit_btn));
        // Only groups with a ticked good are passed on: group 0 with its two goods, and not group
        // 1.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConfirmOrderActivity.class.getName(), intent.getComponent().getClassName());
        List<GetShoppingCartListBean.DataBean> chosen = (List<GetShoppingCartListBean.DataBean>) intent.getSerializableExtra("data");
        assertEquals(1, chosen.size());
        assertEquals(2, chosen.get(0).getList().size());
    }

    @Test
    public void theServerRefusesOwnSoldDuplicateAndHeldArtworks() throws IOException {
        // After logging in as ARTIST the user id is "1", which the direct API calls below use.
        login(ARTIST);
        assertEquals("不能购买自己的作品", API.SERVICE.postAddShoppingCar("1", "101").execute().body().getMsg());
        // The store row is changed directly to mark 103 sold without going through an order.
        server.store.find("artworks", "artworkId", "103").put("isSold", "1");
        assertEquals("静物 已售出", API.SERVICE.postAddShoppingCar("1", "103").execute().body().getMsg());
        addToCart("102");
        assertEquals("该作品已在购物车中", API.SERVICE.postAddShoppingCar("1", "102").execute().body().getMsg());
        API.SERVICE.postAddAddress("1", "文三路1号", "浙江省", "杭州市", "西湖区", ARTIST, "林墨").execute();
        String addressId = (String) server.store.table("addresses").get(0).get("addressId");
        assertEquals("1", API.SERVICE.postCreateOrder("1", "102", addressId, "").execute().body().getResult());
        // Ordering 102 also empties the buyer's own cart rows.
        assertTrue(server.store.all("carts", "userId", "1").isEmpty());

        login(BUYER);
        API.SERVICE.postAddAddress("2", "南京路1号", "上海市", "上海市", "黄浦区", BUYER, "王小").execute();
        String buyerAddress = (String) server.store.table("addresses").get(1).get("addressId");
        // 102 is already in the artist's order, so the buyer is refused.
        assertEquals("春江 已被下单", API.SERVICE.postCreateOrder("2", "102", buyerAddress, "").execute().body().getMsg());
        // The address belongs to the artist, so the buyer's order for 105 is refused for it.
        assertEquals("请选择收货地址", API.SERVICE.postCreateOrder("2", "105", addressId, "").execute().body().getMsg());
    }

    @Test
    public void aFailedCartClosesTheLoadingAndShowsTheNetworkPanelUntilALoadSucceeds() {
        login(BUYER);
        server.failing.add("user/cart");
        ActivityController<ShoppingCarActivity> controller = Robolectric.buildActivity(ShoppingCarActivity.class).setup();
        View networkLl = controller.get().findViewById(R.id.network_ll);
        // Waiting until the Retrofit client has no running calls ensures the failed reply has
        // fully arrived before the panel is checked.
        Dispatcher calls = ((OkHttpClient) API.RETROFIT.callFactory()).dispatcher();
        waitFor(() -> calls.runningCallsCount() == 0 && networkLl.getVisibility() == View.VISIBLE);
        // One more settle step lets the dialog's dismissal run before it is checked.
        waitFor(() -> true);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        server.failing.clear();
        // Pausing and resuming makes the screen load the cart again, now without the failure.
        controller.pause().resume();
        waitFor(() -> networkLl.getVisibility() == View.GONE);
        // The buyer added nothing in this test, so a successful load shows the empty panel.
        assertEquals(View.VISIBLE, controller.get().findViewById(R.id.empty_ll).getVisibility());
    }
}
