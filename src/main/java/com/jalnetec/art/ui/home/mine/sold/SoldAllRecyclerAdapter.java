/*
 * Feeds a RecyclerView with sold-artwork entries and picks one of four row layouts for each entry
 * from its string status flags. getItemViewType derives the type, onCreateViewHolder inflates the
 * matching layout and holder, and onBindViewHolder fills the fields that every holder shares
 * before wiring the buttons of that type. Button actions either start another screen with an "id"
 * extra or call the API asynchronously and report the outcome in a toast; a successful delete also
 * posts a refresh event. refreshData replaces the list and loadMore extends it, each followed by a
 * full notifyDataSetChanged.
 */
package com.jalnetec.art.ui.home.mine.sold;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.jalnetec.art.ui.home.mine.sold.deliver.DeliverActivity;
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

public class SoldAllRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes: getItemViewType returns one of these four, and both onCreateViewHolder and
     * onBindViewHolder switch on the same value.
     */
    private final int SELLING = 1;
    private final int UNDELIVERED = 2;
    private final int UNRECEIPTED = 3;
    private final int COMPLETE = 4;
    private Context context;
    /**
     * Starts empty, so getItemCount returns 0 before any data arrives.
     */
    private List<GetSoldListBean.DataBean> list = new ArrayList<>();

    public SoldAllRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself rather than a copy, so a later loadMore appends into
     * that same object.
     */
    public void refreshData(List<GetSoldListBean.DataBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Appends after the current entries and redraws every row rather than notifying only the
     * inserted range.
     */
    public void loadMore(List<GetSoldListBean.DataBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    // Finished orders first, then unsold, then not yet delivered; everything else awaits receipt
    @Override
    public int getItemViewType(int position) {
        // Each status getter that is reached must return non-null, since equals is called on its
        // result. Any value other than "0" counts as sold or delivered. Example: finishStatus "0",
        // isSold "1" and isDeliver "1" pass none of the three checks and yield UNRECEIPTED.
        GetSoldListBean.DataBean dataBean = list.get(position);
        if (dataBean.getFinishStatus().equals("1")) {
            return COMPLETE;
        }
        if (dataBean.getIsSold().equals("0")) {
            return SELLING;
        } else if (dataBean.getIsDeliver().equals("0")) {
            return UNDELIVERED;
        } else {
            return UNRECEIPTED;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Each case inflates without attaching to parent, since RecyclerView adds the row itself;
        // the holder constructor then binds its views from the inflated layout.
        switch (viewType) {
            case SELLING:
                view = LayoutInflater.from(context).inflate(R.layout.sold_selling_item, parent, false);
                return new SellingViewHolder(view);
            case UNDELIVERED:
                view = LayoutInflater.from(context).inflate(R.layout.sold_undelivered_item, parent, false);
                return new UndeliveredViewHolder(view);
            case UNRECEIPTED:
                view = LayoutInflater.from(context).inflate(R.layout.sold_unreceipted_item, parent, false);
                return new UnreceiptedViewHolder(view);
            case COMPLETE:
                view = LayoutInflater.from(context).inflate(R.layout.sold_complete_item, parent, false);
                return new CompleteViewHolder(view);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Every holder that onCreateViewHolder builds extends BaseViewHolder, so this cast holds
        // for all four types.
        final GetSoldListBean.DataBean dataBean = list.get(position);
        BaseViewHolder viewHolder = (BaseViewHolder) holder;

        Utils.setNumberFont(context, viewHolder.priceTv);

        Utils.loadImage(context, dataBean.getArtworkImageUrl(), viewHolder.picIv);
        viewHolder.artistNameTv.setText(dataBean.getArtworkName());
        viewHolder.infoTv.setText(dataBean.getArtworkSize());
        // TextUtils.isEmpty is true for null or empty text, and then the price text is not set;
        // any other text must parse as a double, or parseDouble throws NumberFormatException.
        if (!TextUtils.isEmpty(dataBean.getArtworkPrice()))
            viewHolder.priceTv.setText(ArtUtils.formatMoney(context, Double.parseDouble(dataBean.getArtworkPrice())));

        // Recomputed from the same position, so it matches the type the holder was created for;
        // COMPLETE has no case and shows only the shared fields.
        switch (getItemViewType(position)) {
            case SELLING:
                SellingViewHolder sellingViewHolder = (SellingViewHolder) holder;
                // Listeners are replaced on every bind and capture this call's dataBean, so a
                // recycled row acts on the entry it currently shows.
                sellingViewHolder.editTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, EditArtworkActivity.class);
                        // The "id" extra carries the artwork ID here, but the order number for the
                        // deliver and detail screens.
                        intent.putExtra("id", dataBean.getArtworkId());
                        context.startActivity(intent);
                    }
                });

                sellingViewHolder.deleteTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deleting needs confirmation; the negative button does nothing beyond the
                        // dialog closing itself.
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
                                        // Runs asynchronously; on Android, Retrofit delivers
                                        // onResponse or onFailure on the main thread, so the
                                        // callbacks may show toasts directly.
                                        API.SERVICE.postDeleteArtwork(ArtBean.userId, dataBean.getArtworkId()).enqueue(new Callback<BaseBean>() {
                                            @Override
                                            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                                // A result other than "1" is a refusal by the server
                                                // and is shown with the server's own message.
                                                if (!response.body().getResult().equals("1")) {
                                                    Utils.showToast(context, response.body().getMsg());
                                                    return;
                                                }

                                                Utils.showToast(context, "删除成功");

                                                // The row is not removed here; the adapter only
                                                // announces REFRESH_ORDER on the default EventBus.
                                                EventBus.getDefault().post(MessageEvent.REFRESH_ORDER);
                                            }

                                            @Override
                                            public void onFailure(Call<BaseBean> call, Throwable t) {
                                                // Reached on a transport or conversion error, not on
                                                // a request the server refused.
                                                Utils.showToast(context, R.string.network_error);
                                            }
                                        });
                                    }
                                })
                                .create().show();

                    }
                });
                break;
            case UNDELIVERED:
                UndeliveredViewHolder undeliveredViewHolder = (UndeliveredViewHolder) holder;
                undeliveredViewHolder.deliveredTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, DeliverActivity.class);
                        intent.putExtra("id", dataBean.getOrderNumber());
                        context.startActivity(intent);
                    }
                });
                break;
            case UNRECEIPTED:
                UnreceiptedViewHolder unreceiptedViewHolder = (UnreceiptedViewHolder) holder;
                unreceiptedViewHolder.hintTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends a receipt reminder for this order; only a toast reports the
                        // outcome, and the row stays as it is.
                        API.SERVICE.postRemindReceipt(ArtBean.userId, dataBean.getOrderNumber()).enqueue(new Callback<BaseBean>() {
                            @Override
                            public void onResponse(Call<BaseBean> call, Response<BaseBean> response) {
                                if (!response.body().getResult().equals("1")) {
                                    Utils.showToast(context, response.body().getMsg());
                                    return;
                                }

                                Utils.showToast(context, "提醒收货成功");
                            }

                            @Override
                            public void onFailure(Call<BaseBean> call, Throwable t) {
                                Utils.showToast(context, R.string.network_error);
                            }
                        });
                    }
                });

                unreceiptedViewHolder.viewDetailTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SoldDetailActivity.class);
                        intent.putExtra("id", dataBean.getOrderNumber());
                        context.startActivity(intent);
                    }
                });

                // Example: an artworkCount of 3 renders as "共3件商品 合计：", followed by the order
                // total in totalPriceTv.
                unreceiptedViewHolder.totalNumTv.setText("共" + dataBean.getArtworkCount() + "件商品 合计：");
                // The order total follows the same rule as the artwork price: it is skipped when
                // empty and otherwise parsed as a double and formatted.
                if (!TextUtils.isEmpty(dataBean.getOrderPrice()))
                    unreceiptedViewHolder.totalPriceTv.setText(ArtUtils.formatMoney(context, Double.parseDouble(dataBean.getOrderPrice())));
                break;
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views that every row layout shares, so each layout that onCreateViewHolder
     * inflates must contain all six IDs or the binding throws.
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

        BaseViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder for an artwork still for sale, adding its edit and delete buttons.
     */
    static class SellingViewHolder extends BaseViewHolder {

        @BindView(R.id.edit_tv)
        BoraxRoundTextView editTv;
        @BindView(R.id.delete_tv)
        BoraxRoundTextView deleteTv;

        SellingViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder for an order not yet delivered, adding the deliver button.
     */
    static class UndeliveredViewHolder extends BaseViewHolder {
        @BindView(R.id.delivered_tv)
        BoraxRoundTextView deliveredTv;


        UndeliveredViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder for an order awaiting receipt, adding the count and total texts and the detail
     * and reminder buttons.
     */
    static class UnreceiptedViewHolder extends BaseViewHolder {
        @BindView(R.id.total_num_tv)
        TextView totalNumTv;
        @BindView(R.id.total_price_tv)
        TextView totalPriceTv;
        @BindView(R.id.view_detail_tv)
        BoraxRoundTextView viewDetailTv;
        @BindView(R.id.hint_tv)
        BoraxRoundTextView hintTv;

        UnreceiptedViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }

    /**
     * Row holder for a finished order; it adds no views, so only the shared fields are filled.
     */
    static class CompleteViewHolder extends BaseViewHolder {

        CompleteViewHolder(View view) {
            super(view);

            ButterKnife.bind(this, view);
        }
    }
}
