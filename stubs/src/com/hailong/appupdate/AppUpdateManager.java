// Stand-in for com.hailong.appupdate.AppUpdateManager (AppUpdate library, not served by any reachable
// registry): shows the update dialog; its update button hands the apk url to the system (ACTION_VIEW).
package com.hailong.appupdate;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

public class AppUpdateManager {
    private AppUpdateManager() {
    }

    public static class Builder {
        private final Activity mActivity;
        private String mApkUrl;
        private String[] mContent = new String[0];
        private boolean mForce;

        public Builder(Activity activity) {
            mActivity = activity;
        }

        public Builder apkUrl(String apkUrl) {
            mApkUrl = apkUrl;
            return this;
        }

        public Builder updateContent(String[] content) {
            mContent = content;
            return this;
        }

        // A forced update can not be dismissed or put off.
        public Builder updateForce(boolean force) {
            mForce = force;
            return this;
        }

        public AppUpdateManager build() {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity)
                    .setTitle("发现新版本")
                    .setMessage(TextUtils.join("\n", mContent))
                    .setCancelable(!mForce)
                    .setPositiveButton("立即更新", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(mApkUrl)));
                        }
                    });
            if (!mForce) {
                builder.setNegativeButton("以后再说", null);
            }
            builder.show();
            return new AppUpdateManager();
        }
    }
}
