/*
 * Tests the favourites grid of a logged-in buyer. open favourites the given artworks through the
 * same API call the artwork screen uses, then opens MineFavActivity and waits until the
 * RecyclerView shows one child per id. item reads a child of that grid by position. The tests
 * cover the two-column layout and opening a tapped artwork. They also cover the edit mode that
 * save_tv toggles, in which ticked favourites are deleted, and failed deletes and reloads that
 * must still end the loading.
 */
package com.jalnetec.art.ui.home.mine.fav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.ArtworkDetailActivity;

import java.io.IOException;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class MineFavActivityTest extends ServerTest {

    /** Logs the buyer in, favourites the artworks as the artwork screen does and opens the list. */
    private static MineFavActivity open(String... artworkIds) throws IOException {
        login(BUYER);
        for (String id : artworkIds) {
            // A result of 1 is required for each like; any other result stops the test before the
            // screen opens.
            assertEquals("1", API.SERVICE.postLikeArtwork(ArtBean.userId, id).execute().body().getResult());
        }
        MineFavActivity activity = Robolectric.setupActivity(MineFavActivity.class);
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        // Waiting for the child count to equal the number of ids also shows that every favourite
        // came back.
        waitFor(() -> grid.getChildCount() == artworkIds.length);
        return activity;
    }

    private static View item(MineFavActivity activity, int position) {
        return ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildAt(position);
    }

    private static void click(View view) {
        view.performClick();
        waitFor(() -> true);
    }

    @Test
    public void listsTheFavouritesTwoToARowAndOpensTheTappedArtwork() throws IOException {
        MineFavActivity activity = open("101", "102", "103");
        // Items 0 and 1 share a row, and item 2 starts the next row under item 0's left edge, so
        // the grid has two columns.
        assertEquals(item(activity, 0).getTop(), item(activity, 1).getTop());
        assertEquals(item(activity, 0).getLeft(), item(activity, 2).getLeft());
        assertTrue(item(activity, 2).getTop() > item(activity, 0).getBottom());
        assertEquals("春江", ((TextView) item(activity, 1).findViewById(R.id.address_tv)).getText().toString());
        item(activity, 1).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtworkDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The tapped tile's artwork id reaches the detail screen in the id extra.
        assertEquals("102", intent.getStringExtra("id"));
    }

    @Test
    public void deletesTheTickedFavouritesInEditModeAndRefusesNone() throws IOException {
        MineFavActivity activity = open("101", "102", "103");
        TextView saveTv = activity.findViewById(R.id.save_tv);
        // The first tap switches to edit mode and relabels the button; the second, with nothing
        // ticked, is refused with a toast.
        click(saveTv);
        assertEquals("删除", saveTv.getText().toString());
        click(saveTv);
        assertEquals("请选择要删除的艺术品", toast());
        // Ticking tiles 0 and 2 leaves the middle favourite, 102, as the only one after the
        // delete.
        click(item(activity, 0).findViewById(R.id.select_rl));
        click(item(activity, 2).findViewById(R.id.select_rl));
        click(saveTv);
        waitForToast("删除成功");
        // The store keeps one collections row for user 2, and the grid reloads down to one child.
        assertEquals(1, server.store.all("collections", "userId", "2").size());
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.recycler_view)).getChildCount() == 1);
        assertEquals("春江", ((TextView) item(activity, 0).findViewById(R.id.address_tv)).getText().toString());
        // A successful delete leaves edit mode: the label is back and the tick boxes are hidden.
        assertEquals("编辑", saveTv.getText().toString());
        assertEquals(View.GONE, item(activity, 0).findViewById(R.id.select_rl).getVisibility());
    }

    @Test
    public void aDeleteOrReloadThatFailsIsShownAndEndsTheLoading() throws IOException {
        MineFavActivity activity = open("101");
        TextView saveTv = activity.findViewById(R.id.save_tv);
        click(saveTv);
        click(item(activity, 0).findViewById(R.id.select_rl));
        server.failing.add("user/collection_delete");
        click(saveTv);
        waitForToast(activity.getString(R.string.network_error));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // After a failed delete the screen stays in edit mode with its selection, which the later
        // delete attempt sends again.
        assertEquals("删除", saveTv.getText().toString());
        server.failing.add("user/collection");
        // Posting REFRESH_FAV on the default EventBus makes the screen reload, and with
        // user/collection failing the network panel appears.
        EventBus.getDefault().post(MessageEvent.REFRESH_FAV);
        waitFor(() -> activity.findViewById(R.id.network_ll).getVisibility() == View.VISIBLE);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // A server that refuses the delete (the account is gone) ends the loading too.
        server.failing.clear();
        server.store.table("users").remove(server.store.find("users", "userId", "2"));
        click(saveTv);
        waitForToast("用户不存在");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
