/*
 * Shows the user's bought orders as rows, with one layout per order stage: getItemViewType reads
 * the pay, deliver and receive status strings to pick a stage, onCreateViewHolder inflates the
 * matching layout into a holder subclass, and onBindViewHolder fills the shared fields and then
 * wires that stage's buttons. The cancel, remind-delivery and confirm-receipt buttons send a
 * request to API.SERVICE with ArtBean.userId and the order number; cancel and confirm post
 * MessageEvent.REFRESH_ORDER on the default EventBus after success. Row data lives in one list
 * that refreshData swaps and loadMore grows.
 */
package com.jalnetec.art.ui.home.mine.bought;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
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
import com.jalnetec.art.event.MessageEvent;
import com.jalnetec.art.ui.PayDialog;
import com.jalnetec.art.ui.artistdetail.ArtistDetailActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.BoraxRoundTextView;
import com.makeramen.roundedimageview.RoundedImageView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BoughtAllRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type codes returned by getItemViewType and switched on in both onCreateViewHolder and
     * onBindViewHolder; the two switches must cover the same four values.
     */
    private final int UNPAY = 1;
    private final int UNDELIVERED = 2;
    private final int UNRECEIPTED = 3;
    private final int COMPLETE = 4;

    /**
     * Starts empty so getItemCount returns 0 before any data arrives; after refreshData it is the
     * caller's own list object, not a copy.
     */
    private List<GetBoughtListBean.DataBean> list;
    private Context context;

    public BoughtAllRecyclerAdapter(Context context) {
        list = new ArrayList<>();
        this.context = context;
    }

    /**
     * Replaces the whole list and redraws every row; later loadMore calls append to this same
     * list, so the list passed here must be mutable.
     */
    public void refreshData(List<GetBoughtListBean.DataBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the current rows; notifyDataSetChanged redraws all rows, not only the
     * new ones.
     */
    public void loadMore(List<GetBoughtListBean.DataBean> data) {
        this.list.addAll(data);
        notifyDataSetChanged();
    }

    // The first unfinished step ("0") of the order decides its view type
    @Override
    public int getItemViewType(int position) {
        // Example: pay status "1", deliver status "0", receive status "0" gives UNDELIVERED (2),
        // because the deliver check comes before the receive check; all three at "1" gives
        // COMPLETE.
        GetBoughtListBean.DataBean data = list.get(position);
        if (data.getPayStatus().equals("0")) {
            return UNPAY;
        } else if (data.getDeliverStatus().equals("0")) {
            return UNDELIVERED;
        } else if (data.getReceiveStatus().equals("0")) {
            return UNRECEIPTED;
        } else {
            return COMPLETE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case UNPAY:
                View view = LayoutInflater.from(context).inflate(R.layout.bought_unpay_item, parent, false);
                return new UnpayViewHolder(view);
            case UNDELIVERED:
                view = LayoutInflater.from(context).inflate(R.layout.bought_undelivered_item, parent, false);
                return new UndeliveredViewHolder(view);
            case UNRECEIPTED:
                view = LayoutInflater.from(context).inflate(R.layout.bought_unreceipted_item, parent, false);
                return new UnreceiptedViewHolder(view);
            case COMPLETE:
                view = LayoutInflater.from(context).inflate(R.layout.bought_complete_item, parent, false);
                return new CompleteViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final GetBoughtListBean.DataBean data = list.get(position);

        // The cast holds for every type onCreateViewHolder builds, since all four holders extend
        // BaseViewHolder.
        BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
        Utils.setNumberFont(context, baseViewHolder.priceTv);
        Utils.setNumberFont(context, baseViewHolder.totalPriceTv);

        Utils.loadAvatar(context, data.getHeardUrl(), baseViewHolder.avatarIv);
        Utils.loadImage(context, data.getArtworkImageUrl(), baseViewHolder.picIv);
        baseViewHolder.nameTv.setText(data.getUserName());
        baseViewHolder.artistNameTv.setText(data.getArtworkName());
        baseViewHolder.infoTv.setText(data.getArtworkSize());
        // Prices arrive as strings and are parsed to double before formatting; a string that is
        // not a number throws NumberFormatException here and stops the bind.
        baseViewHolder.priceTv.setText(ArtUtils.formatMoney(context, Double.parseDouble(data.getArtworkPrice())));
        // Example: an artwork count of 3 gives "共3件商品 合计：", with the formatted order total shown
        // next to it in totalPriceTv.
        baseViewHolder.totalNumTv.setText("共" + data.getArtworkCount() + "件商品 合计：");
        baseViewHolder.totalPriceTv.setText(ArtUtils.formatMoney(context, Double.parseDouble(data
                .getOrderPrice())));

        // Listeners are set again on every bind because holders are recycled across positions;
        // each captures the final data of the current position, so a click opens the artist of the
        // row now shown.
        baseViewHolder.avatarIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArtistDetailActivity.class);
                intent.putExtra("id", data.getArtworkUserId());
                context.startActivity(intent);
            }
        });

        baseViewHolder.nameTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArtistDetailActivity.class);
                intent.putExtra("id", data.getArtworkUserId());
                context.startActivity(intent);
            }
        });

        // Recomputes the stage from the same status strings that chose the holder, so each cast
        // below matches the holder built in onCreateViewHolder.
        switch (getItemViewType(position)) {
            case UNPAY:
                UnpayViewHolder unpayViewHolder = (UnpayViewHolder) holder;

                unpayViewHolder.cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The request is sent only from the positive button; the negative button's
                        // listener does nothing, so that choice just closes the dialog.
                        new AlertDialog.Builder(context)
                                .setTitle("是否确认取消订单")
                                .setMessage("是否确认取消订单")
                                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                })
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        API.SERVICE.postCancelOrder(ArtBean.userId, data.getOrderNumber())
                                                .enqueue(new Callback<BaseBean>() {
                                                    @Override
                                                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                                        // A result other than "1" is treated as a refusal
                                                        // and its server message is shown; only on "1" does
                                                        // the refresh event go out.
                                                        if (!response.body().getResult().equals("1")
                                                                ) {
                                                            Utils.showToast(context, response.body().getMsg());
                                                            return;
                                                        }
                                                        Utils.showToast(context, "取消成功");
                                                        EventBus.getDefault().post(MessageEvent.REFRESH_ORDER);
                                                    }

                                                    @Override
                                                    public void onFailure(Call<BaseBean> call, Throwable t) {
                                                        // onFailure covers transport errors such as no
                                                        // connection, not a refused cancel, which arrives
                                                        // through onResponse.
                                                        Utils.showToast(context, R.string.network_error);
                                                    }
                                                });
                                    }
                                })
                                .create().show();
                    }
                });

                unpayViewHolder.payTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Context is cast to BoughtContainerActivity, so this adapter must be
                        // built with that activity as its context or the pay click throws
                        // ClassCastException.
                        new PayDialog(context, (BoughtContainerActivity) context, data.getOrderNumber()).show();
                    }
                });
                break;
            case UNDELIVERED:
                UndeliveredViewHolder undeliveredViewHolder = (UndeliveredViewHolder) holder;

                undeliveredViewHolder.hintTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sent directly without a confirmation dialog; success only shows a toast
                        // and posts no refresh event, so the row stays in its undelivered stage.
                        API.SERVICE.postRemindDeliver(ArtBean.userId, data.getOrderNumber())
                                .enqueue(new Callback<BaseBean>() {
                                    @Override
                                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                        if (!response.body().getResult().equals("1")) {
                                            Utils.showToast(context, response.body().getMsg());
                                            return;
                                        }
                                        Utils.showToast(context, "提醒发货成功");
                                    }

                                    @Override
                                    public void onFailure(Call<BaseBean> call, Throwable t) {
                                        Utils.showToast(context, R.string.network_error);
                                    }
                                });
                    }
                });
                break;
            case UNRECEIPTED:
                UnreceiptedViewHolder unreceiptedViewHolder = (UnreceiptedViewHolder) holder;

                unreceiptedViewHolder.viewDetailTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The order number travels under the extra key "id", the same key used
                        // above for the artist's user id.
                        Intent intent = new Intent(context, BoughtDetailActivity.class);
                        intent.putExtra("id", data.getOrderNumber());
                        context.startActivity(intent);
                    }
                });

                unreceiptedViewHolder.confirmTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Confirm-receipt goes out at once with no dialog; on result "1" it posts
                        // REFRESH_ORDER, the same event the cancel flow sends.
                        API.SERVICE.postConfirmOrder(ArtBean.userId, data.getOrderNumber())
                                .enqueue(new Callback<BaseBean>() {
                                    @Override
                                    public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                        if (!response.body().getResult().equals("1")
                                                ) {
                                            Utils.showToast(context, response.body().getMsg());
                                            return;
                                        }
                                        Utils.showToast(context, "确认收货成功");
                                        EventBus.getDefault().post(MessageEvent.REFRESH_ORDER);
                                    }

                                    @Override
                                    public void onFailure(Call<BaseBean> call, Throwable t) {
                                        Utils.showToast(context, R.string.network_error);
                                    }
                                });
                    }
                });
                break;
            // Completed rows get only the shared fields and the artist clicks set above.
            case COMPLETE:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Counts the rows in the current list, which refreshData may have swapped for the caller's
        // list.
        return list.size();
    }

    /**
     * Holds the views every stage layout shares; the field names match the lookups in the separate
     * binding class, which sets and clears them.
     */
    static class BaseViewHolder extends RecyclerView.ViewHolder {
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

        BaseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Each subclass adds only its own stage's buttons; CompleteViewHolder adds none.
     */
    static class UnpayViewHolder extends BaseViewHolder {
        @BindView(R.id.cancel_tv)
        BoraxRoundTextView cancelTv;
        @BindView(R.id.pay_tv)
        BoraxRoundTextView payTv;

        UnpayViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class UndeliveredViewHolder extends BaseViewHolder {
        @BindView(R.id.hint_tv)
        BoraxRoundTextView hintTv;

        UndeliveredViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class UnreceiptedViewHolder extends BaseViewHolder {
        @BindView(R.id.view_detail_tv)
        BoraxRoundTextView viewDetailTv;
        @BindView(R.id.confirm_tv)
        BoraxRoundTextView confirmTv;

        UnreceiptedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class CompleteViewHolder extends BaseViewHolder {

        CompleteViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
