/*
 * Status options answer: a list of key/value pairs, both kept as strings.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

import java.util.List;

/**
 * 任务状态 (ORDER_TASKSTATUS): k is sent, v is shown.
 */
public class getStateBean extends BaseBeen {
    private List<StatusBean> status;

    public List<StatusBean> getStatus() {
        return status;
    }

    public static class StatusBean extends BaseBeen {
        /**
         * k and v line up with StateAndTeamBean's aid and nickname.
         */
        private String k;
        private String v;

        public String getK() {
            return k;
        }

        public String getV() {
            return v;
        }
    }
}
