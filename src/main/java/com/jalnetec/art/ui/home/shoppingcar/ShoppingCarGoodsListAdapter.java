/*
 * Draws the items of one cart group as rows and toggles an item's selection when its check mark is
 * tapped. Each tap writes the new state into the item bean, redraws the parent group adapter and
 * asks ShoppingCarActivity to recompute the price. Because of that last step, the context passed
 * in must be that activity.
 */
package com.jalnetec.art.ui.home.shoppingcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.GetShoppingCartListBean;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.adapter.BaseListAdapter;
import com.jalnetec.lib.utils.Utils;
import com.makeramen.roundedimageview.RoundedImageView;

public class ShoppingCarGoodsListAdapter extends BaseListAdapter<GetShoppingCartListBean.DataBean.ListBean> {

    private Context context;
    private ShoppingCarListAdapter parentAdapter;

    public ShoppingCarGoodsListAdapter(Context context, ShoppingCarListAdapter parentAdapter) {
        super(context);
        this.context = context;
        this.parentAdapter = parentAdapter;
    }

    @Override
    public View getView(int p, View contentView, ViewGroup viewGroup) {
        // Rows are reused: a new row is inflated and its ViewHolder stored as the tag only when
        // contentView is null; otherwise the stored holder is taken back.
        final GetShoppingCartListBean.DataBean.ListBean artBean = list.get(p);
        ViewHolder vh;
        if (contentView == null) {
            contentView = LayoutInflater.from(context)
                    .inflate(R.layout.shopping_car_goods_item, viewGroup, false);
            vh = new ViewHolder(contentView);
            contentView.setTag(vh);
        } else {
            vh = (ViewHolder) contentView.getTag();
        }
        Utils.setNumberFont(context, vh.priceTv);
        Utils.loadImage(context, artBean.getArtworkImageUrl(), vh.picIv);
        if (artBean.isSelected()) {
            vh.checkIv.setSelected(true);
        } else {
            vh.checkIv.setSelected(false);
        }
        vh.nameTv.setText(artBean.getArtworkName());
        // The price string is parsed each time the row is drawn, so a price that is not a number
        // throws here.
        vh.priceTv.setText(ArtUtils.formatMoney(context, Double.parseDouble(artBean.getArtworkPrice())));
        final ViewHolder finalVh = vh;
        // A new listener replaces the old one on each draw, so a reused row acts on the item it
        // now shows.
        vh.checkIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The new state is the opposite of the check mark, not of the bean.
                // notifyDataSetChanged then redraws the rows, which sets each mark from its bean.
                // The cast on the next line throws ClassCastException for any context other than
                // ShoppingCarActivity.
                artBean.setSelected(!finalVh.checkIv.isSelected());
                parentAdapter.notifyDataSetChanged();
                ((ShoppingCarActivity)context).computePrice();
            }
        });
        return contentView;
    }

    static class ViewHolder {
        @BindView(R.id.check_iv)
        ImageView checkIv;
        @BindView(R.id.pic_iv)
        RoundedImageView picIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
