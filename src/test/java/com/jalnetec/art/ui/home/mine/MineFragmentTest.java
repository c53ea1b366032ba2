/*
 * Tests the mine tab inside MainActivity. start() builds MainActivity, taps the third tab and
 * keeps the fragment's root view in mine; text(), shown() and open() all read that view, so start
 * must run first, and it must run again whenever the activity or the view is replaced. The tests
 * cover the logged-out and logged-in header, the screens each entry starts for a buyer and for an
 * artist, header refresh on EventBus events, and profile answers that fail or arrive late. They
 * also cover the message list recovering on a later pull.
 */
package com.jalnetec.art.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jalnetec.art.Orders;
import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.MainActivity;
import com.jalnetec.art.ui.home.AboutUsActivity;
import com.jalnetec.art.ui.home.mine.bought.BoughtContainerActivity;
import com.jalnetec.art.ui.home.mine.fav.MineFavActivity;
import com.jalnetec.art.ui.home.mine.message.MessageListActivity;
import com.jalnetec.art.ui.home.mine.publish.PublishArtworkActivity;
import com.jalnetec.art.ui.home.mine.sold.SoldContainerActivity;
import com.jalnetec.art.ui.home.mine.verify.MineVerifyActivity;
import com.jalnetec.art.ui.home.mine.wallet.WalletActivity;
import com.jalnetec.art.ui.home.shoppingcar.ShoppingCarActivity;
import com.jalnetec.art.ui.launch.LoginActivity;


import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * The mine tab's jobs from the start (MainActivity's third tab), then its rules.
 */
public class MineFragmentTest extends ServerTest {
    /**
     * Kept so that tests can drive the lifecycle of the same MainActivity, pausing, resuming or
     * destroying it.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    /**
     * The mine fragment's root view; it is replaced by start and after detach and attach, because
     * a new view is created each time.
     */
    private View mine;

    /** Starts the app (with this intent, when it restarts) and opens the mine tab. */
    private void start(Intent intent) {
        // Tests pass null for a first start; after logout they pass the intent the settings screen
        // started.
        controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        main = controller.get();
        // The mine fragment is taken to be at position 2 of the fragment list once the third tab
        // has been tapped.
        click(((ViewGroup) main.findViewById(R.id.tab_ll)).getChildAt(2));
        mine = main.getSupportFragmentManager().getFragments().get(2).getView();
    }

    private static void click(View view) {
        view.performClick();
        // The condition is already true; the call runs whatever waitFor processes before it
        // checks, after the click.
        waitFor(() -> true);
    }

    private String text(int id) {
        return ((TextView) mine.findViewById(id)).getText().toString();
    }

