/*
 * Renders PutForwardListBean records as list rows, reusing recycled rows through a ViewHolder kept
 * in each row's tag. Each row shows the title, the date, an amount prefixed with a minus sign, and
 * one of two status badges chosen by isTransfer. The rows come from the list held by
 * BaseListAdapter.
 */
package com.jalnetec.art.ui.home.mine.wallet;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.GetWalletBean;
import com.jalnetec.art.utils.ArtUtils;
import com.jalnetec.lib.adapter.BaseListAdapter;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.BoraxRoundTextView;

public class GetmoneyListAdapter extends BaseListAdapter<GetWalletBean.DataBean.PutForwardListBean> {

    /**
     * Used to inflate rows and to format the amount.
     */
    private Context context;

    public GetmoneyListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetWalletBean.DataBean.PutForwardListBean bean = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.getmoney_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        Utils.setNumberFont(context, holder.priceTv);

        holder.titleTv.setText(bean.getTitle());
        holder.dateTv.setText(bean.getDateTime());
        // getMoney is a string parsed with Double.parseDouble, which throws NumberFormatException
        // when it isn't numeric; the formatted value is prefixed with "-".
        holder.priceTv.setText("-" + ArtUtils.formatMoneyWithoutUnit(context, Double.parseDouble(bean.getMoney())));

        // Both badges are hidden first, because a recycled row may still show the badge of its
        // previous item.
        holder.finishTv.setVisibility(View.GONE);
        holder.processingTv.setVisibility(View.GONE);

        // An isTransfer of "1" shows finishTv; any other value shows processingTv.
        if (bean.getIsTransfer().equals("1")) {
            holder.finishTv.setVisibility(View.VISIBLE);
        } else {
            holder.processingTv.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.finish_tv)
        BoraxRoundTextView finishTv;
        @BindView(R.id.processing_tv)
        BoraxRoundTextView processingTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
