/*
 * Starts zyjActivity from a fresh home screen and searches accounts held by the stub server. The
 * tests check the fields a hit fills, the refusal of a blank entry, that a miss clears the last
 * hit, and that HistorySearchActivity lists this user's searches with the newest first.
 */
package com.cn.ElriTor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.ElriTor.ui.activity.HistorySearchActivity;
import com.cn.ElriTor.ui.activity.zyjActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * 照妖镜, the account check, and its history, opened from the home tiles.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountCheckTest extends AppTest {

    /** Clicks a home tile and opens the activity it starts. */
    private static <T extends Activity> T fromHome(int tile, Class<T> type) {
        // A new home screen is built on every call, so each screen is opened the way a user would
        // reach it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, tile);
        // Reads the Intent the tile click started, so the asserted class is the real target of the
        // tile.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        // Building the target from that same Intent passes along any extras the home screen put in
        // it.
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Types the account into et_text and taps tv_serch. click idles the main looper, so any work
     * the tap does at once has already run.
     */
    private static void search(zyjActivity zyj, String account) {
        set(zyj, R.id.et_text, account);
        click(zyj, R.id.tv_serch);
    }

    @Test
    public void knownAccountFillsTheResult() throws Exception {
        loginAs("demo", "123456");
        zyjActivity zyj = fromHome(R.id.ll_zyj, zyjActivity.class);
        search(zyj, "tb_buyer02");
        // ll_info1 becomes visible only when the answer is shown, so it marks that the search has
        // finished.
        waitFor(() -> zyj.findViewById(R.id.ll_info1).getVisibility() == View.VISIBLE);
        assertEquals("旺旺名：tb_buyer02", text(zyj, R.id.tv_buyname));
        assertEquals("实名认证：未实名", text(zyj, R.id.tv_nameconform));
        assertEquals("买家信誉：2钻", text(zyj, R.id.tv_buyerCre));
        assertEquals("拒签：2", text(zyj, R.id.tv_type3));
        assertEquals("差评：3", text(zyj, R.id.tv_badNum));
        assertEquals(View.VISIBLE, zyj.findViewById(R.id.ll_info2).getVisibility());
    }

    @Test
    public void emptyFieldIsRefusedAndUnknownAccountHidesTheLastResult() throws Exception {
        loginAs("demo", "123456");
        zyjActivity zyj = fromHome(R.id.ll_zyj, zyjActivity.class);
        // A field of blank spaces counts as empty. The toast is checked straight after the click
        // with no wait, so it is expected before any answer comes back.
        search(zyj, "  ");
        assertEquals("请输入要查询的账号", ShadowToast.getTextOfLatestToast());

        // Makes a hit first so that the panels are visible. The later miss is then shown to hide
        // them again rather than leave the old result on screen.
        search(zyj, "tb_buyer01");
        waitFor(() -> zyj.findViewById(R.id.ll_info1).getVisibility() == View.VISIBLE);
        search(zyj, "nobody_here");
        // Waits for the toast instead of the panels, because the panels start out gone before the
        // first search and would prove nothing.
        waitFor(() -> "未查询到该账号".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, zyj.findViewById(R.id.ll_info1).getVisibility());
        assertEquals(View.GONE, zyj.findViewById(R.id.ll_info2).getVisibility());
    }

    @Test
    public void historyListsThisUsersChecksNewestFirst() throws Exception {
        loginAs("demo", "123456");
        zyjActivity zyj = fromHome(R.id.ll_zyj, zyjActivity.class);
        search(zyj, "tb_buyer01");
        // Waits until the name shown matches each account in turn, so the second search is not
        // mistaken for the first, and both are stored before the history is opened.
        waitFor(() -> text(zyj, R.id.tv_buyname).endsWith("tb_buyer01"));
        search(zyj, "tb_buyer02");
        waitFor(() -> text(zyj, R.id.tv_buyname).endsWith("tb_buyer02"));

        // History is reached through its own tile on a new home screen, as in fromHome.
        HistorySearchActivity history = fromHome(R.id.ll_history, HistorySearchActivity.class);
        RecyclerView list = history.findViewById(R.id.rc_list);
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        // Exactly 2 entries means the history holds only this test's two searches, since the stub
        // server is reset before each test.
        assertEquals(2, list.getAdapter().getItemCount());
        // The list is measured and laid out by hand after its items arrive, because rows exist as
        // children only after a layout pass. 480 by 800 gives room for both rows.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Child 0 is the newer search, tb_buyer02, which shows the order is newest first.
        assertEquals("tb_buyer02", ((TextView) list.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("tb_buyer01", ((TextView) list.getChildAt(1).findViewById(R.id.tv_name)).getText().toString());
    }
}
