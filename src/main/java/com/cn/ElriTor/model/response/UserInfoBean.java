/*
 * Read-only user record from the login answer, nested under userinfo. LoginActivity stores its
 * token and id after a successful login, and MyInfoBean reuses the inner class for the profile.
 */
package com.cn.ElriTor.model.response;

import com.cn.ElriTor.base.BaseBeen;

/**
 * 登录/注册的返回: {"userinfo":{...}}. LoginRegisterResult is the same answer.
 */
public class UserInfoBean extends BaseBeen {
    private UserinfoBean userinfo;

    public UserinfoBean getUserinfo() {
        return userinfo;
    }

    /**
     * province and city are ids, provincename and cityname their names.
     */
    public static class UserinfoBean extends BaseBeen {
        /**
         * An int; LoginActivity saves it as text by appending "".
         */
        private int id;
        /**
         * LoginActivity keeps this value in PrefShare under the key "token".
         */
        private String token;
        private String username;
        private String nickname;
        private String avatar;
        private String associationcode;  //关联码
        private String invitationlink;   //邀请链接
        /**
         * Gender is free text, and this class maps it to no codes.
         */
        private String gender;
        /**
         * The ids are strings here although RroandCityBean uses int ids, so matching a picked
         * entry needs a conversion.
         */
        private String province;
        private String city;
        private String provincename;
        private String cityname;

        public int getId() {
            return id;
        }

        public String getToken() {
            return token;
        }

        public String getUsername() {
            return username;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getAssociationcode() {
            return associationcode;
        }

        public String getInvitationlink() {
            return invitationlink;
        }

        public String getGender() {
            return gender;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getProvincename() {
            return provincename;
        }

        public String getCityname() {
            return cityname;
        }
    }
}
