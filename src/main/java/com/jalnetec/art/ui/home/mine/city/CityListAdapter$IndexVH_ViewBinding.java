/*
 * Fills the index row holder's tvIndex from its row view and nulls it on unbind;
 * findRequiredViewAsType throws when tv_index is missing or not a TextView.
 */
package com.jalnetec.art.ui.home.mine.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

public class CityListAdapter$IndexVH_ViewBinding implements Unbinder {
  private CityListAdapter.IndexVH target;

  @UiThread
  public CityListAdapter$IndexVH_ViewBinding(CityListAdapter.IndexVH target, View source) {
    this.target = target;

    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListAdapter.IndexVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before clearing the field marks the binding used, so the check above catches
    // any later call.
    this.target = null;

    target.tvIndex = null;
  }
}
