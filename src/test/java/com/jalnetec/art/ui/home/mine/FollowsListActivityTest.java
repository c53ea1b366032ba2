/*
 * Tests the fans and follows lists against follow rows kept in the server store. follow() adds a
 * row directly, rows() waits until the list shows an exact number of child views, and open() taps
 * a row and reports the class and id of the screen it started. The tests cover which detail screen
 * each kind of user opens, unfollowing from the list with its empty view, and loading a second
 * page by pulling up.
 */
package com.jalnetec.art.ui.home.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.entity.GetFollowListBean;
import com.jalnetec.art.ui.artistdetail.ArtistDetailActivity;
import com.jalnetec.art.ui.artistdetail.UserDetailActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

public class FollowsListActivityTest extends ServerTest {

    /**
     * Writes a follow edge straight into the store; tests call it before login and before the
     * screen loads, so the first request already sees it.
     */
    private static void follow(String userId, String followUserId) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("userId", userId);
        row.put("followUserId", followUserId);
        server.store.table("follows").add(row);
    }

    /**
     * getChildCount counts on-screen row views only, so the counts asked for assume every row fits
     * on the screen.
     */
    private static ListView rows(Activity activity, int count) {
        ListView listView = activity.findViewById(R.id.list_view);
        waitFor(() -> listView.getChildCount() == count);
        return listView;
    }

    private static String name(ListView listView, int row) {
        return ((TextView) listView.getChildAt(row).findViewById(R.id.name_tv)).getText().toString();
    }

    /** Taps the row and answers the screen it started with the id it passed. */
    private static String open(Activity activity, ListView listView, int row) {
        listView.getChildAt(row).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Class name and id are joined with a space so that one assertEquals checks both.
        return intent.getComponent().getClassName() + " " + intent.getStringExtra("id");
    }

    @Test
    public void listsTheFansAndOpensAnArtistsOrAUsersPage() {
        // User 3 now follows artist 1 as well, so artist 1's fans are buyer 2 and user 3, expected
        // in that order.
        follow("3", "1");
        login(ARTIST);
        FansListActivity activity = Robolectric.setupActivity(FansListActivity.class);
        assertEquals("我的粉丝", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        ListView listView = rows(activity, 2);
        assertEquals("买家小王", name(listView, 0));
        assertEquals("苏青", name(listView, 1));
        // A false selected state on user 3's row means artist 1 does not follow that fan back.
        assertFalse(listView.getChildAt(1).findViewById(R.id.follow_iv).isSelected());
        // The buyer's row opens UserDetailActivity and the artist's row opens
        // ArtistDetailActivity, each with that user's id.
        assertEquals(UserDetailActivity.class.getName() + " 2", open(activity, listView, 0));
        assertEquals(ArtistDetailActivity.class.getName() + " 3", open(activity, listView, 1));
    }

    @Test
    public void unfollowingFromTheListDropsTheRow() {
        login(BUYER);
        FollowsListActivity activity = Robolectric.setupActivity(FollowsListActivity.class);
        ListView listView = rows(activity, 1);
        assertEquals("林墨", name(listView, 0));
        View followIv = listView.getChildAt(0).findViewById(R.id.follow_iv);
        // Selected marks a followed user; tapping it unfollows.
        assertTrue(followIv.isSelected());
        followIv.performClick();
        waitForToast("已取消");
        // The buyer's only follow row is gone from the store, and the list then empties and shows
        // empty_ll.
        assertTrue(server.store.all("follows", "userId", "2").isEmpty());
        waitFor(() -> listView.getChildCount() == 0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_ll).getVisibility());
    }

    @Test
    @Config(qualifiers = "h1000dp")
    public void pullingUpLoadsTheNextPage() {
        // Twelve copies of user 3 with ids 10 to 21 are each followed by the buyer; together with
        // the follow the buyer already has, that makes 13 follows.
        for (int i = 10; i < 22; i++) {
            Map<String, Object> user = new LinkedHashMap<>(server.store.find("users", "userId", "3"));
            user.put("userId", "" + i);
            user.put("userName", "画家" + i);
            server.store.table("users").add(user);
            follow("2", "" + i);
        }
        login(BUYER);
        FollowsListActivity activity = Robolectric.setupActivity(FollowsListActivity.class);
        ListView listView = rows(activity, 10);
        View refresh = activity.findViewById(R.id.refresh_layout);
        long t = SystemClock.uptimeMillis();
        // The touch starts 10 px above the bottom edge, so the drag below pulls the list up from
        // its end.
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() - 10;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Twenty moves of 20 px carry the finger up 400 px before the release at t + 500.
        for (int dy = 20; dy <= 400; dy += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + dy, MotionEvent.ACTION_MOVE, x, y - dy, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, x, y - 400, 0));
        // getCount counts adapter items, not row views: 10 on the first page plus 3 more makes 13.
        waitFor(() -> listView.getCount() == 13);
        // Item 12, the last one loaded, is the last copy added.
        assertEquals("画家21", ((GetFollowListBean.DataBean) listView.getItemAtPosition(12)).getUserName());
    }
}
