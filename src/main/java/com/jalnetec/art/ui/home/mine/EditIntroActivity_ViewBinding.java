/*
 * Connects EditIntroActivity's annotated view fields and click handler to the inflated layout, and
 * undoes this in unbind. The constructor finds each view by id and stores it in the matching
 * field. It wires the back and save buttons to onViewClicked through Butter Knife's debouncing
 * listeners, which ignore rapid repeat taps. unbind nulls those fields and detaches the two
 * listeners.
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

public class EditIntroActivity_ViewBinding implements Unbinder {
  private EditIntroActivity target;

  private View view2131296329;

  private View view2131296612;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView has inflated the
   * layout.
   */
  @UiThread
  public EditIntroActivity_ViewBinding(EditIntroActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditIntroActivity_ViewBinding(final EditIntroActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, so a missing or wrongly typed view is
    // reported in terms of the activity's code.
    view = Utils.findRequiredView(source, R.id.back_iv, "field 'backIv' and method 'onViewClicked'");
    target.backIv = Utils.castView(view, R.id.back_iv, "field 'backIv'", ImageView.class);
    // Kept so unbind can remove this listener later.
    view2131296329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.save_tv, "field 'saveTv' and method 'onViewClicked'");
    target.saveTv = Utils.castView(view, R.id.save_tv, "field 'saveTv'", TextView.class);
    view2131296612 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
    target.picContainerFl = Utils.findRequiredViewAsType(source, R.id.pic_container_fl, "field 'picContainerFl'", FlowLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind finds target null and throws, so the bindings can be cleared only once.
    EditIntroActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backIv = null;
    target.titleTv = null;
    target.saveTv = null;
    target.contentEt = null;
    target.picContainerFl = null;

    view2131296329.setOnClickListener(null);
    view2131296329 = null;
    view2131296612.setOnClickListener(null);
    view2131296612 = null;
  }
}
