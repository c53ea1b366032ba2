/*
 * Turns each GetSoldListBean.DataBean in the inherited list into a sold_selling_item row. A
 * recycled convertView brings its tagged ViewHolder with it, so the view lookups happen once per
 * inflated row. Each call to getView refills every field and replaces both click listeners, so a
 * recycled row always acts on the item now at its position. A confirmed delete calls
 * postDeleteArtwork and, when the result is "1", posts REFRESH_ORDER instead of removing the row
 * itself, so the row stays on screen until a subscriber reloads the list.
 */
package com.jalnetec.art.ui.home.mine.sold;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.api.API;
import com.jalnetec.art.entity.ArtBean;
import com.jalnetec.art.entity.BaseBean;
import com.jalnetec.art.entity.GetSoldListBean;
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.home.mine.publish.EditArtworkActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.adapter.BaseListAdapter;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.BoraxRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows of the seller's artworks on sale, each with an edit button (the artwork editor) and a delete
 * button that asks first.
 */
public class SoldSellingListAdapter extends BaseListAdapter<GetSoldListBean.DataBean> {
    /**
     * Used to inflate rows, build the AlertDialog, show toasts and start the editor. AppCompat's
     * AlertDialog needs an Activity with an AppCompat theme, so this has to be such an Activity.
     */
    private Context context;

    public SoldSellingListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Final so that both listeners capture this position's item, not whatever the row shows
        // later.
        final GetSoldListBean.DataBean dataBean = list.get(position);
        ViewHolder holder;
        // A null convertView means a fresh row: it is inflated, bound once, and given the holder
        // as its tag so that later reuse can skip the lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.sold_selling_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Runs on every bind, for recycled rows as well as new ones.
        Utils.setNumberFont(context, holder.priceTv);
        Utils.loadImage(context, dataBean.getArtworkImageUrl(), holder.picIv);
        holder.artistNameTv.setText(dataBean.getArtworkName());
        holder.infoTv.setText(dataBean.getArtworkSize());
        // The price must be a numeric string such as "1200.5": parseDouble throws on anything
        // else, null included, before the text is formatted.
        holder.priceTv.setText(ArtUtils.formatMoney(context, Double.parseDouble(dataBean.getArtworkPrice())));

        // Replaced on every bind; a listener left over from a recycled row would edit the artwork
        // that row showed earlier.
        holder.editTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, EditArtworkActivity.class);
                // The editor receives the artwork id under the key "id".
                intent.putExtra("id", dataBean.getArtworkId());
                context.startActivity(intent);
            }
        });

        holder.deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(context)
                        .setTitle("是否确认删除艺术品")
                        .setMessage("是否确认删除艺术品")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The delete request is only sent once the user confirms in the
                                // dialog.
                                API.SERVICE.postDeleteArtwork(ArtBean.userId, dataBean.getArtworkId()).enqueue(new Callback<BaseBean>() {
                                    @Override
                                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                        // A result other than "1" shows the server's message and
                                        // posts no event, so the list does not reload.
                                        if (!response.body().getResult().equals("1")) {
                                            Utils.showToast(context, response.body().getMsg());
                                            return;
                                        }
                                        Utils.showToast(context, "删除成功");
                                        // The on-sale list and the all tab reload on this event.
                                        EventBus.getDefault().post(MessageEvent.REFRESH_ORDER);
                                    }

                                    @Override
                                    public void onFailure(Call<BaseBean> call, Throwable t) {
                                        Utils.showToast(context, R.string.network_error);
                                    }
                                });
                            }
                        })
                        .create().show();
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.pic_iv)
        RoundedImageView picIv;
        @BindView(R.id.artist_name_tv)
        TextView artistNameTv;
        @BindView(R.id.info_tv)
        TextView infoTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.edit_tv)
        BoraxRoundTextView editTv;
        @BindView(R.id.delete_tv)
        BoraxRoundTextView deleteTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
