/*
 * Related-team answer: one entry per team with its id, its name and its link state.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

import java.util.List;

/**
 * 关联团队列表 (RELATED_LISTS)
 */
public class RelateLiist extends BaseBeen {
    private List<RelatedBean> related;

    public List<RelatedBean> getRelated() {
        return related;
    }

    /**
     * status: 0 申请中, 1 待我处理, 2 已关联.
     */
    public static class RelatedBean extends BaseBeen {
        private int id;
        private String nickname;
        /**
         * An unset int is 0, which reads the same as 申请中.
         */
        private int status;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public int getStatus() {
            return status;
        }
    }
}
