/*
 * Supplies the rows of an indexed city list to IndexableAdapter. The library asks for title
 * holders and content holders separately, and this adapter inflates a different layout for each.
 * On bind it writes either the index letter or the city's getCity() text into the one TextView
 * that ButterKnife filled in that holder's constructor.
 */
package com.jalnetec.art.ui.home.mine.city;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.CityPickerBean;

import me.yokeyword.indexablerv.IndexableAdapter;

/**
 * Index rows show the letter, and content rows show the city name.
 */
public class CityListAdapter extends IndexableAdapter<CityPickerBean.ProvincesBean.CitiesBean> {
    private Context context;

    public CityListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // Inflating with attachToRoot false takes layout params from parent but leaves adding the
        // row to the RecyclerView.
        return new IndexVH(LayoutInflater.from(context).inflate(R.layout.city_index_item, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentVH(LayoutInflater.from(context).inflate(R.layout.text_list_item, parent, false));
    }

    /**
     * The cast to IndexVH holds because title holders only come from onCreateTitleViewHolder;
     * content rows get ContentVH the same way.
     */
    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        ((IndexVH) holder).tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityPickerBean.ProvincesBean.CitiesBean entity) {
        ((ContentVH) holder).nameTv.setText(entity.getCity());
    }

    static class IndexVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index)
        TextView tvIndex;

        IndexVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class ContentVH extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;

        ContentVH(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
