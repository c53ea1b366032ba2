/*
 * Opens ArtistDetailActivity for an artist id and checks its header, its artworks, introduction
 * and experience tabs, following, errors and lifecycle. open waits for the fans count to show
 * before returning, while build returns the controller at once so a test can destroy or recreate
 * the screen. shown reads text from whichever tab fragment is visible, so tab checks wait on it.
 * Follows need a login, and server.failing makes chosen paths fail to bring out the network views
 * and toasts.
 */
package com.jalnetec.art.ui.artistdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.art.ui.ArtworkDetailActivity;

import java.util.Arrays;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class ArtistDetailActivityTest extends ServerTest {

    private static ArtistDetailActivity open(String artistId) {
        // The artist id travels as the string extra id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtistDetailActivity.class).putExtra("id", artistId);
        ArtistDetailActivity activity = Robolectric.buildActivity(ArtistDetailActivity.class, intent).setup().get();
        // Header data comes asynchronously; a non-empty fans count marks it loaded.
        waitFor(() -> text(activity.findViewById(R.id.fans_num_tv)).length() > 0);
        return activity;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    private static void click(ArtistDetailActivity activity, int id) {
        activity.findViewById(id).performClick();
        waitFor(() -> true);
    }

    /** The text of a view with this id inside the fragment that is showing. */
    private static String shown(ArtistDetailActivity activity, int id) {
        // Goes through the fragments in manager order and takes the first visible one whose view
        // holds the id; with none it returns an empty string, so waits on a non-empty value keep
        // waiting.
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (!fragment.isHidden() && fragment.getView() != null && fragment.getView().findViewById(id) != null) {
                return text(fragment.getView().findViewById(id));
            }
        }
        return "";
    }

    /**
     * Artist 1 has five works, an introduction and one experience picture; each tab is checked
     * after its click, then the header is collapsed into the title bar.
     */
    @Test
    public void showsTheHeaderTheThreeTabsAndCollapsesIntoTheTitleBar() {
        ArtistDetailActivity activity = open("1");
        assertEquals("林墨", text(activity.findViewById(R.id.name_tv)));
        assertEquals("1", text(activity.findViewById(R.id.fans_num_tv)));
        assertEquals("杭州", text(activity.findViewById(R.id.location_tv)));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.real_name_verify_iv).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.artist_verify_iv).getVisibility());

        assertTrue(activity.findViewById(R.id.tab_artwork_tv).isSelected());
        waitFor(() -> shown(activity, R.id.price_tv).length() > 0);
        // Fragment 0 is the artworks tab with its grid.
        RecyclerView works = activity.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.recycler_view);
        assertEquals(5, works.getAdapter().getItemCount());
        assertEquals("远山", shown(activity, R.id.name_tv));
        // Clicking the first grid item starts ArtworkDetailActivity for work 101.
        works.getChildAt(0).performClick();
        Intent artwork = shadowOf(activity).getNextStartedActivity();
        assertEquals(ArtworkDetailActivity.class.getName(), artwork.getComponent().getClassName());
        assertEquals("101", artwork.getStringExtra("id"));

        click(activity, R.id.tab_intro_tv);
        waitFor(() -> "专注水墨山水二十年。".equals(shown(activity, R.id.content_tv)));
        click(activity, R.id.tab_experience_tv);
        waitFor(() -> "2005年毕业于中国美术学院。".equals(shown(activity, R.id.content_tv)));
        // Fragment 2 is the experience tab; one picture sits in its container.
        ViewGroup pics = activity.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.pic_container_fl);
        assertEquals(1, pics.getChildCount());

        AppBarLayout appbar = activity.findViewById(R.id.appbar);
        // Collapsing without animation must bring out the title row, the toolbar and the name in
        // the title.
        appbar.setExpanded(false, false);
        waitFor(() -> activity.findViewById(R.id.title_rl).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.toolbar).getVisibility());
        assertEquals("林墨", text(activity.findViewById(R.id.title_name_tv)));
    }

    /**
     * Artist 3 starts with no fans; following with the header icon adds one and unfollowing with
     * the title-bar icon takes it away, the two icons kept in step.
     */
    @Test
    public void followsAndUnfollowsAndTheFansCountFollows() {
        login(BUYER);
        ArtistDetailActivity activity = open("3");
        assertEquals("0", text(activity.findViewById(R.id.fans_num_tv)));
        click(activity, R.id.follow_iv);
        waitForToast("已关注");
        waitFor(() -> "1".equals(text(activity.findViewById(R.id.fans_num_tv))));
        assertTrue(activity.findViewById(R.id.title_follow_iv).isSelected());
        click(activity, R.id.title_follow_iv);
        waitForToast("已取消");
        waitFor(() -> "0".equals(text(activity.findViewById(R.id.fans_num_tv))));
        assertFalse(activity.findViewById(R.id.follow_iv).isSelected());
    }

    /**
     * Artist 2 is the logged-in buyer: no badges, and the refused self-follow leaves the icon
     * unselected.
     */
    @Test
    public void aUserWhoIsNeitherArtistNorVerifiedShowsNoBadgeAndCannotFollowThemselves() {
        login(BUYER);
        ArtistDetailActivity activity = open("2");
        assertEquals(View.GONE, activity.findViewById(R.id.real_name_verify_iv).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.artist_verify_iv).getVisibility());
        click(activity, R.id.follow_iv);
        waitForToast("不能关注自己");
        assertFalse(activity.findViewById(R.id.follow_iv).isSelected());
    }

    /**
     * Unlike open, this does not wait for the header, and the controller is returned so more
     * lifecycle steps can follow.
     */
    private static ActivityController<ArtistDetailActivity> build(String artistId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArtistDetailActivity.class).putExtra("id", artistId);
        return Robolectric.buildActivity(ArtistDetailActivity.class, intent).setup();
    }

    /**
     * Five paths fail: the header, each tab and the follow action. Each tab then shows its network
     * view, sharing opens no dialog, and a follow reports the network toast without selecting the
     * icon.
     */
    @Test
    public void aBrokenServerIsReportedOnTheHeaderTheTabsAndAFollow() {
        login(BUYER);
        server.failing.addAll(Arrays.asList("Artist/user_info", "Artist/works", "Artist/introduce", "Artist/experience", "user/follow_add"));
        ArtistDetailActivity activity = build("3").get();
        waitForToast("网络不可用，请检查网络设置");
        for (android.support.v4.app.Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            waitFor(() -> tab.getView().findViewById(R.id.network_ll).getVisibility() == View.VISIBLE);
        }
        click(activity, R.id.share_iv);
        // No dialog was shown: sharing without the header's data brings nothing up.
        assertNull(ShadowDialog.getLatestDialog());
        // The toast count before the tap lets the wait notice the new toast even when its text
        // repeats the earlier one.
        int toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size();
        click(activity, R.id.follow_iv);
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getShownToasts().size() > toasts);
        assertEquals("网络不可用，请检查网络设置", toast());
        assertFalse(activity.findViewById(R.id.follow_iv).isSelected());
    }

    /**
     * No assertion follows: passing means the late tab answers raise nothing after destroy.
     */
    @Test
    public void tabsThatAnswerAfterTheScreenIsGoneDropTheAnswer() {
        // The server answers only once the screen is gone.
        synchronized (server.store) {
            build("1").pause().stop().destroy();
        }
        // Once the lock is released the held requests are answered and their callbacks run.
        waitForCalls();
    }

    /**
     * After recreate, only fragments in container_fl are listed, in manager order, with the shown
     * one marked; exactly the three tabs must remain, artworks shown.
     */
    @Test
    public void aRecreatedScreenKeepsOneSetOfTabs() {
        ArtistDetailActivity activity = build("1").recreate().get();
        waitFor(() -> true);
        StringBuilder tabs = new StringBuilder();
        for (android.support.v4.app.Fragment tab : activity.getSupportFragmentManager().getFragments()) {
            if (tab.getId() == R.id.container_fl) tabs.append(tab.getClass().getSimpleName()).append(tab.isHidden() ? " " : "(shown) ");
        }
        assertEquals("ArtworkFragment(shown) IntroFragment ExperienceFragment ", tabs.toString());
        // The artworks tab button stays selected after recreation.
        assertTrue(activity.findViewById(R.id.tab_artwork_tv).isSelected());
    }
}
