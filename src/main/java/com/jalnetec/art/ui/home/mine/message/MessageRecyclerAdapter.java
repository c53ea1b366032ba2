/*
 * Shows a list of message beans in a RecyclerView with two row kinds. getItemViewType picks the
 * kind from the bean, onCreateViewHolder inflates the matching layout, and onBindViewHolder fills
 * only message rows. The list handed to refreshData is the one piece of state they all read.
 */
package com.jalnetec.art.ui.home.mine.message;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.GetMessageListBean;
import com.jalnetec.lib.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * The buyer's messages about bought orders. MessageListActivity appends one blank bean to every
 * list it hands over; that one is drawn as the end-of-list row.
 */
public class MessageRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View type ids returned by getItemViewType and compared in onCreateViewHolder and
     * onBindViewHolder.
     */
    private final int MESSAGE = 1;
    private final int END = 2;

    private Context context;
    private List<GetMessageListBean.DataBean.BuyListBean> list = new ArrayList<>();

    public MessageRecyclerAdapter(Context context) {
        this.context = context;
    }

    public void refreshData(List<GetMessageListBean.DataBean.BuyListBean> list) {
        // Keeps the caller's list object itself, so later changes to it show at the next redraw.
        // It must not be null, since getItemCount calls size() on it.
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        // Any bean whose message content is null becomes an end row, not just the last one; a bean
        // with an empty string still counts as a message.
        return list.get(position).getMessageContent() == null ? END : MESSAGE;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == END) {
            return new EndViewHolder(LayoutInflater.from(context).inflate(R.layout.message_end_item, parent, false));
        }
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.message_buy_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // End rows have nothing to fill, and the cast below only holds for message rows.
        if (getItemViewType(position) == END) return;
        GetMessageListBean.DataBean.BuyListBean data = list.get(position);
        ViewHolder viewHolder = (ViewHolder) holder;
        Utils.loadImage(context, data.getArtworkImageUrl(), viewHolder.picIv);
        viewHolder.nameTv.setText(data.getArtworkName());
        viewHolder.contentTv.setText(data.getMessageContent());
        viewHolder.timeTv.setText(data.getMessageTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.pic_iv)
        RoundedImageView picIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.time_tv)
        TextView timeTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class EndViewHolder extends RecyclerView.ViewHolder {
        EndViewHolder(View view) {
            super(view);
        }
    }
}
