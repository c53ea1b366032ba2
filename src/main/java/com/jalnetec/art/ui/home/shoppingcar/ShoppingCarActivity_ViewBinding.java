/*
 * Binds ShoppingCarActivity's views with Butter Knife: nine views are looked up and stored in the
 * activity's fields, and four of them also send clicks to onViewClicked. The constructor does
 * every lookup at once. unbind clears the fields and detaches the four listeners, and it can run
 * only once.
 */
package com.jalnetec.art.ui.home.shoppingcar;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundButton;

public class ShoppingCarActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind clears it, which is how a second unbind call is caught.
   */
  private ShoppingCarActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View backIvView;

  private View selectAllTvView;

  private View serverIvView;

  private View submitBtnView;

  /**
   * Uses the window's decor view as the root, so the lookups reach the content layout.
   */
  @UiThread
  public ShoppingCarActivity_ViewBinding(ShoppingCarActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingCarActivity_ViewBinding(final ShoppingCarActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_all_tv, "field 'selectAllTv' and method 'onViewClicked'");
    target.selectAllTv = Utils.castView(view, R.id.select_all_tv, "field 'selectAllTv'", TextView.class);
    selectAllTvView = view;
    // Select-all clicks reach onViewClicked through the debouncing listener, which drops a click
    // that comes in before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.totalPriceTv = Utils.findRequiredViewAsType(source, R.id.total_price_tv, "field 'totalPriceTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.server_iv, "field 'serverIv' and method 'onViewClicked'");
    target.serverIv = Utils.castView(view, R.id.server_iv, "field 'serverIv'", ImageView.class);
    serverIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_btn, "field 'submitBtn' and method 'onViewClicked'");
    target.submitBtn = Utils.castView(view, R.id.submit_btn, "field 'submitBtn'", BoraxRoundButton.class);
    submitBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // listView, emptyLl and networkLl are only looked up. The activity switches the visibility of
    // emptyLl and networkLl itself.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.networkLl = Utils.findRequiredViewAsType(source, R.id.network_ll, "field 'networkLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingCarActivity target = this.target;
    // this.target is nulled first, so a repeat call throws here instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.selectAllTv = null;
    target.totalPriceTv = null;
    target.serverIv = null;
    target.submitBtn = null;
    target.listView = null;
    target.emptyLl = null;
    target.networkLl = null;

    // Listeners come off the stored views because the activity fields are null by now.
    backIvView.setOnClickListener(null);
    backIvView = null;
    selectAllTvView.setOnClickListener(null);
    selectAllTvView = null;
    serverIvView.setOnClickListener(null);
    serverIvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
