/*
 * Immutable pair set once through the constructor, so team entries and state entries can share one
 * list type.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

/**
 * One picker entry: aid is the key sent (team id or state key), nickname the text shown.
 */
public class StateAndTeamBean extends BaseBeen {
    private String aid;
    private String nickname;

    /**
     * Both values are stored as given; null is accepted.
     */
    public StateAndTeamBean(String aid, String nickname) {
        this.aid = aid;
        this.nickname = nickname;
    }

    public String getAid() {
        return aid;
    }

    public String getNickname() {
        return nickname;
    }
}
