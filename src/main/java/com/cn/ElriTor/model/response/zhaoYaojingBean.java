/*
 * Wraps one nested ResultBean holding a flat set of statistics: counts, rates, credit strings,
 * flags and dates, all kept as raw field values behind getter and setter pairs with no logic of
 * their own. The outer class adds only the result field on top of BaseBeen. Numeric counts default
 * to 0 and strings to null, except sent_rate, so a caller cannot tell an absent count from a real
 * zero.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

public class zhaoYaojingBean extends BaseBeen {

    /**
     * Null until setResult runs; callers must check it before reading any nested value.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Static nested, so it can be created without an outer instance; fields are declared out of
     * accessor order, so look members up by name.
     */
    public static class ResultBean {
        /**
         * Only string field given an initial value, so getSent_rate never returns null unless null
         * is set explicitly.
         */
        private String sent_rate ="";
        private String nameconform_word;
        private String nameconform_word_color;

        public String getNameconform_word() {
            return nameconform_word;
        }

        public void setNameconform_word(String nameconform_word) {
            this.nameconform_word = nameconform_word;
        }

        public String getNameconform_word_color() {
            return nameconform_word_color;
        }

        public void setNameconform_word_color(String nameconform_word_color) {
            this.nameconform_word_color = nameconform_word_color;
        }

        public String getSent_rate() {
            return sent_rate;
        }

        public void setSent_rate(String sent_rate) {
            this.sent_rate = sent_rate;
        }

        /**
         * Reads the same isNeedCost field as isIsNeedCost and setIsNeedCost; either setter changes
         * what both getters return.
         */
        public boolean isNeedCost() {
            return isNeedCost;
        }

        public void setNeedCost(boolean isNeedCost) {
            this.isNeedCost = isNeedCost;
        }

        /**
         * A String named result inside ResultBean, unrelated to the outer class's result field of
         * type ResultBean.
         */
        private String result;

        public String getResult() {
            return result;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public int getNearWeekShop() {
            return nearWeekShop;
        }

        public void setNearWeekShop(int nearWeekShop) {
            this.nearWeekShop = nearWeekShop;
        }

        /**
         * These int counts default to 0 when never set.
         */
        private int badNum;
        /**
         * Only fractional value in the record, defaulting to 0.0.
         */
        private double buyerAvg;
        /**
         * These string fields, like received_rate and the other text values, stay null until set.
         */
        private String buyerCre;
        private String created;
        private int downNum;
        private int goodNum;
        private int midNum;
        private int proveNum;
        private String queryTime;
        private String registDay;
        private String sellerCredit;
        private String sex;
        private String vip_level;

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getVip_level() {
            return vip_level;
        }

        public void setVip_level(String vip_level) {
            this.vip_level = vip_level;
        }

        public int getBadNum() {
            return badNum;
        }

        public void setBadNum(int badNum) {
            this.badNum = badNum;
        }

        public int getLastWeekShop() {
            return lastWeekShop;
        }

        public void setLastWeekShop(int lastWeekShop) {
            this.lastWeekShop = lastWeekShop;
        }

        public String getReceived_rate() {
            return received_rate;
        }

        public void setReceived_rate(String received_rate) {
            this.received_rate = received_rate;
        }

        /**
         * 距最后提货历史订单总 数(最后一次上新到今天，这之间的订单总量)
         */

        private int lastWeekShop;

        /**
         * Held as a String, as sent_rate is, so any numeric use needs parsing by the caller.
         */
        private String received_rate;

        public int getDownNum() {
            return downNum;
        }

        public void setDownNum(int downNum) {
            this.downNum = downNum;
        }

        public String getCreated() {
            return created;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        /**
         * The type1 to type6 accessors appear in the order 1, 3, 2, 5, 4, 6, not in numeric order.
         */
        public int getType1() {
            return type1;
        }

        public void setType1(int type1) {
            this.type1 = type1;
        }

        public int getGoodNum() {
            return goodNum;
        }

        public void setGoodNum(int goodNum) {
            this.goodNum = goodNum;
        }

        public int getMidNum() {
            return midNum;
        }

        public int getType3() {
            return type3;
        }

        public void setType3(int type3) {
            this.type3 = type3;
        }

        public int getType2() {
            return type2;
        }

        public void setType2(int type2) {
            this.type2 = type2;
        }

        public int getType5() {
            return type5;
        }

        public void setType5(int type5) {
            this.type5 = type5;
        }

        public int getType4() {
            return type4;
        }

        public void setType4(int type4) {
            this.type4 = type4;
        }

        public int getType6() {
            return type6;
        }

        public void setType6(int type6) {
            this.type6 = type6;
        }

        /**
         * 货到付款
         */
        private int type1;
        /**
         * 付款异常
         */
        private int type2;
        /**
         * 拒签
         */
        private int type3;
        /**
         * 物流异常
         */
        private int type4;
        /**
         * 到付异常
         */
        private int type5;
        /**
         * 其他
         */
        private int type6;
        /**
         * 距最近提货历史订单总 数(提货日期到今天，这之间的订单总量)
         */

        private int nearWeekShop;
        /**
         * Backs two accessor pairs, isNeedCost/setNeedCost and isIsNeedCost/setIsNeedCost;
         * defaults to false.
         */
        private boolean isNeedCost;

        /**
         * Second view of isNeedCost; keep both pairs in step if the field is renamed.
         */
        public boolean isIsNeedCost() {
            return isNeedCost;
        }

        public void setIsNeedCost(boolean isNeedCost) {
            this.isNeedCost = isNeedCost;
        }

        /**
         * Returns null until setAliimSim runs.
         */
        public String getAliimSim() {
            return aliimSim;
        }

        public void setAliimSim(String aliimSim) {
            this.aliimSim = aliimSim;
        }

        /**
         * 阿里旺旺的简称
         */
        private String aliimSim;

        public int getProveNum() {
            return proveNum;
        }

        public void setProveNum(int proveNum) {
            this.proveNum = proveNum;
        }

        /**
         * The int nameconform is stored apart from the nameconform_word and nameconform_word_color
         * strings; nothing here keeps them consistent.
         */
        public int getNameconform() {
            return nameconform;
        }

        public void setNameconform(int nameconform) {
            this.nameconform = nameconform;
        }

        /**
         * 实名验证
         */

        private int nameconform;

        /**
         * Returns 0.0 rather than null when buyerAvg was never set, since the field is a
         * primitive.
         */
        public double getBuyerAvg() {
            return buyerAvg;
        }

        public void setBuyerAvg(double buyerAvg) {
            this.buyerAvg = buyerAvg;
        }

        public String getBuyerCre() {
            return buyerCre;
        }

        public void setBuyerCre(String buyerCre) {
            this.buyerCre = buyerCre;
        }

        public String getQueryTime() {
            return queryTime;
        }

        public void setQueryTime(String queryTime) {
            this.queryTime = queryTime;
        }

        /**
         * vip_info is a separate string from vip_level; neither is derived from the other.
         */
        public String getVip_info() {
            return vip_info;
        }

        public void setVip_info(String vip_info) {
            this.vip_info = vip_info;
        }

        private String vip_info;

        public String getRegistDay() {
            return registDay;
        }

        public void setRegistDay(String registDay) {
            this.registDay = registDay;
        }

        /**
         * Returned as stored, null until setSellerCredit runs.
         */
        public String getSellerCredit() {
            return sellerCredit;
        }

        public void setSellerCredit(String sellerCredit) {
            this.sellerCredit = sellerCredit;
        }
    }
}
