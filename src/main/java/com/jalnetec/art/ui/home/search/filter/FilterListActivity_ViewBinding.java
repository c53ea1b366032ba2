/*
 * Connects FilterListActivity's fields and click handler to its layout. The constructor finds each
 * view by id under source and stores it in the matching activity field. It attaches debouncing
 * click listeners to back_iv and submit_btn that forward to onViewClicked. unbind reverses all of
 * this, and a second unbind throws IllegalStateException.
 */
package com.jalnetec.art.ui.home.search.filter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundButton;

public class FilterListActivity_ViewBinding implements Unbinder {
  private FilterListActivity target;

  /**
   * These views are kept so unbind can detach their click listeners afterwards.
   */
  private View backIvView;
  private View submitBtnView;

  @UiThread
  public FilterListActivity_ViewBinding(FilterListActivity target) {
    // The one-argument form searches the activity window's decor view, so every id in the
    // activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FilterListActivity_ViewBinding(final FilterListActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Clicks that come too close together are dropped, so a quick double tap on submit cannot call
    // onViewClicked twice for the same press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", BoraxRoundButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FilterListActivity target = this.target;
    // A null target means unbind already ran. The exception stops a second call from trying to
    // clear the detached views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.listView = null;
    target.submitBtn = null;

    backIvView.setOnClickListener(null);
    backIvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
