package com.cn.ElriTor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.cn.ElriTor.util.PrefShare;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/**
 * Starts the stub server once for the whole run and points the app's settings at it before
 * AppConfig is first read; every test starts from the seed data and empty preferences.
 */
public abstract class AppTest {
    protected static StubServer server;

    static {
        try {
            server = StubServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("elritor.api", server.url());
        System.setProperty("elritor.oss.endpoint", "http://127.0.0.1:" + server.port());
        System.setProperty("elritor.oss.bucket", "elritor");
        System.setProperty("elritor.oss.accesskeyid", "test-key");
        System.setProperty("elritor.oss.accesskeysecret", "test-secret");
    }

    @Before
    public void resetServerAndPrefs() throws Exception {
        server.reset();
        // PrefShare keeps the context of its first call; each test has a new application.
        Field instance = PrefShare.class.getDeclaredField("prefShare");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Logs in on the stub server and saves the token and user id as the login screen does.
     */
    protected static void loginAs(String account, String password) throws Exception {
        Request request = new Request.Builder().url(AppConfig.USER_LOGIN).post(new FormBody.Builder()
                .add("account", account).add("password", password).build()).build();
        JsonObject user = JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data").getAsJsonObject("userinfo");
        PrefShare prefs = PrefShare.getInstance(RuntimeEnvironment.getApplication());
        prefs.saveString("token", user.get("token").getAsString());
        prefs.saveString("userId", user.get("id").getAsString());
    }

    /**
     * Runs the main looper until the condition holds, for at most ten seconds.
     */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.call()) return;
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
