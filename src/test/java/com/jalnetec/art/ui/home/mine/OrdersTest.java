/*
 * Moves orders through their states with the Orders helpers (place, pay and ship, plus tab, row
 * and click for the lists). It then checks the buyer's BoughtContainerActivity and the seller's
 * SoldContainerActivity tabs, their detail pages, the message list and direct API answers. login()
 * switches between buyer and artist within a test, so each screen is built after the login it
 * depends on. Tab 0 is all orders, 2 is undelivered and 3 is unreceipted. msg() checks that a
 * refused call returns result "0" and gives back its message.
 */
package com.jalnetec.art.ui.home.mine;

import static com.jalnetec.art.Orders.click;
import static com.jalnetec.art.Orders.row;
import static com.jalnetec.art.Orders.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnetec.art.Orders;
import com.jalnetec.art.Pictures;
import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.art.entity.GetBoughtListBean;
import com.jalnetec.art.entity.GetSoldListBean;
import com.jalnetec.art.ui.home.mine.bought.BoughtContainerActivity;
import com.jalnetec.art.ui.home.mine.bought.BoughtDetailActivity;
import com.jalnetec.art.ui.home.mine.message.MessageListActivity;
import com.jalnetec.art.ui.home.mine.sold.SoldContainerActivity;
import com.jalnetec.art.ui.home.mine.sold.SoldDetailActivity;
import com.jalnetec.art.ui.home.mine.sold.deliver.DeliverActivity;
import com.jalnetec.art.view.DashView;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;

/** An order's life seen from both sides: the buyer's and the seller's lists, pages and messages. */
public class OrdersTest extends ServerTest {
    /** The text of the view with this id in the row that shows the artwork. */
    private static String text(ViewGroup list, String artwork, int id) {
        // row() finds the list row showing the given artwork text; the view with the given id is
        // read inside that row.
        return ((TextView) row(list, artwork).findViewById(id)).getText().toString();
    }

    /** Opens the detail page the row's button starts, and waits for its trace. */
    private static <T extends Activity> T detail(Activity list, View button, Class<T> type) {
        // The tap must start the expected detail class; that page is then built from the same
        // intent.
        click(button);
        Intent intent = shadowOf(list).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T page = Robolectric.buildActivity(type, intent).setup().get();
        ViewGroup trace = page.findViewById(R.id.container_ll);
        // The trace has three children: the shipped step first, the submitted step last, and child
        // 1, which holds the dashed line.
        waitFor(() -> trace.getChildCount() == 3);
        // The page must show the expected carrier, tracking number and in-transit status.
        assertEquals("顺丰速运", ((TextView) page.findViewById(R.id.trans_name_tv)).getText().toString());
        assertEquals("SF1234567890", ((TextView) page.findViewById(R.id.order_num_tv)).getText().toString());
        assertEquals("运输中", ((TextView) page.findViewById(R.id.status_tv)).getText().toString());
        assertNotNull(Pictures.find(trace.getChildAt(0), TextView.class, "卖家已发货，顺丰速运"));
        assertNotNull(Pictures.find(trace.getChildAt(2), TextView.class, "订单已提交"));
        // The dashed line runs through each step's point, joining them.
        DashView line = Pictures.find(trace.getChildAt(1), DashView.class, null);
        // The height is compared only after layout has given the line a size, so it can be matched
        // against its row.
        waitFor(() -> line.getHeight() > 0 && line.getHeight() == trace.getChildAt(1).getHeight());
        return page;
    }

    /** The buyer's paid (and, when shipped, shipped) order of 远山 (artist 1's). */
    private static String paidOrder(boolean shipped) throws IOException {
        // Logs in as the buyer, places and pays an order for artwork 101, and has seller "1" ship
        // it when asked.
        login(BUYER);
        String orderNumber = Orders.place("101");
        Orders.pay(orderNumber);
        if (shipped) Orders.ship("1", orderNumber);
        return orderNumber;
    }

