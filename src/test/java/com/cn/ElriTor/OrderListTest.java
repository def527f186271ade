/*
 * Tests the order list opened from the home page's orders tile: its today and history tabs,
 * paging, search by task number, the filter panel's wheel pickers, the server-computed totals, and
 * the refresh after a cancel. Every activity is opened through open or openOrders, which record
 * its controller so destroyOpened can destroy them all after the test. rows lays a RecyclerView
 * out at a fixed size so its children exist, then reads each row's number and state, and most
 * assertions compare those strings. Reseeding the server before login changes which tasks exist,
 * and server.holding and offline control when and whether answers arrive.
 */
package com.cn.ElriTor;

import static java.util.Arrays.asList;
import static java.util.Collections.singletonList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.cn.ElriTor.ui.activity.OrderDetailActivity;
import com.cn.ElriTor.ui.activity.OrderListActivity;
import com.cn.ElriTor.ui.activity.SerchlistActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The order lists from the home page's "my orders" tile, search, filter panel and totals.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest extends AppTest {
    /** Destroyed after each test, so no list stays subscribed to EventBus. */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Nothing else releases these activities. A list left alive would keep receiving events in the
     * next test.
     */
    @After
    public void destroyOpened() {
        for (ActivityController<?> controller : opened) controller.destroy();
    }

    /**
     * setup runs the activity through create, start and resume before the controller is recorded
     * for destruction.
     */
    private <T extends Activity> T open(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        return controller.get();
    }

    /** Logs in (permissions granted) and opens the order list through the home page's tile. */
    private OrderListActivity openOrders() throws Exception {
        // The main screen's controller is recorded as well, so it is destroyed with the rest.
        ActivityController<MainActivity> controller = openMain();
        opened.add(controller);
        MainActivity main = controller.get();
        // The tile lives in the home fragment tagged mBossFragment. Its click must start
        // OrderListActivity, and that very intent is then run as a real activity.
        main.getSupportFragmentManager().findFragmentByTag("mBossFragment").getView().findViewById(R.id.tv_order).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), started.getComponent().getClassName());
        return open(OrderListActivity.class, started);
    }

    /**
     * Tabs are found by position among the fragment manager's fragments: 0 is today and 1 is
     * history, as long as the list adds them in that order.
     */
    private static View tab(OrderListActivity orders, int index) {
        return orders.getSupportFragmentManager().getFragments().get(index).getView();
    }

    /** "编号：id state" of each row shown. */
    private static List<String> rows(View root) {
        // Without a measure and layout a RecyclerView has no children under Robolectric. A 1080 by
        // 5000 px frame leaves room for every row these lists show; rows beyond it would not be
        // read.
        RecyclerView list = root.findViewById(R.id.rc_list);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            out.add(text(row, R.id.tv_bianhao) + " " + text(row, R.id.tv_state));
        }
        return out;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Opens one picker of the filter panel, drags its wheel down by rows and confirms. */
    private static void pick(Dialog panel, int opener, int rows) throws Exception {
        // The picker is whichever dialog becomes latest after the click, so the previous latest
        // dialog is kept to wait for the change.
        Dialog before = ShadowDialog.getLatestDialog();
        panel.findViewById(opener).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != before);
        Dialog picker = ShadowDialog.getLatestDialog();
        // With rows set to 0 no drag is made, and the picker's initial item is confirmed.
        if (rows != 0) {
            View wheel = picker.findViewById(R.id.year_pv);
            // The drag starts at the wheel's middle and moves by a fifth of its height per row.
            // For example, a height of 500 and rows of 1 drag from 250 to 350.
            float y = wheel.getHeight() / 2f, to = y + rows * wheel.getHeight() / 5f;
            long t = SystemClock.uptimeMillis();
            // Down, move and up share one time and one x, which makes a single vertical drag.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 10, to, 0));
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 10, to, 0));
        }
        click(picker.findViewById(R.id.tv_select));
    }

    private static Dialog openFilter(OrderListActivity orders) {
        // The panel is taken as the latest dialog straight after the click, so it must open
        // without waiting on the server.
        click(orders, R.id.im_choose);
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void tabsListTodayAndHistoryWithStatesAndServerTotals() throws Exception {
        OrderListActivity orders = openOrders();
        TabLayout tabs = orders.findViewById(R.id.tl_tabs);
        assertEquals(2, tabs.getTabCount());
        // Today's tab shows 102 before 101.
        waitFor(() -> rows(tab(orders, 0)).size() == 2);
        assertEquals(asList("编号：102 待接收", "编号：101 待完成"), rows(tab(orders, 0)));
        tabs.getTabAt(1).select();
        assertEquals("历史任务", tabs.getTabAt(1).getText().toString());
        // History lists 106 before 105, so rows keep the server's order and are not sorted by id.
        waitFor(() -> rows(tab(orders, 1)).size() == 4);
        assertEquals(asList("编号：103 完成", "编号：104 取消中", "编号：106 待完成", "编号：105 完成"), rows(tab(orders, 1)));
        // tv_hesuan asks the server for the tab's totals, which are shown with two decimals.
        tab(orders, 1).findViewById(R.id.tv_hesuan).performClick();
        waitFor(() -> text(tab(orders, 1), R.id.tv_benjin).equals("任务总本金：997.60"));
        assertEquals("实际总支付：476.00", text(tab(orders, 1), R.id.tv_zhifu));
    }

    @Test
    public void answersComingAfterTheListClosedChangeNothing() throws Exception {
        loginAs("demo", "123456");
        // The answers are held back while the list is opened, asked for totals and destroyed.
        // settle then delivers them to a dead screen, and the test passes if nothing throws.
        server.holding(() -> {
            ActivityController<OrderListActivity> orders = Robolectric.buildActivity(OrderListActivity.class).setup();
            tab(orders.get(), 0).findViewById(R.id.tv_hesuan).performClick();
            orders.pause().stop().destroy();
            return null;
        });
        settle();
    }

    @Test
    public void listsPageOnAndAFailedPageIsAskedForAgain() throws Exception {
        // Adds twelve copies of the first six tasks, with ids 201 to 212 and the source cycling on
        // k % 6. For example, 201 and 207 both copy task 0.
        reseed(seed -> {
            JsonArray tasks = seed.getAsJsonArray("tasks");
            for (int k = 0; k < 12; k++) {
                JsonObject task = tasks.get(k % 6).getAsJsonObject().deepCopy();
                task.addProperty("id", 201 + k);
                tasks.add(task);
            }
        });
        loginAs("demo", "123456");
        OrderListActivity orders = open(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
        ((TabLayout) orders.findViewById(R.id.tl_tabs)).getTabAt(1).select();
        RecyclerView history = tab(orders, 1).findViewById(R.id.rc_list);
        // The first page holds 10 rows.
        waitFor(() -> history.getAdapter().getItemCount() == 10);
        // The history reaches 12 only if the page that failed offline is asked for again, not
        // skipped.
        reachEndOfflineThenAgain(history);
        waitFor(() -> history.getAdapter().getItemCount() == 12);

        // Type 1 with no filter extras lists every task: the 6 seeded plus the 12 copies, 18 in
        // all, over two pages.
        Intent all = new Intent(RuntimeEnvironment.getApplication(), SerchlistActivity.class).putExtra("type", 1);
        RecyclerView found = open(SerchlistActivity.class, all).findViewById(R.id.rc_list);
        waitFor(() -> found.getAdapter().getItemCount() == 10);
        reachEndOfflineThenAgain(found);
        waitFor(() -> found.getAdapter().getItemCount() == 18);
    }

    @Test
    public void searchByTaskNumberListsOnlyThatTaskAndRefusesAnEmptyNumber() throws Exception {
        OrderListActivity orders = openOrders();
        // With the field empty, search shows a toast and starts nothing.
        click(orders, R.id.im_sousuo);
        assertEquals("请输入任务编号", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(orders).getNextStartedActivity());
        set(orders, R.id.et_text, "103");
        orders.findViewById(R.id.im_sousuo).performClick();
        Intent search = shadowOf(orders).getNextStartedActivity();
        // Search by number starts SerchlistActivity with type 0, while the filter panel starts it
        // with type 1.
        assertEquals(0, search.getIntExtra("type", -1));
        View found = open(SerchlistActivity.class, search).getWindow().getDecorView();
        waitFor(() -> !rows(found).isEmpty());
        assertEquals(singletonList("编号：103 完成"), rows(found));
    }

    @Test
    public void filterPanelSelectsMatchingTasksAndSumsThem() throws Exception {
        OrderListActivity orders = openOrders();
        Dialog panel = openFilter(orders);
        // Picks the first team, the state one row along, and today's date for both start and end.
        pick(panel, R.id.ll_select_team, 0);
        pick(panel, R.id.ll_select_state, 1);
        pick(panel, R.id.rl_select_starttime, 0);
        pick(panel, R.id.rl_select_endtime, 0);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        View choices = panel.getWindow().getDecorView();
        assertEquals(asList("极光团队", "待接收", today, today), asList(text(choices, R.id.tv_team),
                text(choices, R.id.tv_state), text(choices, R.id.tv_start_time), text(choices, R.id.tv_endtime)));
        panel.findViewById(R.id.tv_commit).performClick();
        Intent select = shadowOf(orders).getNextStartedActivity();
        assertEquals(1, select.getIntExtra("type", -1));
        SerchlistActivity found = open(SerchlistActivity.class, select);
        View screen = found.getWindow().getDecorView();
        waitFor(() -> !rows(screen).isEmpty());
        assertEquals(singletonList("编号：102 待接收"), rows(screen));
        found.findViewById(R.id.tv_hesuan).performClick();
        // The totals cover only the filtered list: 199.00 of principal and 0.00 paid.
        waitFor(() -> text(screen, R.id.tv_benjin).equals("任务总本金：199.00"));
        assertEquals("实际总支付：0.00", text(screen, R.id.tv_zhifu));
    }

    @Test
    public void cancelClearsTheFilterChoices() throws Exception {
        OrderListActivity orders = openOrders();
        Dialog panel = openFilter(orders);
        pick(panel, R.id.ll_select_team, 0);
        pick(panel, R.id.rl_select_starttime, 0);
        // Cancel clears the choices but leaves the panel open. Committing with nothing chosen then
        // lists all six tasks.
        panel.findViewById(R.id.tv_cancle).performClick();
        assertTrue(panel.isShowing());
        assertEquals("", text(panel.getWindow().getDecorView(), R.id.tv_team));
        panel.findViewById(R.id.tv_commit).performClick();
        View all = open(SerchlistActivity.class, shadowOf(orders).getNextStartedActivity()).getWindow().getDecorView();
        waitFor(() -> rows(all).size() == 6);
    }

    @Test
    public void rowOpensItsTaskAndACancelledTaskRefreshesTheList() throws Exception {
        OrderListActivity orders = openOrders();
        waitFor(() -> rows(tab(orders, 0)).size() == 2);
        // The second row of today's tab is 101, and its intent carries taskid as a String.
        click(((RecyclerView) tab(orders, 0).findViewById(R.id.rc_list)).getChildAt(1));
        Intent detail = shadowOf(orders).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("101", detail.getStringExtra("taskid"));
        OrderDetailActivity task = open(OrderDetailActivity.class, detail);
        ViewPager pages = task.findViewById(R.id.vp_conViewPagertent);
        waitFor(() -> pages.getAdapter() != null);
        // The pager is moved to its last page and idled before the cancel button is used.
        pages.setCurrentItem(pages.getAdapter().getCount() - 1);
        idle();
        click(task, R.id.tv_delete_task);
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.et_number)).setText("不做了");
        reason.findViewById(R.id.tv_commit).performClick();
        // The list is never resumed in between, yet its row for 101 changes to 取消中, so it
        // refreshes while in the background.
        waitFor(() -> rows(tab(orders, 0)).contains("编号：101 取消中"));
    }
}
