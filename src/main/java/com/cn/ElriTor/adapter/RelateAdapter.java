/*
 * Lists relation entries (RelateLiist.RelatedBean) with a nickname and a status label whose text,
 * colour and clickability depend on the status. Only status 1 turns the label into a blue button
 * that calls deal with the row position. A tap elsewhere on the row calls onItemClick, and both
 * callbacks go to the single listener object passed to the constructor.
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
import com.cn.ElriTor.model.response.RelateLiist;

import java.util.List;

public class RelateAdapter extends RecycleListBaseAdapter<RelateLiist.RelatedBean> {
    private Context mContext;
    private Animation mLikeAnim;
    private RelateAdapter.onItemClick onItemClick;

    public RelateAdapter(Context mContext, int layoutId, List<RelateLiist.RelatedBean> dataList, onItemClick onItemClick) {
        super(mContext, layoutId, dataList);
        this.mContext = mContext;
        mLikeAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_like);
        this.onItemClick=onItemClick;
    }

    @Override
    public void convert(RecycleBaseViewHolder holder, final RelateLiist.RelatedBean bean, final int position) {


        holder.setText(R.id.tv_title,""+bean.getNickname());
        final  TextView tv_type = holder.getView(R.id.tv_type);
        // Only statuses 0, 1 and 2 are handled; any other value leaves the label's text, colour,
        // background and listener as the recycled view last had them.
        int status = bean.getStatus();
        switch (status) {
            case 0:
                tv_type.setText("申请中");
                tv_type.setTextColor(mContext.getResources().getColor(R.color.theme_color));
                // Clears any button background and click listener left on a recycled view by a status-1 row.
                tv_type.setBackground(null);
                tv_type.setOnClickListener(null);
                break;
            case 1:
                tv_type.setText("处理");
                tv_type.setTextColor(mContext.getResources().getColor(R.color.white));
                tv_type.setBackground(mContext.getResources().getDrawable(R.drawable.button_shape_blue_5));
                // Because the label has its own listener, a tap on it is handled by the label and
                // calls deal, not the row's onItemClick.
                tv_type.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onItemClick.deal(position);
                    }
                });


                break;
            case 2:
                tv_type.setText("已关联");
                tv_type.setTextColor(mContext.getResources().getColor(R.color.text_color_black));
                tv_type.setBackground(null);
                tv_type.setOnClickListener(null);
                break;


        }

        // The row-wide listener is rebound each time so its position matches the current bean; it
        // fires for taps outside a status-1 button.
        holder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.onItemClick(position);
            }
        });

    }

    @Override
    public void convert(RecycleBaseViewHolder holder, RelateLiist.RelatedBean bean, List<Object> payloads, int position) {
        Log.d("Debug", "到达局部刷新这里-------------------->>>>payloads" + payloads);

    }


    public    interface  onItemClick{
       void  onItemClick(int position);
        void  deal(int position);

    }
}
