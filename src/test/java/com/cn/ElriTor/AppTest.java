/*
 * A base class for the Robolectric tests. Its static block starts one StubServer and sets the
 * system properties that AppConfig reads. Each test then gets a freshly reset server and a new
 * PrefShare, and after each test it waits until HttpUtils has no calls left. Subclasses drive
 * screens with click, set and text, and sync with waitFor and settle, which run the main looper
 * until posted results show. offline, reseed and smsCode change the server's behaviour, seed data
 * or output for one step.
 */
package com.cn.ElriTor;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.ElriTor.util.PrefShare;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.Callable;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import stubserver.StubServer;

/**
 * Starts the stub server once for the whole run and points the app's settings at it before
 * AppConfig is first read; every test starts from the seed data and empty preferences.
 */
public abstract class AppTest {
    /**
     * Shared by every test class in the run. It is started once, when AppTest is first loaded.
     */
    protected static StubServer server;

    static {
        // The server must be running before the properties below can carry its url and port, and
        // all of this happens before AppConfig is first read.
        try {
            server = StubServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        // The API and the OSS endpoint both point to the same stub server, so uploads land where
        // tests can download them again.
        System.setProperty("elritor.api", server.url());
        System.setProperty("elritor.oss.endpoint", "http://127.0.0.1:" + server.port());
        System.setProperty("elritor.oss.bucket", "elritor");
        System.setProperty("elritor.oss.accesskeyid", "test-key");
        System.setProperty("elritor.oss.accesskeysecret", "test-secret");
    }

    @Before
    public void resetServerAndPrefs() throws Exception {
        // Puts the seed data back, so no test sees changes made by the one before it.
        server.reset();
        // PrefShare keeps the context of its first call; each test has a new application.
        Field instance = PrefShare.class.getDeclaredField("prefShare");
        instance.setAccessible(true);
        // Clearing the static field makes the next getInstance bind to the current application.
        // Renaming that field in PrefShare would make this fail with NoSuchFieldException.
        instance.set(null, null);
    }

    /**
     * Waits (at most ten seconds, without running the main looper) until every request made through
     * HttpUtils has answered, so its result is posted before Robolectric resets the main looper and
     * drops it, instead of arriving in the next test. JUnit runs this after the subclasses' @After.
     */
    @After
    public void awaitAnswers() throws InterruptedException {
        // Unlike waitFor, running out of time here does not fail the test. The loop simply stops
        // after about ten seconds and the test ends.
        long end = System.currentTimeMillis() + 10000;
        while (!answered() && System.currentTimeMillis() < end) Thread.sleep(10);
    }

    private static boolean answered() {
        Dispatcher dispatcher = HttpUtils.CLIENT.dispatcher();
        // Counts only calls made through HttpUtils.CLIENT. Calls on other OkHttpClient instances,
        // such as the one in loginAs, are not included.
        return dispatcher.queuedCallsCount() + dispatcher.runningCallsCount() == 0;
    }

    /**
     * Logs in on the stub server and saves the token and user id as the login screen does.
     */
    protected static void loginAs(String account, String password) throws Exception {
        // Uses its own OkHttpClient and a synchronous execute, so the login is finished on return
        // and is not counted by answered.
        Request request = new Request.Builder().url(AppConfig.USER_LOGIN).post(new FormBody.Builder()
                .add("account", account).add("password", password).build()).build();
        // Reads data.userinfo from the answer. A refused login with no data makes this throw
        // instead of saving anything.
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
            // The looper is idled before each check, so results already posted are handled before
            // the condition is read.
            idle();
            if (condition.call()) return;
            // The condition is always checked at least once. The test fails with "timed out" only
            // when a check made after the deadline still finds it false.
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }

    /**
     * Lets every request made so far answer and its result show.
     */
    protected static void settle() throws Exception {
        // Waits until the dispatcher has no calls, running the looper between checks.
        waitFor(AppTest::answered);
        // One more idle handles a result that was posted between the last idle and the check that
        // found the dispatcher empty.
        idle();
    }

    /**
     * Runs every task already due on the main looper without moving the clock forward.
     */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void click(View view) {
        view.performClick();
        // Idling after the click lets what it posted run, such as a started activity or a toast,
        // before the caller looks.
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Sets the text only. Nothing is posted, so no idle is needed.
     */
    protected static void set(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Logs in as demo, with the location and phone permissions granted, and opens the main screen.
     */
    protected static ActivityController<MainActivity> openMain() throws Exception {
        // The same account and password as the other tests, so the stub seed data must keep this
        // user.
        loginAs("demo", "123456");
        // The permissions are granted before setup, so the main screen starts with them already
        // held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION,
                READ_PHONE_STATE);
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /**
     * Like Runnable, but the body may throw checked exceptions, which offline passes on.
     */
    protected interface Step {
        void run() throws Exception;
    }

    /**
     * Takes the step while the network is lost: the request it makes fails once it is out.
     */
    protected static void offline(Step step) throws Exception {
        // The step runs inside server.holding. The request it starts is first seen running and
        // then cancelled, so its callback gets an error instead of an answer.
        server.holding(() -> {
            step.run();
            // Cancelling before the call is running would find nothing to cancel, and the step
            // would later get a real answer.
            waitFor(() -> HttpUtils.CLIENT.dispatcher().runningCallsCount() > 0);
            HttpUtils.CLIENT.dispatcher().cancelAll();
            return null;
        });
        // Lets the cancelled call's error reach the screen before the caller checks anything.
        settle();
    }

    /**
     * Scrolls the list to its last row while the network is lost, then up and back down with it.
     */
    protected static void reachEndOfflineThenAgain(RecyclerView list) throws Exception {
        // For example, with 10 rows, last is 9. Reaching it asks for the next page.
        int last = list.getAdapter().getItemCount() - 1;
        // The first request for the next page fails, because it is made offline.
        offline(() -> list.scrollToPosition(last));
        // Going back to the top and idling clears the bottom, so the return to last counts as
        // reaching it again.
        list.scrollToPosition(0);
        idle();
        // The second request is made online and is not awaited here. Callers wait for its rows.
        list.scrollToPosition(last);
    }

    /**
     * Restarts the stub server from stubs/seed.json as edit changes it.
     */
    protected static void reseed(Consumer<JsonObject> edit) throws Exception {
        // The path is relative to the working directory the tests run in.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // edit changes the parsed seed in place. Only what it leaves in the object is written out.
        edit.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, seed.toString().getBytes(StandardCharsets.UTF_8));
        // The stub.seed property is set only for this reset.
        System.setProperty("stub.seed", file.toString());
        try {
            server.reset();
        } finally {
            // The property is cleared and the file deleted even if the reset fails. A later
            // @Before reset then goes back to the default seed.
            System.clearProperty("stub.seed");
            Files.delete(file);
        }
    }

    /**
     * Taps send, waits until it counts down, and returns the code of the stub server's
     * "[sms] to mobile (event N): code NNNN" line printed meanwhile.
     */
    protected static String smsCode(View send, String mobile, int event) throws Exception {
        // System.out is swapped only for the click and the wait that follows, and the finally
        // block always puts it back.
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            click(send);
            // The countdown disables the button once a send has gone out, so the server's line has
            // been printed by then.
            waitFor(() -> !send.isEnabled());
        } finally {
            System.setOut(out);
        }
        String printed = log.toString(StandardCharsets.UTF_8.name());
        // For example, mobile 13800000000 and event 2 match "[sms] to 13800000000 (event 2): code
        // 1234", and the method returns "1234".
        Matcher code = Pattern.compile("\\[sms] to " + mobile + " \\(event " + event + "\\): code (\\d+)").matcher(printed);
        // On failure, the captured output is the assertion message, which shows what the server
        // printed instead.
        assertTrue(printed, code.find());
        return code.group(1);
    }
}
