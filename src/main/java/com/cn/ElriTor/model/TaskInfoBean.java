/*
 * Read-only shape of one task's detail answer: the task record plus the list of its orders.
 * Neither class has setters or constructors taking values, so the private fields can only be
 * filled by reflection, such as a JSON parser. Both nested beans extend BaseBeen and so are
 * Serializable.
 */
package com.cn.ElriTor.model;

import com.cn.ElriTor.base.BaseBeen;

import java.util.List;

/**
 * 任务详情 (ORDER_TASKINFO): the task and its orders.
 */
public class TaskInfoBean extends BaseBeen {
    private TaskinfoBean taskinfo;
    private List<OrderinfoBean> orderinfo;

    /**
     * The getters return the stored references directly, so the order list handed out is this
     * bean's own list.
     */
    public TaskinfoBean getTaskinfo() {
        return taskinfo;
    }

    public List<OrderinfoBean> getOrderinfo() {
        return orderinfo;
    }

    /**
     * status: 1 待接收, 2 待完成, 3 取消中, 4 完成. Image fields hold urls joined by ",".
     */
    public static class TaskinfoBean extends BaseBeen {
        private int id;
        /**
         * An int, so an unset value reads as 0, which matches none of the four states.
         */
        private int status;
        private String taobaonumber;   //淘宝号
        /**
         * A value such as "a.jpg,b.jpg" splits on ',' into two urls.
         */
        private String photoimages;    //截图
        private String otherimages;    //其他图片
        private String remark;

        public int getId() {
            return id;
        }

        public int getStatus() {
            return status;
        }

        public String getTaobaonumber() {
            return taobaonumber;
        }

        public String getPhotoimages() {
            return photoimages;
        }

        public String getOtherimages() {
            return otherimages;
        }

        public String getRemark() {
            return remark;
        }
    }

    /**
     * 单: what to buy and how, plus what the user filled in (money, ordernumber, remark, images).
     */
    public static class OrderinfoBean extends BaseBeen {
        /**
         * The order's own id, separate from the task id in TaskinfoBean.
         */
        private int id;
        private String dsptname;     //电商平台
        /**
         * Amounts such as xdje, xsjg and money, and the count in number, are text, so any sum or
         * comparison needs parsing first.
         */
        private String xdje;         //下单金额
        private String shoptitle;    //店铺名
        private String xsjg;         //显示价格
        private String keywords;     //搜索关键词
        private String link;         //商品链接
        private String spwa;         //商品文案
        private String yq;           //要求
        private String xdxx;         //下单信息
        private String number;       //件数
        private String mainpicture;  //主图
        private String ewm;          //二维码
        private String money;        //实付金额
        private String ordernumber;  //订单号
        private String remark;
        private String images;       //截图

        public int getId() {
            return id;
        }

        public String getDsptname() {
            return dsptname;
        }

        public String getXdje() {
            return xdje;
        }

        public String getShoptitle() {
            return shoptitle;
        }

        public String getXsjg() {
            return xsjg;
        }

        public String getKeywords() {
            return keywords;
        }

        public String getLink() {
            return link;
        }

        public String getSpwa() {
            return spwa;
        }

        public String getYq() {
            return yq;
        }

        public String getXdxx() {
            return xdxx;
        }

        public String getNumber() {
            return number;
        }

        public String getMainpicture() {
            return mainpicture;
        }

        public String getEwm() {
            return ewm;
        }

        public String getMoney() {
            return money;
        }

        public String getOrdernumber() {
            return ordernumber;
        }

        public String getRemark() {
            return remark;
        }

        public String getImages() {
            return images;
        }
    }
}
