/*
 * Binds MineVerifyActivity's views from a root view and sends clicks on the back icon and the two
 * status labels to onViewClicked. The constructor finds each required view by id, casts it to the
 * field's type, and keeps the three clickable views so that unbind can remove their listeners.
 * unbind nulls every bound field and detaches every listener, and it can succeed only once.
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
import com.jalnetec.lib.view.BoraxRoundTextView;

public class MineVerifyActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value means the bindings are already gone.
   */
  private MineVerifyActivity target;

  /**
   * Kept only so unbind can remove the click listeners; the target's fields are nulled separately.
   */
  private View backIvView;
  private View realnameTvView;
  private View artistTvView;

  @UiThread
  public MineVerifyActivity_ViewBinding(MineVerifyActivity target) {
    // The decor view is the root, so setContentView must run before this constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineVerifyActivity_ViewBinding(final MineVerifyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // All three clickable views share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.realnameIv = Utils.findRequiredViewAsType(source, R.id.realname_iv, "field 'realnameIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.realname_tv, "field 'realnameTv' and method 'onViewClicked'");
    target.realnameTv = Utils.castView(view, R.id.realname_tv, "field 'realnameTv'", BoraxRoundTextView.class);
    realnameTvView = view;
    // The debouncing listener still fires while the label is enabled; once setEnabled(false) is
    // called, the view stops delivering clicks at all.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.artistIv = Utils.findRequiredViewAsType(source, R.id.artist_iv, "field 'artistIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.artist_tv, "field 'artistTv' and method 'onViewClicked'");
    target.artistTv = Utils.castView(view, R.id.artist_tv, "field 'artistTv'", BoraxRoundTextView.class);
    artistTvView = view;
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
    MineVerifyActivity target = this.target;
    // A second call throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.realnameIv = null;
    target.realnameTv = null;
    target.artistIv = null;
    target.artistTv = null;

    // Removing the listeners drops the handlers' references to the activity after unbinding.
    backIvView.setOnClickListener(null);
    backIvView = null;
    realnameTvView.setOnClickListener(null);
    realnameTvView = null;
    artistTvView.setOnClickListener(null);
    artistTvView = null;
  }
}
