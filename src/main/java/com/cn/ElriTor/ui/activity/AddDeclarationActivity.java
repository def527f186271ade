/*
 * Screen for creating or editing one declaration entry. Intent extras choose the mode and may
 * prefill the team, count and remark from a BlList.BdBean. Tapping the team row fetches the team
 * list from AppConfig.ORDER_RELATETEAM, fills mList and opens a CustomTeamAndStatePicker, whose
 * callback stores the chosen id in teamid and shows its nickname. Submitting checks that a team
 * and a count are present, then posts aid, num and remark to BD_ADD, or to BD_EDIT together with
 * the entry id. On success it posts an updateDeclarationBean on the default EventBus and closes
 * the screen.
 */
package com.cn.ElriTor.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cn.ElriTor.AppConfig;
import com.cn.ElriTor.R;
import com.cn.ElriTor.base.BaseActivity;
import com.cn.ElriTor.model.event.updateDeclarationBean;
import com.cn.ElriTor.model.response.BlList;
import com.cn.ElriTor.model.response.StateAndTeamBean;
import com.cn.ElriTor.model.response.UserInfoBean;
import com.cn.ElriTor.model.response.getTeamBean;
import com.cn.ElriTor.presenter.LoginUserPresenter;
import com.cn.ElriTor.presenter.view.LoginUserView;
import com.cn.ElriTor.util.TimeSelect.CustomTeamAndStatePicker;
import com.cn.ElriTor.util.ToastUtil;
import com.cn.ElriTor.xuanhttplibrary.okhttp.HttpUtils;
import com.cn.ElriTor.xuanhttplibrary.okhttp.callback.BaseCallback;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.ObjectResult;
import com.cn.ElriTor.xuanhttplibrary.okhttp.result.Result;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

