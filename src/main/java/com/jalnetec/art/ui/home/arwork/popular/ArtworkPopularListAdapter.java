/*
 * Supplies ListView rows for popular artworks using the holder-in-tag pattern. A new row is
 * inflated, bound, sized and tagged once, and a recycled row's holder is read back from its tag.
 * Every call then reloads the picture and texts for the current position from the inherited list.
 */
package com.jalnetec.art.ui.home.arwork.popular;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.ArtworkListBean;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.adapter.BaseListAdapter;
import com.jalnetec.lib.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * One row per popular artwork: a picture as wide as the row, then the name, the artist and the price.
 */
public class ArtworkPopularListAdapter extends BaseListAdapter<ArtworkListBean.DataBean> {

    private Context context;
    /**
     * Row picture width in pixels, set by the owner.
     */
    private int itemWidth;

    public ArtworkPopularListAdapter(Context context, int itemWidth) {
        super(context);
        this.context = context;
        this.itemWidth = itemWidth;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ArtworkListBean.DataBean bean = list.get(position);
        ViewHolder holder;
        // Only new rows are sized and given the number font; recycled rows keep both.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.artwork_popular_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
            // The picture keeps a 4:3 shape at the width the fragment computed.
            ViewGroup.LayoutParams params = holder.imageIv.getLayoutParams();
            params.width = itemWidth;
            // Integer arithmetic: 1000 gives 750, and 1001 gives 3003 / 4 = 750.
            params.height = itemWidth * 3 / 4;
            holder.imageIv.setLayoutParams(params);
            Utils.setNumberFont(context, holder.priceTv);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        Utils.loadImage(context, bean.getArtworkImageUrl(), holder.imageIv);
        holder.nameTv.setText(bean.getArtworkName());
        holder.artistTv.setText(bean.getUserName());
        // The price string is parsed to a double before formatting.
        holder.priceTv.setText(ArtUtils.formatMoney(context, Double.parseDouble(bean.getArtworkPrice())));
        return convertView;
    }

    /**
     * A plain object kept in the row's tag, not a RecyclerView holder.
     */
    static class ViewHolder {
        @BindView(R.id.image_iv)
        RoundedImageView imageIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.artist_tv)
        TextView artistTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
