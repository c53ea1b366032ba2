/*
 * Finds the four views ExperienceFragment uses by id, assigns them to its fields, and nulls them
 * on unbind. A missing or mistyped view makes binding fail at once, not later inside the network
 * callback.
 */
package com.jalnetec.art.ui.artistdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.FlowLayout;

/**
 * ButterKnife binding created by ButterKnife.bind in ExperienceFragment.onCreateView.
 */
public class ExperienceFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards.
   */
  private ExperienceFragment target;

  @UiThread
  public ExperienceFragment_ViewBinding(ExperienceFragment target, View source) {
    this.target = target;

    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // The view with this id in the layout must be the project's FlowLayout, or the cast check
    // throws.
    target.picContainerFl = Utils.findRequiredViewAsType(source, R.id.pic_container_fl, "field 'picContainerFl'", FlowLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.networkLl = Utils.findRequiredViewAsType(source, R.id.network_ll, "field 'networkLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExperienceFragment target = this.target;
    // A repeated unbind throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.contentTv = null;
    target.picContainerFl = null;
    target.emptyLl = null;
    target.networkLl = null;
  }
}
