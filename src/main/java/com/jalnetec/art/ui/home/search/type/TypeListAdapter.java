/*
 * Builds rows of class names from BaseListAdapter's list on the filter_list_item layout, reusing
 * recycled rows through a ViewHolder kept in the view tag. A pick shows as the name view's
 * selected state. That state is set on every bind, so a recycled row drops a stale tick.
 */
package com.jalnetec.art.ui.home.search.type;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.GetTypeListBean;
import com.jalnetec.lib.adapter.BaseListAdapter;

/**
 * Rows of the class picker: the class name, ticked while the class is picked.
 */
public class TypeListAdapter extends BaseListAdapter<GetTypeListBean.DataBean.ClassListBean> {

    private Context context;

    public TypeListAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        GetTypeListBean.DataBean.ClassListBean bean = list.get(position);
        ViewHolder holder;
        if (convertView == null) {
            // Uses the same row layout as the filter lists, so the holder binds the same name_tv
            // id.
            convertView = LayoutInflater.from(context).inflate(R.layout.filter_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.nameTv.setText(bean.getClassName());
        // Driven only by the bean's flag, so changing a pick means updating the beans and
        // redrawing the rows.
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
