/*
 * Backs a ListView with the inherited list of order rows. getView inflates or recycles a row view,
 * fills it from one DataBean, and arms the row's button to send postRemindDeliver for that order's
 * number. Reminder results come back as toasts through the stored context.
 */
package com.jalnetec.art.ui.home.mine.bought;

import android.content.Context;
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
import com.jalnetec.art.entity.GetBoughtListBean;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.adapter.BaseListAdapter;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.BoraxRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Rows of paid orders waiting to be shipped, drawn as the all tab draws them, each with a button
 * that reminds the seller to ship.
 */
public class BoughtUndeliveredListAdapter extends BaseListAdapter<GetBoughtListBean.DataBean> {
    /**
     * Used for inflation, fonts, image loading, money formatting and toasts. Toasts from network
     * callbacks use it even after the row has been scrolled away.
     */
    private Context context;

    public BoughtUndeliveredListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final GetBoughtListBean.DataBean data = list.get(position);
        ViewHolder holder;
        // Holder pattern: a new row stores its holder as the view's tag and a recycled row reads
        // it back, so view lookups happen once per row view.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.bought_undelivered_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Fonts are reapplied on every bind, including on recycled rows.
        Utils.setNumberFont(context, holder.priceTv);
        Utils.setNumberFont(context, holder.totalPriceTv);
        Utils.loadAvatar(context, data.getHeardUrl(), holder.avatarIv);
        Utils.loadImage(context, data.getArtworkImageUrl(), holder.picIv);
        holder.nameTv.setText(data.getUserName());
        holder.artistNameTv.setText(data.getArtworkName());
        holder.infoTv.setText(data.getArtworkSize());
        // Price strings must hold numeric text such as "1200.00", since Double.parseDouble throws
        // NumberFormatException on other text and NullPointerException on null.
        holder.priceTv.setText(ArtUtils.formatMoney(context, Double.parseDouble(data.getArtworkPrice())));
        // With an artwork count of 3 this reads "共3件商品 合计：", i.e. "3 items in all, total:". The
        // total price follows in its own view.
        holder.totalNumTv.setText("共" + data.getArtworkCount() + "件商品 合计：");
        holder.totalPriceTv.setText(ArtUtils.formatMoney(context, Double.parseDouble(data.getOrderPrice())));

        // Every bind replaces the listener, so a recycled row reminds for the order it now shows
        // (captured as final data), not for the one it held before.
        holder.hintTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                API.SERVICE.postRemindDeliver(ArtBean.userId, data.getOrderNumber())
                        .enqueue(new Callback<BaseBean>() {
                            @Override
                            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                // Only result "1" counts as a sent reminder; any other value shows
                                // the server's msg.
                                if (!response.body().getResult().equals("1")) {
                                    Utils.showToast(context, response.body().getMsg());
                                    return;
                                }
                                Utils.showToast(context, "提醒发货成功");
                            }

                            @Override
                            public void onFailure(Call<BaseBean> call, Throwable t) {
                                // A failed request shows the network_error string resource rather
                                // than a server message.
                                Utils.showToast(context, R.string.network_error);
                            }
                        });
            }
        });
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.avatar_iv)
        CircleImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.pic_iv)
        RoundedImageView picIv;
        @BindView(R.id.artist_name_tv)
        TextView artistNameTv;
        @BindView(R.id.info_tv)
        TextView infoTv;
        @BindView(R.id.price_tv)
        TextView priceTv;
        @BindView(R.id.total_num_tv)
        TextView totalNumTv;
        @BindView(R.id.total_price_tv)
        TextView totalPriceTv;
        @BindView(R.id.hint_tv)
        BoraxRoundTextView hintTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
