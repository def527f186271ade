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
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.cn.ElriTor.ui.activity.LoginActivity;
import com.cn.ElriTor.ui.activity.ReclarationActivity;
import com.cn.ElriTor.ui.activity.RegistActivity;
import com.cn.ElriTor.util.PrefShare;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * J1 log in, J2 register, J3 main screen, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRegisterMainTest extends AppTest {

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    @Test
    public void wrongPasswordStaysAndRightOneOpensMainWithTokenSaved() throws Exception {
        LoginActivity login = login("demo", "654321");
        waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(login.isFinishing());

        login = login("demo", "123456");
        assertEquals(MainActivity.class.getName(), opened(login).getComponent().getClassName());
        assertTrue(login.isFinishing());
        PrefShare prefs = PrefShare.getInstance(login);
        assertEquals("1", prefs.getString("userId"));
        assertNotNull(prefs.getString("token"));
    }

    @Test
    public void registerWithTheSmsCodeThenLogIn() throws Exception {
        RegistActivity regist = Robolectric.buildActivity(RegistActivity.class).setup().get();
        click(regist, R.id.rl_updatenadress);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_select).performClick();
        assertEquals("北京市-东城区", text(regist, R.id.tv_adress));

        set(regist, R.id.et_phone, "13700000000");
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            click(regist, R.id.tv_sendcode);
            waitFor(() -> !regist.findViewById(R.id.tv_sendcode).isEnabled());
        } finally {
            System.setOut(out);
        }
        assertEquals("60 S", text(regist, R.id.tv_sendcode));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59 S", text(regist, R.id.tv_sendcode));
        Matcher code = Pattern.compile("to 13700000000 \\(event 1\\): code (\\d+)")
                .matcher(log.toString(StandardCharsets.UTF_8.name()));
        assertTrue(code.find());

        set(regist, R.id.et_username, "newbie");
        set(regist, R.id.et_password, "pw1234");
        set(regist, R.id.et_repassword, "pw1234");
        set(regist, R.id.et_nickname, "新人");
        set(regist, R.id.et_code, code.group(1).equals("1000") ? "1001" : "1000");
        click(regist, R.id.tv_regist);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(regist).getNextStartedActivity());

        set(regist, R.id.et_code, code.group(1));
        click(regist, R.id.tv_regist);
        assertEquals(MainActivity.class.getName(), opened(regist).getComponent().getClassName());
        assertNotNull(PrefShare.getInstance(regist).getString("token"));

        assertEquals(MainActivity.class.getName(), opened(login("newbie", "pw1234")).getComponent().getClassName());
    }

    @Test
    public void tabsSwapFragmentsAndOnlyANewerVersionAsksToUpdate() throws Exception {
        loginAs("demo", "123456");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        settle();
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        click(main, R.id.nav_mine_tab);
        assertTrue(fragment(main, "mNewsFragment").isVisible());
        assertTrue(fragment(main, "mBossFragment").isHidden());
        click(main, R.id.nav_home_tab);
        assertTrue(fragment(main, "mBossFragment").isVisible());
        assertTrue(fragment(main, "mNewsFragment").isHidden());
        click(main, R.id.nav_todaypolicy_tab);
        assertEquals(ReclarationActivity.class.getName(), opened(main).getComponent().getClassName());

        File seed = File.createTempFile("seed", ".json");
        Files.write(seed.toPath(), new String(Files.readAllBytes(Paths.get("stubs/seed.json")), StandardCharsets.UTF_8)
                .replace("\"androidNewVersion\":\"1.0.1\"", "\"androidNewVersion\":\"1.0.2\"").getBytes(StandardCharsets.UTF_8));
        System.setProperty("stub.seed", seed.getPath());
        try {
            server.reset();
            Robolectric.buildActivity(MainActivity.class).setup();
            settle();
        } finally {
            System.clearProperty("stub.seed");
            server.reset();
            seed.delete();
        }
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update instanceof AlertDialog && update.isShowing());
    }

    private static LoginActivity login(String account, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        set(login, R.id.et_username, account);
        set(login, R.id.et_password, password);
        click(login, R.id.tv_login);
        return login;
    }

    private static Intent opened(Activity activity) throws Exception {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static androidx.fragment.app.Fragment fragment(MainActivity main, String tag) {
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Lets every request made so far answer and its result show.
     */
    private static void settle() throws Exception {
        waitFor(() -> HttpUtils.CLIENT.dispatcher().queuedCallsCount() + HttpUtils.CLIENT.dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
