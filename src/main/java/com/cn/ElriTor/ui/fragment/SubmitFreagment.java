/*
 * Lets the user submit a task. The Taobao account field, the remark field and two photo grids
 * (screenshots and other images) are filled from the TaskinfoBean given to getInstance, and all of
 * them are sent together when tv_commit is tapped. Each grid asks the hosting activity's picker
 * under its own key. Picked files come back as a sticky sendImageBean, are uploaded to OSS and are
 * added to the matching list. Photo changes are sent only with the commit, and a successful commit
 * posts a refushBean and closes the activity.
 */
package com.cn.ElriTor.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.baidu.mapapi.map.MapView;
import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.Oss.OssService;
import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseFragment;
import com.cn.ElriTor.model.TaskInfoBean;
import com.cn.ElriTor.model.event.refushBean;
import com.cn.ElriTor.model.event.sendImageBean;
import com.cn.ElriTor.model.response.ImageBean;
import com.cn.ElriTor.presenter.MineFragmentPresenter;
import com.cn.ElriTor.presenter.view.MineFragmentView;
import com.cn.ElriTor.ui.activity.OrderDetailActivity;
import com.cn.ElriTor.ui.adapter.GridViewAdapter;
import com.cn.ElriTor.util.ToastUtil;
import com.cn.ElriTor.util.view.MyGridView;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;