    @Test
    public void aPaidOrderWaitsUnderUndeliveredWhereTheBuyerRemindsTheSellerWhoIsToShipIt() throws IOException {
        String orderNumber = paidOrder(false);
        BoughtContainerActivity bought = Robolectric.setupActivity(BoughtContainerActivity.class);
        // Tab index 2 is undelivered; its list must show the paid order before the remind button
        // is tapped.
        ViewGroup undelivered = tab(bought, R.id.tab_undelivered_tv, 2);
        waitFor(() -> row(undelivered, "远山") != null);
        click(row(undelivered, "远山").findViewById(R.id.hint_tv));
        waitForToast("提醒发货成功");
        // The reminder is checked in the store's log as a push to user 1 that carries the order
        // number.
        assertTrue(server.store.log.contains("push to 1: 买家提醒您发货，订单 " + orderNumber));

        login(ARTIST);
        SoldContainerActivity sold = Robolectric.setupActivity(SoldContainerActivity.class);
        ViewGroup toShip = tab(sold, R.id.tab_undelivered_tv, 2);
        // The seller has exactly one order to ship; its button starts DeliverActivity with the
        // order number as "id".
        waitFor(() -> toShip.getChildCount() == 1 && row(toShip, "远山") != null);
        click(row(toShip, "远山").findViewById(R.id.delivered_tv));
        Intent deliver = shadowOf(sold).getNextStartedActivity();
        assertEquals(DeliverActivity.class.getName(), deliver.getComponent().getClassName());
        assertEquals(orderNumber, deliver.getStringExtra("id"));
    }

    @Test
    public void bothSidesSeeAShippedOrderUnderUnreceiptedAndItsTraceOnTheDetailPages() throws IOException {
        paidOrder(true);
        BoughtContainerActivity bought = Robolectric.setupActivity(BoughtContainerActivity.class);
        ViewGroup unreceipted = tab(bought, R.id.tab_unreceipted_tv, 3);
        waitFor(() -> row(unreceipted, "远山") != null);
        BoughtDetailActivity boughtDetail = detail(bought, row(unreceipted, "远山").findViewById(R.id.view_detail_tv), BoughtDetailActivity.class);
        // Artwork 101's order totals 800.00 on the buyer's detail page.
        assertEquals("¥800.00", ((TextView) boughtDetail.findViewById(R.id.total_price_tv)).getText().toString());

        login(ARTIST);
        SoldContainerActivity sold = Robolectric.setupActivity(SoldContainerActivity.class);
        ViewGroup shipped = tab(sold, R.id.tab_unreceipted_tv, 3);
        waitFor(() -> row(shipped, "远山") != null);
        // The seller's row summarises one item.
        assertEquals("共1件商品 合计：", text(shipped, "远山", R.id.total_num_tv));
        detail(sold, row(shipped, "远山").findViewById(R.id.view_detail_tv), SoldDetailActivity.class);
    }

    @Test
    public void theSellerRemindsTheBuyerWhoConfirmsReceiptAndTheOrderIsCompleteOnBothSides() throws IOException {
        String orderNumber = paidOrder(true);
        login(ARTIST);
        SoldContainerActivity sold = Robolectric.setupActivity(SoldContainerActivity.class);
        ViewGroup shipped = tab(sold, R.id.tab_unreceipted_tv, 3);
        waitFor(() -> row(shipped, "远山") != null);
        click(row(shipped, "远山").findViewById(R.id.hint_tv));
        waitForToast("提醒收货成功");

        login(BUYER);
        MessageListActivity messages = Robolectric.setupActivity(MessageListActivity.class);
        ViewGroup buyList = messages.findViewById(R.id.recycler_view);
        // Two children are expected: the reminder message and the footer that says there are no
        // more messages; hint_container_ll is hidden because messages are present.
        waitFor(() -> buyList.getChildCount() == 2);
        assertEquals("卖家提醒您确认收货", text(buyList, "卖家提醒", R.id.content_tv));
        assertNotNull(Pictures.find(buyList.getChildAt(1), TextView.class, "没有更多消息了"));
        assertEquals(View.GONE, messages.findViewById(R.id.hint_container_ll).getVisibility());

        BoughtContainerActivity bought = Robolectric.setupActivity(BoughtContainerActivity.class);
        ViewGroup unreceipted = tab(bought, R.id.tab_unreceipted_tv, 3);
        waitFor(() -> row(unreceipted, "远山") != null);
        click(row(unreceipted, "远山").findViewById(R.id.confirm_tv));
        waitForToast("确认收货成功");
        // After confirmation the row leaves the unreceipted tab, the all tab shows the order as
        // completed, and the store records receiveStatus "1" with a receive time.
        waitFor(() -> unreceipted.getChildCount() == 0);
        ViewGroup all = tab(bought, R.id.tab_all_tv, 0);
        waitFor(() -> row(all, "已完成") != null);
        Map<String, Object> order = server.store.find("orders", "orderNumber", orderNumber);
        assertEquals("1", order.get("receiveStatus"));
        assertNotNull(order.get("receiveTime"));

        login(ARTIST);
        sold = Robolectric.setupActivity(SoldContainerActivity.class);
        ViewGroup soldAll = tab(sold, R.id.tab_all_tv, 0);
        waitFor(() -> row(soldAll, "远山") != null);
        // The seller's all tab shows the same order as completed.
        assertNotNull(Pictures.find(row(soldAll, "远山"), TextView.class, "已完成"));
    }

