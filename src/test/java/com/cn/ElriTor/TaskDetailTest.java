/*
 * Tests the task detail screen opened from a row of the order list: its pages (one per order plus
 * a submit page), cancelling an order with a reason, photo upload and saving typed values, the
 * read-only form of a finished task, and committing the whole task. openTask keeps the list and
 * detail controllers and the list's adapter in fields, so tests can watch the list update after
 * the detail closes and tearDown can destroy both. After each action, taskInfo asks the server
 * directly, so the tests check what was stored and not only what the screen shows. Photos come
 * from bigImage and are handed in as the platform picker's result.
 */
package com.cn.ElriTor;

import static android.Manifest.permission.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.cn.ElriTor.adapter.TasksBeanAdapter;
import com.cn.ElriTor.ui.activity.OrderDetailActivity;
import com.cn.ElriTor.ui.activity.OrderListActivity;
import com.cn.ElriTor.util.PrefShare;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Random;

import javax.imageio.ImageIO;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class TaskDetailTest extends AppTest {
    private ActivityController<OrderListActivity> list;
    private ActivityController<OrderDetailActivity> detail;
    /**
     * The list's adapter, kept so tests can see the list change after the detail screen finishes.
     */
    private TasksBeanAdapter rows;

    @After
    public void tearDown() {
        // The detail screen is destroyed before the list. A field is null when a test never opened
        // it or already destroyed it.
        if (detail != null) detail.pause().stop().destroy();
        if (list != null) list.pause().stop().destroy();
        Glide.tearDown();
    }

    /** Opens the task from its row in list tab 0 (today) or 1 (history). */
    private OrderDetailActivity openTask(int tab, int taskId) throws Exception {
        loginAs("demo", "123456");
        // All the permissions the detail screen may ask for are granted first, so no request
        // dialog stands in the way.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION,
                READ_PHONE_STATE, CAMERA, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE);
        list = Robolectric.buildActivity(OrderListActivity.class).setup();
        RecyclerView recycler = list.get().getSupportFragmentManager().getFragments().get(tab).getView().findViewById(R.id.rc_list);
        rows = (TasksBeanAdapter) recycler.getAdapter();
        waitFor(() -> rows.getItemCount() > 0);
        int position = 0;
        while (rows.getAll().get(position).getId() != taskId) position++;
        // Layout creates the view holders that findViewHolderForAdapterPosition looks up.
        recycler.layout(0, 0, 1000, 5000);
        click(recycler.findViewHolderForAdapterPosition(position).itemView);
        detail = Robolectric.buildActivity(OrderDetailActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup();
        ViewPager pager = detail.get().findViewById(R.id.vp_conViewPagertent);
        // The pager gets its adapter once the task's details have arrived.
        waitFor(() -> pager.getAdapter() != null);
        return detail.get();
    }

    private static View page(OrderDetailActivity activity, int position) {
        ((ViewPager) activity.findViewById(R.id.vp_conViewPagertent)).setCurrentItem(position, false);
        idle();
        return activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_conViewPagertent + ":" + position).getView();
    }

    private static View cell(GridView grid, int position) {
        // The grid gets a frame so its cells exist as children.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        return grid.getChildAt(position);
    }

    /** Taps the add tile and answers the picker with the file, as the platform picker does. */
    private static void pick(OrderDetailActivity activity, GridView grid, File file) throws Exception {
        // The add tile is the last cell. The file's Uri is delivered as the picker's OK result,
        // and the count must grow by one.
        int count = grid.getAdapter().getCount();
        click(cell(grid, count - 1).findViewById(R.id.rl_item));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        waitFor(() -> grid.getAdapter().getCount() == count + 1);
    }

    private static void cancelWith(OrderDetailActivity activity, String reason) {
        click(activity, R.id.tv_delete_task);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_number)).setText(reason);
        click(dialog.findViewById(R.id.tv_commit));
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** Task 101 as the server now holds it. */
    private static JsonObject taskInfo() throws Exception {
        Request request = new Request.Builder().url(AppConfig.ORDER_TASKINFO).post(new FormBody.Builder().add("taskid", "101")
                .add("token", PrefShare.getInstance(RuntimeEnvironment.getApplication()).getString("token")).build()).build();
        return JsonParser.parseString(new OkHttpClient().newCall(request).execute().body().string())
                .getAsJsonObject().getAsJsonObject("data");
    }

    private static JsonObject firstOrder() throws Exception {
        return taskInfo().getAsJsonArray("orderinfo").get(0).getAsJsonObject();
    }

    /** A real image of random pixels, well over 200 KB. */
    private static File bigImage() throws Exception {
        // 400 by 400 random RGB pixels hardly compress, and the fixed seed 1 makes every run write
        // the same PNG.
        BufferedImage image = new BufferedImage(400, 400, BufferedImage.TYPE_INT_RGB);
        Random random = new Random(1);
        for (int x = 0; x < 400; x++) for (int y = 0; y < 400; y++) image.setRGB(x, y, random.nextInt());
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    @Test
    public void pagesPerOrderAndCancelShownOrderWithReason() throws Exception {
        OrderDetailActivity activity = openTask(0, 101);
        ViewPager pager = activity.findViewById(R.id.vp_conViewPagertent);
        String titles = "";
        for (int i = 0; i < pager.getAdapter().getCount(); i++) titles += pager.getAdapter().getPageTitle(i) + " ";
        // Two orders give the titles 单1 and 单2, followed by the submit page.
        assertEquals("单1 单2 提交 ", titles);
        page(activity, 1);
        assertEquals("取消订单", text(activity.findViewById(R.id.tv_delete_task)));

        // An empty reason gives a toast and leaves the dialog showing.
        cancelWith(activity, "");
        assertEquals("请输入取消订单原因", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        cancelWith(activity, "缺货");
        waitFor(activity::isFinishing);
        // After the cancel, the server keeps one order, 1011, and the list's row for 101 shows a
        // count of 1.
        assertEquals(1, taskInfo().getAsJsonArray("orderinfo").size());
        assertEquals(1011, firstOrder().get("id").getAsInt());
        waitFor(() -> rows.getAll().stream().anyMatch(t -> t.getId() == 101 && t.getNums() == 1));
    }

    @Test
    public void orderPageCopiesUploadsPhotoAndSavesOrder() throws Exception {
        OrderDetailActivity activity = openTask(0, 101);
        View page = page(activity, 0);
        assertEquals("优品女装旗舰店", text(page.findViewById(R.id.tv_shoptitle)));
        ImageView mainPicture = page.findViewById(R.id.im_mainpicture);
        waitFor(() -> mainPicture.getDrawable() != null);
        click(page.findViewById(R.id.tv_keywords));
        // Tapping the keywords copies them to the system clipboard.
        assertEquals("夏季 新款 连衣裙", activity.getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString());

        File image = bigImage();
        GridView grid = page.findViewById(R.id.grid_view);
        pick(activity, grid, image);
        // The upload is done once the server's first order has a non-empty images value.
        waitFor(() -> !firstOrder().get("images").getAsString().isEmpty());
        // The stored file is the compressed JPEG, not the picked PNG.
        byte[] stored = new OkHttpClient().newCall(new Request.Builder().url(firstOrder().get("images").getAsString()).build())
                .execute().body().bytes();
        // Stored bytes are fewer than the picked file's, and begin with 0xFF 0xD8, the JPEG
        // start-of-image marker.
        assertTrue(stored.length < image.length() && (stored[0] & 0xff) == 0xff && (stored[1] & 0xff) == 0xd8);

        // What is typed after the photo is saved when the page is left; the pager drops the page's
        // view two pages away, and the photo and the typed values stay with the page.
        ((EditText) page.findViewById(R.id.et_money)).setText("132.00");
        ((EditText) page.findViewById(R.id.et_ordernumbertv)).setText("1900001");
        ((EditText) page.findViewById(R.id.et_remark)).setText("已好评");
        // Leaving for page 2 saves the typed values and lets the pager drop page 0's view.
        page(activity, 2);
        waitFor(() -> firstOrder().get("money").getAsString().equals("132.00"));
        JsonObject order = firstOrder();
        assertEquals("1900001 已好评", order.get("ordernumber").getAsString() + " " + order.get("remark").getAsString());
        page = page(activity, 0);
        assertEquals("132.00", text(page.findViewById(R.id.et_money)));
        grid = page.findViewById(R.id.grid_view);
        // Two cells: the photo plus the add tile. Deleting the photo empties images on the server
        // and leaves only the tile.
        assertEquals(2, grid.getAdapter().getCount());
        click(cell(grid, 0).findViewById(R.id.tv_delete));
        waitFor(() -> firstOrder().get("images").getAsString().isEmpty());
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void aFailedUploadStillEndsAndSavesWhatWasTyped() throws Exception {
        // Empty buckets in the seed make the upload fail.
        reseed(seed -> seed.add("buckets", new JsonArray()));
        OrderDetailActivity activity = openTask(0, 101);
        View page = page(activity, 0);
        ((EditText) page.findViewById(R.id.et_money)).setText("132.00");
        GridView grid = page.findViewById(R.id.grid_view);
        // With no photos yet, cell 0 is the add tile.
        click(cell(grid, 0).findViewById(R.id.rl_item));
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, new Intent().setData(Uri.fromFile(bigImage())));
        // The money is still saved, and the grid keeps only its add tile.
        waitFor(() -> firstOrder().get("money").getAsString().equals("132.00"));
        assertEquals(1, grid.getAdapter().getCount());
    }

    @Test
    public void finishedTaskHasNoAddTileNoDeleteNoCancel() throws Exception {
        // Task 103 comes from the history tab. It has no cancel button, no delete on cells, and an
        // add tile with no image that starts nothing.
        OrderDetailActivity activity = openTask(1, 103);
        assertEquals(View.GONE, activity.findViewById(R.id.tv_delete_task).getVisibility());
        GridView grid = page(activity, 0).findViewById(R.id.grid_view);
        assertEquals(View.GONE, cell(grid, 0).findViewById(R.id.tv_delete).getVisibility());
        View last = cell(grid, grid.getAdapter().getCount() - 1);
        assertNull(((ImageView) last.findViewById(R.id.iv)).getDrawable());
        click(last.findViewById(R.id.rl_item));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void submitPageCommitsTaskAndServerShowsItFinished() throws Exception {
        OrderDetailActivity activity = openTask(0, 101);
        View page = page(activity, 2);
        ((EditText) page.findViewById(R.id.et_taobao_number)).setText("tb_demo");
        ((EditText) page.findViewById(R.id.et_remark)).setText("全部完成");
        File image = bigImage();
        pick(activity, page.findViewById(R.id.grid_photo), image);
        pick(activity, page.findViewById(R.id.grid_other), image);
        // Going to page 0 and back rebuilds the submit page's view, so the commit reads the kept
        // values, not the old widgets.
        page(activity, 0);
        page = page(activity, 2);
        click(page.findViewById(R.id.tv_commit));
        waitFor(activity::isFinishing);
        JsonObject task = taskInfo().getAsJsonObject("taskinfo");
        // After the commit, status is 4 and both image fields point under OSS_ENDPOINT/order/.
        assertEquals("4 tb_demo 全部完成", task.get("status").getAsString() + " "
                + task.get("taobaonumber").getAsString() + " " + task.get("remark").getAsString());
        for (String key : new String[]{"photoimages", "otherimages"}) {
            assertTrue(task.get(key).getAsString().startsWith(AppConfig.OSS_ENDPOINT + "/order/"));
        }
        waitFor(() -> rows.getAll().stream().anyMatch(t -> t.getId() == 101 && t.getStatus() == 4));
    }

    @Test
    public void aSubmitAnsweredAfterTheTaskClosedChangesNothing() throws Exception {
        OrderDetailActivity activity = openTask(0, 101);
        View page = page(activity, 2);
        // The commit's answer is held until the detail screen is destroyed. detail is nulled so
        // tearDown does not destroy it again.
        server.holding(() -> {
            click(page.findViewById(R.id.tv_commit));
            detail.pause().stop().destroy();
            detail = null;
            return null;
        });
        // settle delivers the held answer to the destroyed screen, and the test passes if nothing
        // throws.
        settle();
    }
}
