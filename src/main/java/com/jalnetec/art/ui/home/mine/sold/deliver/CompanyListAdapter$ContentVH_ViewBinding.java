/*
 * Links ContentVH's nameTv to the name_tv view inside one content row and clears it again in
 * unbind. findRequiredViewAsType throws if the row has no such id or the view is not a TextView,
 * so a broken layout fails when the row is created.
 */
package com.jalnetec.art.ui.home.mine.sold.deliver;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

public class CompanyListAdapter$ContentVH_ViewBinding implements Unbinder {
  private CompanyListAdapter.ContentVH target;

  @UiThread
  public CompanyListAdapter$ContentVH_ViewBinding(CompanyListAdapter.ContentVH target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CompanyListAdapter.ContentVH target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
