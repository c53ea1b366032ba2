/*
 * Tests the search pickers and result lists against the test server. FilterListActivity and
 * TypeListActivity load their choices, let rows be tapped and hand the choice back as a result
 * with a code and a data extra; a failed load must toast and close the loading dialog.
 * failAndRetry checks that the artwork and artist result screens show a network view when their
 * first page fails and can still load the second page after a failed pull up.
 */
package com.jalnetec.art.ui.home.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.entity.GetTypeListBean;
import com.jalnetec.art.entity.TypeListBean;
import com.jalnetec.art.ui.MainActivityTest;
import com.jalnetec.art.ui.home.search.filter.FilterListActivity;
import com.jalnetec.art.ui.home.search.type.TypeListActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

public class PickersTest extends ServerTest {

    private static ListView rows(android.app.Activity activity, int count) {
        ListView list = activity.findViewById(R.id.list_view);
        waitFor(() -> list.getCount() == count);
        return list;
    }

    private static void tap(ListView list, int position) {
        // The row view is built so that the click goes through the list's item listener with a
        // real view.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
    }

    @Test
    public void withoutAllAnUntouchedListConfirmsItsFirstRow() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterListActivity.class)
                .putExtra("type", "year").putExtra("status", 1);
        FilterListActivity activity = Robolectric.buildActivity(FilterListActivity.class, intent).setup().get();
        // With type year and status 1 the list has three rows and its first row starts selected,
        // so confirming untouched answers result code 200 with 2016.
        ListView list = rows(activity, 3);
        assertTrue(((TypeListBean) list.getItemAtPosition(0)).isSelected());
        activity.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> true);
        assertEquals(200, shadowOf(activity).getResultCode());
        GetTypeListBean.DataBean.YearListBean year = (GetTypeListBean.DataBean.YearListBean)
                shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals("2016", year.getYearName());
    }

    @Test
    public void classesAreSeveralOrAll() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeListActivity.class)
                .putExtra("data", new HashMap<String, GetTypeListBean.DataBean.ClassListBean>());
        TypeListActivity activity = Robolectric.buildActivity(TypeListActivity.class, intent).setup().get();
        // Tapping 1 and 3, then 0 (All), then 1 and 2 leaves All unselected and returns keys 1 and
        // 2 only, so row 3's earlier pick does not remain; the result code is 100.
        ListView list = rows(activity, 4);
        tap(list, 1);
        tap(list, 3);
        tap(list, 0);
        tap(list, 1);
        tap(list, 2);
        assertFalse(((GetTypeListBean.DataBean.ClassListBean) list.getItemAtPosition(0)).isSelected());
        activity.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> true);
        assertEquals(100, shadowOf(activity).getResultCode());
        HashMap<?, ?> picked = (HashMap<?, ?>) shadowOf(activity).getResultIntent().getSerializableExtra("data");
        assertEquals(new HashSet<>(Arrays.asList("1", "2")), picked.keySet());
    }

    @Test
    public void aFilterListThatFailsToLoadSaysSoAndConfirmsNothing() {
        // The list load fails, and submit must then leave the screen open with no choice.
        server.failing.add("Artwork/get_retrieval_data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FilterListActivity.class).putExtra("type", "year");
        FilterListActivity activity = Robolectric.buildActivity(FilterListActivity.class, intent).setup().get();
        waitForToast(activity.getString(R.string.network_error));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        activity.findViewById(R.id.submit_btn).performClick();
        waitFor(() -> true);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aClassListThatFailsToLoadSaysSo() {
        server.failing.add("Artwork/get_retrieval_data");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TypeListActivity.class)
                .putExtra("data", new HashMap<String, GetTypeListBean.DataBean.ClassListBean>());
        TypeListActivity activity = Robolectric.buildActivity(TypeListActivity.class, intent).setup().get();
        waitForToast(activity.getString(R.string.network_error));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /** Fails the first page (the network view shows), then on a new screen fails the second page once and pulls for it again. */
    private static void failAndRetry(String path, Class<? extends Activity> screen, Intent intent, int id, int total) {
        server.failing.add(path);
        Activity failed = Robolectric.buildActivity(screen, intent).setup().get();
        waitFor(() -> failed.findViewById(R.id.network_ll).getVisibility() == View.VISIBLE);
        server.failing.clear();
        // A second screen is built with the same intent after the failure is cleared, and its
        // first page holds ten items.
        View list = Robolectric.buildActivity(screen, intent).setup().get().findViewById(id);
        waitFor(() -> count(list) == 10);
        server.failing.add(path);
        // The pull up happens while the path fails; waitForCalls lets it be answered before the
        // path is cleared, and the next pull up must load the rest, up to total.
        MainActivityTest.pullUp(list);
        waitForCalls();
        server.failing.clear();
        MainActivityTest.pullUp(list);
        waitFor(() -> count(list) == total);
    }

    private static int count(View list) {
        // Result screens use either a ListView or a RecyclerView; the count comes from the list or
        // from the adapter.
        return list instanceof ListView ? ((ListView) list).getCount() : ((RecyclerView) list).getAdapter().getItemCount();
    }

    @Test
    public void artworkResultsSurviveAFailedListAndPage() {
        // The artwork screen must reach 14 items after its second page.
        failAndRetry("Artwork", ArtworkSearchResultActivity.class, new Intent(), R.id.recycler_view, 14);
    }

    @Test
    public void artistResultsSurviveAFailedListAndPage() {
        // Eight extra artists with ids 90 to 97 push the artist count past one page of ten; the
        // expected total is read from the store, not fixed.
        for (int i = 0; i < 8; i++) {
            Map<String, Object> artist = new HashMap<>();
            artist.put("userId", "9" + i);
            artist.put("userName", "画家" + i);
            artist.put("isArtist", "1");
            server.store.table("users").add(artist);
        }
        int artists = server.store.all("users", "isArtist", "1").size();
        failAndRetry("Artist", ArtistSearchResultActivity.class, new Intent().putExtra("keyword", ""), R.id.list_view, artists);
    }
}
