package com.jalnetec.art.ui.home.search.filter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.TypeListBean;
import com.jalnetec.lib.adapter.BaseListAdapter;

/**
 * Rows of a one-choice filter list (class, year, price or size): the name, ticked on the chosen row.
 * The rows look the same for every category, so the type is not needed here.
 */
public class FilterListAdapter extends BaseListAdapter<TypeListBean> {

    private Context context;

    public FilterListAdapter(Context context, String type) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TypeListBean bean = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.filter_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTv.setText(bean.getName());
        holder.nameTv.setSelected(bean.isSelected());
        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
