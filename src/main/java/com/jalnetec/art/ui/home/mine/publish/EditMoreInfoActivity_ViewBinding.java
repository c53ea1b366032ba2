package com.jalnetec.art.ui.home.mine.publish;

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

/**
 * Binds EditMoreInfoActivity's views and sends back and save clicks to onViewClicked.
 */
public class EditMoreInfoActivity_ViewBinding implements Unbinder {
  private EditMoreInfoActivity target;

  private View backIvClickView;

  private View saveTvClickView;

  @UiThread
  public EditMoreInfoActivity_ViewBinding(EditMoreInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditMoreInfoActivity_ViewBinding(final EditMoreInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditMoreInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.saveTv = null;
    target.contentEt = null;

    backIvClickView.setOnClickListener(null);
    backIvClickView = null;
    saveTvClickView.setOnClickListener(null);
    saveTvClickView = null;
  }
}