    private boolean shown(int id) {
        return mine.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Waits for the header of this user. */
    private void waitForHeader(String name) {
        // Polls name_tv because the header is filled from an asynchronous profile answer.
        waitFor(() -> text(R.id.name_tv).equals(name));
    }

    /** Taps the entry and checks which screen it started; opens that screen. */
    private <T extends Activity> T open(int entry, Class<T> screen) {
        click(mine.findViewById(entry));
        // getNextStartedActivity takes the intent off the queue, so each open checks only the
        // screen that this tap started.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The screen is built from the real intent, so callers can keep using it: fill the login
        // form, or tap exit in settings.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    @Test
    public void logsInThroughTheMineTabAndShowsTheHeaderAndCounts() {
        start(null);
        // Logged out: the login entry shows, and the avatar and the counts row are hidden.
        assertEquals(true, shown(R.id.login_tv));
        assertEquals(false, shown(R.id.avatar_iv));
        assertEquals(false, shown(R.id.num_ll));
        LoginActivity login = open(R.id.login_tv, LoginActivity.class);
        ((EditText) login.findViewById(R.id.phone_et)).setText(BUYER);
        ((EditText) login.findViewById(R.id.password_et)).setText(PASSWORD);
        login.findViewById(R.id.submit_tv).performClick();
        waitForHeader("买家小王");
        assertEquals(false, shown(R.id.login_tv));
        assertEquals(true, shown(R.id.avatar_iv));
        // The buyer follows one artist and has no favourites. join_tv shows for this user, and the
        // fans entry, the publish entry and the message badge stay hidden.
        assertEquals("1", text(R.id.follow_num_tv));
        assertEquals("0", text(R.id.fav_num_tv));
        assertEquals(true, shown(R.id.join_tv));
        assertEquals(false, shown(R.id.fans_ll));
        assertEquals(false, shown(R.id.mine_new_tv));
        assertEquals(false, shown(R.id.message_num_tv));
    }

    @Test
    public void aBuyerReachesItsScreensAndLogsOutFromSettings() {
        login(BUYER);
        start(null);
        waitForHeader("买家小王");
        open(R.id.shopping_car_iv, ShoppingCarActivity.class);
        open(R.id.mine_bought_tv, BoughtContainerActivity.class);
        open(R.id.fav_ll, MineFavActivity.class);
        open(R.id.follow_ll, FollowsListActivity.class);
        // Both the join entry and the verify entry lead to MineVerifyActivity.
        open(R.id.join_tv, MineVerifyActivity.class);
        open(R.id.mine_verify_tv, MineVerifyActivity.class);
        open(R.id.mine_feedback_tv, FeedbackActivity.class);
        SettingActivity setting = open(R.id.setting_iv, SettingActivity.class);
        setting.findViewById(R.id.exit_tv).performClick();
        // The tab is restarted with the intent that exit started, so the logged-out header can be
        // checked.
        start(shadowOf(setting).getNextStartedActivity());
        assertEquals(true, shown(R.id.login_tv));
        assertEquals(false, shown(R.id.name_ll));
    }

    @Test
    public void anArtistReachesPublishSoldWalletFansAndTheMessagesItsBadgeCounts() throws Exception {
        login(BUYER);
        // The buyer orders and pays for artwork 101, which belongs to artist 1, so artist 1 has
        // one message and the badge shows "1".
        String orderNumber = Orders.place("101");
        Orders.pay(orderNumber);
        login(ARTIST);
        start(null);
        waitForHeader("林墨");
        assertEquals(false, shown(R.id.join_tv));
        assertEquals("1", text(R.id.message_num_tv));
        open(R.id.mine_new_tv, PublishArtworkActivity.class);
        open(R.id.mine_sold_tv, SoldContainerActivity.class);
        open(R.id.mine_wallet_tv, WalletActivity.class);
        open(R.id.fans_ll, FansListActivity.class);
        MessageListActivity messages = open(R.id.message_ll, MessageListActivity.class);
        waitFor(() -> ((ViewGroup) messages.findViewById(R.id.hint_container_ll)).getChildCount() == 1);
        // Shipped, the order leaves the messages; back on the tab the badge goes.
        Orders.ship("1", orderNumber);
        // Pausing and resuming stands for returning to the tab; the refreshed count hides the
        // badge once the order has shipped.
        controller.pause().resume();
        waitFor(() -> !shown(R.id.message_num_tv));
    }

    @Test
    public void countsFollowTheEventsOfNameFavouritesAndFollows() throws Exception {
        login(BUYER);
        start(null);
        waitForHeader("买家小王");
        // The name is changed on the server directly, and posting the event makes the tab reload
        // and show it.
        API.SERVICE.postChangeName(ArtBean.userId, "王二").execute();
        EventBus.getDefault().post(MessageEvent.CHANGE_USER_INFO);
        waitForHeader("王二");
        // Liking artwork 103 takes favourites from 0 to 1, and following user 3 takes follows from
        // 1 to 2; each count only changes after its event is posted.
        API.SERVICE.postLikeArtwork(ArtBean.userId, "103").execute();
        EventBus.getDefault().post(MessageEvent.REFRESH_FAV);
        waitFor(() -> text(R.id.fav_num_tv).equals("1"));
        API.SERVICE.postAddFollow(ArtBean.userId, "3").execute();
        EventBus.getDefault().post(MessageEvent.REFRESH_ARTIST);
        waitFor(() -> text(R.id.follow_num_tv).equals("2"));
    }

    @Test
    public void loggedOutEntriesOpenTheLoginScreenAndAboutOpensWithout() {
        start(null);
        int[] entries = {R.id.shopping_car_iv, R.id.setting_iv, R.id.mine_new_tv, R.id.mine_wallet_tv, R.id.mine_sold_tv,
                R.id.mine_bought_tv, R.id.mine_verify_tv, R.id.message_ll, R.id.mine_feedback_tv};
        // While logged out, each of these entries starts LoginActivity; the about entry alone
        // opens its own screen.
        for (int entry : entries) {
            click(mine.findViewById(entry));
            assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        }
        open(R.id.mine_about_us_tv, AboutUsActivity.class);
    }

    @Test
    public void aTabViewCreatedAgainStillFollowsTheEvents() throws Exception {
        login(BUYER);
        start(null);
        FragmentManager manager = main.getSupportFragmentManager();
        Fragment fragment = manager.getFragments().get(2);
        // detach and attach destroy and recreate the fragment's view, so mine is read again; the
        // test checks that the new view still receives events.
        manager.beginTransaction().detach(fragment).commitNow();
        manager.beginTransaction().attach(fragment).commitNow();
        mine = fragment.getView();
        waitForHeader("买家小王");
        API.SERVICE.postChangeName(ArtBean.userId, "王二").execute();
        EventBus.getDefault().post(MessageEvent.CHANGE_USER_INFO);
        waitForHeader("王二");
    }

    @Test
    public void aProfileThatFailsOrArrivesAfterTheAppIsGoneChangesNothing() {
        login(BUYER);
        server.failing.add("user/info");
        start(null);
        waitForCalls();
        // With user/info failing, the header name stays empty once waitForCalls has returned.
        assertEquals("", text(R.id.name_tv));
        server.failing.clear();
        // Back on the tab the profile is asked for again; the server answers only once the app is gone.
        synchronized (server.store) {
            // The lock on server.store is held from resume through destroy, so the profile request
            // sent on resume is answered only after the activity is gone; the second waitForCalls
            // lets that late answer arrive.
            controller.pause().resume().pause().stop().destroy();
        }
        waitForCalls();
    }

    /** Pulls the list down from its top and lets go. */
    private static void pull(View refresh) {
        // The touch starts at y 10, moves down to 410 in twenty 20 px steps, and is released
        // there.
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        for (int dy = 20; dy <= 400; dy += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, 10 + dy, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, 410, 0));
    }

    @Test
    public void theMessagesThatFailedToLoadComeOnTheNextPull() throws Exception {
        login(BUYER);
        Orders.pay(Orders.place("101"));
        login(ARTIST);
        // The message list endpoint fails, so the screen first shows network_ll; a pull while it
        // still fails is waited out before the failure is cleared.
        server.failing.add("user/message_list");
        MessageListActivity messages = Robolectric.setupActivity(MessageListActivity.class);
        View network = messages.findViewById(R.id.network_ll), refresh = messages.findViewById(R.id.refresh_layout);
        waitFor(() -> network.getVisibility() == View.VISIBLE);
        pull(refresh);
        waitForCalls();
        server.failing.clear();
        // The second pull, made after the failure is cleared, loads the single message and hides
        // network_ll.
        pull(refresh);
        waitFor(() -> ((ViewGroup) messages.findViewById(R.id.hint_container_ll)).getChildCount() == 1);
        assertEquals(View.GONE, network.getVisibility());
    }
}
