package com.jalnetec.art.ui.artistdetail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.ArtworkListBean;
import com.jalnetec.art.ui.ArtworkDetailActivity;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.utils.Utils;

import java.util.List;

/**
 * 艺术家作品列表：图片、名称、价格（已售的显示已售）
 */
public class ArtworkRecyclerAdapter extends RecyclerView.Adapter<ArtworkRecyclerAdapter.ViewHolder> {
    private Context context;
    private List<ArtworkListBean.DataBean> list;

    public ArtworkRecyclerAdapter(Context context, List<ArtworkListBean.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.artist_artwork_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ArtworkListBean.DataBean bean = list.get(position);
        Utils.loadImage(context, bean.getArtworkImageUrl(), holder.imageIv);
        holder.nameTv.setText(bean.getArtworkName());
        if (bean.getIsSold().equals("1")) {
            holder.priceTv.setText("已售");
        } else {
            holder.priceTv.setText(ArtUtils.formatMoney(context, Double.parseDouble(bean.getArtworkPrice())));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ArtworkDetailActivity.class);
                intent.putExtra("id", bean.getArtworkId());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.image_iv)
        ImageView imageIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
