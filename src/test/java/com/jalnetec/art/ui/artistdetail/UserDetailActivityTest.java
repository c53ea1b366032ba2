/*
 * Drives UserDetailActivity under Robolectric against the test server, opening it by user id
 * through an "id" extra. The tests check a plain user's header and introduction, the error views
 * when the two endpoints the screen calls are listed in server.failing, and that recreating the
 * screen leaves one fragment in container_fl. They also check that intro pictures stored as one
 * comma-joined string are laid out three to a row, and that a tap opens PhotoViewActivity with the
 * whole list and the tapped index.
 */
package com.jalnetec.art.ui.artistdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;
import com.jalnetec.lib.photoview.PhotoViewActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class UserDetailActivityTest extends ServerTest {

    /**
     * setup() runs create, start and resume, so the screen has already sent its requests when it
     * is returned; callers must wait for their answers before asserting.
     */
    private static UserDetailActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("id", id);
        return Robolectric.buildActivity(UserDetailActivity.class, intent).setup().get();
    }

    /**
     * Returns null instead of throwing when the id is not in the tree yet, so a waitFor polling
     * before inflation just sees a mismatch.
     */
    private static String text(View root, int id) {
        TextView view = root.findViewById(id);
        return view == null ? null : view.getText().toString();
    }

    @Test
    public void showsAPlainUsersNameLocationAndIntroduction() {
        UserDetailActivity activity = open("2");
        View root = activity.getWindow().getDecorView();
        // Waits on both the name and the introduction so that neither is asserted before its data
        // has been shown.
        waitFor(() -> "买家小王".equals(text(root, R.id.name_tv)) && "喜欢收藏当代艺术。".equals(text(root, R.id.content_tv)));
        assertEquals("上海", text(root, R.id.location_tv));
        // User 2 is the plain user here, so the real-name badge stays GONE; user 1 in the last
        // test expects it VISIBLE.
        assertEquals(View.GONE, activity.findViewById(R.id.real_name_verify_iv).getVisibility());
    }

    @Test
    public void aBrokenServerIsReportedOnTheHeaderAndTheIntroduction() {
        // Both endpoints fail, so the test expects the network toast and network_ll, while
        // empty_ll must stay hidden so the failure is not shown as an empty profile.
        server.failing.add("user/info");
        server.failing.add("Artist/introduce");
        UserDetailActivity activity = open("2");
        waitForToast("网络不可用，请检查网络设置");
        waitFor(() -> activity.findViewById(R.id.network_ll).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.empty_ll).getVisibility());
    }

    @Test
    public void aRecreatedScreenKeepsOneIntroduction() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), UserDetailActivity.class).putExtra("id", "2");
        // recreate() destroys and rebuilds the activity; counting fragments whose id is
        // container_fl checks that the restored fragment and a newly added one do not both end up
        // there.
        UserDetailActivity activity = Robolectric.buildActivity(UserDetailActivity.class, intent).setup().recreate().get();
        // The condition is already true; the call is kept only for whatever waitFor runs before it
        // checks.
        waitFor(() -> true);
        int intros = 0;
        for (android.support.v4.app.Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.container_fl) intros++;
        }
        assertEquals(1, intros);
    }

    @Test
    public void laysIntroPicturesThreeToARowAndOpensTheTappedOneInTheViewer() {
        // Four URLs under the server's files path are joined with commas into user 1's
        // introduceImages, so four picture views and a second row are expected.
        String host = server.url() + "files/";
        server.store.find("users", "userId", "1").put("introduceImages",
                host + "111111.png," + host + "222222.png," + host + "333333.png," + host + "444444.png");
        UserDetailActivity activity = open("1");
        waitFor(() -> {
            ViewGroup pics = activity.findViewById(R.id.pic_container_fl);
            // A top above 0 for the fourth child means layout has placed it below the first row,
            // so the row checks below see final positions.
            return pics != null && pics.getChildCount() == 4 && pics.getChildAt(3).getTop() > 0
                    && "林墨".equals(text(activity.getWindow().getDecorView(), R.id.name_tv));
        });
        assertEquals(View.VISIBLE, activity.findViewById(R.id.real_name_verify_iv).getVisibility());
        ViewGroup pics = activity.findViewById(R.id.pic_container_fl);
        // Children 0 and 2 share a top, so the first row holds three pictures; child 3 at left 0
        // shows it wrapped to the start of a new row.
        assertEquals(pics.getChildAt(0).getTop(), pics.getChildAt(2).getTop());
        assertEquals(0, pics.getChildAt(3).getLeft());
        // Tapping child 2, the third picture, must pass all four URLs in order under "piclist" and
        // 2 under "current".
        pics.getChildAt(2).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(PhotoViewActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(Arrays.asList(host + "111111.png", host + "222222.png", host + "333333.png", host + "444444.png"),
                started.getStringArrayListExtra("piclist"));
        assertEquals(2, started.getIntExtra("current", -1));
    }
}
