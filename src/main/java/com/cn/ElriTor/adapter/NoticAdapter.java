/*
 * Shows announcement rows (NoticLiist.AnnouncementBean) with their title and creation time, and
 * turns a tap anywhere on a row into onItemClick with that row's position.
 */
package com.cn.ElriTor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.cn.ElriTor.R;
import com.cn.ElriTor.base.RecycleAndListBaseAdapter.RecycleBaseAdapter.RecycleBaseViewHolder;
import com.cn.ElriTor.base.RecycleAndListBaseAdapter.RecycleBaseAdapter.RecycleListBaseAdapter;
import com.cn.ElriTor.model.response.NoticLiist;

import java.util.List;

/**
 * @Description  公告列表
 */
public class NoticAdapter extends RecycleListBaseAdapter<NoticLiist.AnnouncementBean> {
    private Context mContext;
    private Animation mLikeAnim;
    private NoticAdapter.onItemClick onItemClick;

    public NoticAdapter(Context mContext, int layoutId, List<NoticLiist.AnnouncementBean> dataList, onItemClick onItemClick) {
        super(mContext, layoutId, dataList);
        this.mContext = mContext;
        mLikeAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_like);
        this.onItemClick=onItemClick;
    }

    @Override
    public void convert(RecycleBaseViewHolder holder, final NoticLiist.AnnouncementBean bean, final int position) {


        // Concatenating with "" renders a null title or time as the text "null" rather than
        // leaving the field untouched.
        holder.setText(R.id.tv_title,""+bean.getTitle());
        holder.setText(R.id.tv_time,""+bean.getCreatetime());


        // Set on the whole item view on each bind, replacing the recycled row's listener, so the
        // captured position matches the bean just bound.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position);
            }
        });

    }

    @Override
    public void convert(RecycleBaseViewHolder holder, NoticLiist.AnnouncementBean bean, List<Object> payloads, int position) {
        Log.d("Debug", "到达局部刷新这里-------------------->>>>payloads" + payloads);

    }


    public    interface  onItemClick{
       void  onItemClick(int position);
    }
}
