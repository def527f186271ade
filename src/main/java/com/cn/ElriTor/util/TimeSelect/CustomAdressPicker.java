/*
 * Shows a bottom dialog with two linked wheels and passes the chosen province and city to a
 * ResultHandler when the user confirms. The provinces come from the caller's list, and the cities
 * are fetched from AppConfig.COMMON_CITY by province id. The constructor builds the dialog and
 * wires the buttons. Each show() copies the provinces, requests the first province's cities,
 * registers the wheel listeners and displays the dialog. When the first city response arrives,
 * loadComponent fills both wheels; later province picks fetch cities again and refresh only the
 * city wheel.
 */
package com.cn.ElriTor.util.TimeSelect;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.R;
import com.cn.ElriTor.model.response.RroandCityBean;
import com.cn.ElriTor.util.JsonUitl;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.JsonCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class CustomAdressPicker {
    private Context context;
    private Dialog datePickerDialog;

    private TextView tv_cancle;
    private TextView tv_select;

    private AdressPickerView province_pv;
    private AdressPickerView city_pv;
    private List<RroandCityBean.DataBean> provinces;
    private List<RroandCityBean.DataBean> cities;



    private ResultHandler handler;

    /**
     * Bit set of SCROLL_TYPE values that starts at 3 (HOUR 1 plus MINUTE 2); only disScrollUnit
     * reads or changes it.
     */
    private int scrollUnits = SCROLL_TYPE.HOUR.value + SCROLL_TYPE.MINUTE.value;
    /**
     * Set true by the constructor; show() and setIsLoop() act only while it is true.
     */
    private boolean canAccess = false;
    List<RroandCityBean.DataBean> mdata;
    /**
     * These four fields hold the current selection and are passed to the handler as they are; they
     * stay null until the first city response or a wheel pick sets them.
     */
    String proName;
    String proId;
    String cityName;
    String cityId;

    private final static int MIN_MINUTE = 0;
    private final static int MAX_MINUTE = 59;
    private final static int MIN_HOUR = 0;
    private final static int MAX_HOUR = 23;
    private final static int MAX_MONTH = 12;

    /**
     * Builds the dialog and wires the buttons at once, but loads no data; loading waits for
     * show().
     */
    public CustomAdressPicker(Context context, List<RroandCityBean.DataBean> mdata,ResultHandler handler) {
        canAccess = true;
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
            datePickerDialog.setContentView(R.layout.custom_adress_picker);
            Window window = datePickerDialog.getWindow();
            window.setGravity(Gravity.BOTTOM);
            datePickerDialog.setCanceledOnTouchOutside(true);
            WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics d = new DisplayMetrics();
            windowManager.getDefaultDisplay().getMetrics(d);
            WindowManager.LayoutParams lp = window.getAttributes();
            // Sets the window to the full screen width so the bottom-anchored panel spans edge to
            // edge.
            lp.width = d.widthPixels;
            window.setAttributes(lp);
        }
    }


    private void initView() {
        // year_pv holds the provinces and month_pv holds the cities.
        province_pv = datePickerDialog.findViewById(R.id.year_pv);
        city_pv = datePickerDialog.findViewById(R.id.month_pv);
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
                // Sends whatever selection is current, so tapping before the first city response
                // arrives gives null values.
                handler.handle(proName,proId,cityName,cityId);
                datePickerDialog.dismiss();
            }
        });
    }

    private void initData() {
        if (provinces == null) {
            provinces = new ArrayList<>();
        }
        if (cities == null) {
            cities = new ArrayList<>();
        }

        provinces.clear();
        cities.clear();

        // copy so clearing on a later show() leaves the caller's list intact
        provinces=new ArrayList<>(mdata);
        // mdata must be non-empty, because the first province's id is read to fetch its cities;
        // the result arrives later through getCity's callback.
        getCity(provinces.get(0).getId(),false);


    }

    /**
     * isSelectsome false marks the first load, which ends in loadComponent; true marks a province
     * pick, which refreshes only the city wheel.
     */
    private void getCity(int pid,Boolean isSelectsome) {
        Map<String, String> params = new HashMap<>();
        params.put("pid", pid+"");

        HttpUtils.post().url(AppConfig.COMMON_CITY)
                .params(params).build().
                execute(new JsonCallback() {
                    @Override
                    public void onResponse(String response) {
                        RroandCityBean result = (RroandCityBean) JsonUitl.stringToObject(response, RroandCityBean.class);
                        // After a province pick, the city wheel resets to its first entry so the
                        // stored name and id match what is shown.
                        if (isSelectsome){

                            cities =result.getData();
                            city_pv.setData(cities);
                            if (cities.size() >0) {
                                city_pv.setSelected(0);
                                cityName = cities.get(0).getName();
                                cityId = cities.get(0).getId() + "";
                            } else {
                                cityName = "";
                                cityId = "";
                            }
                        }else {
                            cities =result.getData();

                            loadComponent();
                        }


                    }

                    // A failed request for a newly chosen province's cities leaves the city empty,
                    // so the old province's city is not returned with the new province.
                    @Override
                    public void onError(Call call, Exception e) {
                        // On the first load a failure does nothing, so loadComponent is never
                        // reached and neither wheel gets data.
                        if (isSelectsome) {
                            cities = new ArrayList<>();
                            city_pv.setData(cities);
                            cityName = "";
                            cityId = "";
                        }
                    }
                });
    }

    /**
     * 加载滚轮数据
     */
    private void loadComponent() {

        province_pv.setData(provinces);

        if (provinces.size() > 0) {
            province_pv.setSelected(0);
            proName = provinces.get(0).getName();
            proId = provinces.get(0).getId() + "";

        }

        city_pv.setData(cities);
        if (cities.size() >0) {
            // The default city is the entry a quarter of the way into the list; for example, 8
            // cities give index 2. The city wheel is not moved to it here.
            int index = cities.size() / 4;
            cityName = cities.get(index).getName();
            cityId = cities.get(index).getId() + "";
        }else {

            cityName = "";
            cityId = "";
        }

        // Wheels with one entry or none are locked against scrolling.
        executeScroll();
    }

    /**
     * 监听
     */
    private void addListener() {

        // Each province pick stores that province and requests its cities again with isSelectsome
        // set to true.
        province_pv.setOnSelectListener(new AdressPickerView.onSelectListener() {
            @Override
            public void onSelect(RroandCityBean.DataBean text) {
                Log.d("Debug","市选中了"+text.getName()+"pid"+text.getId());
                proName =text.getName();
                proId =text.getId()+"";
               getCity(text.getId(),true);
            }
        });
        city_pv.setOnSelectListener(new AdressPickerView.onSelectListener() {
            @Override
            public void onSelect(RroandCityBean.DataBean text) {
                cityName =text.getName();
                cityId =text.getId()+"";
                Log.d("Debug", "city选中了"+text.getName()+"pid"+text.getId());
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

    private void executeScroll() {
        province_pv.setCanScroll(provinces.size() > 1);
        city_pv.setCanScroll(cities.size() > 1);
    }

    /**
     * XOR toggles the bit of each given type, and no arguments reset the value to 3. For example,
     * from 3, HOUR gives 3^1 = 2, and HOUR again gives 3.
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

    public void show() {

        if (canAccess) {
            canAccess = true;
            // The order matters: initData starts the asynchronous city request, the listeners are
            // attached, and the dialog appears before the wheels are filled.
            initData();
            addListener();
            datePickerDialog.show();
        }


    }

    /**
     * Turns looping off on both wheels.
     */
    public void setIsLoop() {
        if (canAccess) {

            province_pv.setIsLoop(false);
            city_pv.setIsLoop(false);

        }

    }


    /**
     * The values are distinct bits, so a sum such as 3 holds both and XOR can toggle either one.
     */
    public enum SCROLL_TYPE {
        HOUR(1),
        MINUTE(2);

        public int value = 0;

        SCROLL_TYPE(int value) {
            this.value = value;
        }
    }

    /**
     * Receives the current province and city names and ids as strings; each id is the numeric id
     * turned into text.
     */
    public interface ResultHandler {
        void handle(String proname,String proid,String cityname, String cityid);
    }
}
