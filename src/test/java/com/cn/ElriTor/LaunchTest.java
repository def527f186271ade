/*
 * Reads the launch Intent from the package manager and checks that it targets LoginActivity. It
 * then starts that screen from the same Intent and checks that the login text and the password
 * field are present.
 */
package com.cn.ElriTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import com.cn.ElriTor.ui.activity.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * No login or stub data is used. AppTest only resets the server and the preferences first.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTest {

    @Test
    public void launcherOpensLogin() {
        // getLaunchIntentForPackage resolves the activity the manifest marks as the launcher
        // entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertEquals(LoginActivity.class.getName(), launch.getComponent().getClassName());
        // The screen is built from the launch Intent itself, as the launcher would start it.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        assertEquals("登录", text(login, R.id.tv_login));
        assertNotNull(login.findViewById(R.id.et_password));
    }
}
