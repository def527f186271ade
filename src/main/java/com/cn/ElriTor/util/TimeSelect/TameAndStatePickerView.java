/*
 * Picker wheel over team or state beans. It shows each item's nickname and adapts the base pick
 * callback into a typed select listener.
 */
package com.cn.ElriTor.util.TimeSelect;

import android.content.Context;
import android.util.AttributeSet;

import com.cn.ElriTor.model.response.StateAndTeamBean;

/**
 * 团队/状态滚轮，显示 nickname，选中后回调该项
 */
public class TameAndStatePickerView extends PickerView<StateAndTeamBean> {

    public TameAndStatePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected String textOf(StateAndTeamBean item) {
        return item.getNickname();
    }

    /**
     * Shares the single base listener slot, so this replaces any listener set earlier through
     * setOnPickListener.
     */
    public void setOnSelectListener(final onSelectListener listener) {
        setOnPickListener(new OnPickListener<StateAndTeamBean>() {
            @Override
            public void onPick(StateAndTeamBean item) {
                listener.onSelect(item);
            }
        });
    }

    public interface onSelectListener {
        void onSelect(StateAndTeamBean text);
    }
}
