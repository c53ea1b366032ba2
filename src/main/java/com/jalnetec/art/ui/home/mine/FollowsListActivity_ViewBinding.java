/*
 * Wires the follows list screen to its layout. The constructor looks up six views by id, stores
 * them in the activity's fields, and sends back-arrow taps to onViewClicked. unbind undoes all of
 * it. The back arrow's view is also kept in this object so its listener can be removed on unbind.
 */
package com.jalnetec.art.ui.home.mine;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FollowsListActivity_ViewBinding implements Unbinder {
  private FollowsListActivity target;

  private View backIvView;

  @UiThread
  public FollowsListActivity_ViewBinding(FollowsListActivity target) {
    // Searches the window's decor view, so the activity must already have called setContentView or
    // every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FollowsListActivity_ViewBinding(final FollowsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field and method when back_iv is
    // absent, so a wrong layout fails at bind time.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // DebouncingOnClickListener ignores further clicks until the current frame ends, so a fast
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'listView'", ListView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.emptyLl = Utils.findRequiredViewAsType(source, R.id.empty_ll, "field 'emptyLl'", LinearLayout.class);
    target.networkLl = Utils.findRequiredViewAsType(source, R.id.network_ll, "field 'networkLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FollowsListActivity target = this.target;
    // Clearing target first makes unbind one-shot; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.listView = null;
    target.refreshLayout = null;
    target.emptyLl = null;
    target.networkLl = null;

    // Removing the listener drops the view's last link, through the listener, to the activity.
    backIvView.setOnClickListener(null);
    backIvView = null;
  }
}
