/*
 * Turns raw AppBarLayout offsets into three states for subclasses. onOffsetChanged is final, so
 * subclasses cannot bypass the tracking.
 */
package com.jalnetec.art.ui;

import android.support.design.widget.AppBarLayout;

/**
 * 折叠头部的状态监听：偏移为 0 是展开，偏移到最大滚动距离是折叠，其余为中间状态；
 * 状态改变时才回调 onStateChanged
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Starts as IDLE, so a bar first seen half-scrolled reports nothing, while one first seen at
     * offset 0 reports EXPANDED at once.
     */
    private State currentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        // Offsets run from 0 down to minus the scroll range. With a range of 300, an offset of
        // -300 gives COLLAPSED and -150 gives IDLE.
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        // The callback fires only on a change, so a drag through the middle range reports IDLE
        // once.
        if (state != currentState) {
            currentState = state;
            onStateChanged(appBarLayout, state);
        }
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
}
