/*
 * Paged notice answer; its entries add createtime to the title and content pair that IndexBean's
 * notices also have.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

import java.util.List;

/**
 * 公告分页 (ANNOUNCEMENT_LISTS)
 */
public class NoticLiist extends BaseBeen {
    private List<AnnouncementBean> announcement;

    public List<AnnouncementBean> getAnnouncement() {
        return announcement;
    }

    public static class AnnouncementBean extends BaseBeen {
        private String title;
        private String content;
        /**
         * Kept as text; no date parsing happens here.
         */
        private String createtime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getCreatetime() {
            return createtime;
        }
    }
}
