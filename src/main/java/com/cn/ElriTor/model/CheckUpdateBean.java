/*
 * Holds the version check answer: the newest version text, its description and the apk address,
 * all read-only once filled.
 */
package com.cn.ElriTor.model;

import com.cn.ElriTor.base.BaseBeen;

/**
 * 版本升级信息 (COMMON_VERSION)
 */
public class CheckUpdateBean extends BaseBeen {
    private String androidNewVersion;
    private String androidUpdateDescription;
    private String apkUrl;

    public String getAndroidNewVersion() {
        return androidNewVersion;
    }

    public String getAndroidUpdateDescription() {
        return androidUpdateDescription;
    }

    public String getApkUrl() {
        return apkUrl;
    }
}