    @Test
    public void anOrderOfTwoSellersIsShippedOnceBothShippedTheirOwnPart() throws IOException {
        login(BUYER);
        // The order holds artworks 101, 102 and 104, which belong to two sellers; only seller 1
        // ships at first.
        String orderNumber = Orders.place("101,102,104");
        Orders.pay(orderNumber);
        Orders.ship("1", orderNumber);
        List<GetBoughtListBean.DataBean> undelivered = API.SERVICE.getBoughtList("2", "1", "2").execute().body().getData();
        assertEquals(orderNumber, undelivered.get(0).getOrderNumber());
        // Only seller 1 has shipped, so this query still returns the order, with all three
        // artworks counted.
        assertEquals("3", undelivered.get(0).getArtworkCount());

        List<GetSoldListBean.DataBean> first = API.SERVICE.getSoldList("1", "3", "1").execute().body().getData();
        // Seller 3's part shows as two rows; the first has price 2950.00 and two artworks.
        assertEquals(2, first.size());
        assertEquals("2950.00", first.get(0).getOrderPrice());
        assertEquals("2", first.get(0).getArtworkCount());
        assertEquals("102", API.SERVICE.getSoldList("3", "2", "1").execute().body().getData().get(0).getArtworkId());
        // Confirming receipt is refused while one seller has not shipped.
        assertEquals("订单尚未发货", API.SERVICE.postConfirmOrder("2", orderNumber).execute().body().getMsg());

        Orders.ship("3", orderNumber);
        // Once seller 3 has shipped, the order comes back from the query ending in "3"; express
        // info names an artwork from the asking user's side, 春江 for seller 3 and 远山 for buyer 2.
        assertEquals(orderNumber, API.SERVICE.getBoughtList("2", "1", "3").execute().body().getData().get(0).getOrderNumber());
        assertEquals("春江", API.SERVICE.getOrderExpressInfo("3", orderNumber).execute().body().getData().getOrderInfo().getArtworkName());
        assertEquals("远山", API.SERVICE.getOrderExpressInfo("2", orderNumber).execute().body().getData().getOrderInfo().getArtworkName());
    }

    @Test
    public void eachStepIsRefusedOutOfTurnOrToOthers() throws IOException {
        login(BUYER);
        String unpaid = Orders.place("104");
        // Shipping an unpaid order is refused.
        assertEquals("订单未支付", msg(API.SERVICE.postDeliver("1", unpaid, "1", "SF1").execute().body()));
        // paidOrder logs in as the buyer again and makes a separate paid order for the refusals
        // that follow.
        String paid = paidOrder(false);
        assertEquals("订单已支付，不能取消", msg(API.SERVICE.postCancelOrder("2", paid).execute().body()));
        // For users outside an order, cancelling and shipping it are both answered as if the order
        // did not exist.
        assertEquals("订单不存在", msg(API.SERVICE.postCancelOrder("3", unpaid).execute().body()));
        assertEquals("订单不存在", msg(API.SERVICE.postDeliver("3", paid, "1", "SF1").execute().body()));
        // Before shipping, a receipt reminder is refused, and so is shipping with an unknown
        // carrier id.
        assertEquals("订单尚未发货", msg(API.SERVICE.postRemindReceipt("1", paid).execute().body()));
        assertEquals("请选择快递公司", msg(API.SERVICE.postDeliver("1", paid, "9", "SF1").execute().body()));
        Orders.ship("1", paid);
        // After shipping, a second shipment and a ship reminder are both refused.
        assertEquals("订单已发货", msg(API.SERVICE.postDeliver("1", paid, "1", "SF2").execute().body()));
        assertEquals("订单不在待发货状态", msg(API.SERVICE.postRemindDeliver("2", paid).execute().body()));
    }

    /**
     * Asserts the refusal result "0" before returning the message, so a call that wrongly succeeds
     * fails here.
     */
    private static String msg(BaseBean bean) {
        assertEquals("0", bean.getResult());
        return bean.getMsg();
    }
}
