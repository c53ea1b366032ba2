/*
 * Connects ApplyGetmoneyActivity's fields to views in its layout and routes taps on the back icon,
 * bank text and submit button to its onViewClicked, and unbind undoes both. Every lookup is
 * required, so a missing id or a view of another type throws at bind time. The three tapped views
 * are kept here only so that unbind can remove their listeners.
 */
package com.jalnetec.art.ui.home.mine.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundButton;

public class ApplyGetmoneyActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and null marks the binding as cleared.
   */
  private ApplyGetmoneyActivity target;

  private View backIvView;

  private View bankTvView;

  private View submitBtnView;

  @UiThread
  public ApplyGetmoneyActivity_ViewBinding(ApplyGetmoneyActivity target) {
    // Searches the whole window through the decor view, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyGetmoneyActivity_ViewBinding(final ApplyGetmoneyActivity target, View source) {
    this.target = target;

    View view;
    // Untyped lookup first, because the same view gets both the field and a click listener;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Each tap passes the tapped view on, so onViewClicked has to tell the three sources apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bank_tv, "field 'bankTv' and method 'onViewClicked'");
    target.bankTv = Utils.castView(view, R.id.bank_tv, "field 'bankTv'", TextView.class);
    bankTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cardEt = Utils.findRequiredViewAsType(source, R.id.card_et, "field 'cardEt'", EditText.class);
    target.moneyEt = Utils.findRequiredViewAsType(source, R.id.money_et, "field 'moneyEt'", EditText.class);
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
    ApplyGetmoneyActivity target = this.target;
    // A second call to unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.bankTv = null;
    target.cardEt = null;
    target.moneyEt = null;
    target.submitBtn = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so views that
    // outlive it do not keep it in memory.
    backIvView.setOnClickListener(null);
    backIvView = null;
    bankTvView.setOnClickListener(null);
    bankTvView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
