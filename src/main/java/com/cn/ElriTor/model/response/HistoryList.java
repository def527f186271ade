/*
 * Wraps the history entries; HistorySearchActivity passes this list straight to its adapter.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

import java.util.List;

/**
 * 照妖镜查询记录 (ZYJ_HISTORY)
 */
public class HistoryList extends BaseBeen {
    private List<zhaoYaojingBean> list;

    public List<zhaoYaojingBean> getList() {
        return list;
    }
}