import java.util.ArrayList;
import java.util.List;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*
提交任务：淘宝号、截图、其他图片、备注
* */
public class SubmitFreagment extends BaseFragment<MineFragmentView, MineFragmentPresenter> implements MineFragmentView {
    @BindView(R.id.et_taobao_number)
    EditText etTaobaoNumber;
    @BindView(R.id.grid_photo)
    MyGridView gridPhoto;
    @BindView(R.id.grid_other)
    MyGridView gridOther;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.bmapView)
    MapView bmapView;
    @BindView(R.id.tv_commit)
    TextView tv_commit;

    Unbinder unbinder;
    String taskId;
    String taskStatus;
    TaskInfoBean.TaskinfoBean taskinfoBean;
    OrderDetailActivity.showPhotoPop showPhotoPop;
    /**
     * Limit for each grid, counted separately: up to 6 screenshots and up to 6 other images.
     */
    int sumNumber = 6;
    /**
     * The picker is asked under these ids, so an answer tells which grid it is for; "-" keeps them
     * apart from the order pages' ids.
     */
    String photoKey;
    String otherKey;
    ArrayList<ImageBean> photoList;
    ArrayList<ImageBean> otherList;
    GridViewAdapter photoAdapter;
    GridViewAdapter otherAdapter;
    OssService ossService;

    /**
     * taskStatus is not passed in; initViewsAndEvents derives it from the bean.
     */
    public static SubmitFreagment getInstance(String taskId, TaskInfoBean.TaskinfoBean taskinfoBean, OrderDetailActivity.showPhotoPop showPhotoPop) {
        SubmitFreagment mFragment = new SubmitFreagment();
        mFragment.taskId = taskId;
        mFragment.taskinfoBean = taskinfoBean;
        mFragment.showPhotoPop = showPhotoPop;
        return mFragment;
    }

    @Override
    protected MineFragmentPresenter createPresenter() {
        return new MineFragmentPresenter(getContext(), this);
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.fragment_submit_task;
    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.fragment_submit_task;
    }

    @Override
    protected void initViewsAndEvents() {
        // The status is turned into text so the same "4" comparisons work as on the order pages,
        // which receive their status as a string.
        taskStatus = taskinfoBean.getStatus() + "";
        // For example, task id 12 gives "12-1" for screenshots and "12-2" for other images.
        photoKey = taskId + "-1";
        otherKey = taskId + "-2";
        etTaobaoNumber.setText(taskinfoBean.getTaobaonumber());
        etRemark.setText(taskinfoBean.getRemark());
        // A finished task is only shown.
        if (taskStatus.equals("4")) {
            // The grids also receive taskStatus, and their add tile does not open the picker for
            // status "4".
            tv_commit.setVisibility(View.GONE);
        }
        // Kept when the pager builds the page's view again, as on the order pages.
        if (photoList == null) {
            // otherList is always set together with photoList, so checking one of them is enough.
            photoList = OrderDetailsFragment.splitUrls(taskinfoBean.getPhotoimages());
            otherList = OrderDetailsFragment.splitUrls(taskinfoBean.getOtherimages());
        }
        // Built after the lists exist, so each grid's callbacks hold the list that grid owns.
        photoAdapter = gridAdapter(gridPhoto, photoList, photoKey);
        otherAdapter = gridAdapter(gridOther, otherList, otherKey);

        // Set up before register, because a sticky event that is already waiting is delivered
        // during register and starts an upload at once.
        ossService = new OssService(getActivity().getApplicationContext(), AppConfig.OSS_ACCESS_KEY_ID, AppConfig.OSS_ACCESS_KEY_SECRET, AppConfig.OSS_ENDPOINT, AppConfig.OSS_BUCKET);
        ossService.initOSSClient();
        EventBus.getDefault().register(this);
    }

    /**
     * Serves both grids. gridView, list and key are captured for each call, so a tap or a delete
     * on one grid never touches the other.
     */
    private GridViewAdapter gridAdapter(final MyGridView gridView, final ArrayList<ImageBean> list, final String key) {
        GridViewAdapter adapter = new GridViewAdapter(getActivity(), list, sumNumber, taskStatus, new GridViewAdapter.onGridViewAdapterClick() {
            @Override
            public void onItemClick(int position) {
                // Only the add tile (position == size) opens the picker, for the places still free.
                if (position == list.size() && !taskStatus.equals("4")) {
                    showPhotoPop.showPhotoPop(key, sumNumber - list.size());
                }
            }

            @Override
            public void delete(int position) {
                // The adapter is read from the grid, not captured, because the local adapter
                // variable is still being built when this callback is created.
                list.remove(position);
                ((GridViewAdapter) gridView.getAdapter()).notifyDataSetChanged();
            }
        });
        gridView.setAdapter(adapter);
        return adapter;
    }

    /**
     * Uploads the picked photos into the grid they were picked for; they are sent with the commit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onImageEvent(sendImageBean event) {
        // Both keys are checked. Any other key, such as a plain order id, is left for its own page
        // and stays sticky.
        boolean isPhoto = photoKey.equals(event.getOrderId());
        if (!isPhoto && !otherKey.equals(event.getOrderId())) {
            return;
        }
        EventBus.getDefault().removeStickyEvent(event);
        // Chosen here, so the upload callback adds to the grid the photos were picked for even if
        // another pick arrives meanwhile.
        final ArrayList<ImageBean> list = isPhoto ? photoList : otherList;
        final GridViewAdapter adapter = isPhoto ? photoAdapter : otherAdapter;
        final Activity activity = getActivity();
        // OssService calls back on the SDK's thread once every photo is up.
        ossService.ossUploadBefore(activity, taskId, event.getPathList(), new ArrayList<ImageBean>(), new OssService.SomeOnUploadListener() {
            @Override
            public void onSuccess(final List<ImageBean> ossUrls) {
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Only the grid is refreshed; nothing reaches the server until commit.
                        list.addAll(ossUrls);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    @OnClick(R.id.tv_commit)
    public void onViewClicked(View view) {
        // The request is built from the fields and both lists as they are at the moment of the
        // tap, with no check for empty values.
        Map<String, String> map = new HashMap<>();
        map.put("id", taskId);
        map.put("taobaonumber", etTaobaoNumber.getText().toString());
        map.put("photoimages", OrderDetailsFragment.joinUrls(photoList));
        map.put("otherimages", OrderDetailsFragment.joinUrls(otherList));
        map.put("remark", etRemark.getText().toString());
        HttpUtils.post()
                .url(AppConfig.ORDER_SUBMITTASK)
                .params(map)
                .addSecret()
                .build()
                .execute(new BaseCallback<Object>(Object.class) {
                    @Override
                    public void onResponse(ObjectResult<Object> result) {
                        // Like a cancel: the lists refresh and the task screen closes, unless it
                        // was closed before the answer came.
                        if (getActivity() != null && Result.checkSuccess(getActivity(), result)) {
                            ToastUtil.showShort(result.getResultMsg());
                            // The refushBean carries the activity intent's int extra "type", which
                            // is 0 when absent.
                            EventBus.getDefault().post(new refushBean(getActivity().getIntent().getIntExtra("type", 0)));
                            getActivity().finish();
                        }
                    }

                    @Override
                    public void onError(Call call, Exception e) {

                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistered together with the view because onImageEvent uses the grids' adapters;
        // registration resumes when the view is built again.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    @Override
    public void requestFailed(String error) {

    }
}
