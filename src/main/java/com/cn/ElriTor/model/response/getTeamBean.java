/*
 * Teams answer whose entries carry aid and nickname, the same pair StateAndTeamBean holds.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

import java.util.List;

/**
 * 用户关联的团队 (ORDER_RELATETEAM)
 */
public class getTeamBean extends BaseBeen {
    private List<TeamsBean> teams;

    public List<TeamsBean> getTeams() {
        return teams;
    }

    public static class TeamsBean extends BaseBeen {
        /**
         * aid is a string id, matching the type of BlList.BdBean's aid.
         */
        private String aid;
        private String nickname;

        public String getAid() {
            return aid;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
