/*
 * Stand-in for IndexableRecyclerView's adapter (me.yokeyword.indexablerv.IndexableAdapter), which no
 * registry serves. The app makes the title rows (one per index letter) and the content rows (one per
 * entity); IndexableLayout groups the entities given to setDatas under the pinyin initials of their
 * names and reports taps on content rows to the listener.
 */
package me.yokeyword.indexablerv;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class IndexableAdapter<T extends IndexableEntity> {
    private List<T> datas;
    private OnItemContentClickListener<T> contentClickListener;
    private IndexableLayout layout;

    public abstract RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent);

    public abstract RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent);

    public abstract void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle);

    public abstract void onBindContentViewHolder(RecyclerView.ViewHolder holder, T entity);

    public void setDatas(List<T> datas) {
        this.datas = datas;
        if (layout != null) {
            layout.showDatas();
        }
    }

    public void setOnItemContentClickListener(OnItemContentClickListener<T> listener) {
        contentClickListener = listener;
    }

    List<T> getDatas() {
        return datas;
    }

    OnItemContentClickListener<T> getOnItemContentClickListener() {
        return contentClickListener;
    }

    void attach(IndexableLayout layout) {
        this.layout = layout;
    }

    public interface OnItemContentClickListener<T> {
        /**
         * @param originalPosition the entity's place in the list given to setDatas
         * @param currentPosition  its place among the content rows as shown
         */
        void onItemClick(View v, int originalPosition, int currentPosition, T entity);
    }
}
