/*
 * Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh.layout.SmartRefreshLayout), which no
 * registry serves. It keeps only the calls the app makes: one content view from XML, a header above it
 * and a footer below it. Dragging down while the content is at its top, past the header's height,
 * refreshes (OnRefreshListener.onRefresh); dragging up while the content cannot scroll further, past
 * the footer's height, loads more (OnRefreshLoadMoreListener.onLoadMore) unless no-more-data is set.
 * The header or footer stays shown until finishRefresh / finishLoadMore.
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    /** States shown by the header and footer. */
    public static final int STATE_NONE = 0, STATE_PULL = 1, STATE_RELEASE = 2, STATE_WORKING = 3,
            STATE_NO_MORE = 4;

    private static DefaultRefreshHeaderCreator headerCreator;
    private static DefaultRefreshFooterCreator footerCreator;

    private final RefreshHeader header;
    private final RefreshFooter footer;
    private View content;
    private OnRefreshListener refreshListener;
    private OnRefreshLoadMoreListener loadMoreListener;
    private boolean refreshing;
    private boolean loading;
    private boolean noMoreData;
    private final int touchSlop;
    private float downX;
    private float downY;
    /** 1 while the header is pulled down, -1 while the footer is pulled up, 0 otherwise. */
    private int dragDirection;
    private float offset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        header = headerCreator != null ? headerCreator.createRefreshHeader(context, this) : new ClassicsHeader(context);
        footer = footerCreator != null ? footerCreator.createRefreshFooter(context, this) : new ClassicsFooter(context);
    }

    public static void setDefaultRefreshHeaderCreator(DefaultRefreshHeaderCreator creator) {
        headerCreator = creator;
    }

    public static void setDefaultRefreshFooterCreator(DefaultRefreshFooterCreator creator) {
        footerCreator = creator;
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
    }

    public void setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        refreshListener = listener;
        loadMoreListener = listener;
    }

    public void finishRefresh() {
        if (refreshing) {
            refreshing = false;
            header.onStateChanged(STATE_NONE);
            // The header jumps straight back here, unlike the library, which first shows its
            // finished state for a moment and then animates the header away.
            moveTo(0);
        }
    }

    public void finishLoadMore() {
        footer.onStateChanged(noMoreData ? STATE_NO_MORE : STATE_NONE);
        if (loading) {
            loading = false;
            moveTo(0);
        }
    }

    public void finishLoadMoreWithNoMoreData() {
        noMoreData = true;
        finishLoadMore();
    }

    /** While set, pulling up loads nothing. */
    public void setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        footer.onStateChanged(noMoreData ? STATE_NO_MORE : STATE_NONE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first XML child is used, and it becomes the content; the library also accepts a
        // header and footer declared as children.
        content = getChildAt(0);
        addView(header.getView());
        addView(footer.getView());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0, height = 0;
        if (content != null) {
            LayoutParams lp = content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthMeasureSpec, 0, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp.height));
            width = content.getMeasuredWidth();
            height = content.getMeasuredHeight();
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
        int exactWidth = MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY);
        int anyHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        header.getView().measure(exactWidth, anyHeight);
        footer.getView().measure(exactWidth, anyHeight);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        if (content != null) {
            content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        }
        View headerView = header.getView(), footerView = footer.getView();
        headerView.layout(0, -headerView.getMeasuredHeight(), r - l, 0);
        footerView.layout(0, b - t, r - l, b - t + footerView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            down(ev);
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            startDrag(ev);
        }
        return dragDirection != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                down(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection == 0) {
                    startDrag(ev);
                }
                if (dragDirection != 0) {
                    pull(ev.getY() - downY);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragDirection != 0) {
                    release();
                }
                dragDirection = 0;
                break;
        }
        return true;
    }

    private void down(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        dragDirection = 0;
    }

    /**
     * Starts a drag once the finger has moved vertically past the touch slop toward an edge the
     * content has reached.
     */
    private void startDrag(MotionEvent ev) {
        float dy = ev.getY() - downY;
        if (refreshing || loading || Math.abs(dy) <= touchSlop || Math.abs(dy) < Math.abs(ev.getX() - downX)) {
            return;
        }
        if (dy > 0 && refreshListener != null && !canContentScroll(-1)) {
            dragDirection = 1;
        } else if (dy < 0 && loadMoreListener != null && !noMoreData && !canContentScroll(1)) {
            dragDirection = -1;
        }
    }

    private boolean canContentScroll(int direction) {
        return content != null && content.canScrollVertically(direction);
    }

    /** Moves the views by half the finger's travel beyond the slop, on the side the drag began. */
    private void pull(float dy) {
        moveTo(dragDirection * Math.max(0, dragDirection * dy - touchSlop) / 2);
        if (dragDirection > 0) {
            header.onStateChanged(offset >= header.getView().getHeight() ? STATE_RELEASE : STATE_PULL);
        } else {
            footer.onStateChanged(-offset >= footer.getView().getHeight() ? STATE_RELEASE : STATE_PULL);
        }
    }

    private void release() {
        int headerHeight = header.getView().getHeight();
        int footerHeight = footer.getView().getHeight();
        if (dragDirection > 0 && offset >= headerHeight) {
            refreshing = true;
            moveTo(headerHeight);
            header.onStateChanged(STATE_WORKING);
            refreshListener.onRefresh(this);
        } else if (dragDirection < 0 && -offset >= footerHeight) {
            loading = true;
            moveTo(-footerHeight);
            footer.onStateChanged(STATE_WORKING);
            loadMoreListener.onLoadMore(this);
        } else {
            header.onStateChanged(STATE_NONE);
            footer.onStateChanged(noMoreData ? STATE_NO_MORE : STATE_NONE);
            moveTo(0);
        }
    }

    /**
     * Every offset change takes effect at once in this stub, while the library animates the bounce
     * back and the move to the header's or footer's height.
     */
    private void moveTo(float y) {
        offset = y;
        if (content != null) {
            content.setTranslationY(y);
        }
        header.getView().setTranslationY(y);
        footer.getView().setTranslationY(y);
    }
}
