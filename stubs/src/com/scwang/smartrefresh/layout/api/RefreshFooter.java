/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshFooter: the view the
 * layout shows below its content.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshFooter {
    View getView();

    /** Shows one of SmartRefreshLayout's STATE_ values. */
    void onStateChanged(int state);
}
