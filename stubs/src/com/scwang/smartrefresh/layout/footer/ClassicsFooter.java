/*
 * Stand-in for SmartRefreshLayout 1.x's com.scwang.smartrefresh.layout.footer.ClassicsFooter: a 60dp
 * line of text telling the load-more state, with a round mark beside it while loading.
 */
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;

public class ClassicsFooter extends TextView implements RefreshFooter {

    private final ShapeDrawable loadingMark = new ShapeDrawable(new OvalShape());

    public ClassicsFooter(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setMinHeight((int) (60 * getResources().getDisplayMetrics().density));
        setTextColor(Color.GRAY);
        loadingMark.getPaint().setColor(Color.GRAY);
        setDrawableSize(20);
        onStateChanged(SmartRefreshLayout.STATE_NONE);
    }

    /** Side of the loading mark, in dp. */
    public ClassicsFooter setDrawableSize(float size) {
        int px = (int) (size * getResources().getDisplayMetrics().density);
        loadingMark.setBounds(0, 0, px, px);
        return this;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        // A still grey circle stands in for the spinning progress image that the library's footer
        // shows while loading.
        setCompoundDrawables(state == SmartRefreshLayout.STATE_WORKING ? loadingMark : null, null, null, null);
        if (state == SmartRefreshLayout.STATE_WORKING) {
            setText("正在加载...");
        } else if (state == SmartRefreshLayout.STATE_RELEASE) {
            setText("释放立即加载");
        } else if (state == SmartRefreshLayout.STATE_NO_MORE) {
            setText("没有更多数据了");
        } else {
            setText("上拉加载更多");
        }
    }
}
