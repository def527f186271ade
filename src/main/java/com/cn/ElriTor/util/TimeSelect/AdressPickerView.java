/*
 * Picker wheel over province or city beans. It shows each item's name and adapts the base pick
 * callback into a typed select listener.
 */
package com.cn.ElriTor.util.TimeSelect;

import android.content.Context;
import android.util.AttributeSet;

import com.cn.ElriTor.model.response.RroandCityBean;

/**
 * 省市滚轮，显示名称，选中后回调该省/市
 */
public class AdressPickerView extends PickerView<RroandCityBean.DataBean> {

    public AdressPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String textOf(RroandCityBean.DataBean item) {
        return item.getName();
    }

    /**
     * Shares the single base listener slot, so this replaces any listener set earlier through
     * setOnPickListener.
     */
    public void setOnSelectListener(final onSelectListener listener) {
        setOnPickListener(new OnPickListener<RroandCityBean.DataBean>() {
            @Override
            public void onPick(RroandCityBean.DataBean item) {
                listener.onSelect(item);
            }
        });
    }

    public interface onSelectListener {
        void onSelect(RroandCityBean.DataBean text);
    }
}
