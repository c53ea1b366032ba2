/*
 * Binds EditSexActivity's back button, title and two option views to its layout. The back button
 * and both options pass clicks to onViewClicked through debouncing listeners, and the activity
 * tells them apart by view id. unbind nulls the four fields and detaches all three listeners.
 */
package com.jalnetec.art.ui.home.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

public class EditSexActivity_ViewBinding implements Unbinder {
  private EditSexActivity target;

  private View view2131296329;

  private View view2131296500;

  private View view2131296757;

  @UiThread
  public EditSexActivity_ViewBinding(EditSexActivity target) {
    // Binds against the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditSexActivity_ViewBinding(final EditSexActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The title has no click handler to attach, so it is only looked up and cast.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.man_tv, "field 'manTv' and method 'onViewClicked'");
    target.manTv = Utils.castView(view, R.id.man_tv, "field 'manTv'", TextView.class);
    // Each clickable view is kept in its own field so unbind can remove exactly the listeners
    // added here.
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.woman_tv, "field 'womanTv' and method 'onViewClicked'");
    target.womanTv = Utils.castView(view, R.id.woman_tv, "field 'womanTv'", TextView.class);
    view2131296757 = view;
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
    EditSexActivity target = this.target;
    // Once the bindings are cleared, target is null and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.manTv = null;
    target.womanTv = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
  }
}
