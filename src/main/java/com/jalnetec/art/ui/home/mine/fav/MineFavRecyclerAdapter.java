/*
 * Binds favourited artworks into grid cells sized from a width given by the activity. When edit
 * mode is on, each cell shows a selection overlay. Tapping the overlay flips a flag stored on the
 * data bean itself. The activity reads those flags back through `getData` to decide what to
 * delete. Outside edit mode, tapping a cell opens the artwork detail screen for that item's id.
 */
package com.jalnetec.art.ui.home.mine.fav;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.GetFavListBean;
import com.jalnetec.art.ui.ArtworkDetailActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class MineFavRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private Context context;
    private int picWidth = 0;
    private boolean isEditStatus = false;


    /**
     * `refreshData` swaps this reference for the caller's list, so `getData` and `loadMore` then
     * work on that same list object.
     */
    private List<GetFavListBean.DataBean> list = new ArrayList<>();


    public MineFavRecyclerAdapter(Context context, int picWidth) {
        this.context = context;
        this.picWidth = picWidth;
    }


    public void changeEditStatus(boolean isEditStatus) {
        this.isEditStatus = isEditStatus;
        // Rebinds every cell so the overlay visibility and the item enabled state follow the new
        // mode.
        notifyDataSetChanged();
    }

    public void refreshData(List<GetFavListBean.DataBean> data) {
        this.list = data;
        notifyDataSetChanged();
    }

    public void loadMore(List<GetFavListBean.DataBean> add) {
        this.list.addAll(add);
        notifyDataSetChanged();
    }

    public List<GetFavListBean.DataBean> getData() {
        return list;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.mine_fav_recycler_item, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder vh = (ViewHolder) holder;
        final GetFavListBean.DataBean data = list.get(position);

        ViewGroup.LayoutParams ivParams = vh.imageIv.getLayoutParams();
        ivParams.width = picWidth;
        // Keeps a 4:5 image shape. For example, a width of 492 gives a height of 615.
        ivParams.height = (int) (picWidth * 1.25);
        vh.imageIv.setLayoutParams(ivParams);

        ViewGroup.LayoutParams rlParams = vh.containerRl.getLayoutParams();
        rlParams.width = picWidth;
        vh.containerRl.setLayoutParams(rlParams);

        // With two spans, even positions fall in the left column and get 8dp on the left; odd
        // positions get 8dp on the right.
        if (position % 2 == 0) {
            vh.containerLl.setPadding(Utils.dip2px(context, 8), 0, 0, 0);
        } else {
            vh.containerLl.setPadding(0, 0, Utils.dip2px(context, 8), 0);
        }

        if (isEditStatus) {
            vh.selectRl.setVisibility(View.VISIBLE);
            // A disabled item view consumes taps without firing its click listener, so the detail
            // screen does not open while the user is selecting.
            vh.itemView.setEnabled(false);
        } else {
            vh.selectRl.setVisibility(View.GONE);
            vh.itemView.setEnabled(true);
        }

        // The flag lives on the bean, so it survives view recycling. `notifyDataSetChanged`
        // rebinds the cell so `setSelected` below shows the new state.
        vh.selectRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.setSelected(!data.isSelected());
                notifyDataSetChanged();
            }
        });


        Utils.setNumberFont(context, vh.moneyTv);

        Utils.loadImage(context, data.getArtworkImageUrl(), vh.imageIv);
        vh.nameTv.setText(data.getArtistName());
        vh.addressTv.setText(data.getArtworkName());
        // The price arrives as a string and is parsed into a double before it is formatted.
        vh.moneyTv.setText(ArtUtils.formatMoney(context, Double.parseDouble(data.getArtworkPrice())));

        if (data.isSelected()) {
            vh.selectRl.setSelected(true);
        } else {
            vh.selectRl.setSelected(false);
        }


        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArtworkDetailActivity.class);
                // The detail activity receives the artwork id under the extra key "id".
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
     * Its fields are filled by ButterKnife when the holder is constructed, once per inflated item
     * view.
     */
    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.container_rl)
        RelativeLayout containerRl;
        @BindView(R.id.select_rl)
        RelativeLayout selectRl;
        @BindView(R.id.image_iv)
        RoundedImageView imageIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.money_tv)
        TextView moneyTv;
        @BindView(R.id.container_ll)
        LinearLayout containerLl;


        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


}
