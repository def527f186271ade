/*
 * Adapter for an endless vertical marquee of announcement titles. It reports an effectively
 * unbounded item count and maps each adapter position back into the list with a modulo, so
 * scrolling never reaches an end. Clicks report the index within the list, not the adapter
 * position.
 */
package com.cn.ElriTor.util.PaoMaDeng;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cn.ElriTor.R;
import com.cn.ElriTor.model.response.IndexBean;

import java.util.List;

/**
 * 首页公告跑马灯的适配器：每行一条公告标题，无限循环；点击回调的是公告在 list 中的位置。
 */
public class InnerAdapter extends RecyclerView.Adapter<InnerAdapter.Holder> {
    private final Context mContext;
    private final List<IndexBean.AnnouncementBean> mList;
    private final onItemClick mOnItemClick;

    public InnerAdapter(Context context, List<IndexBean.AnnouncementBean> list, onItemClick onItemClick) {
        mContext = context;
        mList = list;
        mOnItemClick = onItemClick;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The layout's root must be a TextView, since it is cast directly.
        return new Holder((TextView) LayoutInflater.from(mContext).inflate(R.layout.util_item_marquee, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        // Maps the endless position into the list: position 7 with 3 announcements shows item 1,
        // and a click reports 1.
        final int real = position % mList.size();
        holder.tv.setText(mList.get(real).getTitle());
        holder.tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mOnItemClick.onItemClick(real);
            }
        });
    }

    /** 有数据时条数无限，滚动一直往下走 */
    @Override
    public int getItemCount() {
        // An empty list gives 0 items, which also keeps onBindViewHolder's modulo from dividing by
        // zero.
        return mList.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView tv;

        Holder(TextView itemView) {
            super(itemView);
            tv = itemView;
        }
    }

    public interface onItemClick {
        void onItemClick(int position);
    }
}
