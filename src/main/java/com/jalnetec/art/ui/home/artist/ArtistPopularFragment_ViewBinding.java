/*
 * Fills ArtistPopularFragment's list view and refresh layout fields from the root view it is
 * given, and unbind nulls them again. A binding serves exactly one target and can be unbound once.
 */
package com.jalnetec.art.ui.home.artist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the list and refresh layout of ArtistPopularFragment by id. findRequiredViewAsType throws if a
 * view is missing or has another type.
 */
public class ArtistPopularFragment_ViewBinding implements Unbinder {
  private ArtistPopularFragment target;

  @UiThread
  public ArtistPopularFragment_ViewBinding(ArtistPopularFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistPopularFragment target = this.target;
    // A second unbind throws rather than passing silently, since the target reference was already
    // dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its hold on these views, so they can be freed while the
    // fragment object stays.
    target.listView = null;
    target.refreshLayout = null;
  }
}
