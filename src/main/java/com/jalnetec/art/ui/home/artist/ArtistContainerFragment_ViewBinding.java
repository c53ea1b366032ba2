/*
 * Looks up the container fragment's four clickable views and its FrameLayout and assigns them to
 * the fragment's fields. Clicks on the two tabs, the shopping-car icon and the search box all go
 * to the fragment's single onViewClicked, which tells them apart by view id. Each clickable view
 * is also kept here, so unbind can remove its listener as well as clear the fragment's fields.
 */
package com.jalnetec.art.ui.home.artist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

public class ArtistContainerFragment_ViewBinding implements Unbinder {
  private ArtistContainerFragment target;

  /**
   * Held only so unbind can detach the click listeners after the fragment's own references are
   * cleared.
   */
  private View tabAllClickView;
  private View tabPopularClickView;
  private View shoppingCarClickView;
  private View searchClickView;

  @UiThread
  public ArtistContainerFragment_ViewBinding(final ArtistContainerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if the id is missing, and castView
    // throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.tab_all_tv, "field 'tabAllTv' and method 'onViewClicked'");
    target.tabAllTv = Utils.castView(view, R.id.tab_all_tv, "field 'tabAllTv'", TextView.class);
    tabAllClickView = view;
    // DebouncingOnClickListener lets rapid repeated taps reach onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_popular_tv, "field 'tabPopularTv' and method 'onViewClicked'");
    target.tabPopularTv = Utils.castView(view, R.id.tab_popular_tv, "field 'tabPopularTv'", TextView.class);
    tabPopularClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shopping_car_iv, "field 'shoppingCarIv' and method 'onViewClicked'");
    target.shoppingCarIv = Utils.castView(view, R.id.shopping_car_iv, "field 'shoppingCarIv'", ImageView.class);
    shoppingCarClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.search_tv, "field 'searchTv' and method 'onViewClicked'");
    target.searchTv = Utils.castView(view, R.id.search_tv, "field 'searchTv'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'containerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistContainerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Bindings can be cleared only once; a second call throws.
    this.target = null;

    target.tabAllTv = null;
    target.tabPopularTv = null;
    target.shoppingCarIv = null;
    target.searchTv = null;
    target.containerFl = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous click
    // classes.
    tabAllClickView.setOnClickListener(null);
    tabAllClickView = null;
    tabPopularClickView.setOnClickListener(null);
    tabPopularClickView = null;
    shoppingCarClickView.setOnClickListener(null);
    shoppingCarClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
  }
}
