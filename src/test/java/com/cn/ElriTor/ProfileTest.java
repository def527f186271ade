/*
 * Opens each profile screen from the mine tab of a logged-in main screen and drives it like a
 * user. Each test checks both the widgets and what the stub server or PrefShare hold afterwards.
 * Child screens started for a result run as real activities, and returnResult hands their result
 * back to the caller. The address picker is driven by dragging its province wheel. Its city list
 * is read by reflection into PickerView's mData. loginCode posts straight to the login endpoint to
 * see which password the server now accepts.
 */
package com.cn.ElriTor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cn.ElriTor.model.response.RroandCityBean;
import com.cn.ElriTor.ui.activity.ChangeSexNameActivity;
import com.cn.ElriTor.ui.activity.ChangeUserNameActivity;
import com.cn.ElriTor.ui.activity.UpdateInfoActivity;
import com.cn.ElriTor.ui.activity.UpdatePhoneActivity;
import com.cn.ElriTor.ui.activity.UpdatePwdActivity;
import com.cn.ElriTor.util.PrefShare;
import com.cn.ElriTor.util.TimeSelect.PickerView;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/** Edit profile, change phone and change password: the three screens the mine tab opens, run against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest extends AppTest {
    /**
     * Kept in a field so the edit test can pause and resume the main screen and read the nickname
     * it reloads.
     */
    private ActivityController<MainActivity> main;

    @After
    public void tearDown() {
        Glide.tearDown();
    }

    /** Logs in as demo, opens the mine tab, waits for its profile and taps the row; runs the screen it starts. */
    private <T extends Activity> T openFromMine(int row, Class<T> screen) throws Exception {
        loginAs("demo", "123456");
        main = Robolectric.buildActivity(MainActivity.class).setup();
        click(main.get(), R.id.nav_mine_tab);
        // Waiting for 小明 makes sure the profile has loaded before a row is tapped, since the
        // screens it opens show that profile.
        waitFor(() -> "小明".equals(text(main.get(), R.id.tv_nickname)));
        click(main.get(), row);
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(screen, shadowOf(intent).getIntentClass());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Runs the started screen, lets `act` finish it and hands its result back to the caller. */
    private static void returnResult(Activity caller, Intent started, int button, java.util.function.Consumer<Activity> act) {
        // The child is built from the very intent started, so it sees the same extras. act types
        // or taps, and the button must then finish it.
        Activity child = Robolectric.buildActivity((Class<? extends Activity>) shadowOf(started).getIntentClass(), started).setup().get();
        act.accept(child);
        click(child, button);
        assertTrue(child.isFinishing());
        // receiveResult passes the child's result code and intent to the caller, as the platform
        // does when a screen started for a result finishes.
        shadowOf(caller).receiveResult(started, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    private static Object field(View pickerView, String name) throws Exception {
        // getDeclaredField finds only fields declared on PickerView itself, and setAccessible lets
        // a private one be read.
        Field f = PickerView.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(pickerView);
    }

    private static int loginCode(String account, String password) throws Exception {
        // Goes around the app and reads only the answer's code field. The tests treat 1 as
        // accepted and 0 as refused.
        Request request = new Request.Builder().url(AppConfig.USER_LOGIN).post(new FormBody.Builder()
                .add("account", account).add("password", password).build()).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject().get("code").getAsInt();
    }

    private static Dialog openAddressPicker(Activity info) throws Exception {
        Dialog before = ShadowDialog.getLatestDialog();
        click(info, R.id.rl_adress);
        waitFor(() -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        settle(); // the province wheel fills when the first cities answer
        return ShadowDialog.getLatestDialog();
    }

    /** Drags the province wheel up by one row. */
    private static void pickNextProvince(Dialog picker) throws Exception {
        View province = picker.findViewById(R.id.year_pv);
        // The drag distance comes from the height, so the wheel must be laid out first. A height
        // of 500 drags from 250 to 150.
        waitFor(() -> province.getHeight() > 0);
        float y = province.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        province.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        province.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, y - province.getHeight() / 5f, 0));
        province.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, y - province.getHeight() / 5f, 0));
    }

    @Test
    public void editProfileSavesAndMineShowsTheNewNickname() throws Exception {
        UpdateInfoActivity info = openFromMine(R.id.ll_updateinfo, UpdateInfoActivity.class);
        assertEquals("小明", text(info, R.id.tv_nickname));
        assertEquals("男", text(info, R.id.tv_gender));
        assertEquals("北京市-东城区", text(info, R.id.tv_adress));

        click(info, R.id.rl_nickname);
        // The nickname screen is started for a result and receives the current name as username.
        Intent started = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(ChangeUserNameActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("小明", started.getStringExtra("username"));
        returnResult(info, started, R.id.tv_left, a -> set(a, R.id.et_name, "大明"));
        assertEquals("大明", text(info, R.id.tv_nickname));

        click(info, R.id.rl_gender);
        started = shadowOf(info).getNextStartedActivityForResult().intent;
        assertEquals(ChangeSexNameActivity.class.getName(), started.getComponent().getClassName());
        returnResult(info, started, R.id.tv_left, a -> click(a, R.id.rl_woman));
        assertEquals("女", text(info, R.id.tv_gender));

        // The picker opens on 北京市; one row up the province wheel picks 上海市, whose cities then load.
        // If they fail to, no city of 北京市 comes back with 上海市.
        Dialog failed = openAddressPicker(info);
        // offline wraps only the drag, so the confirm click after it runs online again.
        offline(() -> pickNextProvince(failed));
        click(failed.findViewById(R.id.tv_select));
        assertEquals("上海市-", text(info, R.id.tv_adress));
        Dialog picker = openAddressPicker(info);
        pickNextProvince(picker);
        View city = picker.findViewById(R.id.month_pv);
        // The city wheel is read through PickerView's mData; the test waits until the first item
        // there is 黄浦区.
        waitFor(() -> "黄浦区".equals(((java.util.List<RroandCityBean.DataBean>) field(city, "mData")).get(0).getName()));
        click(picker.findViewById(R.id.tv_select));
        assertEquals("上海市-黄浦区", text(info, R.id.tv_adress));

        // Save finishes the screen. Pausing and resuming the main screen makes the mine tab show
        // the saved nickname.
        click(info, R.id.tv_save);
        waitFor(info::isFinishing);
        main.pause().resume();
        waitFor(() -> "大明".equals(text(main.get(), R.id.tv_nickname)));
        PrefShare cache = PrefShare.getInstance(main.get());
        // PrefShare holds codes, not names: 2 for 女, and 2 and 201 for 上海市 and 黄浦区.
        assertEquals("2/2/201", cache.getString("gender") + "/" + cache.getString("province") + "/" + cache.getString("city"));
    }

    @Test
    public void changePhoneWithTheSmsCode() throws Exception {
        UpdatePhoneActivity phone = openFromMine(R.id.rl_updatephone, UpdatePhoneActivity.class);
        TextView send = phone.findViewById(R.id.tv_sendcode);

        // An empty number is refused on the spot; nothing is sent.
        click(send);
        // An empty number gives a toast, and the button stays enabled because no countdown starts.
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        assertTrue(send.isEnabled());

        set(phone, R.id.et_phone, "13700000009");
        String sent = smsCode(send, "13700000009", 2);
        assertEquals("60 S", send.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59 S", send.getText().toString());

        set(phone, R.id.et_code, sent);
        click(phone, R.id.tv_confirm);
        waitFor(phone::isFinishing);
        // The server now logs the new number in with demo's password, so the phone change was
        // stored.
        assertEquals(1, loginCode("13700000009", "123456"));
    }

    @Test
    public void changePasswordChecksTheOldOne() throws Exception {
        UpdatePwdActivity pwd = openFromMine(R.id.rl_updatepwd, UpdatePwdActivity.class);
        EditText old = pwd.findViewById(R.id.et_oldpassword);
        set(pwd, R.id.et_newpassword, "654321");

        // A wrong old password gives a toast, and the screen stays open.
        old.setText("111111");
        click(pwd, R.id.tv_confirm);
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pwd.isFinishing());

        old.setText("123456");
        click(pwd, R.id.tv_confirm);
        waitFor(pwd::isFinishing);
        // Afterwards only the new password is accepted.
        assertEquals(1, loginCode("demo", "654321"));
        assertEquals(0, loginCode("demo", "123456"));
    }
}
