/*
 * Builds one list row per cart seller. A recycled or newly inflated shopping_car_item gets the
 * avatar and user name. Its goods container is then refilled by hand from a fresh
 * ShoppingCarGoodsListAdapter given that seller's list. The goods rows are plain child views
 * rather than a nested list, so all of them are rebuilt on every getView.
 */
package com.jalnetec.art.ui.home.shoppingcar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.GetShoppingCartListBean;
import com.jalnetec.lib.adapter.BaseListAdapter;
import com.jalnetec.lib.utils.Utils;

/**
 * One row per seller of the cart: the seller's avatar and name over that seller's goods, which the
 * goods adapter builds into the row.
 */
public class ShoppingCarListAdapter extends BaseListAdapter<GetShoppingCartListBean.DataBean> {

    private Context context;

    public ShoppingCarListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int p, View contentView, ViewGroup viewGroup) {
        GetShoppingCartListBean.DataBean dataBean = list.get(p);
        ViewHolder vh;
        if (contentView == null) {
            contentView = LayoutInflater.from(context)
                    .inflate(R.layout.shopping_car_item, viewGroup, false);
            vh = new ViewHolder(contentView);
            contentView.setTag(vh);
        } else {
            vh = (ViewHolder) contentView.getTag();
        }
        // Loaded on every bind, recycled rows included, so the image follows the current seller.
        Utils.loadAvatar(context, dataBean.getHeardUrl(), vh.avatarIv);
        vh.nameTv.setText(dataBean.getUserName());
        // A new goods adapter for each call, given this adapter as well as the context.
        ShoppingCarGoodsListAdapter goodsAdapter = new ShoppingCarGoodsListAdapter(context, this);
        goodsAdapter.refreshData(dataBean.getList());
        // A recycled row still holds the previous seller's goods, and without this clear the new
        // ones would pile up under them.
        vh.goodsLl.removeAllViews();
        for (int i = 0; i < goodsAdapter.getCount(); i++) {
            // Passing null as convertView means no view is reused, so each goods row is created
            // anew and added in list order.
            vh.goodsLl.addView(goodsAdapter.getView(i, null, vh.goodsLl));
        }
        return contentView;
    }

    static class ViewHolder {
        @BindView(R.id.avatar_iv)
        ImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.goods_ll)
        LinearLayout goodsLl;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
