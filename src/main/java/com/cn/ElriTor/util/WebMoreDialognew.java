/*
 * Shows a side panel dialog in which the user picks a team, a status, and a start and end time,
 * then opens SerchlistActivity with those choices as search filters. Team and status options are
 * fetched from the server each time their row is tapped, copied into the shared mList, and shown
 * in a CustomTeamAndStatePicker whose callback writes the chosen id to teamid or status and the
 * label to the matching TextView. Times come from a CustomDatePicker that reports back whether it
 * was opened for the start or the end field. Cancel clears every choice; commit sends them and
 * closes the dialog.
 */
package com.cn.ElriTor.util;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.R;
import com.cn.ElriTor.model.response.StateAndTeamBean;
import com.cn.ElriTor.model.response.getStateBean;
import com.cn.ElriTor.model.response.getTeamBean;
import com.cn.ElriTor.ui.activity.SerchlistActivity;
import com.cn.ElriTor.util.TimeSelect.CustomDatePicker;
import com.cn.ElriTor.util.TimeSelect.CustomTeamAndStatePicker;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import okhttp3.Call;

public class WebMoreDialognew extends Dialog implements View.OnClickListener {


    TextView tvTeam;
    TextView tvState;
    TextView tvCancle;
    TextView tvCommit;
    TextView tvEndtime;
    TextView tvStartTime;
    RelativeLayout llSelectTeam;
    RelativeLayout llSelectState;
    RelativeLayout rl_select_starttime;
    RelativeLayout rl_select_endtime;
    private BrowserActionClickListener mBrowserActionClickListener;

    /**
     * Id of the chosen status, set by the picker callback; it is null until first chosen and an
     * empty string after cancel.
     */
    String status;   //上传的状态
    /**
     * Aid of the chosen team, set by the picker callback and sent as the teamid extra on commit.
     */
    String teamid;

    private Context mContext;

    /**
     * Options list reused by both the team and the status requests; each successful response
     * clears and refills it before the picker opens.
     */
    List<StateAndTeamBean> mList = new ArrayList<>();

    /**
     * Raw strings returned by the date picker; the labels show them passed through
     * TimeUtil.getMyDate4, while these unchanged values are what commit sends and what reopening
     * the picker starts from.
     */
    String startTime;
    String endTime;

