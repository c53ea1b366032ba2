/*
 * Binds SearchAristActivity's back icon, title and search field, and routes taps on the back icon
 * and the search text to onViewClicked, passing on the tapped view. search_tv is bound for its
 * click only, so it has no field in the activity and is held here just so that unbind can detach
 * its listener. Every lookup is required and throws on a missing id or a wrong type.
 */
package com.jalnetec.art.ui.home.search;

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

public class SearchAristActivity_ViewBinding implements Unbinder {
  private SearchAristActivity target;

  private View backView;
  private View searchView;

  @UiThread
  public SearchAristActivity_ViewBinding(SearchAristActivity target) {
    // Looks up ids from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchAristActivity_ViewBinding(final SearchAristActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    // Method-only binding: the view is found but is not cast or stored in the activity.
    view = Utils.findRequiredView(source, R.id.search_tv, "method 'onViewClicked'");
    searchView = view;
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
    SearchAristActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.searchEt = null;

    // Detaching the listeners releases the anonymous classes that capture the activity.
    backView.setOnClickListener(null);
    backView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
