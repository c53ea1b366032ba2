/*
 * Binds the single name text view of a FilterListAdapter row holder and nulls it on unbind. A
 * missing or mistyped name_tv throws at bind time.
 */
package com.jalnetec.art.ui.home.search.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

public class FilterListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private FilterListAdapter.ViewHolder target;

  @UiThread
  public FilterListAdapter$ViewHolder_ViewBinding(FilterListAdapter.ViewHolder target, View source) {
    // Kept until unbind so it can tell a first call from a repeated one.
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterListAdapter.ViewHolder target = this.target;
    // Throws when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
