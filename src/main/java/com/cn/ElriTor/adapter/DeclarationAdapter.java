/*
 * Binds declaration rows (BlList.BdBean) into a recycler list, showing each bean's nickname, date
 * and number. The row's delete and update buttons are forwarded to the onItemClick callback
 * together with the row position.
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
import com.cn.ElriTor.model.response.BlList;

import java.util.List;

public class DeclarationAdapter extends RecycleListBaseAdapter<BlList.BdBean> {
    private Context mContext;
    private Animation mLikeAnim;
    private DeclarationAdapter.onItemClick onItemClick;

    public DeclarationAdapter(Context mContext, int layoutId, List<BlList.BdBean> dataList, onItemClick onItemClick) {
        super(mContext, layoutId, dataList);
        this.mContext = mContext;
        mLikeAnim = AnimationUtils.loadAnimation(mContext, R.anim.anim_like);
        this.onItemClick=onItemClick;
    }

    @Override
    public void convert(RecycleBaseViewHolder holder, final BlList.BdBean bean, final int position) {


        // Prefixing "" turns each value into text, so a null field shows as the word "null".
        holder.setText(R.id.tv_title,""+bean.getNickname());
        holder.setText(R.id.tv_bianhao,""+bean.getDate());
        holder.setText(R.id.tv_number,""+bean.getNum());

        final TextView tv_delete = holder.getView(R.id.tv_delete);
        final TextView tv_update = holder.getView(R.id.tv_update);
        // Both listeners are replaced on every bind and capture the position given at bind time,
        // which is the value the callback receives.
        tv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.delete(position);
            }
        });
        tv_update.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClick.update(position);
            }
        });

    }

    @Override
    public void convert(RecycleBaseViewHolder holder, BlList.BdBean bean, List<Object> payloads, int position) {
        Log.d("Debug", "到达局部刷新这里-------------------->>>>payloads" + payloads);

    }


    public    interface  onItemClick{
        void update( int position);
        void delete( int position);


    }
}
