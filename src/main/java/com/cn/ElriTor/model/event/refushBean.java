/*
 * Event object carrying only the list index, which is fixed at construction.
 */
package com.cn.ElriTor.model.event;

/**
 * 任务或订单取消后通知列表刷新; position carries the list type (0 今日, 1 历史).
 */
public class refushBean {
    private int position;

    public refushBean(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
