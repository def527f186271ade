/*
 * Serializable message carrying a type code, an optional list position and an optional
 * BlList.BdBean; the constructors fill progressively fewer of these, and the setters can fill the
 * rest later.
 */
package com.cn.ElriTor.model.event;

import com.cn.ElriTor.model.response.BlList;

import java.io.Serializable;

public class updateDeclarationBean implements Serializable {
    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public updateDeclarationBean(int type, int position, BlList.BdBean dateBean) {
        this.type = type;
        this.position = position;
        this.dateBean = dateBean;
    }

    /**
     * position keeps its default of 0 here.
     */
    public updateDeclarationBean(int type,   BlList.BdBean dateBean) {
        this.type = type;
        this.dateBean = dateBean;
    }

    int position;
    BlList.BdBean dateBean;

    public BlList.BdBean getDateBean() {
        return dateBean;
    }

    public void setDateBean(BlList.BdBean dateBean) {
        this.dateBean = dateBean;
    }

    /**
     * position stays 0 and dateBean stays null.
     */
    public updateDeclarationBean(int type) {
        this.type = type;
    }

    private int type;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * All fields stay at their defaults: type and position 0, dateBean null.
     */
    public updateDeclarationBean() {
    }
}
