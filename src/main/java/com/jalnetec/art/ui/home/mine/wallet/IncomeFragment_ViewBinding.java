/*
 * Links IncomeFragment's list, refresh layout and two status panels to the inflated layout by id,
 * requiring each view and its type, and clears the links in unbind.
 */
package com.jalnetec.art.ui.home.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class IncomeFragment_ViewBinding implements Unbinder {
  private IncomeFragment target;

  @UiThread
  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    this.target = target;

    // These ids are the same as in GetmoneyFragment's binding, so both fragment layouts must
    // declare all four ids.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.networkLl = Utils.findRequiredViewAsType(source, R.id.network_ll, "field 'networkLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IncomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind hit the check above and throw, instead of
    // nulling the fields twice.
    this.target = null;

    target.listView = null;
    target.refreshLayout = null;
    target.emptyLl = null;
    target.networkLl = null;
  }
}
