/*
 * Connects EditExperienceActivity to its layout. It finds the five views by id, stores them in the
 * activity's fields, and routes clicks on the back and save views to onViewClicked through
 * debounced listeners. It keeps those two views so unbind can detach their listeners, and unbind
 * clears every field so the binding can be undone only once.
 */
package com.jalnetec.art.ui.home.mine;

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
import com.jalnetec.lib.view.FlowLayout;

public class EditExperienceActivity_ViewBinding implements Unbinder {
  private EditExperienceActivity target;

  /**
   * Kept only so unbind can remove the click listeners it attached.
   */
  private View backIvView;
  private View saveTvView;

  @UiThread
  public EditExperienceActivity_ViewBinding(EditExperienceActivity target) {
    // For an activity, views are searched in the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditExperienceActivity_ViewBinding(final EditExperienceActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    backIvView = view;
    // The debounced listener drops a click that arrives right after another, so a fast double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    // Save uses the same handler as back; onViewClicked decides which action to take by view id.
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    saveTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.picContainerFl = Utils.findRequiredViewAsType(source, R.id.pic_container_fl, "field 'picContainerFl'", FlowLayout.class);
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditExperienceActivity target = this.target;
    // A second call to unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.saveTv = null;
    target.picContainerFl = null;
    target.contentEt = null;

    // Detaches the listeners so the views no longer call into the activity after unbinding.
    backIvView.setOnClickListener(null);
    backIvView = null;
    saveTvView.setOnClickListener(null);
    saveTvView = null;
  }
}
