/*
 * Fills the text view and flow layout fields of an IntroRecyclerAdapter.ViewHolder from its item
 * view, and nulls them on unbind. Each lookup throws if the id is missing from the layout or the
 * view is not of the requested type. The target reference is dropped on the first unbind, so a
 * second unbind throws IllegalStateException.
 */
package com.jalnetec.art.ui.artistdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.FlowLayout;

public class IntroRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private IntroRecyclerAdapter.ViewHolder target;

  @UiThread
  public IntroRecyclerAdapter$ViewHolder_ViewBinding(IntroRecyclerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.picContainerFl = Utils.findRequiredViewAsType(source, R.id.pic_container_fl, "field 'picContainerFl'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IntroRecyclerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.picContainerFl = null;
  }
}
