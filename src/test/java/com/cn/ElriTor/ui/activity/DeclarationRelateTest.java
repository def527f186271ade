/*
 * Drives the declaration list and the team relation list end to end under Robolectric. Each test
 * logs in, opens a list activity, waits until its adapter holds the expected count, then taps rows
 * and dialogs and checks toasts, row texts and counts. The row helpers reach views by adapter
 * position, so they need that row already bound. Editing opens AddDeclarationActivity from the
 * intent the list started. The counts follow the data each account logs in against, for example
 * three declarations and four relations for demo.
 */
package com.cn.ElriTor.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.AppTest;
import com.cn.ElriTor.R;
import com.cn.ElriTor.util.PrefShare;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

@RunWith(RobolectricTestRunner.class)
public class DeclarationRelateTest extends AppTest {

    private static RecyclerView list(android.app.Activity activity) {
        return activity.findViewById(R.id.rc_list);
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not bound to a view, and
     * this line then throws a NullPointerException, so call it only once the list has laid out
     * that row.
     */
    private static View row(android.app.Activity activity, int position, int id) {
        return list(activity).findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static String text(android.app.Activity activity, int position, int id) {
        return ((TextView) row(activity, position, id)).getText().toString();
    }

    /**
     * Counts adapter items, not bound rows, so a position below this count can still be out of
     * reach of row until the list scrolls there.
     */
    private static int count(android.app.Activity activity) {
        return list(activity).getAdapter().getItemCount();
    }

    /** Opens the editor the list asked for. */
    private static ActivityController<AddDeclarationActivity> editor(ReclarationActivity list) {
        // Robolectric removes the intent from the queue when it is read, so each started editor is
        // opened once; if the list started nothing, the intent is null.
        Intent intent = shadowOf(list).getNextStartedActivity();
        return Robolectric.buildActivity(AddDeclarationActivity.class, intent).setup();
    }

    /** Types num and submits; the editor closes once the server took it. */
    private static void submit(ActivityController<AddDeclarationActivity> editor, String num) throws Exception {
        ((TextView) editor.get().findViewById(R.id.et_number)).setText(num);
        click(editor.get(), R.id.tv_add);
        // The editor is destroyed only after it has finished, so the list's next checks run
        // against a saved value.
        waitFor(() -> editor.get().isFinishing());
        editor.destroy();
    }

    @Test
    public void declarationsAreAddedEditedAndDeleted() throws Exception {
        loginAs("demo", "123456");
        ActivityController<ReclarationActivity> controller = Robolectric.buildActivity(ReclarationActivity.class).setup();
        ReclarationActivity list = controller.get();
        // The demo account starts with three declarations.
        waitFor(() -> count(list) == 3);

        click(list, R.id.tv_add);
        ActivityController<AddDeclarationActivity> add = editor(list);
        // Submitting before picking a team shows the team message first, so the team check comes
        // ahead of the number check.
        click(add.get(), R.id.tv_add);
        assertEquals("请选择团队", ShadowToast.getTextOfLatestToast());
        click(add.get(), R.id.rl_updatenickname);
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // Choosing in the picker fills tv_nickname, which is read below as the expected title of
        // the new row.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_select));
        click(add.get(), R.id.tv_add);
        assertEquals("请输入数量", ShadowToast.getTextOfLatestToast());
        String team = text(add.get(), R.id.tv_nickname);
        submit(add, "7");
        // The new declaration is listed first: the count goes from 3 to 4 and position 0 shows 7.
        waitFor(() -> count(list) == 4 && "7".equals(text(list, 0, R.id.tv_number)));
        assertEquals(team, text(list, 0, R.id.tv_title));

        // After the insert, position 1 holds one of the three original declarations; that row is
        // edited to 9.
        click(row(list, 1, R.id.tv_update));
        submit(editor(list), "9");
        waitFor(() -> "9".equals(text(list, 1, R.id.tv_number)));

        // Position 0 is still the declaration just added with 7; confirming the delete brings the
        // count back from 4 to 3.
        click(row(list, 0, R.id.tv_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.util_tv_confirm));
        waitFor(() -> count(list) == 3);
        controller.destroy();
        // A fresh activity reloads from the server, so the 9 must have been saved; with the 7 row
        // gone, the edited row has moved from position 1 to position 0.
        controller = Robolectric.buildActivity(ReclarationActivity.class).setup();
        ReclarationActivity again = controller.get();
        waitFor(() -> count(again) == 3 && "9".equals(text(again, 0, R.id.tv_number)));
        controller.destroy();
    }

    @Test
    public void relationsAreAddedByCodeAndAccepted() throws Exception {
        loginAs("demo", "123456");
        RelatelistActivity list = Robolectric.buildActivity(RelatelistActivity.class).setup().get();
        // The demo account starts with four relations.
        waitFor(() -> count(list) == 4);

        click(list, R.id.tv_add);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.tv_commit));
        assertEquals("请输入团队关联码", ShadowToast.getTextOfLatestToast());
        ((TextView) dialog.findViewById(R.id.et_number)).setText("NOSUCH");
        click(dialog.findViewById(R.id.tv_commit));
        // The dialog stays open after an unknown code, which is why the same dialog is used again
        // for the next code.
        waitFor(() -> "关联码不存在".equals(ShadowToast.getTextOfLatestToast()));
        ((TextView) dialog.findViewById(R.id.et_number)).setText("TEAM04");
        click(dialog.findViewById(R.id.tv_commit));
        // A valid code adds a row at the top, taking the count from 4 to 5, and closes the dialog;
        // the new row shows the team and a pending status.
        waitFor(() -> count(list) == 5 && !dialog.isShowing());
        assertEquals("海豚团队", text(list, 0, R.id.tv_title));
        assertEquals("申请中", text(list, 0, R.id.tv_type));

        // Row 2 is a request waiting for an answer; tapping its status opens a dialog whose
        // tv_commit accepts it.
        assertEquals("处理", text(list, 2, R.id.tv_type));
        click(row(list, 2, R.id.tv_type));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit));
        waitFor(() -> "已关联".equals(text(list, 2, R.id.tv_type)));
        // The accepted row's view keeps no accept listener.
        Dialog accept = ShadowDialog.getLatestDialog();
        click(row(list, 2, R.id.tv_type));
        // No new dialog was opened, so the latest dialog is still the one captured before the tap.
        assertEquals(accept, ShadowDialog.getLatestDialog());
    }

    @Test
    public void relationsPageOnAndAFailedPageIsAskedForAgain() throws Exception {
        // Eight more relations with status 2 and ids 10 to 17 join the four of demo, 12 in all: a
        // first page of 10 and a second page of 2.
        reseed(seed -> {
            for (int k = 0; k < 8; k++) {
                JsonObject relation = new JsonObject();
                relation.addProperty("id", 10 + k);
                relation.addProperty("from", 1);
                relation.addProperty("to", 2);
                relation.addProperty("status", 2);
                seed.getAsJsonArray("relations").add(relation);
            }
        });
        loginAs("demo", "123456");
        RelatelistActivity list = Robolectric.buildActivity(RelatelistActivity.class).setup().get();
        waitFor(() -> count(list) == 10);
        // The first request for page 2 fails, so the list stays at 10 until the bottom is reached
        // again.
        reachEndOfflineThenAgain(list(list));
        waitFor(() -> count(list) == 12);
    }

    @Test
    public void rejectingTheLastRequestShowsTheEmptyView() throws Exception {
        // The team5 account starts with a single request waiting for an answer.
        loginAs("team5", "123456");
        RelatelistActivity list = Robolectric.buildActivity(RelatelistActivity.class).setup().get();
        waitFor(() -> count(list) == 1);
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty).getVisibility());
        click(row(list, 0, R.id.tv_type));
        // tv_cancle rejects the request; once the last row is gone, the empty view replaces the
        // list.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancle));
        waitFor(() -> count(list) == 0);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_empty).getVisibility());
    }

    @Test
    public void pagingStopsOnAShortPage() throws Exception {
        loginAs("demo", "123456");
        // The token that login stored in PrefShare is used to post declarations straight to the
        // server.
        String token = PrefShare.getInstance(RuntimeEnvironment.getApplication()).getString("token");
        // Nine direct adds join demo's three declarations, 12 in all: a full page of 10 and then a
        // short page of 2.
        for (int k = 0; k < 9; k++) {
            new OkHttpClient().newCall(new Request.Builder().url(AppConfig.BD_ADD).post(new FormBody.Builder()
                    .add("token", token).add("aid", "2").add("num", "1").build()).build()).execute().close();
        }
        ActivityController<ReclarationActivity> controller = Robolectric.buildActivity(ReclarationActivity.class).setup();
        ReclarationActivity list = controller.get();
        waitFor(() -> count(list) == 10);
        // A next page that fails is asked for again at the next bottom.
        reachEndOfflineThenAgain(list(list));
        waitFor(() -> count(list) == 12);
        // The short second page (2 rows, fewer than 10) clears isHaveDate, so no further page is
        // asked for.
        assertFalse(list.isHaveDate);
        ShadowToast.reset();
        // Scrolling to the last row, index 11, with no more data only shows the bottom toast.
        list(list).scrollToPosition(11);
        waitFor(() -> "滑动到底部了".equals(ShadowToast.getTextOfLatestToast()));
        // The page number stays at 2, so no third page was requested.
        assertEquals(2, list.currentPage);
        controller.destroy();
    }
}
