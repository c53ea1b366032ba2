/*
 * Connects BoughtContainerActivity to its layout. Each required view is looked up under a source
 * view and stored in the activity's fields. Clicks on the back icon, the service icon and the four
 * tab labels all go to the activity's one onViewClicked method through debouncing listeners. Those
 * six clickable views are also kept in this object's own fields, so that unbind can detach their
 * listeners after the activity's fields are cleared. unbind may run only once.
 */
package com.jalnetec.art.ui.home.mine.bought;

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

public class BoughtContainerActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, non-null from construction until unbind; unbind treats null here as a sign
   * that it has already run.
   */
  private BoughtContainerActivity target;

  /**
   * Clickable views are held here, apart from the activity's fields, so unbind can still reach
   * them to remove listeners after nulling those fields.
   */
  private View view2131296329;

  private View view2131296638;

  private View view2131296684;

  private View view2131296692;

  private View view2131296691;

  private View view2131296693;

  @UiThread
  public BoughtContainerActivity_ViewBinding(BoughtContainerActivity target) {
    // This form searches the whole window content through the decor view, so it must run after the
    // activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BoughtContainerActivity_ViewBinding(final BoughtContainerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the id is absent from the layout; the description text names the
    // field and method for that error.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    view2131296329 = view;
    // A debouncing listener keeps a rapid double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the six listeners forwards to this same handler, and the activity tells the
        // views apart by the clicked view's id.
        target.onViewClicked(p0);
      }
    });
    // The title gets no listener, so it needs no separate field here and unbind only has to null
    // it on the activity.
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.server_iv, "field 'serverIv' and method 'onViewClicked'");
    target.serverIv = Utils.castView(view, R.id.server_iv, "field 'serverIv'", ImageView.class);
    view2131296638 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_all_tv, "field 'tabAllTv' and method 'onViewClicked'");
    target.tabAllTv = Utils.castView(view, R.id.tab_all_tv, "field 'tabAllTv'", TextView.class);
    view2131296684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_unpay_tv, "field 'tabUnpayTv' and method 'onViewClicked'");
    target.tabUnpayTv = Utils.castView(view, R.id.tab_unpay_tv, "field 'tabUnpayTv'", TextView.class);
    view2131296692 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_undelivered_tv, "field 'tabUndeliveredTv' and method 'onViewClicked'");
    target.tabUndeliveredTv = Utils.castView(view, R.id.tab_undelivered_tv, "field 'tabUndeliveredTv'", TextView.class);
    view2131296691 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_unreceipted_tv, "field 'tabUnreceiptedTv' and method 'onViewClicked'");
    target.tabUnreceiptedTv = Utils.castView(view, R.id.tab_unreceipted_tv, "field 'tabUnreceiptedTv'", TextView.class);
    view2131296693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The container is bound as a FrameLayout without a listener; a view of another type in the
    // layout fails at this cast.
    target.containerFl = Utils.findRequiredViewAsType(source, R.id.container_fl, "field 'containerFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BoughtContainerActivity target = this.target;
    // A second unbind is rejected with an exception instead of running into the nulled references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.serverIv = null;
    target.tabAllTv = null;
    target.tabUnpayTv = null;
    target.tabUndeliveredTv = null;
    target.tabUnreceiptedTv = null;
    target.containerFl = null;

    // Removing the listeners drops the anonymous objects, which hold the activity, from the views.
    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296638.setOnClickListener(null);
    view2131296638 = null;
    view2131296684.setOnClickListener(null);
    view2131296684 = null;
    view2131296692.setOnClickListener(null);
    view2131296692 = null;
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296693.setOnClickListener(null);
    view2131296693 = null;
  }
}
