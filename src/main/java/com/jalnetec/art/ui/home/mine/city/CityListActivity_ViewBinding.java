/*
 * The one-argument constructor searches the activity's whole window; the two-argument one works on
 * any root, fills the three fields and keeps the back view so unbind can take its listener off
 * again.
 */
package com.jalnetec.art.ui.home.mine.city;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

import me.yokeyword.indexablerv.IndexableLayout;

/**
 * Binds CityListActivity's views to its fields and sends back_iv clicks to onViewClicked.
 */
public class CityListActivity_ViewBinding implements Unbinder {
  private CityListActivity target;

  private View view2131296329;

  @UiThread
  public CityListActivity_ViewBinding(CityListActivity target) {
    // Searching from the decor view finds ids anywhere in the window, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CityListActivity_ViewBinding(final CityListActivity target, View source) {
    this.target = target;

    View view;
    // The view is found as a plain View first, so the same object is cast into backIv and also
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296329 = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread has handled an
    // earlier debounced one, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.indexableLayout = Utils.findRequiredViewAsType(source, R.id.indexable_layout, "field 'indexableLayout'", IndexableLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CityListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.indexableLayout = null;

    // The listener holds the activity, so removing it stops the view from keeping the activity
    // alive.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
  }
}
