/*
 * Connects ArtworkSearchResultActivity's fields to its layout: back image, title, recycler view,
 * refresh layout and the empty and network layouts. Only the back image gets a click handler, a
 * debouncing listener that calls the activity's no-argument onViewClicked. unbind nulls all six
 * fields, then removes that one listener; a second call throws.
 */
package com.jalnetec.art.ui.home.search;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArtworkSearchResultActivity_ViewBinding implements Unbinder {
  private ArtworkSearchResultActivity target;

  /**
   * The back image, kept so unbind can remove its click listener.
   */
  private View backView;

  @UiThread
  public ArtworkSearchResultActivity_ViewBinding(ArtworkSearchResultActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ArtworkSearchResultActivity_ViewBinding(final ArtworkSearchResultActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Only the back view is wired, so the handler takes no view argument.
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // The empty and network layouts are bound as LinearLayouts; findRequiredViewAsType throws if
    // the layout gives either another type.
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.networkLl = Utils.findRequiredViewAsType(source, R.id.network_ll, "field 'networkLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtworkSearchResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.recyclerView = null;
    target.refreshLayout = null;
    target.emptyLl = null;
    target.networkLl = null;

    // The listener captures the activity, so removing it lets the activity be freed once finished.
    backView.setOnClickListener(null);
    backView = null;
  }
}
