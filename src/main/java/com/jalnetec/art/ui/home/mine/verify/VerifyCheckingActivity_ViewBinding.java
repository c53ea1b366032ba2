/*
 * Binds VerifyCheckingActivity's back arrow and title view, and forwards back-arrow clicks to its
 * no-argument onViewClicked. unbind clears both fields and the listener, and throws if it is
 * called a second time.
 */
package com.jalnetec.art.ui.home.mine.verify;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

public class VerifyCheckingActivity_ViewBinding implements Unbinder {
  private VerifyCheckingActivity target;

  private View view2131296329;

  @UiThread
  public VerifyCheckingActivity_ViewBinding(VerifyCheckingActivity target) {
    // The decor view is the search root, covering the activity's whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VerifyCheckingActivity_ViewBinding(final VerifyCheckingActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on because the target method takes no parameter.
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VerifyCheckingActivity target = this.target;
    // target is cleared before the fields, which is what makes a repeat call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
