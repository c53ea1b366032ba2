/*
 * Turns each ArtistListBean.DataBean in the base class's list into a row with an avatar, a name, a
 * follow toggle and up to three square artwork thumbnails. The two artist fragments create it with
 * a thumbnail width and fill it through the base class's refreshData and loadMore. Rows are
 * recycled through a tagged ViewHolder, so getView rebuilds the thumbnails and resets every
 * listener on each bind. Following or unfollowing flips the item's isFollow flag locally, redraws,
 * and posts REFRESH_ARTIST so the artist lists reload.
 */
package com.jalnetec.art.ui.home.artist;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.ArtistListBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.ArtworkDetailActivity;
import com.jalnetec.art.ui.artistdetail.ArtistDetailActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.adapter.BaseListAdapter;
import com.jalnetec.lib.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import org.greenrobot.eventbus.EventBus;

public class ArtistListAdapter extends BaseListAdapter<ArtistListBean.DataBean> {

    private Context context;
    /**
     * Width and height in pixels of each thumbnail, worked out by the fragment from the screen
     * width.
     */
    private int picWidth;

    public ArtistListAdapter(Context context, int picWidth) {
        super(context);
        this.context = context;
        this.picWidth = picWidth;
    }


    /**
     * Kept in the row's tag; ButterKnife fills its fields when it is built.
     */
    static class ViewHolder {
        @BindView(R.id.avatar_iv)
        CircleImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.follow_iv)
        ImageView followIv;
        @BindView(R.id.image_container_ll)
        LinearLayout imageContainerLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        final ArtistListBean.DataBean data = list.get(position);

        final ViewHolder vh;
        // A new row is inflated and tagged only when the ListView has none to recycle; otherwise
        // the holder comes back from the tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.artist_list_item, viewGroup, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }

        Utils.loadAvatar(context, data.getUserHeadUrl(), vh.avatarIv);
        vh.nameTv.setText(data.getUserName());

        // A recycled row still holds the thumbnails of the item it showed before, so they are
        // cleared first.
        vh.imageContainerLl.removeAllViews();
        // At most three thumbnails: five artworks show the first three, one artwork shows one, and
        // an empty list shows none.
        for (int i = 0; i < Math.min(3, data.getArtworkList().size()); i++) {
            RoundedImageView imageView = new RoundedImageView(context);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(picWidth, picWidth);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setCornerRadius(Utils.dip2px(context, 5));

            Utils.loadImage(context, data.getArtworkList().get(i).getArtworkImageUrl(), imageView);

            // Copy of the loop index that the click listener can capture, since the anonymous
            // class needs a final value.
            final int finalI = i;
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ArtworkDetailActivity.class);
                    intent.putExtra("id", data.getArtworkList().get(finalI).getArtworkId());
                    context.startActivity(intent);
                }
            });

            vh.imageContainerLl.addView(imageView);
        }

        // Set in both branches because a recycled row may carry another item's selected state.
        if(data.getIsFollow().equals("1")){
            vh.followIv.setSelected(true);
        }else {
            vh.followIv.setSelected(false);
        }

        // Listeners are set on every bind so a recycled row opens the artist it now shows.
        vh.avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArtistDetailActivity.class);
                intent.putExtra("id", data.getUserId());
                context.startActivity(intent);
            }
        });

        vh.nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArtistDetailActivity.class);
                intent.putExtra("id", data.getUserId());
                context.startActivity(intent);
            }
        });

        vh.followIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ArtUtils sends the follow request; onFinished runs when it reports that the
                // request is done.
                ArtUtils.doFollowArtist(context, vh.followIv, data.getUserId(), new ArtUtils.FollowArtistListener() {
                    @Override
                    public void onFinished() {
                        // Flips the local flag instead of fetching it again: "1" becomes "0" and
                        // any other value becomes "1". notifyDataSetChanged then redraws the icon
                        // from it.
                        if (data.getIsFollow().equals("1")) {
                            data.setIsFollow("0");
                        } else {
                            data.setIsFollow("1");
                        }
                        notifyDataSetChanged();
                        EventBus.getDefault().post(MessageEvent.REFRESH_ARTIST);
                    }
                });
            }
        });


        return convertView;
    }

}
