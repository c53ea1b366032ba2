/*
 * Exercises the buyer's order screen against the test server; its four tabbed lists are fragments.
 * Orders are placed, paid or shipped through the Orders helper before the screen opens. tab
 * returns the list under a tab view and index, row finds the row for an artwork name (null when
 * there is none), and click taps a button inside a row. The tests cover the totals shown and
 * cancelling and paying from the unpaid list. They also cover fragment state after recreation, the
 * lists' EventBus registration, late and failed loads, failed order actions and a failed detail
 * load.
 */
package com.jalnetec.art.ui.home.mine.bought;

import static com.jalnetec.art.Orders.click;
import static com.jalnetec.art.Orders.row;
import static com.jalnetec.art.Orders.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnetec.art.Orders;
import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.ui.MainActivityTest;
import com.jalnetec.art.ui.PayDialog;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;


import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class BoughtContainerActivityTest extends ServerTest {
    @Test
    public void listsUnpaidOrdersUnderAllAndUnpayCancelsOneAndOpensThePayDialogForAnother() throws IOException {
        login(BUYER);
        Orders.place("101");
        // One order holding two artworks, so its row counts two items.
        Orders.place("102,104");
        BoughtContainerActivity activity = Robolectric.setupActivity(BoughtContainerActivity.class);
        ViewGroup all = tab(activity, R.id.tab_all_tv, 0);
        // Two orders were placed, so the All list settles at two rows.
        waitFor(() -> all.getChildCount() == 2);
        View second = row(all, "春江");
        assertEquals("共2件商品 合计：", ((TextView) second.findViewById(R.id.total_num_tv)).getText().toString());
        // The sum shows a currency sign, a thousands separator and two decimals.
        assertEquals("¥3,400.00", ((TextView) second.findViewById(R.id.total_price_tv)).getText().toString());
        assertEquals("苏青", ((TextView) second.findViewById(R.id.name_tv)).getText().toString());

        ViewGroup unpay = tab(activity, R.id.tab_unpay_tv, 1);
        waitFor(() -> row(unpay, "远山") != null && row(unpay, "春江") != null);
        // Cancelling asks for confirmation in an AlertDialog, and the positive button sends the
        // cancel.
        click(row(unpay, "远山").findViewById(R.id.cancel_tv));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("取消成功");
        waitFor(() -> unpay.getChildCount() == 1 && row(unpay, "远山") == null);
        // A cancelled order is removed from the store rather than marked, and its artwork goes
        // back on sale with isSold reset to 0.
        assertNull(server.store.find("orders", "artworkIds", "101"));
        assertEquals("0", server.store.find("artworks", "artworkId", "101").get("isSold"));

        click(row(unpay, "春江").findViewById(R.id.pay_tv));
        // Paying an unpaid order opens the PayDialog.
        assertTrue(ShadowDialog.getLatestDialog() instanceof PayDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRecreatedScreenHoldsOnlyItsFourListsWithTheFirstShown() {
        login(BUYER);
        ActivityController<BoughtContainerActivity> controller = Robolectric.buildActivity(BoughtContainerActivity.class).setup();
        controller.recreate();
        waitFor(() -> true);
        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        // Exactly 4 fragments after recreate means the restored lists were reused, not joined by a
        // second set of four.
        assertEquals(4, fragments.size());
        assertFalse(fragments.get(0).isHidden());
        for (int i = 1; i < 4; i++) assertTrue(fragments.get(i).isHidden());
    }

    @Test
    public void listsListenOnlyWhileTheyHaveAView() {
        login(BUYER);
        FragmentManager manager = Robolectric.setupActivity(BoughtContainerActivity.class).getSupportFragmentManager();
        for (Fragment fragment : manager.getFragments()) {
            // Detaching destroys a fragment's view, so its EventBus subscription must end;
            // attaching builds the view again and must register it again.
            manager.beginTransaction().detach(fragment).commitNow();
            assertFalse(EventBus.getDefault().isRegistered(fragment));
            manager.beginTransaction().attach(fragment).commitNow();
            assertTrue(EventBus.getDefault().isRegistered(fragment));
        }
    }

    @Test
    public void listsThatArriveAfterLeavingAreDropped() {
        login(BUYER);
        // The server answers only once the screen is gone.
        synchronized (server.store) {
            Robolectric.buildActivity(BoughtContainerActivity.class).setup().pause().stop().destroy();
        }
        // Same shape as the settings test: setup to destroy runs under the store's lock, and
        // waitForCalls then lets the held list requests complete against the dead screen.
        waitForCalls();
    }

    @Test
    public void aFailedPageOfUndeliveredOrdersIsAskedForAgain() throws IOException {
        login(BUYER);
        // Eleven paid orders: the undelivered list's first page shows 10, so the eleventh only
        // comes with a second page.
        for (int id = 101; id <= 111; id++) Orders.pay(Orders.place("" + id));
        BoughtContainerActivity activity = Robolectric.setupActivity(BoughtContainerActivity.class);
        ListView list = (ListView) tab(activity, R.id.tab_undelivered_tv, 2);
        waitFor(() -> list.getCount() == 10);
        server.failing.add("user/order");
        MainActivityTest.pullUp(list);
        waitForCalls();
        server.failing.clear();
        // Once failures are cleared, the second pull-up has to ask for the same page again,
        // bringing the count to 10 + 1 = 11.
        MainActivityTest.pullUp(list);
        waitFor(() -> list.getCount() == 11);
    }

    @Test
    public void failedOrderActionsSaySo() throws IOException {
        login(BUYER);
        // Three orders, one per state: 101 unpaid, 102 paid and waiting to be sent, 103 paid and
        // then shipped.
        Orders.place("101");
        Orders.pay(Orders.place("102"));
        String shipped = Orders.place("103");
        Orders.pay(shipped);
        Orders.ship("4", shipped);
        // Cancel, remind and confirm all fail at the network level.
        server.failing.addAll(Arrays.asList("user/order_cancel", "user/order_remind", "user/order_confirm"));
        BoughtContainerActivity activity = Robolectric.setupActivity(BoughtContainerActivity.class);
        String error = activity.getString(R.string.network_error);
        ViewGroup unpay = tab(activity, R.id.tab_unpay_tv, 1);
        waitFor(() -> row(unpay, "远山") != null);
        click(row(unpay, "远山").findViewById(R.id.cancel_tv));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast(error);
        ViewGroup all = tab(activity, R.id.tab_all_tv, 0);
        waitFor(() -> row(all, "春江") != null);
        // Every action shows the same error text, so earlier toasts are cleared to make sure the
        // one awaited next is new.
        ShadowToast.reset();
        click(row(all, "春江").findViewById(R.id.hint_tv));
        waitForToast(error);
        ViewGroup unreceipted = tab(activity, R.id.tab_unreceipted_tv, 3);
        waitFor(() -> row(unreceipted, "静物") != null);
        ShadowToast.reset();
        click(row(unreceipted, "静物").findViewById(R.id.confirm_tv));
        waitForToast(error);
        ListView undelivered = (ListView) tab(activity, R.id.tab_undelivered_tv, 2);
        waitFor(() -> undelivered.getCount() == 1);
        ShadowToast.reset();
        // The undelivered row is built straight from the adapter with getView, and the remind
        // button of that built view is clicked.
        click(undelivered.getAdapter().getView(0, null, undelivered).findViewById(R.id.hint_tv));
        waitForToast(error);
        // The failed confirm leaves the shipped order's receiveStatus at 0.
        assertEquals("0", server.store.find("orders", "orderNumber", shipped).get("receiveStatus"));
    }

    @Test
    public void aDetailThatFailsToLoadSaysSo() {
        login(BUYER);
        server.failing.add("user/order_express_info");
        // The detail screen takes the order id from the id extra.
        BoughtDetailActivity detail = Robolectric.buildActivity(BoughtDetailActivity.class, new Intent().putExtra("id", "1")).setup().get();
        waitForToast(detail.getString(R.string.network_error));
        // After the failed express-info call the loading dialog must be closed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
