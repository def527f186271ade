/*
 * Builds and shows ready-made AlertDialogs from inflated layouts: a bottom action sheet, two
 * confirm dialogs, a dialog with a hinted text field and a team-code input dialog, plus a
 * dp-to-pixel helper. Each builder inflates its layout, wires the caller's click listeners, shows
 * the dialog, then restyles its window and swaps in the inflated view. It returns the already
 * visible dialog. The caller's listeners are created before the dialog exists, so they must
 * dismiss it through the returned reference. The team-code dialog routes its buttons through a
 * static RealteClick field shared by every call.
 */
package com.cn.ElriTor.util;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.cn.ElriTor.R;

public class CommontDialog {
    /**
     * Callback for RealteUtilsDialog; commit receives the text typed in the code field once it is
     * non-empty.
     */
    public interface RealteClick {
        public void calcle();

        public void commit(String number);
    }

    /**
     * Holds the callback from the most recent RealteUtilsDialog call. Click handlers read it when
     * clicked, not when built, so opening a second dialog sends the first dialog's commit to the
     * newer callback.
     */
    static RealteClick mRealteClick;

    /**
     * 底部操作选项对话框
     */
    public static AlertDialog UtilsDialog(Context context,
                                          OnClickListener mSendMessage,
                                          OnClickListener mReport) {
        // Bottom sheet with send-message, report and cancel rows. Only cancel is wired here to
        // dismiss; the other two run the caller's listeners as given.
        final View v = LayoutInflater.from(context).inflate(
                R.layout.videopersonutils_dialog_layout, null);
        TextView tv_sendmessage = v.findViewById(R.id.tv_sendmessage);
        TextView tv_report = v.findViewById(R.id.tv_report);
        TextView tv_cancle = v.findViewById(R.id.tv_cancle);
        tv_sendmessage.setOnClickListener(mSendMessage);
        tv_report.setOnClickListener(mReport);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        // show() comes before the window setup because AlertDialog installs its own content when
        // first shown. Calling setContentView afterwards replaces that content with the inflated
        // view, whereas content set before show would be overwritten.
        dialog.show();
        tv_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final Window window = dialog.getWindow();
        // 底部出现TextView
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.Animation); // 添加动画
        // A transparent background removes the default dialog frame, so only the inflated layout
        // is drawn.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(v);
        // Full width with height wrapped to content, which together with BOTTOM gravity lays the
        // sheet along the bottom edge of the screen.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        // AlertDialog marks its window as not needing the keyboard when its own content has no
        // text field. Clearing both flags lets views in the swapped-in layout take focus and raise
        // the soft keyboard, and the mode set next asks for the keyboard when the window gains
        // focus.
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    /**
     * Centered confirm dialog. Commit and cancel run the caller's listeners without dismissing,
     * while the close icon dismisses. The window setup matches UtilsDialog except for CENTER
     * gravity.
     */
    public static AlertDialog DealRealte(Context context,
                                         OnClickListener commit,
                                         OnClickListener cancel) {
        final View v = LayoutInflater.from(context).inflate(
                R.layout.dealrelate_dialog_layout, null);
        TextView tv_commit = v.findViewById(R.id.tv_commit);
        TextView tv_cancle = v.findViewById(R.id.tv_cancle);
        ImageView im_close = v.findViewById(R.id.im_close);
        tv_commit.setOnClickListener(commit);
        tv_cancle.setOnClickListener(cancel);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        im_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.Animation); // 添加动画
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(v);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    /**
     * Body matches DealRealte line for line: same layout, same listener wiring and same window
     * setup.
     */
    public static AlertDialog selectTeam(Context context,
                                         OnClickListener commit,
                                         OnClickListener cancel) {
        final View v = LayoutInflater.from(context).inflate(
                R.layout.dealrelate_dialog_layout, null);
        TextView tv_commit = v.findViewById(R.id.tv_commit);
        TextView tv_cancle = v.findViewById(R.id.tv_cancle);
        ImageView im_close = v.findViewById(R.id.im_close);
        tv_commit.setOnClickListener(commit);
        tv_cancle.setOnClickListener(cancel);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        im_close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.Animation); // 添加动画
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(v);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }


    /**
     * Centered dialog whose text field shows hint. Commit runs the caller's listener, while cancel
     * and the close icon both dismiss. The field itself is not returned, so a caller reads it with
     * findViewById(R.id.et_number) on the returned dialog, whose content is the inflated view.
     */
    public static AlertDialog cacleTask(
            Context context,
            String hint,
            OnClickListener commit) {
        final View v = LayoutInflater.from(context).inflate(
                R.layout.cancletask_dialog_layout, null);
        TextView tv_commit = v.findViewById(R.id.tv_commit);
        TextView tv_cancle = v.findViewById(R.id.tv_cancle);
        EditText et_number = v.findViewById(R.id.et_number);
        et_number.setHint(hint);
        ImageView im_close = v.findViewById(R.id.im_close);
        tv_commit.setOnClickListener(commit);
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        tv_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        im_close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.Animation); // 添加动画
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(v);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);

        // Asks the input method to show the keyboard for the field with SHOW_FORCED, in addition
        // to the SOFT_INPUT_STATE_VISIBLE mode set below.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_number, InputMethodManager.SHOW_FORCED);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }


    /**
     * 添加关联团队
     */
    public static AlertDialog RealteUtilsDialog(
            Context context,
            RealteClick mRealteClick) {
        // Stores the callback in the static field that the commit handler reads at click time. A
        // later call overwrites it for every open team-code dialog.
        CommontDialog.mRealteClick = mRealteClick;
        final View v = LayoutInflater.from(context).inflate(
                R.layout.addrelate_dialog_layout, null);
        TextView tv_commit = v.findViewById(R.id.tv_commit);
        TextView tv_cancle = v.findViewById(R.id.tv_cancle);
        final EditText et_number = v.findViewById(R.id.et_number);
        ImageView im_close = v.findViewById(R.id.im_close);
        tv_commit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the length is checked. An empty field shows a toast and stops, while text
                // made only of spaces still reaches commit unchanged. The dialog stays open after
                // commit, so the callback must dismiss it through the returned dialog.
                if (et_number.getText().toString().length() == 0) {
                    ToastUtil.showShort("请输入团队关联码");
                    return;
                }
                CommontDialog.mRealteClick.commit(et_number.getText().toString());
            }
        });
        tv_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                CommontDialog.mRealteClick.calcle();
            }
        });
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // A view keeps one click listener, so this replaces the one set above: cancel only
        // dismisses the dialog, and calcle is not called.
        tv_cancle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        im_close.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        final Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setWindowAnimations(R.style.Animation); // 添加动画
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setContentView(v);
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.setCanceledOnTouchOutside(true);

        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et_number, InputMethodManager.SHOW_FORCED);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        return dialog;
    }

    /**
     * dp转换px
     */
    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, so 28 px rather than the truncated 27.
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

}
