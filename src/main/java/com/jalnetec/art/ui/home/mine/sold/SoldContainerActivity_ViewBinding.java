/*
 * Connects a SoldContainerActivity to its layout views through ButterKnife. The constructor looks
 * up each required view by id, casts it and stores it in the activity's fields. Clicks on the back
 * view, the server view and the four tab views all go to the activity's single onViewClicked
 * handler. The clickable views are also kept in this object's own fields so that unbind can detach
 * their listeners later. Binding and unbinding happen once each: unbind clears the activity's
 * fields, and a second call throws.
 */
package com.jalnetec.art.ui.home.mine.sold;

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

public class SoldContainerActivity_ViewBinding implements Unbinder {
  /**
   * target becomes null after unbind, and unbind checks for that null to reject a repeated call.
   */
  private SoldContainerActivity target;

  /**
   * Each View field below holds one clickable view so unbind can remove the listener set on it.
   * The title and container views take no clicks, so they are not kept here.
   */
  private View view7f070141;

  private View view7f070145;

  private View view7f07014a;

  private View view7f070147;

  private View view7f070143;

  private View view7f070144;

  @UiThread
  public SoldContainerActivity_ViewBinding(SoldContainerActivity target) {
    // The window's decor view is the search root, so the activity must have set its content view
    // before this runs, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SoldContainerActivity_ViewBinding(final SoldContainerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout. The description string names the
    // field and method for that error message.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view7f070141 = view;
    // DebouncingOnClickListener ignores further clicks on bound views until the current click has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title takes no click, so it is looked up and cast in one call and not kept by this
    // object.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.server_iv, "field 'serverIv' and method 'onViewClicked'");
    target.serverIv = Utils.castView(view, R.id.server_iv, "field 'serverIv'", ImageView.class);
    view7f07014a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // All four tabs share onViewClicked. The clicked view is passed through so the handler
    // receives the view that fired.
    view = Utils.findRequiredView(source, R.id.tab_all_tv, "field 'tabAllTv' and method 'onViewClicked'");
    target.tabAllTv = Utils.castView(view, R.id.tab_all_tv, "field 'tabAllTv'", TextView.class);
    view7f070147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_sold_tv, "field 'tabSoldTv' and method 'onViewClicked'");
    target.tabSoldTv = Utils.castView(view, R.id.tab_sold_tv, "field 'tabSoldTv'", TextView.class);
    view7f070145 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_undelivered_tv, "field 'tabUndeliveredTv' and method 'onViewClicked'");
    target.tabUndeliveredTv = Utils.castView(view, R.id.tab_undelivered_tv, "field 'tabUndeliveredTv'", TextView.class);
    view7f070143 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_unreceipted_tv, "field 'tabUnreceiptedTv' and method 'onViewClicked'");
    target.tabUnreceiptedTv = Utils.castView(view, R.id.tab_unreceipted_tv, "field 'tabUnreceiptedTv'", TextView.class);
    view7f070144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'containerFl'", FrameLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    SoldContainerActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.serverIv = null;
    target.tabAllTv = null;
    target.tabSoldTv = null;
    target.tabUndeliveredTv = null;
    target.tabUnreceiptedTv = null;
    target.containerFl = null;

    // Removing the listeners drops the anonymous listeners, which hold the activity, from views
    // that may outlive this binding.
    view7f070141.setOnClickListener(null);
    view7f070141 = null;
    view7f07014a.setOnClickListener(null);
    view7f07014a = null;
    view7f070147.setOnClickListener(null);
    view7f070147 = null;
    view7f070145.setOnClickListener(null);
    view7f070145 = null;
    view7f070143.setOnClickListener(null);
    view7f070143 = null;
    view7f070144.setOnClickListener(null);
    view7f070144 = null;
  }
}
