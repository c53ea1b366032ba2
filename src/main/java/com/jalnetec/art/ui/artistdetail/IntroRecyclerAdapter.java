/*
 * Renders an artist introduction as exactly one list row that holds the text and a grid of square,
 * rounded thumbnails. The image field is a comma-separated string of URLs. Each URL becomes one
 * image view sized to the width the fragment computed, loaded through Glide and added to the row's
 * flow layout. Tapping a thumbnail opens the photo viewer with the full list and the tapped index.
 */
package com.jalnetec.art.ui.artistdetail;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnetec.art.R;
import com.jalnetec.art.entity.GetArtistIntroBean;
import com.jalnetec.lib.photoview.PhotoViewActivity;
import com.jalnetec.lib.utils.Utils;
import com.jalnetec.lib.view.FlowLayout;
import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;

public class IntroRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * Side length in pixels of every thumbnail; it is used for both width and height.
     */
    private int picWidth;

    /**
     * 构造函数
     * @param context 上下文
     * @param data 数据信息
     * @param picWidth 图片宽度
     */
    public IntroRecyclerAdapter(Context context, GetArtistIntroBean.DataBean data, int picWidth) {
        this.context = context;
        this.data = data;
        this.picWidth = picWidth;
    }

    private Context context;
    private GetArtistIntroBean.DataBean data;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout serves every row; viewType is ignored because there is only one row.
        View view = LayoutInflater.from(context).inflate(R.layout.intro_text_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates this ViewHolder type.
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.contentTv.setText(data.getIntroduce());
        if(!TextUtils.isEmpty(data.getIntroduceImages())){
            final ArrayList<String> picList = new ArrayList<>();
            // Splitting "a.jpg,b.jpg" gives two entries; String.split drops trailing empty
            // strings, so "a.jpg," yields only one.
            Collections.addAll(picList, data.getIntroduceImages().split(","));
            for(int i = 0; i < picList.size(); i ++){
                RoundedImageView roundedImageView = new RoundedImageView(context);
                roundedImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                roundedImageView.setCornerRadius(Utils.dip2px(context, 5));
                // Width and height both use picWidth, so the center-cropped image fills a square
                // cell.
                roundedImageView.setLayoutParams(new ViewGroup.LayoutParams(picWidth, picWidth));
                Glide.with(context).load(picList.get(i)).into(roundedImageView);
                // A copy of the loop index that the click listener can capture, since an anonymous
                // class can only use effectively final locals.
                final int finalI = i;
                roundedImageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, PhotoViewActivity.class);
                        // The whole list goes with the tapped index under "current", so the viewer
                        // can open at that picture and page through the rest.
                        intent.putExtra("piclist", picList);
                        intent.putExtra("current", finalI);
                        context.startActivity(intent);
                    }
                });
                viewHolder.picContainerFl.addView(roundedImageView);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always one row, bound at position 0; onBindViewHolder does not read position.
        return 1;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.pic_container_fl)
        FlowLayout picContainerFl;
        
        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
