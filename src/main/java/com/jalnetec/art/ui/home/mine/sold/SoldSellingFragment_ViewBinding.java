/*
 * Binds a SoldSellingFragment's list, refresh layout, empty view and network view from the given
 * root view, and throws if any id is missing. None of these views get click listeners, so unbind
 * only nulls the fields, and a second unbind throws.
 */
package com.jalnetec.art.ui.home.mine.sold;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SoldSellingFragment_ViewBinding implements Unbinder {
  private SoldSellingFragment target;

  /**
   * The source is the root view passed to ButterKnife.bind in onCreateView.
   */
  @UiThread
  public SoldSellingFragment_ViewBinding(SoldSellingFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.networkLl = Utils.findRequiredViewAsType(source, R.id.network_ll, "field 'networkLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SoldSellingFragment target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.emptyLl = null;
    target.networkLl = null;
  }
}
