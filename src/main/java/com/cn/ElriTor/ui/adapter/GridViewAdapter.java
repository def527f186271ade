/*
 * Feeds a grid of picked photos followed by one extra add cell while there is room, up to
 * sumNumber cells in total. getCount and getItemViewType together decide which positions are
 * photos (type 0) and which one is the add cell (type 1). getView inflates a cell for each
 * position and reports taps on the cell or on its delete icon through the onGridViewAdapterClick
 * callback, passing that position. When taskState equals "4", the delete icons stay hidden and the
 * add cell gets no image.
 */
package com.cn.ElriTor.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.cn.ElriTor.R;
import com.cn.ElriTor.model.response.ImageBean;
import com.cn.ElriTor.util.view.SquareCenterImageView;

import java.util.ArrayList;

public class GridViewAdapter extends BaseAdapter {

    Context context;
    ArrayList<ImageBean> mlocalPhotoList;
    String taskState;

    public interface onGridViewAdapterClick {

        void onItemClick(int position);

        void delete(int position);

    }
    /**
     * Receives both kinds of tap. The adapter only passes positions and never changes
     * mlocalPhotoList itself, so the caller must update the list and refresh the grid.
     */
    onGridViewAdapterClick monGridViewAdapterClick;
    int sumNumber;

    public GridViewAdapter() {
    }

    public GridViewAdapter(Context context, ArrayList<ImageBean> localPhotoList, int sumNumber, String taskState, onGridViewAdapterClick monGridViewAdapterClick) {
        this.mlocalPhotoList = localPhotoList;
        this.sumNumber = sumNumber;
        this.context = context;
        this.taskState = taskState;
        this.monGridViewAdapterClick = monGridViewAdapterClick;
    }

    @Override
    public int getCount() {
        // With sumNumber 9, 3 photos give 4 cells (3 plus the add cell), 9 photos give 9, and 12
        // photos are cut to 9, so there is no add cell once the limit is reached.
        if (mlocalPhotoList.size() >= sumNumber) {
            return sumNumber;
        }
        return mlocalPhotoList.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // With an empty list, the only cell, position 0, is the add cell.
        if (mlocalPhotoList.size() == 0) {
            return 1;
        }
        // Below the limit, the cell right after the last photo (index equal to size) is the add
        // cell; at or over the limit, every shown cell is a photo.
        if (mlocalPhotoList.size() < sumNumber) {
            if (position < mlocalPhotoList.size()) {
                return 0;
            } else {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Each call inflates its own cell, so the listeners set below capture this call's
        // position.
        View mView = LayoutInflater.from(context).inflate(R.layout.layout_circle_add_more_item_temp, parent, false);
        SquareCenterImageView img = mView.findViewById(R.id.iv);
        ImageView tvDelete = mView.findViewById(R.id.tv_delete);
        RelativeLayout rlItem = mView.findViewById(R.id.rl_item);
        //回调函数
        rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monGridViewAdapterClick.onItemClick(position);
            }
        });
        // The delete listener is set on every cell, including the add cell, where the icon is
        // hidden further down.
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                monGridViewAdapterClick.delete(position);
            }
        });


        if (getItemViewType(position) == 0) {
            if (!taskState.equals("4")) {
                tvDelete.setVisibility(View.VISIBLE);
            } else {
                tvDelete.setVisibility(View.GONE);
            }
            // The local path is preferred; the remote ossUrl is loaded only when the local one is
            // null or empty.
            if (TextUtils.isEmpty(mlocalPhotoList.get(position).getLocalUrl())){
                Glide.with(context)
                        .load(mlocalPhotoList.get(position).getOssUrl())
                        .into(img);
            }else{
                Glide.with(context)
                        .load(mlocalPhotoList.get(position).getLocalUrl())
                        .into(img);
            }
        } else {
            tvDelete.setVisibility(View.GONE);
            if (!taskState.equals("4")) {
                img.setImageResource(R.mipmap.ddxx_zxj);
            }

        }
        return mView;
    }


}
