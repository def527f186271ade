/*
 * Shows a bottom dialog with a single wheel of StateAndTeamBean entries. On confirm it passes the
 * chosen aid and nickname, plus the constructor's isSelectTeam flag, to a ResultHandler. The
 * constructor builds the dialog and wires the buttons. Each show() copies the caller's list into
 * the wheel, preselects the entry whose nickname equals selecttext, attaches the wheel listener
 * and displays the dialog. The aid and nickname fields are shared by loadComponent, the listener
 * and the confirm button.
 */
package com.cn.ElriTor.util.TimeSelect;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cn.ElriTor.R;
import com.cn.ElriTor.model.response.StateAndTeamBean;

import java.util.ArrayList;
import java.util.List;

public class CustomTeamAndStatePicker {
    private Context context;
    private Dialog datePickerDialog;

    private TextView tv_cancle;
    private TextView tv_select;

    private TameAndStatePickerView item_pv;
    private List<StateAndTeamBean> items;

    private ResultHandler handler;

    private int scrollUnits = SCROLL_TYPE.HOUR.value + SCROLL_TYPE.MINUTE.value;
    private boolean canAccess = false;
    List<StateAndTeamBean> mdata;
    String aid;
    String nickname;
    String selecttext;
    boolean isSelectTeam;
    /**
     * selecttext names the nickname to preselect; isSelectTeam is only passed back to the handler.
     */
    public CustomTeamAndStatePicker(Context context,boolean isSelectTeam,String selecttext, List<StateAndTeamBean> mdata,ResultHandler handler) {
        canAccess = true;
        this.selecttext=selecttext;
        this.isSelectTeam=isSelectTeam;
        this.context = context;
        this.handler = handler;
        this.mdata=mdata;
        initDialog();
        initView();
    }


    private void initDialog() {
        if (datePickerDialog == null ) {
            datePickerDialog = new Dialog(context, R.style.time_dialog);
            datePickerDialog.setCancelable(false);
            datePickerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            datePickerDialog.setContentView(R.layout.custom_teamandstate_picker);
            Window window = datePickerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            datePickerDialog.setCanceledOnTouchOutside(true);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics d = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(d);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = d.widthPixels;
            window.setAttributes(lp);
        }
    }


    private void initView() {
        item_pv = datePickerDialog.findViewById(R.id.year_pv);
        tv_cancle = datePickerDialog.findViewById(R.id.tv_cancle);
        tv_select = datePickerDialog.findViewById(R.id.tv_select);
        tv_cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datePickerDialog.dismiss();
            }
        });
        tv_select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends the current aid and nickname, which stay null if the list was empty and
                // nothing was picked.
                handler.handle(aid,nickname,isSelectTeam);
                datePickerDialog.dismiss();
            }
        });
    }

    private void initData() {
        if (items == null) {
            items = new ArrayList<>();
        }

        items.clear();
        // copy so clearing on a later show() leaves the caller's list intact
        items=new ArrayList<>(mdata);

        loadComponent();

    }

    /**
     * 加载滚轮数据
     */
    private void loadComponent() {
        item_pv.setData(items);
        // Scans for the entry whose nickname equals selecttext, so every entry's nickname must be
        // non-null. On a match, that entry is stored and selected. Each miss sets the default to
        // the entry a quarter of the way into the list; for example, 10 entries give index 2. With
        // no match, that default stands and the wheel is not moved.
        for (int i=0;i<mdata.size();i++){
            if (mdata.get(i).getNickname().equals(selecttext)){
                aid =mdata.get(i).getAid()+"";
                nickname = mdata.get(i).getNickname()+"";
                item_pv.setSelected(i);
                break;
            }else {
                int index =mdata.size()/4;
                aid =mdata.get(index).getAid()+"";
                nickname =mdata.get(index).getNickname()+"";
            }
        }



        executeScroll();
    }

    /**
     * 监听
     */
    private void addListener() {

        // Each wheel pick replaces the stored aid and nickname.
        item_pv.setOnSelectListener(new TameAndStatePickerView.onSelectListener() {
            @Override
            public void onSelect(StateAndTeamBean text) {
                aid =text.getAid()+"";
                nickname = text.getNickname()+"";
            }
        });

    }


    /**
     * Pulses the view over 200 ms: alpha goes from 1 to 0 and back while the scale goes to 1.3 and
     * back.
     */
    private void executeAnimator(View view) {
        ObjectAnimator
                .ofPropertyValuesHolder(view, PropertyValuesHolder.ofFloat("alpha", 1.0f, 0.0f, 1.0f),
                        PropertyValuesHolder.ofFloat("scaleX", 1.0f, 1.3f, 1.0f),
                        PropertyValuesHolder.ofFloat("scaleY", 1.0f, 1.3f, 1.0f))
                .setDuration(200)
                .start();
    }

    /**
     * A wheel with one entry or none cannot scroll.
     */
    private void executeScroll() {
        item_pv.setCanScroll(items.size() > 1);
    }

    /**
     * Toggles the bit of each given type in scrollUnits with XOR, and no arguments reset it to 3.
     * For example, from 3, MINUTE gives 3^2 = 1.
     */
    private int disScrollUnit(SCROLL_TYPE... scroll_types) {
        if (scroll_types == null || scroll_types.length == 0) {
            scrollUnits = SCROLL_TYPE.HOUR.value + SCROLL_TYPE.MINUTE.value;
            return scrollUnits;
        }
        for (SCROLL_TYPE scroll_type : scroll_types) {
            scrollUnits = scrollUnits ^ scroll_type.value;
        }
        return scrollUnits;
    }

    public void show(String starttime) {

        if (canAccess) {
            canAccess = true;
            // initData fills and preselects the wheel synchronously, so the selection is ready
            // before the dialog is shown.
            initData();
            addListener();

            datePickerDialog.show();
        }


    }

    /**
     * Turns looping off on the wheel.
     */
    public void setIsLoop() {
        if (canAccess) {

            item_pv.setIsLoop(false);


        }

    }


    public enum SCROLL_TYPE {
        HOUR(1),
        MINUTE(2);

        public int value = 0;

        SCROLL_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Receives the chosen aid and nickname as strings, along with the isSelectTeam flag unchanged
     * from the constructor.
     */
    public interface ResultHandler {
        void handle(String aid,String nickname, boolean isSelectTeam);
    }
}
