/*
 * Looks up the four views of a message row by id and stores them in the holder's fields. Each
 * lookup throws if its id is missing or the view has another type, and the message names the
 * field. unbind can run once and sets the fields back to null.
 */
package com.jalnetec.art.ui.home.mine.message;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * Fills a message row holder's fields from the row view, and clears them again on unbind.
 */
public class MessageRecyclerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageRecyclerAdapter.ViewHolder target;

  @UiThread
  public MessageRecyclerAdapter$ViewHolder_ViewBinding(MessageRecyclerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.picIv = Utils.findRequiredViewAsType(source, R.id.pic_iv, "field 'picIv'", RoundedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageRecyclerAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws rather than returning quietly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.picIv = null;
    target.nameTv = null;
    target.contentTv = null;
    target.timeTv = null;
  }
}
