/*
 * Looks up the list fragment's RecyclerView, refresh layout and its two state layouts in the
 * inflated root, and unbind clears them again. None of these views gets a click binding, so unbind
 * has only fields to null.
 */
package com.jalnetec.art.ui.home.mine.sold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list fragment's four views from its inflated root; the undelivered and unreceipted
 * tabs, subclasses without a binder of their own, are bound by this one too.
 */
public class SoldAllFragment_ViewBinding implements Unbinder {
  private SoldAllFragment target;

  /**
   * Only the two-argument form exists, because a fragment has no window of its own; source is the
   * root view that onCreateView inflated.
   */
  @UiThread
  public SoldAllFragment_ViewBinding(SoldAllFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.networkLl = Utils.findRequiredViewAsType(source, R.id.network_ll, "field 'networkLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoldAllFragment target = this.target;
    // onCreateView makes a new binder each time it inflates, and onDestroyView unbinds that binder
    // once, so this check does not fire in normal use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLl = null;
    target.networkLl = null;
  }
}
