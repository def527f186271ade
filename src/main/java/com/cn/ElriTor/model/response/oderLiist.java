/*
 * Task list answer shared by the today, history, search and filter requests; each entry summarises
 * one task.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

import java.util.List;

/**
 * 任务列表 (OERDER_TODAY, ORDER_HISTORY, ORDER_SERCH, ORDER_SELECT)
 */
public class oderLiist extends BaseBeen {
    private List<TasksBean> tasks;

    public List<TasksBean> getTasks() {
        return tasks;
    }

    /**
     * status: 1 待接收, 2 待完成, 3 取消中, 4 完成.
     */
    public static class TasksBean extends BaseBeen {
        private int id;
        /**
         * An int, so an unset value is 0 and matches none of the four states.
         */
        private int status;
        private String nickname;    //团队名
        private String createtime;
        /**
         * nums is an int count, while the total in zje is text and must be parsed for arithmetic.
         */
        private int nums;           //单数
        private String zje;         //总金额

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getNickname() {
            return nickname;
        }

        public String getCreatetime() {
            return createtime;
        }

        public int getNums() {
            return nums;
        }

        public String getZje() {
            return zje;
        }
    }
}
