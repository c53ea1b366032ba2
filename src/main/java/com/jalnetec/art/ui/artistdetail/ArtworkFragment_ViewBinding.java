/*
 * Looks up the three views ArtworkFragment uses by id and writes them into its package-visible
 * fields, then nulls them again on unbind. findRequiredViewAsType fails at bind time if a view is
 * missing or has another type.
 */
package com.jalnetec.art.ui.artistdetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

/**
 * ButterKnife binding created by ButterKnife.bind in ArtworkFragment.onCreateView.
 */
public class ArtworkFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; once it is null, the binding is spent.
   */
  private ArtworkFragment target;

  @UiThread
  public ArtworkFragment_ViewBinding(ArtworkFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.networkLl = Utils.findRequiredViewAsType(source, R.id.network_ll, "field 'networkLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtworkFragment target = this.target;
    // Calling unbind twice is an error, because target is already null on the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyLl = null;
    target.networkLl = null;
  }
}
