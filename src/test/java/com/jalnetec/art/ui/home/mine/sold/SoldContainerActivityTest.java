/*
 * Tests the seller's order screen, SoldContainerActivity, whose tabs each hold a list fragment,
 * against the test server. The Orders helpers click, pick a tab by its view id and index, and find
 * a row by its title. Tests usually place and pay orders as BUYER, then log in as ARTIST to view
 * them. Posting MessageEvent.REFRESH_ORDER on EventBus makes the lists load again, which the tests
 * use after clearing a failure or reattaching fragments. The tests cover what the lists show,
 * deletion after confirming, restoring the screen, discarding answers that arrive late, paging
 * retries, and the error toasts from row buttons and the detail screen.
 */
package com.jalnetec.art.ui.home.mine.sold;

import static com.jalnetec.art.Orders.click;
import static com.jalnetec.art.Orders.row;
import static com.jalnetec.art.Orders.tab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.jalnetec.art.Orders;
import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.MainActivityTest;
import com.jalnetec.art.ui.home.mine.publish.EditArtworkActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SoldContainerActivityTest extends ServerTest {
    @Test
    public void theOnSaleTabListsArtworksOnSaleOpensTheEditorAndDeletesOneAfterConfirming() throws IOException {
        login(BUYER);
        // One artwork's order is paid and another's is only placed. The on-sale tab must then hold
        // four rows, which still include the artwork placed without payment.
        Orders.pay(Orders.place("101"));
        Orders.place("104");
        login(ARTIST);
        SoldContainerActivity activity = Robolectric.setupActivity(SoldContainerActivity.class);
        ListView onSale = (ListView) tab(activity, R.id.tab_sold_tv, 1);
        // Waiting on both the count and a specific row ensures the rows are bound, not only
        // counted.
        waitFor(() -> onSale.getCount() == 4 && row(onSale, "无题") != null);
        assertNull(row(onSale, "远山"));

        click(row(onSale, "晨光").findViewById(R.id.edit_tv));
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditArtworkActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("104", edit.getStringExtra("id"));

        click(row(onSale, "无题").findViewById(R.id.delete_tv));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        waitFor(() -> onSale.getCount() == 3 && row(onSale, "无题") == null);
        // The store lookup ties the deleted row to artwork 107 and proves the delete reached the
        // server, not only the adapter.
        assertNull(server.store.find("artworks", "artworkId", "107"));
    }

    /**
     * Resolved once when the class initializes, from the Robolectric application's resources.
     */
    private static final String NETWORK_ERROR = RuntimeEnvironment.getApplication().getString(R.string.network_error);

    @Test
    public void aRecreatedScreenHoldsOnlyItsFourTabsWithTheFirstShown() {
        login(ARTIST);
        ActivityController<SoldContainerActivity> controller = Robolectric.buildActivity(SoldContainerActivity.class).setup();
        // After recreate, the fragment manager holds the restored fragments. Keeping only the two
        // list types and expecting four shows that recreation did not add a second set.
        controller.recreate();
        List<Fragment> fragments = new ArrayList<>();
        for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SoldAllFragment || fragment instanceof SoldSellingFragment) fragments.add(fragment);
        }
        assertEquals(4, fragments.size());
        // Only the fragment at index 0 may be visible. This assumes getFragments returns the
        // fragments in tab order.
        for (int i = 0; i < 4; i++) assertEquals(i != 0, fragments.get(i).isHidden());
    }

    @Test
    public void listsWhoseViewsAreGoneDropTheirAnswersAndLoadAgainWhenTheirViewsComeBack() {
        login(ARTIST);
        SoldContainerActivity activity;
        List<Fragment> lists;
        // The first pages arrive only once the lists' views are gone.
        synchronized (server.store) {
            activity = Robolectric.setupActivity(SoldContainerActivity.class);
            lists = new ArrayList<>(activity.getSupportFragmentManager().getFragments());
            // commitNow detaches synchronously, so each view is gone before the lock is released.
            for (Fragment fragment : lists) activity.getSupportFragmentManager().beginTransaction().detach(fragment).commitNow();
        }
        FragmentManager manager = activity.getSupportFragmentManager();
        // The held first pages are answered here while the fragments are detached, and the lists
        // must drop them.
        waitForCalls();
        EventBus.getDefault().post(MessageEvent.REFRESH_ORDER);
        // The refresh is posted while the fragments are detached, and reattaching them must
        // trigger a new load. Reaching five rows shows the reload happened.
        for (Fragment fragment : lists) manager.beginTransaction().attach(fragment).commitNow();
        ListView onSale = (ListView) tab(activity, R.id.tab_sold_tv, 1);
        waitFor(() -> onSale.getCount() == 5);
    }

    @Test
    public void theOnSaleTabShowsTheNetworkViewWhenItsListFailsAndHidesItOnceItLoads() {
        login(ARTIST);
        server.failing.add("Artist/sell_list");
        SoldContainerActivity activity = Robolectric.setupActivity(SoldContainerActivity.class);
        ListView onSale = (ListView) tab(activity, R.id.tab_sold_tv, 1);
        // The list's grandparent is the page that holds network_ll and empty_ll.
        View page = (View) onSale.getParent().getParent();
        waitFor(() -> page.findViewById(R.id.network_ll).getVisibility() == View.VISIBLE);
        // A failed load has to show the network view and not the empty view.
        assertEquals(View.GONE, page.findViewById(R.id.empty_ll).getVisibility());
        server.failing.clear();
        EventBus.getDefault().post(MessageEvent.REFRESH_ORDER);
        waitFor(() -> onSale.getCount() == 5);
        assertEquals(View.GONE, page.findViewById(R.id.network_ll).getVisibility());
    }

    @Test
    @Config(qualifiers = "h3000dp")
    public void aFailedOrRefusedNextPageOfTheOnSaleTabIsAskedForAgain() {
        // Eight copies of artwork 107 with ids 201 to 208 give the seller 13 on-sale artworks. The
        // first page shows 10, and the next page brings 13.
        for (int i = 201; i <= 208; i++) {
            Map<String, Object> artwork = new LinkedHashMap<>(server.store.find("artworks", "artworkId", "107"));
            artwork.put("artworkId", "" + i);
            server.store.table("artworks").add(artwork);
        }
        login(ARTIST);
        SoldContainerActivity activity = Robolectric.setupActivity(SoldContainerActivity.class);
        ListView onSale = (ListView) tab(activity, R.id.tab_sold_tv, 1);
        waitFor(() -> onSale.getCount() == 10);
        server.failing.add("Artist/sell_list");
        // The first pull-up fails on the network. The wait lets that answer come back before the
        // failure is cleared.
        MainActivityTest.pullUp(onSale);
        waitForCalls();
        server.failing.clear();
        Map<String, Object> artist = server.store.find("users", "userId", "1");
        // Removing user 1 makes the server refuse the next page with an error message, which is
        // shown as the toast.
        server.store.table("users").remove(artist);
        MainActivityTest.pullUp(onSale);
        waitForCalls();
        assertEquals("用户不存在", toast());
        server.store.table("users").add(artist);
        MainActivityTest.pullUp(onSale);
        waitForCalls();
        // After one failure and one refusal, a third pull-up must still ask for the same next page
        // and reach 13.
        waitFor(() -> onSale.getCount() == 13);
    }

    @Test
    public void theRowsButtonsSayWhenTheServerFails() throws IOException {
        login(BUYER);
        String orderNumber = Orders.place("101");
        Orders.pay(orderNumber);
        // Shipping the order puts it in the tab at index 3, where its row offers hint_tv. That
        // button's request is made to fail above.
        Orders.ship("1", orderNumber);
        login(ARTIST);
        server.failing.add("Artwork/delete");
        server.failing.add("user/order_remind_delivery");
        SoldContainerActivity activity = Robolectric.setupActivity(SoldContainerActivity.class);
        // Delete is tried from both the all tab (index 0) and the on-sale tab (index 1). Each must
        // report the failure.
        for (int tab : new int[]{R.id.tab_all_tv, R.id.tab_sold_tv}) {
            ViewGroup list = tab(activity, tab, tab == R.id.tab_all_tv ? 0 : 1);
            waitFor(() -> row(list, "晨光") != null);
            click(row(list, "晨光").findViewById(R.id.delete_tv));
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            waitForToast(NETWORK_ERROR);
            // Clearing the toasts means the next wait needs a fresh network-error toast.
            ShadowToast.reset();
        }
        ViewGroup shipped = tab(activity, R.id.tab_unreceipted_tv, 3);
        waitFor(() -> row(shipped, "远山") != null);
        click(row(shipped, "远山").findViewById(R.id.hint_tv));
        waitForToast(NETWORK_ERROR);
    }

    @Test
    public void theDetailPageEndsItsLoadingWithAMessageWhenItFails() {
        login(ARTIST);
        server.failing.add("user/order_express_info");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoldDetailActivity.class).putExtra("id", "1");
        Robolectric.buildActivity(SoldDetailActivity.class, intent).setup();
        waitForToast(NETWORK_ERROR);
        // The loading dialog has to be closed even when the express info fails.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
