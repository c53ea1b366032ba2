/*
 * Binds the single name text view of a TypeListAdapter row holder and nulls it on unbind. A
 * missing or mistyped name_tv throws at bind time.
 */
package com.jalnetec.art.ui.home.search.type;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

public class TypeListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TypeListAdapter.ViewHolder target;

  @UiThread
  public TypeListAdapter$ViewHolder_ViewBinding(TypeListAdapter.ViewHolder target, View source) {
    // Kept until unbind so it can tell a first call from a repeated one.
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeListAdapter.ViewHolder target = this.target;
    // Throws when unbind is called a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
  }
}
