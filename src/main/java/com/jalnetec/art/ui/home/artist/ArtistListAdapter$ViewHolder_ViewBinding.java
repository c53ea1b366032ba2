/*
 * Fills an ArtistListAdapter row holder with the row's avatar, name, follow icon and thumbnail
 * container, found by id in the row view it is given, and clears those four fields on unbind.
 */
package com.jalnetec.art.ui.home.artist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jalnetec.art.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ArtistListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ArtistListAdapter.ViewHolder target;

  @UiThread
  public ArtistListAdapter$ViewHolder_ViewBinding(ArtistListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field description if the id is absent or the view has
    // another type, so a layout mismatch shows up when the first row is built.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.followIv = Utils.findRequiredViewAsType(source, R.id.follow_iv, "field 'followIv'", ImageView.class);
    target.imageContainerLl = Utils.findRequiredViewAsType(source, R.id.image_container_ll, "field 'imageContainerLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ArtistListAdapter.ViewHolder target = this.target;
    // Bindings can be cleared only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.followIv = null;
    target.imageContainerLl = null;
  }
}
