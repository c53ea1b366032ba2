/*
 * Connects WalletActivity's annotated fields to the views in its layout and sends clicks on the
 * five clickable views to onViewClicked. The constructor looks up each id under the source view,
 * casts the view to the field's type and stores it in the activity. unbind later reverses this.
 * The View fields exist so that unbind can still detach the click listeners after the activity's
 * fields have been cleared.
 */
package com.jalnetec.art.ui.home.mine.wallet;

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
import com.jalnetec.lib.view.BoraxRoundTextView;

public class WalletActivity_ViewBinding implements Unbinder {
  private WalletActivity target;

  private View backView;
  private View explainView;
  private View applyView;
  private View incomeView;
  private View getMoneyView;

  @UiThread
  public WalletActivity_ViewBinding(WalletActivity target) {
    // Uses the window's decor view as the search root, so every id is looked up across the whole
    // activity layout. setContentView must therefore have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. The same view is both the stored field and the click source.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener filters a repeated click that lands before the previous one is
    // handled. It passes the clicked view on, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that need a field but no click handler are found and cast in a single call.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.explain_tv, "field 'explainTv' and method 'onViewClicked'");
    target.explainTv = Utils.castView(view, R.id.explain_tv, "field 'explainTv'", TextView.class);
    explainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.moneyTv = Utils.findRequiredViewAsType(source, R.id.money_tv, "field 'moneyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.apply_tv, "field 'applyTv' and method 'onViewClicked'");
    target.applyTv = Utils.castView(view, R.id.apply_tv, "field 'applyTv'", BoraxRoundTextView.class);
    applyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.income_tv, "field 'incomeTv' and method 'onViewClicked'");
    target.incomeTv = Utils.castView(view, R.id.income_tv, "field 'incomeTv'", TextView.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_money_tv, "field 'getMoneyTv' and method 'onViewClicked'");
    target.getMoneyTv = Utils.castView(view, R.id.get_money_tv, "field 'getMoneyTv'", TextView.class);
    getMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'containerFl'", FrameLayout.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletActivity target = this.target;
    // A second call throws rather than doing nothing, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.explainTv = null;
    target.moneyTv = null;
    target.applyTv = null;
    target.incomeTv = null;
    target.getMoneyTv = null;
    target.containerFl = null;
    target.unitTv = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the views
    // no longer keep it reachable.
    backView.setOnClickListener(null);
    backView = null;
    explainView.setOnClickListener(null);
    explainView = null;
    applyView.setOnClickListener(null);
    applyView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    getMoneyView.setOnClickListener(null);
    getMoneyView = null;
  }
}
