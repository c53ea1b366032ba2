/*
 * Fills the content row holder's nameTv from the row view it is given and nulls it on unbind;
 * name_tv must exist in that row and be a TextView.
 */
package com.jalnetec.art.ui.home.mine.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

public class CityListAdapter$ContentVH_ViewBinding implements Unbinder {
  private CityListAdapter.ContentVH target;

  @UiThread
  public CityListAdapter$ContentVH_ViewBinding(CityListAdapter.ContentVH target,
      View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListAdapter.ContentVH target = this.target;
    // A second unbind throws instead of clearing an already cleared holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
