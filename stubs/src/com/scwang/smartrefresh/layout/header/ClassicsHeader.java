/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.header.ClassicsHeader: a 60dp
 * line of text telling the refresh state.
 */
package com.scwang.smartrefresh.layout.header;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class ClassicsHeader extends TextView implements RefreshHeader {

    public ClassicsHeader(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setTextColor(Color.GRAY);
        onStateChanged(SmartRefreshLayout.STATE_NONE);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        // This header shows text only, while the library's header also draws an arrow while
        // pulling and a spinning image while refreshing.
        if (state == SmartRefreshLayout.STATE_WORKING) {
            setText("正在刷新...");
        } else if (state == SmartRefreshLayout.STATE_RELEASE) {
            setText("释放立即刷新");
        } else {
            setText("下拉可以刷新");
        }
    }
}
