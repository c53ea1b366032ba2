/*
 * Drives MainActivity under Robolectric against the server that ServerTest provides, following
 * each screen its clicks start. Helpers wait for tab lists to reach a row count, build rows
 * straight from adapters, turn a started intent into a built activity, and fake finger drags on
 * the layout around a list to refresh it or ask for the next page, reading the footer to tell when
 * nothing more comes. Between steps the tests change the server's failing list and store, and run
 * the lifecycle to its end or recreate it to check late answers and restored fragments.
 */
package com.jalnetec.art.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.ArtistListBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.home.artist.ArtistContainerFragment;
import com.jalnetec.art.ui.home.search.ArtistSearchResultActivity;
import com.jalnetec.art.ui.home.search.ArtworkSearchResultActivity;
import com.jalnetec.art.ui.home.search.SearchAristActivity;
import com.jalnetec.art.ui.home.search.filter.FilterListActivity;
import com.jalnetec.art.ui.home.search.type.TypeListActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.greenrobot.eventbus.EventBus;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The jobs of the home tabs, each from the start: MainActivity, then the screens its views open.
 */
public class MainActivityTest extends ServerTest {

    /**
     * setup() takes the activity through create, start and resume and makes it visible, so its tab
     * fragments are attached when this returns.
     */
    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Every click in these tests goes through here, so each is followed by one waitFor call whose
     * condition holds at once.
     */
    private static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    /** Opens the screen the activity started last, checking which one it is. */
    private static <T extends Activity> T next(Activity from, Class<T> screen) {
        // getNextStartedActivity takes the intent off the shadow's record, so the same start is
        // not seen twice; when nothing was started it gives null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Building with the started intent hands the new screen the extras the caller put in, as a
        // real start would.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static ListView list(Fragment fragment, int count) {
        // The fragment's view must already exist; each list tab keeps its rows in a view with id
        // list_view.
        ListView list = fragment.getView().findViewById(R.id.list_view);
        // Loading is asynchronous, so the count is polled until it is exactly count; a list that
        // stops short or overshoots leaves the wait unmet.
        waitFor(() -> list.getCount() == count);
        return list;
    }

    private static View row(ListView list, int position) {
        // Asking the adapter with no view to reuse inflates and binds a fresh row, so rows off
        // screen or in a hidden tab can be read and clicked too.
        return list.getAdapter().getView(position, null, list);
    }

