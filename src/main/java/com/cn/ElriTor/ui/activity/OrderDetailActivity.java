/*
 * Shows one task's orders as swipeable pages and lets the user cancel an order or the whole task,
 * or attach photos to it. On start it reads a task id and a type from the intent and posts the id
 * to the task-info endpoint. From the reply it builds one OrderDetailsFragment page per order plus
 * a final SubmitFreagment page, and hands both to MyViewPageAdapter and the tab strip. Page
 * changes update the title and the isTaskDelete and orderId fields, which the cancel button later
 * reads to choose the endpoint and its parameter. Fragments ask for photos through showPhotoPop,
 * which records mOrderId and opens the Matisse picker once permissions are granted; the picked
 * images return in onActivityResult and are posted sticky on EventBus with that id.
 */
package com.cn.ElriTor.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.TaskInfoBean;
import com.cn.ElriTor.model.ViewpagerBean;
import com.cn.ElriTor.model.event.refushBean;
import com.cn.ElriTor.model.event.sendImageBean;
import com.cn.ElriTor.model.response.UserInfoBean;
import com.cn.ElriTor.presenter.LoginUserPresenter;
import com.cn.ElriTor.presenter.view.LoginUserView;
import com.cn.ElriTor.ui.fragment.OrderDetailsFragment;
import com.cn.ElriTor.ui.fragment.SubmitFreagment;
import com.cn.ElriTor.util.BitmapUtil;
import com.cn.ElriTor.util.CommontDialog;
import com.cn.ElriTor.util.ToastUtil;
import com.cn.ElriTor.util.view.MyTabLayout;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.compress.FileUtil;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.ui.widget.CropImageView;
import com.zhihu.matisse.listener.OnSelectedListener;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailActivity extends BaseActivity<LoginUserView, LoginUserPresenter> implements LoginUserView {


    @BindView(R.id.setting_back)
    ImageView settingBack;
    @BindView(R.id.tl_tabs)
    MyTabLayout tlTabs;
    @BindView(R.id.vp_conViewPagertent)
    ViewPager vpContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delete_task)
    TextView tv_delete_task;




    /**
     * Task id from the "taskid" intent extra, sent both when loading the task and when cancelling
     * the whole task. A missing extra replaces the empty default with null.
     */
    String taskid = "";

    int sumNumber = 6;
    @BindView(R.id.rl_appbarlayout)
    RelativeLayout rlAppbarlayout;

    /**
     * Chooses what the cancel button acts on: true cancels the task, false cancels the order in
     * orderId. It starts false, so before any page change the button targets the first order.
     */
    Boolean isTaskDelete = false;
    /**
     * Order id used by order cancellation: set to the first order after loading, then to the
     * selected order on each page change. It stays empty if the task has no orders.
     */
    String orderId = "";
    @Override
    protected LoginUserPresenter createPresenter() {
        // Presenter for the login view contract; this activity leaves both of its callbacks empty.
        return new LoginUserPresenter(this,this);
    }

    @Override
    protected int getErrorLayoutId() {
        // The error layout is the same as the normal one, so a failed state still shows the pager
        // screen.
        return R.layout.activity_orderdetail_activity;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_orderdetail_activity;
    }

    @Override
    protected void initViewsAndEvents() {
        // Turns off the swipe-back gesture from BaseActivity so horizontal drags on this screen do
        // not close it.
        mSwipeBackLayout.setEnableGesture(false);


        if(getIntent()!=null){
            taskid = getIntent().getStringExtra("taskid");
            // The type defaults to 0 and is only passed on, inside refushBean, after a successful
            // cancellation.
            type = getIntent().getIntExtra("type",0);
            Log.d("Debug","传过来的type值为"+type);
        }
        // The pager, tabs and title are filled only inside the response callback, so they stay
        // empty until the reply arrives or after a network error.
        getTaskinfo();
    }

    /**
     * Posts the task id and, on a successful result, builds the page lists. Titles and fragments
     * go into two parallel lists, so index i in one always matches index i in the other.
     */
    private void getTaskinfo() {
        Map<String,String> map = new HashMap<>();
        map.put("taskid",taskid);
        HttpUtils.post()
                .url(AppConfig.ORDER_TASKINFO)
                .params(map)
                .addSecret()
                .build()
                .execute(new BaseCallback<TaskInfoBean>(TaskInfoBean.class) {
                    @Override
                    public void onResponse(ObjectResult<TaskInfoBean> postResult) {
                        Log.d("Debug","到达请求这里---");
                        // checkSuccess decides whether the result is usable; if it is not, no
                        // pages are built.
                        if (Result.checkSuccess(OrderDetailActivity.this, postResult)) {
                            final ArrayList<ViewpagerBean> titleDatas = new ArrayList<>();
                            ArrayList<Fragment> list  = new ArrayList<Fragment>();
                            TaskInfoBean data = postResult.getData();
                            // The cancel button is shown only when the task status is 2; any other
                            // status hides it.
                            if(data.getTaskinfo().getStatus() == 2 ){
                                tv_delete_task.setVisibility(View.VISIBLE);
                            }else {
                                tv_delete_task.setVisibility(View.GONE);
                            }
                            final List<TaskInfoBean.OrderinfoBean> orderinfo = data.getOrderinfo();
                            // One page per order. With 3 orders the titles run "单1", "单2", "单3",
                            // then the submit page is appended, giving 4 pages: indices 0 to 2 are
                            // orders and index 3 is the task.
                            for (int i = 0; i< orderinfo.size() ;i++){
                                titleDatas.add(new ViewpagerBean("单"+(i+1),""+orderinfo.get(i).getId()));
                                // Each order page gets its own callback, so a photo request
                                // carries that order's id and its photo limit into mOrderId and
                                // the picker.
                                list.add(OrderDetailsFragment.getInstance(""+orderinfo.get(i).getId(), data.getTaskinfo().getStatus()+"", orderinfo.get(i), new showPhotoPop() {
                                    @Override
                                    public void showPhotoPop(String orderId,int sumNumber) {
                                        mOrderId = orderId;
                                        initPermission(sumNumber);
                                    }
                                }));
                            }
                              // Guards an empty order list; then the title is left unset and
                              // orderId stays as it was.
                              if(orderinfo.size()>0){
                                tvTitle.setText(titleDatas.get(0).getTitleName());
                                orderId = orderinfo.get(0).getId()+"";
                            }
                            // The submit page is always added last and is keyed by the task id, so
                            // it exists even when there are no orders.
                            titleDatas.add(new ViewpagerBean("提交",""+data.getTaskinfo().getId()));
                            list.add(SubmitFreagment.getInstance(""+data.getTaskinfo().getId(),data.getTaskinfo(),new showPhotoPop() {
                                @Override
                                public void showPhotoPop(String orderId,int sumNumber) {
                                    mOrderId = orderId;
                                    initPermission(sumNumber);
                                }
                            }));
                            // The adapter keeps references to both lists; they must not be changed
                            // afterwards or the titles and fragments would no longer line up.
                            MyViewPageAdapter adapter  = new MyViewPageAdapter(getSupportFragmentManager(),titleDatas, list);
                            vpContent.setAdapter(adapter);
                            // 监听Viewpager
                            vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                @Override
                                public void onPageScrolled(int i, float v, int i1) {
                                }

                                @Override
                                public void onPageSelected(int i) {
                                    // The same index selects the title, because titleDatas and the
                                    // fragment list were filled in the same order.
                                    tvTitle.setText(titleDatas.get(i).getTitleName());
                                    if(data.getTaskinfo().getStatus() == 2 ){
                                        tv_delete_task.setVisibility(View.VISIBLE);
                                    }else {
                                        tv_delete_task.setVisibility(View.GONE);
                                    }
                                    // The selected page's item name is compared with the literal
                                    // used for the submit page. The else branch indexes orderinfo
                                    // with the page index, which is only valid because the order
                                    // pages come before the submit page.
                                    if(titleDatas.get(i).getItemName().equals("提交")){
                                        isTaskDelete = true;
                                        tv_delete_task.setText("取消任务");
                                    }else {
                                        isTaskDelete = false;
                                        tv_delete_task.setText("取消订单");
                                        orderId = orderinfo.get(i).getId()+"";
                                    }

                                }

                                @Override
                                public void onPageScrollStateChanged(int i) {

                                }
                            });

                            // Links the tab strip to the pager, then fills its tabs from the
                            // adapter's page titles.
                            tlTabs.setupWithViewPager(vpContent);
                            tlTabs.setTabsFromPagerAdapter(adapter);


                        }

                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        // On network failure only a toast is shown and the screen stays without
                        // pages.
                        ToastUtil.showShort("网络请求失败");
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated views and click handlers to this instance; those fields are null
        // until this call runs.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.setting_back, R.id.tv_delete_task})
        public void onViewClicked(View view) {
            switch (view.getId()) {
                case R.id.setting_back:
                    finish();
                    break;
                case R.id.tv_delete_task:
                    final String finalText;
                    if(isTaskDelete){
                        finalText = "请输入取消任务原因";
                    }else {
                        finalText = "请输入取消订单原因";
                    }
                    // The dialog is kept in a field because the click listener needs it to find
                    // the reason input and the request callback needs it to dismiss it.
                    alertDialog = CommontDialog.cacleTask(this, finalText, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            EditText et_number = alertDialog.findViewById(R.id.et_number);
                            // An empty reason is rejected: the toast repeats the prompt and the
                            // dialog stays open.
                            if(et_number.getText().toString().length()==0){
                                ToastUtil.showShort(finalText);
                                return;
                            }
                            // Reads isTaskDelete at click time, so the target is whatever page was
                            // selected when the dialog was confirmed.
                            cancaleTask(isTaskDelete,et_number.getText().toString());
                        }
                    });
                    break;

            }
        }
    AlertDialog alertDialog;

    /**
     * Picks the endpoint and id key from the flag: a task cancel sends "taskid", an order cancel
     * sends "orderid". The reason is added in both cases.
     */
    private void cancaleTask(boolean isTaskDelete,String cancelreason) {
        String url = "";
        Map<String, String> map = new HashMap<>();
        if(isTaskDelete){
            map.put("taskid", taskid);
            url = AppConfig.ORDER_CANCLETASK;
            Log.d("Debug","调用的接口"+url+"taskid"+taskid);
        }else {
            map.put("orderid", orderId);
            url = AppConfig.ORDER_CANCLEORDER;
            Log.d("Debug","调用的接口"+url+"orderId"+orderId);
        }
        map.put("cancelreason", cancelreason);
        HttpUtils.post()
                .url(url)
                .params(map)
                .addSecret()
                .build()
                .execute(new BaseCallback<TaskInfoBean>(TaskInfoBean.class) {
                    @Override
                    public void onResponse(ObjectResult<TaskInfoBean> postResult) {
                        Log.d("Debug","到达请求这里---");
                        // Success is checked by comparing the result code directly. On success the
                        // dialog closes, a refresh event is posted and the activity finishes; on
                        // failure only the server message is shown and the dialog stays open.
                        if(postResult.getResultCode()==Result.CODE_SUCCESS){
                            alertDialog.dismiss();
                            // Carries the type received in the intent so that listeners can tell
                            // which list to refresh.
                            EventBus.getDefault().post(new refushBean(type));
                            ToastUtil.showShort(postResult.getResultMsg());
                            finish();
                        }else {
                            ToastUtil.showShort(postResult.getResultMsg());
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {
                        ToastUtil.showShort("网络请求失败");
                    }
                });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }


    /**
     * Order id of the last photo request, set by the showPhotoPop callbacks and attached to the
     * images returned from the picker.
     */
    String mOrderId;
    private final String externalStorageDirectory = Environment.getExternalStorageDirectory().getPath() + "/picture/";
    int type;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("Debug","到达回调这里");
        super.onActivityResult(requestCode, resultCode, data);
        final ArrayList<String> compressinPath = new ArrayList<>();
        // Request code 1000 matches the one passed to forResult in initPermission; other codes and
        // cancelled picks are ignored.
        if (requestCode == 1000 && resultCode == RESULT_OK) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        compressinPath.clear();
                            // Each picked path is resized if needed. Integer division by 1024
                            // means 300000 bytes gives 292 and is compressed, while 204800 bytes
                            // gives exactly 200 and is kept as it is.
                            for (int i = 0; i < Matisse.obtainPathResult(data).size(); i++) {
                                Log.d("Debug","返回的图片大小为");
                                try {
                                    File file = FileUtil.getFileByPath(Matisse.obtainPathResult(data).get(i));
                                    long fileSize = getFileSize(file);
                                    Log.d("Debug","返回的图片数据大小"+(fileSize/1024)+"kb");
                                    if((fileSize/1024)>200){
                                        String path = BitmapUtil.compressImage(file.getPath());
                                        compressinPath.add(""+path);
                                    }else {
                                        compressinPath.add(""+file.getPath());
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                        }
                        // Posted sticky, so a subscriber that registers later still receives the
                        // last batch; it is posted even when the list is empty.
                        EventBus.getDefault().postSticky(new sendImageBean(mOrderId, compressinPath));

                    }
                });



        }
    }


    // 取得文件大小
    public long getFileSize(File f) throws Exception {
        // Uses FileInputStream.available() as the byte count and returns 0 for a missing file. An
        // error while opening the file is thrown to the caller, where onActivityResult catches it.
        long size = 0;
        if (f.exists()) {
            FileInputStream fis = null;
            fis = new FileInputStream(f);
            size = fis.available();
            fis.close();
        } else {
            Log.e("获取文件大小", "文件不存在!");
        }
        return size;
    }


    /**
     * Requests camera and storage permissions together; RxPermissions emits true only if all three
     * are granted. The picker then allows images only, with camera capture, and at most sumNumber
     * selections.
     */
    private void initPermission(final int sumNumber) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {

                            Matisse.from(OrderDetailActivity.this)

                                    .choose(MimeType.ofImage(), false)

                                    .showSingleMediaType(true)

                                    .countable(true)

                                    .capture(true)

                                    .isCrop(false)

                                    .captureStrategy(
                                            new CaptureStrategy(true, "com.cn.ElriTor"))

                                    .maxSelectable(sumNumber)

                                    .isCrop(false)

                                    .cropStyle(CropImageView.Style.CIRCLE)

                                    .isCropSaveRectangle(false)

                                    .gridExpectedSize(
                                            getResources()

                                                    .getDimensionPixelSize(R.dimen.grid_expected_size))

                                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

                                    .originalEnable(true)

                                    .maxOriginalSize(10)

                                    .thumbnailScale(0.85f)

                                    .imageEngine(new GlideEngine())

                                    .setOnSelectedListener(

                                            new OnSelectedListener() {

                                                @Override

                                                public void onSelected(List<Uri> uriList, List<String> pathList) {

                                                    // The selection listener only logs the first item;
                                                    // the actual result arrives through
                                                    // onActivityResult.
                                                    if (uriList != null && uriList.size() > 0 && pathList != null && pathList.size() > 0){
                                                        Log.d("Leo", uriList.size()+" "+String.valueOf(uriList.get(0))+" "+pathList.size()+" "+String.valueOf(pathList.get(0)));
                                                    }

                                                }

                                            })

                                    .forResult(1000);

                        } else {

                            // If any permission is denied, a toast is shown and the picker does
                            // not open.
                            Toast.makeText(OrderDetailActivity.this, "未授权权限，部分功能不能使用", Toast.LENGTH_SHORT).show();

                        }
                    }
                });
    }



    @Override
    public void onLogin(UserInfoBean userInfoBean) {

    }

    @Override
    public void requestFailed(String s) {

    }

    /**
     * Callback that pages use to ask for photos, passing the order or task id and the maximum
     * number of images to pick.
     */
    public interface showPhotoPop{
         void showPhotoPop(String mOrderId,int sumNumber);
    }
    /**
     * 自定义适配器
     */
    public class MyViewPageAdapter extends FragmentPagerAdapter {

        private ArrayList<ViewpagerBean> titleList;    //定义一个ViewpagerBean类型的ArrayList存放标题数据
        private ArrayList<Fragment> fragmentList;    //定义一个Fragment类型的ArrayList存放Fragment数据


        /**
         * Stores the given lists without copying, so getCount and the titles follow any later
         * change made to them.
         */
        public MyViewPageAdapter(FragmentManager fm , ArrayList<ViewpagerBean> titleList, ArrayList<Fragment> fragmentList) {
            super(fm);
            this.titleList = titleList;
            this.fragmentList = fragmentList;
        }


        //得到每个item
        @Override
        public Fragment getItem(int position) {
            return fragmentList.get(position);
        }


        //得到item的总数
        @Override
        public int getCount() {
            return fragmentList.size();
        }

        //得到item的标题
        @Override
        public CharSequence getPageTitle(int position) {
            // Tab labels come from the item name, while the header text in onPageSelected uses the
            // title name.
            return titleList.get(position).getItemName();
        }
    }


}
