/*
 * Home page answer holding two independent read-only lists, the banners and the notices.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

import java.util.List;

/**
 * 首页数据 (INDEX_INDEX): banners and notices.
 */
public class IndexBean extends BaseBeen {
    /**
     * Either list stays null if it is not filled, so callers should check before iterating.
     */
    private List<BannerBean> banner;
    private List<AnnouncementBean> announcement;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public List<AnnouncementBean> getAnnouncement() {
        return announcement;
    }

    /**
     * title holds the banner image url.
     */
    public static class BannerBean extends BaseBeen {
        private String title;

        public String getTitle() {
            return title;
        }
    }

    /**
     * content is the notice's HTML.
     */
    public static class AnnouncementBean extends BaseBeen {
        /**
         * Same title and content pair as NoticLiist's entry, but a separate class without
         * createtime.
         */
        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