    private static String text(View view, int id) {
        // A view with this id that is not a TextView throws ClassCastException; a missing one
        // throws NullPointerException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Scrolls the list to its end and drags it up, as a finger asking for the next page. */
    public static void pullUp(View content) {
        // The last position is count minus one: with 14 rows the list jumps to row 13, with a grid
        // of 2 items to item 1.
        if (content instanceof ListView) ((ListView) content).setSelection(((ListView) content).getCount() - 1);
        else ((RecyclerView) content).scrollToPosition(((RecyclerView) content).getAdapter().getItemCount() - 1);
        // canScrollVertically(1) asks about scrolling down, so the wait ends once nothing lies
        // below the visible rows.
        waitFor(() -> !content.canScrollVertically(1));
        // Down at y 700, moves to 650 and 100, up at 100: the finger travels 600 pixels up in one
        // gesture.
        drag(content, 700, 650, 100, 100);
    }

    /** A finger on the refresh layout around the content: down at the first height, through the others, up at the last. */
    private static void drag(View content, int... heights) {
        // Every event gets the same down and event time, so the drag arrives as one gesture taking
        // no time.
        long now = SystemClock.uptimeMillis();
        for (int i = 0; i < heights.length; i++) {
            // First height DOWN, last UP, the rest MOVE: four heights give DOWN, MOVE, MOVE, UP,
            // while a single height would give only DOWN. Events go to the list's parent at x 100,
            // so the layout wrapping the list gets them before the list does.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == heights.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            ((ViewGroup) content.getParent()).dispatchTouchEvent(MotionEvent.obtain(now, now, action, 100, heights[i], 0));
        }
    }

    private static boolean noMore(View content) {
        // The footer is read as the third child (index 2) of the list's parent, which must be a
        // TextView; this is true once it shows the end-of-data text.
        return ((TextView) ((ViewGroup) content.getParent()).getChildAt(2)).getText().equals("没有更多数据了");
    }

    /**
     * Favourites decide the order; the first page shows 10 rows, the next pull adds 4 for 14, and
     * a third pull adds nothing and shows the end footer.
     */
    @Test
    public void startsOnPopularArtworksPagesThemAndOpensOne() throws IOException {
        // 城市夜色 had 3 favourites and 静物 4: with one more they tie, each counted once.
        login(BUYER);
        // The favourite is sent through the API directly and answered before start(), so the first
        // page already counts it.
        API.SERVICE.postLikeArtwork(ArtBean.userId, "105").execute();
        MainActivity main = start();
        // Fragment 0 of the activity is the home tab holding the popular artworks list.
        ListView list = list(main.getSupportFragmentManager().getFragments().get(0), 10);
        // The first child of tab_ll, the home tab, starts selected.
        assertTrue(((ViewGroup) main.findViewById(R.id.tab_ll)).getChildAt(0).isSelected());
        assertEquals("静物", text(row(list, 0), R.id.name_tv));
        assertEquals("城市夜色", text(row(list, 1), R.id.name_tv));
        // Prices show the ¥ sign, a thousands comma and two decimals.
        assertEquals("¥1,700.00", text(row(list, 0), R.id.price_tv));
        pullUp(list);
        waitFor(() -> list.getCount() == 14);
        pullUp(list);
        // The third pull finds nothing more; the footer text changes and the count stays at 14.
        waitFor(() -> noMore(list));
        assertEquals(14, list.getCount());
        // A short pull down, released before the header's height, leaves the footer as it was.
        list.setSelection(0);
        waitFor(() -> !list.canScrollVertically(-1));
        // Down at 100, up at 150: a 50-pixel pull at the top of the list.
        drag(list, 100, 130, 150, 150);
        assertTrue(noMore(list));
        // performItemClick goes to the list's item listener with position 0 and id 0, as a tap on
        // the top row would.
        list.performItemClick(row(list, 0), 0, 0);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(ArtworkDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The top row is artwork 103, handed over as the string extra id.
        assertEquals("103", intent.getStringExtra("id"));
    }

    /**
     * The artists tab is a container with two child lists, all artists and popular ones; following
     * from one list must update the other.
     */
    @Test
    public void artistsTabListsAllAndPopularAndAFollowRefreshesBoth() {
        login(BUYER);
        ArtBean.userId = "";
        // As in a new process, only the stored login is left; the start restores the user from it.
        MainActivity main = start();
        // Child 1 of tab_ll is the artists tab; its container is fragment 1 of the activity.
        click(((ViewGroup) main.findViewById(R.id.tab_ll)).getChildAt(1));
        Fragment container = main.getSupportFragmentManager().getFragments().get(1);
        assertFalse(container.isHidden());
        // Child fragment 0 holds the all-artists list and 1 the popular list; each waits for its 3
        // rows.
        ListView all = list(container.getChildFragmentManager().getFragments().get(0), 3);
        ListView popular = list(container.getChildFragmentManager().getFragments().get(1), 3);
        View first = row(all, 0);
        assertEquals("林墨", text(first, R.id.name_tv));
        // The selected follow icon shows the buyer already follows this artist, so the restored
        // user's follows reach the list.
        assertTrue(first.findViewById(R.id.follow_iv).isSelected());
        // This artist's row carries three images.
        assertEquals(3, ((ViewGroup) first.findViewById(R.id.image_container_ll)).getChildCount());
        click(container.getView().findViewById(R.id.tab_popular_tv));
        // Switching to the popular tab hides the all-artists fragment; its list still answers
        // row() below.
        assertTrue(container.getChildFragmentManager().getFragments().get(0).isHidden());
        View su = row(all, 1);
        assertFalse(su.findViewById(R.id.follow_iv).isSelected());
        // Following from a row of the hidden list must still reach the server and refresh both
        // lists.
        click(su.findViewById(R.id.follow_iv));
        waitForToast("已关注");
        // The popular list's second item becomes isFollow "1" only after it reloads, so the wait
        // is on its data, not on a row view.
        waitFor(() -> ((ArtistListBean.DataBean) popular.getItemAtPosition(1)).getIsFollow().equals("1"));
        assertEquals("苏青", text(row(popular, 1), R.id.name_tv));
        // A row built anew from the all-artists adapter shows the follow as well.
        assertTrue(row(all, 1).findViewById(R.id.follow_iv).isSelected());
    }

    /**
     * No login is needed: the search screen opened from the artists tab starts the result screen,
     * which finds the one artist matching the keyword.
     */
    @Test
    public void searchesArtistsByKeyword() {
        MainActivity main = start();
        click(((ViewGroup) main.findViewById(R.id.tab_ll)).getChildAt(1));
        click(main.findViewById(R.id.search_tv));
        SearchAristActivity search = next(main, SearchAristActivity.class);
        ((EditText) search.findViewById(R.id.search_et)).setText("苏");
        click(search.findViewById(R.id.search_tv));
        ArtistSearchResultActivity result = next(search, ArtistSearchResultActivity.class);
        ListView list = result.findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == 1);
        assertEquals("苏青", text(row(list, 0), R.id.name_tv));
    }

    /** Opens a filter's picker from the artworks tab, taps the rows, confirms, and hands the answer back. */
    private static void pick(MainActivity main, int filter, Class<? extends Activity> picker, int rows, int... taps) {
        click(main.findViewById(filter));
        // The request intent is kept so the picker's answer can be matched to it when handed back.
        Intent request = shadowOf(main).getNextStartedActivity();
        // The picker is built with the request intent, as a real start would give it.
        Activity screen = Robolectric.buildActivity(picker, request).setup().get();
        ListView list = screen.findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == rows);
        // Each tap goes to the list's item listener at that position, in the order given; tapping
        // a ticked row can untick it, as the first class pick shows.
        for (int position : taps) list.performItemClick(row(list, position), position, position);
        click(screen.findViewById(R.id.submit_btn));
        // receiveResult delivers the picker's result code and intent to main's onActivityResult
        // under the request code main used for that intent.
        shadowOf(main).receiveResult(request, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    /**
     * Each filter is picked through its own screen, four rows apiece, before the search; only two
     * artworks match all of them.
     */
    @Test
    public void filtersArtworksByKeywordClassesYearPriceAndSize() {
        MainActivity main = start();
        ((EditText) main.findViewById(R.id.keyword_et)).setText("林墨");
        // Unticking 全部, the one class picked at first, leaves no class and the cell its name.
        pick(main, R.id.filter_class_tv, TypeListActivity.class, 4, 0);
        // text() needs a root view, so the decor view is the root to search from.
        assertEquals("分类", text(main.getWindow().getDecorView(), R.id.filter_class_tv));
        // Rows 1 and 2 both get ticked, so two classes are chosen.
        pick(main, R.id.filter_class_tv, TypeListActivity.class, 4, 1, 2);
        // Year row 1 shows as 2016 in its cell, checked below.
        pick(main, R.id.filter_year_tv, FilterListActivity.class, 4, 1);
        pick(main, R.id.filter_price_tv, FilterListActivity.class, 4, 2);
        // Size row 3 shows as "大于100cm" in its cell.
        pick(main, R.id.filter_size_tv, FilterListActivity.class, 4, 3);
        assertEquals("2016", text(main.getWindow().getDecorView(), R.id.filter_year_tv));
        assertEquals("大于100cm", text(main.getWindow().getDecorView(), R.id.filter_size_tv));
        click(main.findViewById(R.id.filter_search_tv));
        ArtworkSearchResultActivity result = next(main, ArtworkSearchResultActivity.class);
        RecyclerView grid = result.findViewById(R.id.recycler_view);
        // The result grid is a RecyclerView; getChildCount counts the laid-out items, two here.
        waitFor(() -> grid.getChildCount() == 2);
        assertEquals("无题", text(grid.getChildAt(0), R.id.name_tv));
        assertEquals("石语", text(grid.getChildAt(1), R.id.name_tv));
        // Both results fit on the first page, so the next pull shows the footer and leaves the
        // adapter at 2 items.
        pullUp(grid);
        waitFor(() -> noMore(grid));
        assertEquals(2, grid.getAdapter().getItemCount());
    }

    /**
     * A login whose user is gone makes the server refuse the artists lists and the search, and the
     * app shows the server's message rather than a generic one.
     */
    @Test
    public void aRefusedListShowsTheServersMessageAndTheErrorView() {
        login(BUYER);
        // The stored login names a user the server no longer has.
        server.store.table("users").remove(server.store.find("users", "userId", "2"));
        MainActivity main = start();
        click(((ViewGroup) main.findViewById(R.id.tab_ll)).getChildAt(1));
        // The server's own refusal text arrives as a toast.
        waitForToast("用户不存在");
        click(main.findViewById(R.id.search_tv));
        SearchAristActivity search = next(main, SearchAristActivity.class);
        ((EditText) search.findViewById(R.id.search_et)).setText("苏");
        click(search.findViewById(R.id.search_tv));
        ArtistSearchResultActivity result = next(search, ArtistSearchResultActivity.class);
        // A refused search shows the network view while the empty view stays hidden.
        waitFor(() -> result.findViewById(R.id.network_ll).getVisibility() == View.VISIBLE);
        assertEquals("用户不存在", toast());
        assertEquals(View.GONE, result.findViewById(R.id.empty_ll).getVisibility());
    }

    /** Waits until the app's requests are answered and their callbacks have run. */
    private static void settle() {
        waitForCalls();
    }

    /**
     * While "Artwork" is in server.failing the home list's requests fail; a pull down then brings
     * the first page, and a page that failed to load is requested again by the next pull up
     * instead of being skipped.
     */
    @Test
    public void aBrokenArtworkListShowsTheNetworkViewAndAFailedPageIsAskedForAgain() {
        server.failing.add("Artwork");
        MainActivity main = start();
        View home = main.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> home.findViewById(R.id.network_ll).getVisibility() == View.VISIBLE);
        server.failing.clear();
        ListView list = home.findViewById(R.id.list_view);
        // Down at 100, moves to 150 and 700, up at 700: a 600-pixel pull down that refreshes the
        // list.
        drag(list, 100, 150, 700, 700);
        waitFor(() -> list.getCount() == 10);
        assertEquals(View.GONE, home.findViewById(R.id.network_ll).getVisibility());
        server.failing.add("Artwork");
        pullUp(list);
        // settle lets the failing page request finish before failures are switched off.
        settle();
        server.failing.clear();
        pullUp(list);
        // Reaching 14 shows the second page was asked for again rather than skipped.
        waitFor(() -> list.getCount() == 14);
    }

    /**
     * Eight extra artists make the list longer than one page; a failed first load is reported on
     * each list, a refresh event reloads them, and a page that failed is asked for again.
     */
    @Test
    public void aBrokenArtistListSaysSoAndAFailedPageIsAskedForAgain() {
        for (int i = 0; i < 8; i++) {
            // Each new artist copies user 3's row into a new map, so the stored original is left
            // as it was.
            Map<String, Object> artist = new HashMap<>(server.store.find("users", "userId", "3"));
            // Ids become "90" to "97"; with the 3 artists already there this gives 11, ten on the
            // first page and one on the second.
            artist.put("userId", "9" + i);
            server.store.table("users").add(artist);
        }
        server.failing.add("Artist");
        MainActivity main = start();
        click(((ViewGroup) main.findViewById(R.id.tab_ll)).getChildAt(1));
        // Each of the two lists says so.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() == 2);
        assertEquals("网络不可用，请检查网络设置", toast());
        server.failing.clear();
        // REFRESH_ARTIST on the default EventBus makes the artists tab load again now that
        // requests succeed.
        EventBus.getDefault().post(MessageEvent.REFRESH_ARTIST);
        Fragment container = main.getSupportFragmentManager().getFragments().get(1);
        ListView all = list(container.getChildFragmentManager().getFragments().get(0), 10);
        server.failing.add("Artist");
        pullUp(all);
        settle();
        server.failing.clear();
        pullUp(all);
        // 11 means the eleventh artist came from the retried page.
        waitFor(() -> all.getCount() == 11);
    }

    /**
     * No assertion follows: the test passes as long as answers that arrive after destroy raise
     * nothing.
     */
    @Test
    public void listsThatAnswerAfterTheHomeIsGoneDropTheAnswer() {
        // The server answers only once the screen is gone.
        synchronized (server.store) {
            Robolectric.buildActivity(MainActivity.class).setup().pause().stop().destroy();
        }
        // Once the lock is released the held requests are answered; settle waits for their
        // callbacks to run against the destroyed activity.
        settle();
    }

    /**
     * After recreate the restored fragments must not be joined by new ones, and rebuilding the
     * container's view must not add a second pair of child lists.
     */
    @Test
    public void aRecreatedHomeKeepsOneOfEachTabAndARebuiltArtistsTabOnePairOfLists() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().recreate().get();
        waitFor(() -> true);
        List<Fragment> containers = new ArrayList<>();
        // Counting by type, since a restored container and a newly added one would both be
        // ArtistContainerFragment.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ArtistContainerFragment) containers.add(fragment);
        }
        assertEquals(1, containers.size());
        Fragment container = containers.get(0);
        // Detach and attach destroy and rebuild the container's view, each applied at once by
        // commitNow.
        main.getSupportFragmentManager().beginTransaction().detach(container).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(container).commitNow();
        // Exactly two children, the all and popular lists, remain after the rebuild.
        assertEquals(2, container.getChildFragmentManager().getFragments().size());
    }
}
