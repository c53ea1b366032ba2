/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.api.RefreshHeader: the view the
 * layout shows above its content.
 */
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshHeader {
    View getView();

    /** Shows one of SmartRefreshLayout's STATE_ values. */
    void onStateChanged(int state);
}
