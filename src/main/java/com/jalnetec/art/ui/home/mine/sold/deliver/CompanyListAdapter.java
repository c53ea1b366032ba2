/*
 * Feeds the express company entries into the IndexableLayout, which places them under index
 * titles. The layout requests two kinds of holder. Title rows are inflated from city_index_item
 * and show the index title, and content rows are inflated from text_list_item and show the company
 * name. Each holder binds its TextView in its constructor, so the bind methods only set text.
 */
package com.jalnetec.art.ui.home.mine.sold.deliver;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.GetExpressListBean;

import me.yokeyword.indexablerv.IndexableAdapter;

public class CompanyListAdapter extends IndexableAdapter<GetExpressListBean.DataBean> {
    /**
     * The Context is kept for LayoutInflater, and CompanyListActivity passes itself.
     */
    private Context context;

    public CompanyListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row itself, while parent still
        // supplies the layout params.
        return new IndexVH(LayoutInflater.from(context).inflate(R.layout.city_index_item, parent, false));
    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        return new ContentVH(LayoutInflater.from(context).inflate(R.layout.text_list_item, parent, false));
    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        // This cast relies on the holder having been made by onCreateTitleViewHolder.
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tvIndex.setText(indexTitle);
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, GetExpressListBean.DataBean entity) {
        // This cast relies on the holder having been made by onCreateContentViewHolder, and only
        // the express name is shown.
        ContentVH contentVH = (ContentVH) holder;
        contentVH.nameTv.setText(entity.getExpressName());
    }


    static class IndexVH extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_index)
        TextView tvIndex;

        IndexVH(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder looks up its TextView once, not on
            // every rebind.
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
