/*
 * Looks up the list, the refresh layout and the two status panels of BoughtUndeliveredFragment
 * under its root view and writes them into its fields. No listeners are attached, so unbind only
 * nulls those four fields.
 */
package com.jalnetec.art.ui.home.mine.bought;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BoughtUndeliveredFragment_ViewBinding implements Unbinder {
  /**
   * Non-null until unbind, which treats null here as a sign that it has already run.
   */
  private BoughtUndeliveredFragment target;

  @UiThread
  public BoughtUndeliveredFragment_ViewBinding(BoughtUndeliveredFragment target, View source) {
    // Runs from onCreateView through ButterKnife.bind, before init reads any of these fields.
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.networkLl = Utils.findRequiredViewAsType(source, R.id.network_ll, "field 'networkLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtUndeliveredFragment target = this.target;
    // A second unbind throws instead of nulling the fields of a fragment that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.emptyLl = null;
    target.networkLl = null;
  }
}