    /**
     * 底部菜单展示界面
     *
     * @param context
     */
    public WebMoreDialognew(Context context, BrowserActionClickListener listener) {
        super(context, R.style.BottomDialog1);
        mContext = context;
        mBrowserActionClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views can only be looked up after setContentView; every selectable row and both buttons
        // route their clicks to onClick.
        setContentView(R.layout.slide_screen_layout);
        tvTeam = findViewById(R.id.tv_team);
        llSelectTeam = findViewById(R.id.ll_select_team);
        llSelectTeam.setOnClickListener(this);
        tvState = findViewById(R.id.tv_state);
        llSelectState = findViewById(R.id.ll_select_state);
        llSelectState.setOnClickListener(this);
        tvStartTime = findViewById(R.id.tv_start_time);
        tvEndtime = findViewById(R.id.tv_endtime);
        tvCancle = findViewById(R.id.tv_cancle);
        tvCancle.setOnClickListener(this);
        tvCommit = findViewById(R.id.tv_commit);
        tvCommit.setOnClickListener(this);
        rl_select_starttime = findViewById(R.id.rl_select_starttime);
        rl_select_starttime.setOnClickListener(this);
        rl_select_endtime = findViewById(R.id.rl_select_endtime);
        rl_select_endtime.setOnClickListener(this);


        setCanceledOnTouchOutside(true);//外部点击取消
        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        // The window is made 300 narrower than the screen width reported by ScreenUtil and is then
        // anchored to the right edge with the right-side animation style.
        lp.width = ScreenUtil.getScreenWidth(getContext()) - 300;
        lp.height = 5000;
        window.setAttributes(lp);
        this.getWindow().setGravity(Gravity.RIGHT);//可以设置显示的位置
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation_right);

    }


    /**
     * Requests the status options with no parameters of its own besides what addSecret adds; a
     * network error only shows a toast and leaves the current choice unchanged.
     */
    private void getState() {


        HashMap<String, String> postParameters = new HashMap<>();

        HttpUtils.post()
                .url(AppConfig.ORDER_TASKSTATUS)
                .params(postParameters)
                .addSecret()

                .build()
                .execute(new BaseCallback<getStateBean>(getStateBean.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showShort("网络请求失败");
                    }

                    @Override
                    public void onResponse(ObjectResult<getStateBean> result) {
                        Log.d("Debug", "到达请求这里---");
                        // 1. 判断是否请求成功
                        if (Result.checkSuccess(mContext, result)) {
                            // Clearing first keeps options from an earlier team or status request
                            // out of this list.
                            if (mList.size() > 0) {
                                mList.clear();
                            }
                            getStateBean list = result.getData();

                            for (int i = 0; i < list.getStatus().size(); i++) {
                                getStateBean.StatusBean stateBean = list.getStatus().get(i);
                                // Each status entry's k becomes the id that is later sent, and its
                                // v becomes the label shown in the picker and in tvState.
                                mList.add(new StateAndTeamBean(stateBean.getK(), stateBean.getV()));
                            }
                            // false selects status mode, so the picker callback updates tvState
                            // and status; the current label text is passed along.
                            TeamAndStatePicker(false, tvState.getText().toString(), mList);

                        }
                    }
                });

    }


    /**
     * Same flow as getState against the related-team endpoint; each team's aid becomes the id and
     * its nickname the label, and the picker opens in team mode.
     */
    private void getTeam() {

        HashMap<String, String> postParameters = new HashMap<>();

        HttpUtils.post()
                .url(AppConfig.ORDER_RELATETEAM)
                .params(postParameters)
                .addSecret()

                .build()
                .execute(new BaseCallback<getTeamBean>(getTeamBean.class) {
                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showShort("网络请求失败");
                    }

                    @Override
                    public void onResponse(ObjectResult<getTeamBean> result) {
                        Log.d("Debug", "到达请求这里---");
                        // 1. 判断是否请求成功
                        if (Result.checkSuccess(mContext, result)) {
                            if (mList.size() > 0) {
                                mList.clear();
                            }
                            getTeamBean teams = result.getData();

                            for (int i = 0; i < teams.getTeams().size(); i++) {
                                getTeamBean.TeamsBean bean = teams.getTeams().get(i);
                                mList.add(new StateAndTeamBean(bean.getAid(), bean.getNickname()));
                            }
                            TeamAndStatePicker(true, tvTeam.getText().toString(), mList);

                        }

                    }
                });

    }


    /**
     * isTeam decides which label and id the picked entry updates.
     */
    private void TeamAndStatePicker(boolean isTeam, String result, List<StateAndTeamBean> list) {

        Log.d("Debug", "传过来的 data为" + list.size());
        // The handler receives the picked id, the label and the team flag; true updates tvTeam and
        // teamid, false updates tvState and status.
        customTeamAndStatePicker = new CustomTeamAndStatePicker(mContext, isTeam, result, list, new CustomTeamAndStatePicker.ResultHandler() {
            @Override
            public void handle(String aid, String nickname, boolean isTeamSelect) {
                if (isTeamSelect) {
                    tvTeam.setText(nickname);
                    teamid = aid;
                } else {
                    tvState.setText(nickname);
                    status = aid;
                }

            }
        });
        customTeamAndStatePicker.setIsLoop();
        // format is the current-time string last set by TimePicker.
        customTeamAndStatePicker.show(format);
    }

    CustomDatePicker customDatePicker;

    CustomTeamAndStatePicker customTeamAndStatePicker;

    /**
     * Current time as yyyy-MM-dd HH:mm, recomputed on each TimePicker call and used as the upper
     * bound of the selectable range.
     */
    String format;

    /**
     * Builds a new date picker whose range runs from the start of 2018 to the current minute;
     * isStart is passed in and handed back by the callback, so one handler can fill either field.
     */
    private void TimePicker(Boolean isStart) {
        String timeBegin = "2018-01-01 00:00";
        // 通过日期字符串初始化日期，格式请用：yyyy-MM-dd HH:mm

        //  获取当前时间
        Date date = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        // Example: opened at 14:05, format ends in 14:05, and that moment is both the latest
        // selectable time and the default position when no time has been chosen yet.
        format = sdf.format(date);


        customDatePicker = new CustomDatePicker(mContext, isStart, new CustomDatePicker.ResultHandler() {
            @Override
            public void handle(String time, Boolean isStart) {
                Log.d("yyyyy", time);

                if (isStart) {
                    startTime = time;
                    tvStartTime.setText(TimeUtil.getMyDate4(time));
                } else {
                    endTime = time;
                    tvEndtime.setText(TimeUtil.getMyDate4(time));
                }

            }
        }, timeBegin, format); // 日期格式为yyyy-MM-dd HH:mm
        // 不显示时和分
        customDatePicker.showSpecificTime(false);
        customDatePicker.setIsLoop(true);
        // The picker opens on the time previously chosen for this field, or on now when there is
        // none; TextUtils.isEmpty treats both null and the empty string that cancel leaves as
        // none.
        if (isStart) {
            if (TextUtils.isEmpty(startTime)) {
                customDatePicker.show(format);
            } else {
                customDatePicker.show(startTime);
            }
        } else {
            if (TextUtils.isEmpty(endTime)) {
                customDatePicker.show(format);
            } else {
                customDatePicker.show(endTime);
            }
        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_team:
                getTeam();
                break;
            case R.id.ll_select_state:
                getState();
                break;
            case R.id.rl_select_starttime:
                TimePicker(true);
                break;
            case R.id.rl_select_endtime:
                TimePicker(false);
                break;
            case R.id.tv_cancle:
                // Cancel resets the team and status labels to their hint, sets every id and time
                // to an empty string, and leaves the dialog open.
                tvTeam.setText("");
                tvTeam.setHint("请选择");
                teamid = "";
                tvState.setText("");
                tvState.setHint("请选择");
                status = "";
                tvStartTime.setText("");
                startTime = "";
                tvEndtime.setText("");
                endTime = "";


                break;
            case R.id.tv_commit:

                // type 1 and the four filters go to SerchlistActivity; a filter never chosen is
                // sent as null, and one cleared by cancel is sent as an empty string.
                Intent intent = new Intent(mContext, SerchlistActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("teamid", teamid);
                intent.putExtra("status", status);
                intent.putExtra("start", startTime);
                intent.putExtra("end", endTime);
                mContext.startActivity(intent);

                dismiss();
                break;
        }
    }

    /**
     * Listener type that the constructor stores in mBrowserActionClickListener.
     */
    public interface BrowserActionClickListener {
        void floatingWindow();

    }
}
