/*
 * Plain serializable holder pairing an item name with a title name; both are public fields, so
 * callers may set them directly, through the two-argument constructor, or through the setters.
 */
package com.cn.ElriTor.model;

import com.cn.ElriTor.base.BaseBeen;

import java.io.Serializable;

public class ViewpagerBean extends BaseBeen implements Serializable {
    public String itemName;

    public ViewpagerBean(String itemName, String titleName) {
        this.itemName = itemName;
        TitleName = titleName;
    }

    /**
     * Leaves both names null.
     */
    public ViewpagerBean() {}

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getTitleName() {
        return TitleName;
    }

    public void setTitleName(String titleName) {
        TitleName = titleName;
    }

    public String TitleName;
}
