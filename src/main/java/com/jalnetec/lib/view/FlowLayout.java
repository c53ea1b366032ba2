/*
 * View group that lays out its visible children left to right in rows. rows() splits them by
 * measured width against the inner width. onMeasure adds up the row heights plus 16dp between
 * rows, and onLayout places each row with a gap of at most 16dp between children. Gone children
 * take no space. Row breaks ignore the gap, so children that fit edge to edge share a row and
 * their gap shrinks to what is left.
 */
package com.jalnetec.lib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.jalnetec.lib.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 流式布局：子控件从左到右排列，放不下时换行。行内间距最多 16dp，放不下时收窄，
 * 所以宽为 (可用宽 - 两个间距) / 3 的图片三张一行
 */
public class FlowLayout extends ViewGroup {
    private final int spacing;

    public FlowLayout(Context context) {
        this(context, null);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        spacing = Utils.dip2px(context, 16);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children must be measured first, because rows() and rowHeight read measured sizes.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = getPaddingTop() + getPaddingBottom();
        List<List<View>> rows = rows(width);
        for (List<View> row : rows) {
            height += rowHeight(row);
        }
        // Spacing goes only between rows: three rows add two spacings, and one row or none adds
        // nothing.
        height += Math.max(0, rows.size() - 1) * spacing;
        // resolveSize caps the summed height under an AT_MOST spec and uses the given size under
        // an EXACTLY spec.
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int inner = getWidth() - getPaddingLeft() - getPaddingRight();
        int y = getPaddingTop();
        for (List<View> row : rows(getWidth())) {
            int used = 0;
            for (View child : row) {
                used += child.getMeasuredWidth();
            }
            // The leftover width is split between neighbours and capped at spacing: with an inner
            // width of 300 and three children of 90 each, 30 is left over, so the gap is
            // min(spacing, 15) = 15. A row with one child gets no gap.
            int gap = row.size() > 1 ? Math.min(spacing, (inner - used) / (row.size() - 1)) : 0;
            int x = getPaddingLeft();
            for (View child : row) {
                child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
                x += child.getMeasuredWidth() + gap;
            }
            // Each row moves down by its tallest child plus one spacing, matching the height
            // counted in onMeasure.
            y += rowHeight(row) + spacing;
        }
    }

    /**
     * 按宽度把可见子控件分行，一行放到下一个放不下为止
     */
    private List<List<View>> rows(int width) {
        int inner = width - getPaddingLeft() - getPaddingRight();
        List<List<View>> rows = new ArrayList<>();
        List<View> row = null;
        int used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Starts a new row for the first visible child, or when this child would go past the
            // inner width; a child wider than the whole width still gets a row of its own.
            if (row == null || used + child.getMeasuredWidth() > inner) {
                row = new ArrayList<>();
                rows.add(row);
                used = 0;
            }
            row.add(child);
            used += child.getMeasuredWidth();
        }
        return rows;
    }

    private static int rowHeight(List<View> row) {
        int height = 0;
        for (View child : row) {
            height = Math.max(height, child.getMeasuredHeight());
        }
        return height;
    }
}
