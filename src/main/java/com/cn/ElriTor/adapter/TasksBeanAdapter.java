/*
 * Renders task rows (oderLiist.TasksBean): a status label coloured by state, then the name,
 * labelled id, creation time, labelled count and zje amount. Tapping a row reports its position
 * through the onItemClick callback given to the constructor.
 */
package com.cn.ElriTor.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import com.cn.ElriTor.R;
import com.cn.ElriTor.base.RecycleAndListBaseAdapter.RecycleBaseAdapter.RecycleBaseViewHolder;
import com.cn.ElriTor.base.RecycleAndListBaseAdapter.RecycleBaseAdapter.RecycleListBaseAdapter;
import com.cn.ElriTor.model.response.oderLiist;

import java.util.List;

/**
 * @Description  任务管理
 */
public class TasksBeanAdapter extends RecycleListBaseAdapter<oderLiist.TasksBean> {
    private Context mContext;
    private Animation mLikeAnim;
    private TasksBeanAdapter.onItemClick onItemClick;

    public TasksBeanAdapter(Context mContext, int layoutId, List<oderLiist.TasksBean> dataList, onItemClick onItemClick) {
        super(mContext, layoutId, dataList);
        this.mContext = mContext;
        mLikeAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_like);
        this.onItemClick=onItemClick;
    }

    @Override
    public void convert(RecycleBaseViewHolder holder, final oderLiist.TasksBean bean, final int position) {

        final TextView tv_state = holder.getView(R.id.tv_state);
        int status = bean.getStatus();
        // Statuses 1 to 4 each map to one label text and colour; any other value sets neither, so
        // a recycled view keeps the previous row's label.
        switch (status) {
            case 1:
                tv_state.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                tv_state.setText("待接收");
                break;
            case 2:
                tv_state.setTextColor(mContext.getResources().getColor(R.color.text_color_audit));
                tv_state.setText("待完成");
                break;
            case 3:
                tv_state.setTextColor(mContext.getResources().getColor(R.color.text_color_error));
                tv_state.setText("取消中");
                break;
            case 4:
                tv_state.setTextColor(mContext.getResources().getColor(R.color.text_color_pass));
                tv_state.setText("完成");
                break;


        }

        // Name and creation time are passed as they are, while the id, count and amount go through
        // string concatenation; for example, an id of 15 shows as 编号：15.
        holder.setText(R.id.tv_name,bean.getNickname());
        holder.setText(R.id.tv_bianhao,"编号："+bean.getId());
        holder.setText(R.id.tv_time,bean.getCreatetime());
        // The count label has no colon, so a count of 3 shows as 数量3.
        holder.setText(R.id.tv_number,"数量"+bean.getNums());
        holder.setText(R.id.tv_money,""+bean.getZje());


        // Rebound on every bind so the captured position is that of the bean shown now.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position);
            }
        });

    }

    @Override
    public void convert(RecycleBaseViewHolder holder, oderLiist.TasksBean bean, List<Object> payloads, int position) {
        Log.d("Debug", "到达局部刷新这里-------------------->>>>payloads" + payloads);

    }


    public    interface  onItemClick{
       void  onItemClick(int position);
    }
}
