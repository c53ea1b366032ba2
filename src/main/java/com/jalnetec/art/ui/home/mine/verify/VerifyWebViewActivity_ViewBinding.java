/*
 * Finds the verify screen's back icon, title, web view, agree text, and refuse and submit buttons
 * in the given root, and stores them on the activity. Four of these send their clicks through
 * debouncing listeners to the activity's single onViewClicked(View), so that method has to branch
 * on the view id. The one-argument constructor uses the window's decor view, so the activity's
 * content must already be set. unbind() nulls all six fields and detaches the four listeners, and
 * a second call throws.
 */
package com.jalnetec.art.ui.home.mine.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.jalnetec.lib.view.BoraxRoundButton;

public class VerifyWebViewActivity_ViewBinding implements Unbinder {
  private VerifyWebViewActivity target;

  /**
   * The four clickable views are kept so unbind can detach their listeners.
   */
  private View backIvView;
  private View agreeTvView;
  private View refuseBtnView;
  private View submitBtnView;

  @UiThread
  public VerifyWebViewActivity_ViewBinding(VerifyWebViewActivity target) {
    // The lookups search the whole window, from its decor view down.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyWebViewActivity_ViewBinding(final VerifyWebViewActivity target, View source) {
    this.target = target;

    View view;
    // If the id is absent, this throws an exception whose message names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // Repeat clicks that arrive before the current click is handled are dropped, so onViewClicked
    // runs once for a fast double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title and the web view are only stored and get no listener.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onViewClicked'");
    target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
    agreeTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.refuse_btn, "field 'refuseBtn' and method 'onViewClicked'");
    target.refuseBtn = Utils.castView(view, R.id.refuse_btn, "field 'refuseBtn'", BoraxRoundButton.class);
    refuseBtnView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyWebViewActivity target = this.target;
    // A second call fails here, because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.webView = null;
    target.agreeTv = null;
    target.refuseBtn = null;
    target.submitBtn = null;

    // The fields are already null by this point, but the kept view references still reach the
    // views, so their listeners, which capture the activity, can be detached.
    backIvView.setOnClickListener(null);
    backIvView = null;
    agreeTvView.setOnClickListener(null);
    agreeTvView = null;
    refuseBtnView.setOnClickListener(null);
    refuseBtnView = null;
    submitBtnView.setOnClickListener(null);
    submitBtnView = null;
  }
}
