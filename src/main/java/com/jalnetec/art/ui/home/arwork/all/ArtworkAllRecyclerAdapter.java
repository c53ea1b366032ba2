/*
 * Backs a RecyclerView grid of artworks from one list owned here. refresh replaces the list and
 * loadMore appends to it, each followed by a full notifyDataSetChanged. Each new cell sizes its
 * picture to the owner's width with a height 1.25 times that. Binding loads the picture, fills the
 * name, artist and formatted price, and sets a click that opens the artwork detail with the
 * artwork id.
 */
package com.jalnetec.art.ui.home.arwork.all;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.ArtworkListBean;
import com.jalnetec.art.ui.ArtworkDetailActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid cells of artworks: picture, name, artist and price. A tap opens the artwork page.
 */
public class ArtworkAllRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Picture width in pixels chosen by the owner; ArtworkFragment passes half the screen width
     * less three 8dp gaps.
     */
    private int picWidth;
    /**
     * refresh and loadMore copy entries into this list, so later changes to the caller's list do
     * not show here.
     */
    private List<ArtworkListBean.DataBean> list = new ArrayList<>();

    public ArtworkAllRecyclerAdapter(Context context, int picWidth) {
        this.context = context;
        this.picWidth = picWidth;
    }

    public void refresh(List<ArtworkListBean.DataBean> data) {
        list.clear();
        list.addAll(data);
        // Redraws every cell, since no item ranges are reported.
        notifyDataSetChanged();
    }

    public void loadMore(List<ArtworkListBean.DataBean> data) {
        // Appends without checking for duplicates, so an entry sent twice appears twice.
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.artwork_all_recycler_item, parent, false);
        ViewHolder vh = new ViewHolder(v);
        // Height is 1.25 times the width, as in the favourites grid.
        ViewGroup.LayoutParams params = vh.imageIv.getLayoutParams();
        params.width = picWidth;
        // The cast truncates: width 504 gives 630, and width 505 gives 631.25, stored as 631.
        params.height = (int) (picWidth * 1.25);
        vh.imageIv.setLayoutParams(params);
        // The font is set once per created cell, because a recycled cell keeps it.
        Utils.setNumberFont(context, vh.priceTv);
        return vh;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder vh = (ViewHolder) holder;
        final ArtworkListBean.DataBean data = list.get(position);
        Utils.loadImage(context, data.getArtworkImageUrl(), vh.imageIv);
        vh.nameTv.setText(data.getArtworkName());
        vh.artistTv.setText(data.getUserName());
        // The price arrives as a string and is parsed to a double before formatting.
        vh.priceTv.setText(ArtUtils.formatMoney(context, Double.parseDouble(data.getArtworkPrice())));
        // A fresh listener on each bind makes a recycled cell open the artwork it now shows,
        // captured through the final data.
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArtworkDetailActivity.class);
                intent.putExtra("id", data.getArtworkId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Fields are package-visible because the binding class assigns them directly.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_iv)
        RoundedImageView imageIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.artist_tv)
        TextView artistTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
