/*
 * Tests the wallet screens against the test server. A sale is made through the Orders helpers and
 * the API, then the artist opens WalletActivity to see the balance, the income and withdrawal tabs
 * and their detail screen, and applies for a withdrawal through ApplyGetmoneyActivity. The tabs
 * are fragments of the wallet, reached with tab and show, and their lists are refreshed or paged
 * by pull, which drags a finger over the refresh layout. Failures come from adding request paths
 * to server.failing and clearing it before the retry, and toasts are reset between steps so each
 * wait sees a new message.
 */
package com.jalnetec.art.ui.home.mine.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnetec.art.Orders;
import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class WalletActivityTest extends ServerTest {
    private static final String NETWORK_ERROR = "网络不可用，请检查网络设置";

    /**
     * Takes any root view, so rows built by an adapter can be read as well as whole screens.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** A completed sale as the app makes it: the buyer orders and pays, its sellers ship, the buyer confirms. */
    private static void sale(String artworkIds, String... sellers) throws IOException {
        // One order holds all the listed artworks; it is paid, shipped by each seller in turn and
        // then confirmed, and the confirmation must answer "1".
        login(BUYER);
        String orderNumber = Orders.place(artworkIds);
        Orders.pay(orderNumber);
        for (String seller : sellers) Orders.ship(seller, orderNumber);
        assertEquals("1", API.SERVICE.postConfirmOrder(ArtBean.userId, orderNumber).execute().body().getResult());
    }

    /** The list of the wallet's tab: 0 income, 1 withdrawals. */
    private static View tab(WalletActivity wallet, int i) {
        // Relies on the fragment manager listing exactly the two tab fragments in this order,
        // which aRecreatedWalletHoldsEachListOnce checks after a recreate.
        Fragment fragment = wallet.getSupportFragmentManager().getFragments().get(i);
        return fragment.getView();
    }

    /** Drags a finger over the tab's refresh layout: down (dy > 0) refreshes, up (dy < 0) loads more. */
    private static void pull(View tab, int dy) {
        View refresh = tab.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // The drag starts 10px from the top for a pull down and 10px from the bottom for a pull
        // up, so it begins inside the layout; dy 400 from the top runs from y 10 to y 410.
        float x = refresh.getWidth() / 2f, y = dy > 0 ? 10 : refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves 20 ms apart each add a twentieth of dy, and the up event lands at the full
        // offset 500 ms after the down.
        for (int i = 1; i <= 20; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 20f, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Waits until every request has been answered and its callback has run. */
    private static void settle() {
        waitForCalls();
    }

    /** Chooses the wallet's tab (0 income, 1 withdrawals) and answers its view. */
    private static View show(WalletActivity wallet, int i) {
        // The tab label is tapped, then the fragment is read by index.
        Orders.click(wallet.findViewById(i == 0 ? R.id.income_tv : R.id.get_money_tv));
        return tab(wallet, i);
    }

    /** Picks a bank in the screen's bank list, then types card and amount and submits. */
    private static void apply(Activity form, int bank, String card, String money) {
        // The bank list opens as an AlertDialog; the wait makes sure it is the latest dialog
        // before its ListView is used, and the item click picks the bank by position.
        Orders.click(form.findViewById(R.id.bank_tv));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView banks = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        banks.performItemClick(null, bank, bank);
        ((EditText) form.findViewById(R.id.card_et)).setText(card);
        ((EditText) form.findViewById(R.id.money_et)).setText(money);
        Orders.click(form.findViewById(R.id.submit_btn));
    }

    @Test
    public void showsTheBalanceOfReceivedSalesAndTheExplanation() throws IOException {
        // The second order, for artwork 104, is only paid, neither shipped nor confirmed; the
        // balance waited for is 760.00.
        sale("101", "1");
        Orders.pay(Orders.place("104"));
        login(ARTIST);
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        waitFor(() -> text(wallet, R.id.money_tv).equals("760.00"));

        // The explanation opens a NoticeDialog that its confirm button closes.
        Orders.click(wallet.findViewById(R.id.explain_tv));
        NoticeDialog dialog = (NoticeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        Orders.click(dialog.findViewById(R.id.confirm_btn));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theIncomeTabListsTheSellersPartOfASaleWithItsDetail() throws IOException {
        // One order holds artworks of sellers 1 and 3, and the artist sees a single income row for
        // its own part.
        sale("101,102", "1", "3");
        login(ARTIST);
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        ListView list = tab(wallet, 0).findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("出售《远山》", text(row, R.id.title_tv));
        assertEquals("+760.00", text(row, R.id.price_tv));

        // The detail screen is built from the intent the wallet started for the tapped row.
        list.performItemClick(row, 0, 0);
        Intent intent = shadowOf(wallet).getNextStartedActivity();
        Activity detail = Robolectric.buildActivity(IncomeDetailActivity.class, intent).setup().get();
        // The detail splits the amount: order price 800.00 less the 40.00 management fee gives the
        // 760.00 credited.
        waitFor(() -> text(detail, R.id.account_price_tv).equals("¥760.00"));
        assertEquals("¥800.00", text(detail, R.id.order_price_tv));
        assertEquals("¥40.00", text(detail, R.id.management_price_tv));
    }

    @Test
    public void aWithdrawalLowersTheBalanceAndShowsAsProcessing() throws IOException {
        sale("101", "1");
        login(ARTIST);
        // A controller is kept so that pause and resume can make the wallet load again later.
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity wallet = controller.get();
        waitFor(() -> text(wallet, R.id.money_tv).equals("760.00"));
        Orders.click(wallet.findViewById(R.id.get_money_tv));
        assertTrue(wallet.findViewById(R.id.get_money_tv).isSelected());
        assertFalse(wallet.findViewById(R.id.income_tv).isSelected());
        // With no withdrawals yet, the withdrawal tab shows its empty view.
        assertEquals(View.VISIBLE, tab(wallet, 1).findViewById(R.id.empty_ll).getVisibility());

        Orders.click(wallet.findViewById(R.id.apply_tv));
        Activity form = Robolectric.buildActivity(ApplyGetmoneyActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        // The row title checked below names the bank at position 2 and the card's last four
        // digits, 5678.
        apply(form, 2, "6225880012345678", "300");
        waitForToast("提现申请已提交");
        assertTrue(form.isFinishing());

        // Pausing and resuming reloads the wallet: 760.00 less the 300 withdrawn gives 460.00.
        controller.pause().resume();
        waitFor(() -> text(wallet, R.id.money_tv).equals("460.00"));
        ListView list = tab(wallet, 1).findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("提现到招商银行(尾号5678)", text(row, R.id.title_tv));
        assertEquals("-300.00", text(row, R.id.price_tv));
        // A new withdrawal shows as processing, not finished.
        assertEquals(View.VISIBLE, row.findViewById(R.id.processing_tv).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.finish_tv).getVisibility());
        assertEquals(View.GONE, tab(wallet, 1).findViewById(R.id.empty_ll).getVisibility());
    }

    @Test
    public void aWithdrawalNeedsABankAndNoMoreThanTheBalance() throws IOException {
        sale("101", "1");
        login(ARTIST);
        Activity form = Robolectric.setupActivity(ApplyGetmoneyActivity.class);
        // Submitting with no bank chosen is refused before any request.
        Orders.click(form.findViewById(R.id.submit_btn));
        assertEquals("请选择银行", toast());

        // 760.01 is one cent over the 760.00 balance; it is refused, the form stays open and no
        // withdrawal is stored.
        apply(form, 0, "6222020012345678", "760.01");
        waitForToast("提现金额超过可提现余额");
        assertFalse(form.isFinishing());
        assertTrue(server.store.table("withdrawals").isEmpty());
    }

    @Test
    public void aFailedRefreshShowsTheErrorAndTheNextPullLoadsAgain() throws IOException {
        sale("101", "1");
        login(ARTIST);
        ActivityController<WalletActivity> controller = Robolectric.buildActivity(WalletActivity.class).setup();
        WalletActivity wallet = controller.get();
        waitFor(() -> text(wallet, R.id.money_tv).equals("760.00"));
        // The reload on resume fails, and the loading dialog must still close.
        server.failing.add("user/wallet");
        controller.pause().resume();
        waitForToast(NETWORK_ERROR);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // For each tab, a failed pull down shows the network view, and once the failure is cleared
        // the next pull down loads and hides it again.
        for (int i = 0; i < 2; i++) {
            View tab = show(wallet, i);
            server.failing.add("user/wallet");
            pull(tab, 400);
            waitFor(() -> tab.findViewById(R.id.network_ll).getVisibility() == View.VISIBLE);
            server.failing.clear();
            pull(tab, 400);
            waitFor(() -> tab.findViewById(R.id.network_ll).getVisibility() == View.GONE);
        }
    }

    @Test
    @Config(qualifiers = "h2000dp")
    public void aFailedOrRefusedPageIsAskedForAgainByTheNextPull() throws IOException {
        sale("101", "1");
        // The confirmed order is copied ten times with numbers made of its own number plus a digit
        // 0 to 9, giving eleven income records; eleven withdrawals are posted too, so each tab has
        // one more than its first page of ten.
        Map<String, Object> order = server.store.find("orders", "receiveStatus", "1");
        for (int i = 0; i < 10; i++) {
            Map<String, Object> copy = new LinkedHashMap<>(order);
            copy.put("orderNumber", order.get("orderNumber") + "" + i);
            server.store.table("orders").add(copy);
        }
        login(ARTIST);
        for (int i = 0; i < 11; i++) API.SERVICE.postGetMoney(ArtBean.userId, "6225880012345678", "1", "3").execute();
        WalletActivity wallet = Robolectric.setupActivity(WalletActivity.class);
        for (int i = 0; i < 2; i++) {
            View tab = show(wallet, i);
            ListView list = tab.findViewById(R.id.list_view);
            waitFor(() -> list.getCount() == 10);
            server.failing.add("user/wallet");
            // The pull up goes out while the server fails; settle waits until it is answered
            // before the failure is cleared.
            pull(tab, -400);
            settle();
            server.failing.clear();
            ShadowToast.reset();
            // With userId "0" the server answers that the user does not exist; restoring "1" then
            // lets the next pull up load the eleventh row, so neither the failed nor the refused
            // page stops paging.
            ArtBean.userId = "0";
            pull(tab, -400);
            waitForToast("用户不存在");
            ArtBean.userId = "1";
            pull(tab, -400);
            waitFor(() -> list.getCount() == 11);
        }
    }

    @Test
    public void answersThatArriveAfterLeavingTheWalletAreDropped() {
        login(ARTIST);
        // The wallet is set up and destroyed while this thread holds the lock on server.store;
        // settle then waits for the calls it started, which are answered after it is gone. The
        // test passes when nothing throws.
        synchronized (server.store) {
            Robolectric.buildActivity(WalletActivity.class).setup().pause().stop().destroy();
        }
        settle();
    }

    @Test
    public void aRecreatedWalletHoldsEachListOnce() {
        login(ARTIST);
        // After recreate the manager must still hold two fragments, not a second pair: income
        // shown and withdrawals hidden.
        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class).setup().recreate().get();
        List<Fragment> fragments = wallet.getSupportFragmentManager().getFragments();
        assertEquals(2, fragments.size());
        assertTrue(fragments.get(0) instanceof IncomeFragment && fragments.get(0).isVisible() && fragments.get(1).isHidden());
    }

    @Test
    public void aFailedIncomeDetailShowsTheError() {
        login(ARTIST);
        server.failing.add("user/balance_info");
        // The detail is started with id "1" and its request fails.
        Robolectric.buildActivity(IncomeDetailActivity.class, new Intent().putExtra("id", "1")).setup();
        waitForToast(NETWORK_ERROR);
    }

    @Test
    public void aFailedBankListOrWithdrawalShowsTheErrorAndKeepsTheForm() {
        login(ARTIST);
        // The bank list request fails when the bank field is tapped; after the failure is cleared
        // apply can open the list, and the withdrawal request is the one that fails.
        server.failing.add("system/bank_list");
        Activity form = Robolectric.setupActivity(ApplyGetmoneyActivity.class);
        Orders.click(form.findViewById(R.id.bank_tv));
        waitForToast(NETWORK_ERROR);
        server.failing.clear();
        ShadowToast.reset();
        server.failing.add("user/wallet_put_forward");
        apply(form, 2, "6225880012345678", "300");
        waitForToast(NETWORK_ERROR);
        assertFalse(ShadowDialog.getLatestDialog().isShowing() || form.isFinishing());
    }
}
