/*
 * Runs the home and mine tabs of MainActivity, the notice list and MyWebView against the stub
 * server. Tests log in with loginAs first, since the screens send the saved token. reseed or
 * reseedNotices change the server's notices for a test, and when they are used, they run before
 * that login. Each test checks what a screen shows, which Intent a tap starts, and what a late or
 * failed answer does. Glide is torn down after each test.
 */
package com.cn.ElriTor;

import static android.Manifest.permission.ACCESS_COARSE_LOCATION;
import static android.Manifest.permission.ACCESS_FINE_LOCATION;
import static android.Manifest.permission.READ_PHONE_STATE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bumptech.glide.Glide;
import com.cn.ElriTor.ui.activity.HistorySearchActivity;
import com.cn.ElriTor.ui.activity.LoginActivity;
import com.cn.ElriTor.ui.activity.MyWebView;
import com.cn.ElriTor.ui.activity.NoticlistActivity;
import com.cn.ElriTor.ui.activity.OrderListActivity;
import com.cn.ElriTor.ui.activity.RelatelistActivity;
import com.cn.ElriTor.ui.activity.zyjActivity;
import com.cn.ElriTor.util.PrefShare;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Uses the AppTest set-up, so each test starts from the seed data and empty preferences.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMineTest extends AppTest {

    /**
     * Glide keeps one instance across tests. Tearing it down stops the next test from reusing the
     * old application. This runs before AppTest's awaitAnswers.
     */
    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /**
     * getNextStartedActivity removes the Intent it returns, so each call gives the next one that
     * was started.
     */
    private static Intent next(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Restarts the stub server from the seed with its notices repeated up to count. */
    private static void reseedNotices(int count) throws Exception {
        // Repeats the seed's notices in order. For example, if the seed held 12, a count of 25
        // would give notices 0 to 11 twice and then notice 0. A count of 0 leaves the list empty.
        reseed(seed -> {
            JsonArray all = seed.getAsJsonArray("notices"), some = new JsonArray();
            // With a seed that has no notices and a count above 0, i % 0 would throw
            // ArithmeticException.
            for (int i = 0; i < count; i++) some.add(all.get(i % all.size()));
            seed.add("notices", some);
        });
    }

    @Test
    public void homeShowsBannersAndNoticesAndOpensEachScreen() throws Exception {
        MainActivity main = openMain().get();
        // The banner's pages are read through its ViewPager adapter.
        ViewPager pager = ((ConvenientBanner<?>) main.findViewById(R.id.banner)).getViewPager();
        RecyclerView strip = main.findViewById(R.id.mv_recycle);
        // The banner and the notice strip load separately, so the test waits for both before
        // checking either.
        waitFor(() -> pager.getAdapter() != null && strip.getChildCount() > 0);
        assertEquals(3, pager.getAdapter().getCount());

        // Each child of the strip is the notice's TextView, so its text is the notice title.
        TextView first = (TextView) strip.getChildAt(0);
        assertEquals("关于五一期间任务安排的通知", first.getText().toString());
        first.performClick();
        // A notice opens MyWebView with the notice's HTML in the url extra and isFromNotic set.
        Intent notice = next(main);
        assertEquals(MyWebView.class.getName(), notice.getComponent().getClassName());
        assertEquals("关于五一期间任务安排的通知", notice.getStringExtra("title"));
        assertTrue(notice.getStringExtra("url").startsWith("<h3>关于五一期间任务安排的通知</h3>"));
        assertTrue(notice.getBooleanExtra("isFromNotic", false));

        // The two arrays line up: tile i is expected to open screens[i].
        int[] tiles = {R.id.ll_zyj, R.id.ll_associated, R.id.ll_history, R.id.tv_more, R.id.tv_order};
        Class<?>[] screens = {zyjActivity.class, RelatelistActivity.class, HistorySearchActivity.class,
                NoticlistActivity.class, OrderListActivity.class};
        // Each click has to start exactly one activity, because next takes them in order.
        for (int i = 0; i < tiles.length; i++) {
            click(main, tiles[i]);
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
    }

    @Test
    public void answersComingAfterTheMainScreenClosedChangeNothing() throws Exception {
        loginAs("demo", "123456");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION,
                READ_PHONE_STATE);
        // Everything inside holding happens before any answer is delivered, so the answers for the
        // mine tab and the services tap arrive only after the screen is destroyed.
        server.holding(() -> {
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            click(main.get(), R.id.nav_mine_tab);
            click(main.get(), R.id.rl_services);
            // The screen is taken through pause, stop and destroy, in that order, while its
            // requests are still waiting.
            main.pause().stop().destroy();
            return null;
        });
        // settle delivers the late answers and runs what they post.
        settle();
        // A late answer to the services tap must not start MyWebView from a destroyed screen.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void noticeListPagesRefreshesAndOpensARow() throws Exception {
        loginAs("demo", "123456");
        NoticlistActivity list = Robolectric.buildActivity(NoticlistActivity.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rc_list);
        // The first page holds 10 rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty).getVisibility());

        // A next page that fails is asked for again at the next bottom.
        reachEndOfflineThenAgain(rows);
        // 12 rows means the retry added a short second page of 2.
        waitFor(() -> rows.getAdapter().getItemCount() == 12);
        // The short page was the last: more notices on the server are not asked for at the bottom...
        reseedNotices(25);
        // reseed resets the server the same way @Before does, so the test logs in again before
        // asking it for anything.
        loginAs("demo", "123456");
        // Scrolls up a little, then far down, so the list reaches its bottom again.
        rows.scrollBy(0, -10);
        rows.scrollBy(0, 100000);
        // Runs any request the bottom might have made. The count stays at 12, which shows that
        // none was made.
        settle();
        assertEquals(12, rows.getAdapter().getItemCount());
        // ...but a pull to refresh starts again from page 1.
        pullToRefresh(list.findViewById(R.id.fragment_list_swip));
        // The refresh drops the old rows and loads page 1 from the 25 notices, giving 10 rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 10);

        // Row 1 is clicked so that the check covers a row other than the first.
        rows.getChildAt(1).performClick();
        Intent open = next(list);
        assertEquals(MyWebView.class.getName(), open.getComponent().getClassName());
        assertEquals(((TextView) rows.getChildAt(1).findViewById(R.id.tv_title)).getText().toString(),
                open.getStringExtra("title"));
        assertTrue(open.getStringExtra("url").startsWith("<h3>"));
        assertTrue(open.getBooleanExtra("isFromNotic", false));
    }

    /** What SwipeRefreshLayout does when a pull is released: calls the screen's refresh listener. */
    private static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        // Reads the listener that setOnRefreshListener stored in SwipeRefreshLayout's private
        // mListener field. A change to that field's name in the library would break this.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void noticeListShowsTheEmptyViewWhenThereAreNone() throws Exception {
        // An empty notice list is set before the login and before the screen opens.
        reseedNotices(0);
        loginAs("demo", "123456");
        NoticlistActivity list = Robolectric.buildActivity(NoticlistActivity.class).setup().get();
        waitFor(() -> list.findViewById(R.id.ll_empty).getVisibility() == View.VISIBLE);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.rc_list)).getAdapter().getItemCount());
    }

    @Test
    public void webPageShowsTitleAndLoadsUrlOrNoticeHtml() {
        // Without isFromNotic, the url extra is loaded as a page address.
        Intent page = new Intent(RuntimeEnvironment.getApplication(), MyWebView.class)
                .putExtra("title", "联系客服").putExtra("url", server.url() + "service.html");
        MyWebView web = Robolectric.buildActivity(MyWebView.class, page).setup().get();
        assertEquals("联系客服", text(web, R.id.tv_title));
        // The shadow records the last url given to loadUrl.
        assertEquals(server.url() + "service.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());

        // With isFromNotic true, the url extra holds HTML content rather than an address.
        page = new Intent(RuntimeEnvironment.getApplication(), MyWebView.class)
                .putExtra("title", "通知").putExtra("url", "<p>内容</p>").putExtra("isFromNotic", true);
        web = Robolectric.buildActivity(MyWebView.class, page).setup().get();
        assertEquals("通知", text(web, R.id.tv_title));
        // The HTML is loaded with loadDataWithBaseURL instead of loadUrl.
        assertEquals("<p>内容</p>",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void mineShowsUserCopiesContactsAndLogsOut() throws Exception {
        MainActivity main = openMain().get();
        click(main, R.id.nav_mine_tab);
        // The invite link is the server url followed by the association code from the seed,
        // DEMO01. It appears only once the user's details have arrived.
        String link = server.url() + "register?invitationcode=DEMO01";
        waitFor(() -> link.equals(text(main, R.id.tv_inviteurl)));
        // The mine page is found by the fragment tag mNewsFragment.
        Fragment mine = main.getSupportFragmentManager().findFragmentByTag("mNewsFragment");
        View page = mine.getView();
        assertEquals("小明", ((TextView) page.findViewById(R.id.tv_nickname)).getText().toString());
        assertEquals("demo", ((TextView) page.findViewById(R.id.tv_username)).getText().toString());
        assertEquals("DEMO01", ((TextView) page.findViewById(R.id.tv_guanlima)).getText().toString());
        // The user's details are also written to preferences. province is stored as the string
        // "1".
        PrefShare prefs = PrefShare.getInstance(main);
        assertEquals("小明", prefs.getString("nickname"));
        assertEquals("1", prefs.getString("province"));

        ClipboardManager clip = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each copy button puts its value on the clipboard, replacing the last copy.
        click(main, R.id.tv_guanlian_copefuz);
        assertEquals("DEMO01", clip.getPrimaryClip().getItemAt(0).getText().toString());
        click(main, R.id.tv_inviteurl_copefuz);
        assertEquals(link, clip.getPrimaryClip().getItemAt(0).getText().toString());

        click(main, R.id.rl_services);
        // The service page opens only after an answer. peekNextStartedActivity waits without
        // removing the Intent, which next then takes.
        waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent service = next(main);
        assertEquals(MyWebView.class.getName(), service.getComponent().getClassName());
        assertEquals(server.url() + "service.html", service.getStringExtra("url"));

        // The token is saved before logout, so the server can be asked about it afterwards.
        String token = prefs.getString("token");
        click(main, R.id.rl_loginout);
        waitFor(main::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(main).getComponent().getClassName());
        // Logout leaves the token stored as an empty string rather than removing it.
        assertEquals("", prefs.getString("token"));
        // The server has ended the session: the old token is refused.
        Request index = new Request.Builder().url(AppConfig.USER_INDEX)
                .post(new FormBody.Builder().add("token", token).build()).build();
        // Posts the old token with a client separate from HttpUtils, outside the app.
        String answer = new OkHttpClient().newCall(index).execute().body().string();
        // Code 0 is a failure, since Result.CODE_SUCCESS is 1, so the server no longer accepts
        // this token.
        assertEquals(0, JsonParser.parseString(answer).getAsJsonObject().get("code").getAsInt());
    }
}
