/*
 * Bottom dialog with five string wheels (year, month, day, hour, minute) limited to a range given
 * as yyyy-MM-dd HH:mm strings. The bounds are split into int arrays in the constructor. show
 * splits the initial time into cur and rebuilds all wheels. Each pick writes its level into cur
 * and rebuilds every finer level. Confirm formats cur and passes it with isStart, so show must run
 * before any wheel is used.
 */
package com.cn.ElriTor.util.TimeSelect;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.cn.ElriTor.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 底部弹出的日期时间选择框：年、月、日、时、分五个滚轮，只能选 startDate 到 endDate 之间的时间
 * （格式 yyyy-MM-dd HH:mm）。确定后把 yyyy-MM-dd HH:mm 和 isStart 交给 ResultHandler。
 */
public class CustomDatePicker {
    private static final String FORMAT = "yyyy-MM-dd HH:mm";
    /**
     * Default ranges used when a level is not on a bound. Year needs none, because level 0 is
     * always bounded by begin and end, and the day's upper limit comes from daysOf.
     */
    private static final int[] MIN = {0, 1, 1, 0, 0};
    private static final int[] MAX = {0, 12, 0, 23, 59};

    private final Dialog datePickerDialog;
    private final PickerView<String>[] wheels;
    private final int[] begin;
    private final int[] end;
    private int[] cur;

    @SuppressWarnings("unchecked")
    public CustomDatePicker(Context context, Boolean isStart, ResultHandler handler, String startDate, String endDate) {
        begin = split(startDate);
        end = split(endDate);
        datePickerDialog = new Dialog(context, R.style.time_dialog);
        datePickerDialog.setCancelable(false);
        datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        datePickerDialog.setContentView(R.layout.util_date_picker);
        Window window = datePickerDialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        datePickerDialog.setCanceledOnTouchOutside(true);
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = d.widthPixels;
        window.setAttributes(lp);

        int[] ids = {R.id.util_year_pv, R.id.util_month_pv, R.id.util_day_pv, R.id.util_hour_pv, R.id.util_minute_pv};
        wheels = new PickerView[ids.length];
        for (int i = 0; i < ids.length; i++) {
            final int level = i;
            wheels[i] = datePickerDialog.findViewById(ids[i]);
            // 上一级变了，下面几级的可选范围跟着变
            wheels[i].setOnPickListener(new PickerView.OnPickListener<String>() {
                @Override
                public void onPick(String item) {
                    // Wheel items are plain digits, so parseInt recovers the value. A change here
                    // can shift the ranges of every finer level.
                    cur[level] = Integer.parseInt(item);
                    refresh(level + 1);
                }
            });
        }
        datePickerDialog.findViewById(R.id.tv_cancle).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        datePickerDialog.findViewById(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads cur as clamped by the last refresh, so the time handed over stays inside
                // the range.
                handler.handle(String.format(Locale.CHINA, "%d-%02d-%02d %02d:%02d",
                        cur[0], cur[1], cur[2], cur[3], cur[4]), isStart);
                datePickerDialog.dismiss();
            }
        });
    }

    /** 把 yyyy-MM-dd HH:mm 拆成 年 月 日 时 分 */
    private static int[] split(String time) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat(FORMAT, Locale.CHINA).parse(time));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new int[]{c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH),
                c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE)};
    }

    /** 从 from 级开始重建滚轮：在起止时间的边上时范围收窄，当前值超出范围就拉回来 */
    private void refresh(int from) {
        for (int level = from; level < wheels.length; level++) {
            // A level is pinned to a bound only while every coarser level equals that bound. With
            // begin at month 5, day 10: if cur is on begin's year and month 5, the day wheel
            // starts at 10; with month 6 it starts at 1.
            boolean atBegin = true, atEnd = true;
            for (int k = 0; k < level; k++) {
                atBegin &= cur[k] == begin[k];
                atEnd &= cur[k] == end[k];
            }
            int min = atBegin ? begin[level] : MIN[level];
            int max = atEnd ? end[level] : (level == 2 ? daysOf(cur[0], cur[1]) : MAX[level]);
            // Clamps the kept value into the new range, so day 31 becomes 30 when the month
            // changes to one with 30 days.
            cur[level] = Math.max(min, Math.min(max, cur[level]));
            List<String> items = new ArrayList<>();
            for (int v = min; v <= max; v++) {
                items.add(level == 0 ? String.valueOf(v) : String.format(Locale.CHINA, "%02d", v));
            }
            wheels[level].setData(items);
            // Selects by offset from min because the items start at min. This overrides the
            // default that setData picked.
            wheels[level].setSelected(cur[level] - min);
            // A wheel with a single value is locked so it cannot be dragged.
            wheels[level].setCanScroll(items.size() > 1);
        }
    }

    private static int daysOf(int year, int month) {
        Calendar c = Calendar.getInstance();
        c.clear();
        // clear resets the time fields so only year and month matter. Month is 1-based here, hence
        // the minus 1; month 2 of a leap year yields 29.
        c.set(year, month - 1, 1);
        return c.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    /** false 时隐藏时、分两个滚轮 */
    public void showSpecificTime(boolean show) {
        datePickerDialog.findViewById(R.id.util_ll_time).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setIsLoop(boolean isLoop) {
        for (PickerView<String> wheel : wheels) {
            wheel.setIsLoop(isLoop);
        }
    }

    /** 以 time（yyyy-MM-dd HH:mm）为初始选中时间弹出 */
    public void show(String time) {
        cur = split(time);
        refresh(0);
        datePickerDialog.show();
    }

    public interface ResultHandler {
        void handle(String time, Boolean isStart);
    }
}
