/*
 * Drives the login, registration and main screens through their widgets against the stub server,
 * and checks what each screen starts, shows and stores. Every login attempt builds a fresh
 * LoginActivity through login, so a failed try and a later successful one share no screen state.
 * The server answers asynchronously, so opened polls for the next started intent instead of
 * reading it once. The main-screen test finds its fragments by the tags mNewsFragment and
 * mBossFragment. It reseeds the server's newest version so that the update dialog appears.
 */
package com.cn.ElriTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.cn.ElriTor.ui.activity.LoginActivity;
import com.cn.ElriTor.ui.activity.ReclarationActivity;
import com.cn.ElriTor.ui.activity.RegistActivity;
import com.cn.ElriTor.ui.fragment.HomeFragment;
import com.cn.ElriTor.util.PrefShare;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * Log in, register and the main screen, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterMainTest extends AppTest {

    /**
     * Glide.tearDown clears Glide's process-wide instance, so each test's application gets its
     * own.
     */
    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    @Test
    public void wrongPasswordStaysAndRightOneOpensMainWithTokenSaved() throws Exception {
        // A wrong password must leave the screen open and start nothing, which shows the failure
        // path neither navigates nor finishes.
        LoginActivity login = login("demo", "654321");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        // Success is judged three ways: MainActivity is started, the login screen finishes, and
        // PrefShare now holds a userId and a token.
        login = login("demo", "123456");
        assertEquals(MainActivity.class.getName(), opened(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        PrefShare prefs = PrefShare.getInstance(login);
        assertEquals("1", prefs.getString("userId"));
        assertNotNull(prefs.getString("token"));
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        // The address row opens a picker dialog. settle lets its lists fill, and confirming the
        // first choice gives 北京市-东城区.
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        click(regist, R.id.rl_updatenadress);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        assertEquals("北京市-东城区", text(regist, R.id.tv_adress));

        set(regist, R.id.et_phone, "13700000000");
        // The button then counts down from 60 S. Advancing the main looper by one second shows 59
        // S, so the countdown ticks on the main thread.
        String code = smsCode(regist.findViewById(R.id.tv_sendcode), "13700000000", 1);
        assertEquals("60 S", text(regist, R.id.tv_sendcode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59 S", text(regist, R.id.tv_sendcode));

        set(regist, R.id.et_username, "newbie");
        set(regist, R.id.et_password, "pw1234");
        set(regist, R.id.et_repassword, "pw1234");
        set(regist, R.id.et_nickname, "新人");
        set(regist, R.id.et_code, code.equals("1000") ? "1001" : "1000");
        // The first attempt sends a code that always differs from the issued one: 1001 when the
        // issued code is 1000, otherwise 1000. The server rejects it and nothing is started.
        click(regist, R.id.tv_regist);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(regist).getNextStartedActivity());

        set(regist, R.id.et_code, code);
        click(regist, R.id.tv_regist);
        assertEquals(MainActivity.class.getName(), opened(regist).getComponent().getClassName());
        assertNotNull(PrefShare.getInstance(regist).getString("token"));

        // The new account logs in with its own password, so the server kept it.
        assertEquals(MainActivity.class.getName(), opened(login("newbie", "pw1234")).getComponent().getClassName());
    }

    @Test
    public void tabsSwapFragmentsAndOnlyANewerVersionAsksToUpdate() throws Exception {
        loginAs("demo", "123456");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        settle();
        // With the default version no update AlertDialog appears. The latest dialog may be null or
        // some other kind.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The mine tab shows mNewsFragment and hides mBossFragment. Tabs switch by showing and
        // hiding, so both fragments stay findable by tag.
        click(main, R.id.nav_mine_tab);
        assertTrue(fragment(main, "mNewsFragment").isVisible());
        assertTrue(fragment(main, "mBossFragment").isHidden());
        // Recreated, the screen keeps its tab and the restored fragments, one of each.
        main = controller.recreate().get();
        settle();
        assertTrue(fragment(main, "mNewsFragment").isVisible());
        assertTrue(fragment(main, "mBossFragment").isHidden());
        // Exactly one HomeFragment after recreation: the restored fragment is reused, not joined
        // by a second one.
        assertEquals(1, main.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof HomeFragment).count());
        click(main, R.id.nav_home_tab);
        assertTrue(fragment(main, "mBossFragment").isVisible());
        assertTrue(fragment(main, "mNewsFragment").isHidden());
        // The policy tab starts ReclarationActivity instead of switching fragments.
        click(main, R.id.nav_todaypolicy_tab);
        assertEquals(ReclarationActivity.class.getName(), opened(main).getComponent().getClassName());

        // Once the server reports 1.0.2 as newest, a fresh MainActivity shows the update
        // AlertDialog.
        reseed(seed -> seed.getAsJsonObject("version").addProperty("androidNewVersion", "1.0.2"));
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof AlertDialog && update.isShowing());
        // Once the installed version is that one, nothing is offered.
        shadowOf(main.getPackageManager()).getInternalMutablePackageInfo(main.getPackageName()).versionName = "1.0.2";
        Robolectric.buildActivity(MainActivity.class).setup();
        settle();
        assertEquals(update, ShadowDialog.getLatestDialog());
    }

    /**
     * Returns right after tapping login without waiting, so callers wait for the toast or the
     * started intent themselves.
     */
    private static LoginActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        set(login, R.id.et_username, account);
        set(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        return login;
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the lambda keeps the one it found
     * in the one-element array.
     */
    private static Intent opened(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static androidx.fragment.app.Fragment fragment(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }
}