//添加报单
public class AddDeclarationActivity extends BaseActivity<LoginUserView, LoginUserPresenter> implements LoginUserView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_nickname)
    TextView tvTeam;
    @BindView(R.id.et_number)
    TextView etNumber;
    @BindView(R.id.et_remark)
    TextView etRemark;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    /**
     * Entry passed in under the "dateBean" extra, or null when none was sent. In edit mode it is
     * changed in place after a successful save and then sent inside the edit event.
     */
    BlList.BdBean dateBean;

    /**
     * Values sent as aid, num and remark. teamid comes from the entry or the picker; num and
     * remark are read again from the inputs on each submit.
     */
    String teamid,num,remark;
    CustomTeamAndStatePicker customTeamAndStatePicker;
    /**
     * Team choices for the picker, rebuilt from each successful team fetch.
     */
    List<StateAndTeamBean> mList = new ArrayList<>();

    /**
     * True for a new entry. A missing extra gives false, which means edit mode, the BD_EDIT URL
     * and the type 2 event.
     */
    boolean isAdd;
    /**
     * Index from the "position" extra (0 when absent); it is passed back unchanged in the edit
     * event.
     */
    int position;
    @Override
    protected LoginUserPresenter createPresenter() {
        return new LoginUserPresenter(this, this);
    }

    @Override
    protected int getErrorLayoutId() {
        return R.layout.activity_add_declaration;
    }

    @Override
    protected int getNormalLayoutId() {
        return R.layout.activity_add_declaration;
    }

    @Override
    protected void initViewsAndEvents() {
        isAdd =getIntent().getBooleanExtra("isAdd",false);
        dateBean = (BlList.BdBean) getIntent().getSerializableExtra("dateBean");
        position=getIntent().getIntExtra("position",0);
        if (isAdd){
            tvTitle.setText("添加报单");
            tvAdd.setText("提交");
        }else {
            tvTitle.setText("修改报单");
            tvAdd.setText("修改");
        }
        // The "" + concatenation turns each value into a String, and a null object value would
        // become the text "null". That is why the remark input is filled only after
        // TextUtils.isEmpty is checked.
        if (dateBean!=null){
            //得到id
            teamid=""+dateBean.getAid();
            tvTeam.setText(""+dateBean.getNickname());
            num=""+dateBean.getNum();
            etNumber.setText(""+dateBean.getNum());
            remark=""+dateBean.getRemark();
            if (!TextUtils.isEmpty(dateBean.getRemark())){
                etRemark.setText(""+dateBean.getRemark());
            }

        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to this activity's window.
        ButterKnife.bind(this);
    }

    @OnClick({R.id.rl_updatenickname, R.id.setting_back, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_updatenickname:
                //选择团队
                getTeam();
                break;
            case R.id.setting_back:
                finish();
                break;
            // Submit requires a team id and a non-empty count, but the remark may be empty. The
            // inputs are read at this point, so any edits made after prefill are what get sent.
            case R.id.tv_add:
                if (TextUtils.isEmpty(teamid)){
                    ToastUtil.showShort("请选择团队");
                    return;
                }
                num=etNumber.getText().toString();
                if (TextUtils.isEmpty(num)){
                    ToastUtil.showShort("请输入数量");
                    return;
                }
                remark=etRemark.getText().toString();
                addAndUpdate();
                break;
        }
    }

    @Override
    public void onLogin(UserInfoBean data) {

    }

    @Override
    public void requestFailed(String error) {

    }

    //请求得到团队
    private void getTeam() {
        // The team request sends an empty parameter map.
        Map<String, String> map = new HashMap<>();
        HttpUtils.post().url(AppConfig.ORDER_RELATETEAM).params(map).addSecret().build().execute(new BaseCallback<getTeamBean>(getTeamBean.class) {
            @Override
            public void onResponse(ObjectResult<getTeamBean> result) {
                Log.d("Debug", "到达请求这里---");
                if (Result.checkSuccess(AddDeclarationActivity.this, result)) {
                    // Clears earlier results so that repeated taps on the team row do not add
                    // duplicate choices.
                    if (mList.size() > 0) {
                        mList.clear();
                    }
                    getTeamBean data = result.getData();
                    // Turns each TeamsBean into a StateAndTeamBean of aid and nickname and keeps
                    // the server's order.
                    for (int i = 0; i < data.getTeams().size(); i++) {
                        getTeamBean.TeamsBean teamsBean = data.getTeams().get(i);
                        StateAndTeamBean stateAndTeamBean = new StateAndTeamBean(teamsBean.getAid(), teamsBean.getNickname());
                        mList.add(stateAndTeamBean);
                    }
                    //显示团队选择
                    TeamAndStatePicker(true, tvTeam.getText().toString(), mList);
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                // On a network failure only a toast appears. mList keeps its old contents and no
                // picker opens.
                ToastUtil.showShort("网络请求失败");
            }
        });
    }

    //添加和修改
    private void addAndUpdate(){
        // Every value is sent as a string. In edit mode the entry's id is added as "id", but only
        // when an entry was passed in.
        Map<String, String> map = new HashMap<>();
        map.put("aid",teamid);
        map.put("num",num);
        map.put("remark",remark);
        String url;
        if (isAdd){
             url=AppConfig.BD_ADD;

        }else {
           if (dateBean!=null){
               map.put("id",dateBean.getId()+"");
           }
            //修改的接口
            url=AppConfig.BD_EDIT;
        }
        // The reply is parsed as getTeamBean, but only its result message is used.
        HttpUtils.post().url(url).params(map).addSecret().build().execute(new BaseCallback<getTeamBean>(getTeamBean.class) {
            @Override
            public void onResponse(ObjectResult<getTeamBean> result) {
                if (Result.checkSuccess(AddDeclarationActivity.this, result)) {
                    ToastUtil.showShort(result.getResultMsg());
                   //刷新报单界面
                    if (isAdd){
                        //发生通知 刷新界面
                        EventBus.getDefault().post(new updateDeclarationBean(1));

                    }else {
                        // Copies the submitted values into the passed-in entry so the edit event
                        // carries the updated row. The team name and texts are read again from the
                        // views.
                        dateBean.setAid(""+teamid);
                        dateBean.setNickname(tvTeam.getText().toString());
                        dateBean.setNum(etNumber.getText().toString());
                        dateBean.setRemark(etRemark.getText().toString());
                        EventBus.getDefault().post(new updateDeclarationBean(2,position,dateBean));

                    }
                    // Closes only after a successful check; when the check fails the screen stays
                    // open for another try.
                    finish();
                }
            }

            @Override
            public void onError(Call call, Exception e) {
                ToastUtil.showShort("网络请求失败");
            }
        });
    }

    //选择团队
    private void TeamAndStatePicker(boolean team, String now, List<StateAndTeamBean> data) {
        Log.d("Debug", "传过来的 data为" + data.size());
        // A new picker is built on each call, with team set to true and the shown team name passed
        // as now. The handler applies only results flagged as team, and it updates both the label
        // and teamid.
        customTeamAndStatePicker = new CustomTeamAndStatePicker(this, team, now, data, new CustomTeamAndStatePicker.ResultHandler() {
            @Override
            public void handle(String id, String nickname, boolean team) {
                if (team) {
                    tvTeam.setText(nickname);
                    teamid=id;
                }
            }
        });
        customTeamAndStatePicker.setIsLoop();
        customTeamAndStatePicker.show("");
    }
}
