/*
 * Report list answer: a list of entries, each with its team and count. Unlike the other answers
 * here, the entry has setters for team, count and remark, so a screen can change an entry in
 * place.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

import java.util.List;

/**
 * 报单列表 (BD_LISTS)
 */
public class BlList extends BaseBeen {
    private List<BdBean> bd;

    public List<BdBean> getBd() {
        return bd;
    }

    /**
     * Passed between screens as a Serializable extra (BaseBeen is Serializable).
     */
    public static class BdBean extends BaseBeen {
        /**
         * id and date have no setters and stay as they were received.
         */
        private String id;
        private String aid;       //团队id
        private String nickname;  //团队名
        /**
         * num is text, so it must be parsed before any arithmetic.
         */
        private String num;
        private String remark;
        private String date;

        public String getId() {
            return id;
        }

        public String getAid() {
            return aid;
        }

        public void setAid(String aid) {
            this.aid = aid;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getDate() {
            return date;
        }
    }
}
