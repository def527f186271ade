/*
 * Province or city list: every entry is an id with its display name, and the same class serves
 * both lookups.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

import java.util.List;

/**
 * The whole answer of COMMON_PROVINCE / COMMON_CITY, parsed from the raw body: data is the list.
 */
public class RroandCityBean extends BaseBeen {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean extends BaseBeen {
        /**
         * The id is an int here, while UserinfoBean keeps province and city ids as strings.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
