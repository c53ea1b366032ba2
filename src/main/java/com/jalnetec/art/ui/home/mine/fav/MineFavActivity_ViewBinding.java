/*
 * Connects `MineFavActivity`'s view fields to views found by id under a root view. Clicks on the
 * back and save views are routed to `onViewClicked` through debouncing listeners, which suppress
 * rapid repeated clicks. `unbind` clears the fields and the listeners and may run only once.
 */
package com.jalnetec.art.ui.home.mine.fav;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

public class MineFavActivity_ViewBinding implements Unbinder {
    private MineFavActivity target;

    /**
     * These two views are kept so that `unbind` can remove their click listeners.
     */
    private View backIvView;
    private View saveTvView;

    @UiThread
    public MineFavActivity_ViewBinding(MineFavActivity target) {
        // Uses the window's decor view as the root, so the activity's content view must already be
        // set; otherwise the lookups below fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MineFavActivity_ViewBinding(final MineFavActivity target, View source) {
        this.target = target;

        View view;
        // `findRequiredView` throws if the id is missing. The description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
        target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
        backIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
        target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
        saveTvView = view;
        // The save view shares the same handler as back, and `onViewClicked` tells the two apart
        // by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
        target.networkLl = Utils.findRequiredViewAsType(source, R.id.network_ll, "field 'networkLl'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MineFavActivity target = this.target;
        // Calling `unbind` a second time throws, because `target` was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.backIv = null;
        target.titleTv = null;
        target.saveTv = null;
        target.recyclerView = null;
        target.emptyLl = null;
        target.networkLl = null;

        backIvView.setOnClickListener(null);
        backIvView = null;
        saveTvView.setOnClickListener(null);
        saveTvView = null;
    }
}
