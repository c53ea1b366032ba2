/*
 * Builds rows of income records from BaseListAdapter's list and recycles views. The first use of a
 * row inflates income_list_item and stores a ViewHolder in its tag, and later uses read the holder
 * back. Each call then rewrites all three texts, so a recycled row never shows old data.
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

/**
 * Rows for income records: title, date and the net amount shown as positive.
 */
public class IncomeListAdapter extends BaseListAdapter<GetWalletBean.DataBean.BalanceListBean> {

    /**
     * Kept for inflating rows, setting the number font and formatting money in getView.
     */
    private Context context;

    public IncomeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The position indexes the list directly, so it must be below the list size.
        GetWalletBean.DataBean.BalanceListBean bean = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.income_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Applied on every bind, to recycled and new rows alike.
        Utils.setNumberFont(context, holder.priceTv);

        holder.titleTv.setText(bean.getTitle());
        holder.dateTv.setText(bean.getDateTime());
        // The money string is parsed as a double before formatting, so a null value throws
        // NullPointerException and a non-numeric one throws NumberFormatException.
        holder.priceTv.setText("+" + ArtUtils.formatMoneyWithoutUnit(context, Double.parseDouble(bean.getMoney())));

        return convertView;
    }

    /**
     * Holds the row's views, bound once when the row is inflated.
     */
    static class ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.price_tv)
        TextView priceTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
