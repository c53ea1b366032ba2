/*
 * Tests TestActivity's collapsing header and AppBarStateChangeListener: the title row stays gone
 * while expanded and shows once collapsed, and the listener reports a state only when the offset
 * moves into a different one.
 */
package com.jalnetec.art.ui;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.AppBarLayout;
import android.view.View;

import com.jalnetec.art.R;
import com.jalnetec.art.ServerTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class TestActivityTest extends ServerTest {

    @Test
    public void opensWithItsHeaderExpandedAndTheTitleRowShowsOnceCollapsed() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        AppBarLayout appbar = activity.findViewById(R.id.appbar);
        // The scroll range stays zero until layout, so checks wait for it.
        waitFor(() -> appbar.getTotalScrollRange() > 0);
        assertEquals(0, appbar.getTop());
        assertEquals(View.GONE, activity.findViewById(R.id.title_rl).getVisibility());
        // Collapses at once, without animation.
        appbar.setExpanded(false, false);
        waitFor(() -> activity.findViewById(R.id.title_rl).isShown());
    }

    @Test
    public void appBarStateChangesOnlyWhenTheOffsetCrossesIntoAnotherState() {
        TestActivity activity = Robolectric.setupActivity(TestActivity.class);
        AppBarLayout appbar = activity.findViewById(R.id.appbar);
        waitFor(() -> appbar.getTotalScrollRange() > 0);
        int range = appbar.getTotalScrollRange();
        List<AppBarStateChangeListener.State> states = new ArrayList<>();
        // onOffsetChanged is called by hand below, so the listener needs no attaching to the app
        // bar.
        AppBarStateChangeListener listener = new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                states.add(state);
            }
        };
        // Traced: 0 gives EXPANDED, 0 again nothing, -1 IDLE, half the range still IDLE so
        // nothing, -range COLLAPSED, -range again nothing, -range+1 IDLE, 0 EXPANDED: five
        // reports.
        for (int offset : new int[]{0, 0, -1, -range / 2, -range, -range, -range + 1, 0}) {
            listener.onOffsetChanged(appbar, offset);
        }
        assertEquals("[EXPANDED, IDLE, COLLAPSED, IDLE, EXPANDED]", states.toString());
    }
}
