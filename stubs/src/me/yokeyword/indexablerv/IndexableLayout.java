/*
 * Stand-in for IndexableRecyclerView's layout (me.yokeyword.indexablerv.IndexableLayout), which no
 * registry serves. It shows the entities of its IndexableAdapter in a RecyclerView, grouped under the
 * initial letter of each name's pinyin (pinyin4j; A to Z, then "#" for names that start with neither
 * a letter nor a Chinese character), each group under a title row and keeping the order it was given
 * in (the library's fast compare mode, the only one the app asks for). A bar of the group letters at
 * the right edge scrolls to the tapped letter's group and, with the centre overlay style, shows the
 * letter large in the middle for a moment.
 */
package me.yokeyword.indexablerv;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.sourceforge.pinyin4j.PinyinHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

@SuppressWarnings({"rawtypes", "unchecked"})
public class IndexableLayout extends FrameLayout {
    private final RecyclerView recyclerView;
    private final LinearLayout indexBar;
    private final TextView overlayTv;
    private final List<Row> rows = new ArrayList<>();
    private IndexableAdapter adapter;
    private boolean showOverlay;

    public IndexableLayout(Context context) {
        this(context, null);
    }

    public IndexableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        recyclerView = new RecyclerView(context);
        recyclerView.setAdapter(new RowAdapter());
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        indexBar = new LinearLayout(context);
        indexBar.setOrientation(LinearLayout.VERTICAL);
        indexBar.setGravity(Gravity.CENTER);
        addView(indexBar, new LayoutParams((int) (28 * density), LayoutParams.MATCH_PARENT, Gravity.RIGHT));

        overlayTv = new TextView(context);
        overlayTv.setGravity(Gravity.CENTER);
        overlayTv.setTextSize(32);
        overlayTv.setTextColor(Color.WHITE);
        overlayTv.setBackgroundColor(0x99000000);
        overlayTv.setVisibility(GONE);
        addView(overlayTv, new LayoutParams((int) (72 * density), (int) (72 * density), Gravity.CENTER));
    }

    public void setLayoutManager(RecyclerView.LayoutManager layoutManager) {
        recyclerView.setLayoutManager(layoutManager);
    }

    public <T extends IndexableEntity> void setAdapter(IndexableAdapter<T> adapter) {
        this.adapter = adapter;
        adapter.attach(this);
        showDatas();
    }

    /** Groups always keep the given order (the library's fast mode, 0), which is all the app asks. */
    public void setCompareMode(int mode) {
    }

    /** A tap on the index bar shows its letter large in the middle of the list for a moment. */
    public void setOverlayStyle_Center() {
        showOverlay = true;
    }

    /** Rebuilds the rows and the index bar from the adapter's entities. */
    void showDatas() {
        rows.clear();
        indexBar.removeAllViews();
        List<IndexableEntity> datas = adapter.getDatas();
        if (datas != null) {
            TreeMap<String, List<Row>> groups = new TreeMap<>();
            for (int i = 0; i < datas.size(); i++) {
                String letter = initial(datas.get(i).getFieldIndexBy());
                if (!groups.containsKey(letter)) groups.put(letter, new ArrayList<Row>());
                groups.get(letter).add(new Row(null, datas.get(i), i));
            }
            // "#" sorts before the letters; the library lists it last.
            List<String> letters = new ArrayList<>(groups.keySet());
            if (letters.remove("#")) letters.add("#");
            for (String letter : letters) {
                rows.add(new Row(letter, null, -1));
                rows.addAll(groups.get(letter));
                addIndexLetter(letter);
            }
        }
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    private void addIndexLetter(final String letter) {
        TextView letterTv = new TextView(getContext());
        letterTv.setText(letter);
        letterTv.setGravity(Gravity.CENTER);
        letterTv.setTextColor(Color.DKGRAY);
        letterTv.setTextSize(12);
        letterTv.setPadding(0, 2, 0, 2);
        letterTv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                scrollToGroup(letter);
            }
        });
        indexBar.addView(letterTv, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private void scrollToGroup(String letter) {
        for (int i = 0; i < rows.size(); i++) {
            if (letter.equals(rows.get(i).title)) {
                RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof LinearLayoutManager) {
                    ((LinearLayoutManager) manager).scrollToPositionWithOffset(i, 0);
                } else {
                    recyclerView.scrollToPosition(i);
                }
                break;
            }
        }
        if (showOverlay) {
            overlayTv.setText(letter);
            overlayTv.setVisibility(VISIBLE);
            removeCallbacks(hideOverlay);
            postDelayed(hideOverlay, 500);
        }
    }

    private final Runnable hideOverlay = new Runnable() {
        @Override
        public void run() {
            overlayTv.setVisibility(GONE);
        }
    };

    /** The upper-case initial of the name's first character, read as pinyin when Chinese; else "#". */
    static String initial(String name) {
        if (name == null || name.isEmpty()) return "#";
        char first = name.charAt(0);
        String[] pinyin = PinyinHelper.toHanyuPinyinStringArray(first);
        if (pinyin != null && pinyin.length > 0) first = pinyin[0].charAt(0);
        first = Character.toUpperCase(first);
        return first >= 'A' && first <= 'Z' ? String.valueOf(first) : "#";
    }

    /** A title row (title set) or a content row (entity and its place in the adapter's list). */
    private static class Row {
        final String title;
        final IndexableEntity entity;
        final int originalPosition;

        Row(String title, IndexableEntity entity, int originalPosition) {
            this.title = title;
            this.entity = entity;
            this.originalPosition = originalPosition;
        }
    }

    private class RowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemViewType(int position) {
            return rows.get(position).title != null ? 0 : 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return viewType == 0 ? adapter.onCreateTitleViewHolder(parent) : adapter.onCreateContentViewHolder(parent);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            final Row row = rows.get(position);
            if (row.title != null) {
                adapter.onBindTitleViewHolder(holder, row.title);
                return;
            }
            adapter.onBindContentViewHolder(holder, row.entity);
            holder.itemView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    IndexableAdapter.OnItemContentClickListener listener = adapter.getOnItemContentClickListener();
                    if (listener == null) return;
                    int current = 0;
                    for (int i = 0; i < holder.getAdapterPosition(); i++) {
                        if (rows.get(i).title == null) current++;
                    }
                    listener.onItemClick(v, row.originalPosition, current, row.entity);
                }
            });
        }

        @Override
        public int getItemCount() {
            return adapter == null ? 0 : rows.size();
        }
    }
}
