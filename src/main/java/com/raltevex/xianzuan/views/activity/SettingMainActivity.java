/*
 * Runs the settings screen: logout, account deletion, an update check, and four pages that show
 * HTML content. A single confirmation dialog serves two actions, and contentType, set in onClick
 * before the dialog opens, decides whether its confirm button logs out or calls removeUser. Each
 * click reads the cached "SYSTEM_LIST" records to find the HTML for the agreement and list pages,
 * which are then handed to SysetmWebActivity. removeUser sends its request with code USER_LOGIN,
 * and responseObjSuc matches that code to show a toast and close the screen. onResume closes the
 * screen whenever no user is stored.
 */
package com.raltevex.xianzuan.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.HomeSettingInfo;
import com.raltevex.xianzuan.model.entity.RecordPro;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.present.ContentPresenterImp;
import com.raltevex.xianzuan.utils.CommonMessagDialog;
import com.raltevex.xianzuan.utils.DialogUtil;
import com.raltevex.xianzuan.utils.OkGoUpdateHttpUtil;
import com.raltevex.xianzuan.utils.PresenterUtil;
import com.raltevex.xianzuan.utils.ToastUtil;
import com.raltevex.xianzuan.utils.UserDataUtil;
import com.raltevex.xianzuan.views.base.BaseBean;
import com.raltevex.xianzuan.views.base.BaseFragmentActivity;
import com.raltevex.xianzuan.views.iview.IHomeContentContract;
import com.vector.update_app.UpdateAppBean;
import com.vector.update_app.UpdateAppManager;
import com.vector.update_app.UpdateCallback;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.simple.eventbus.EventBus;

public class SettingMainActivity  extends BaseFragmentActivity implements IHomeContentContract.View {
    /**
     * Selects what the dialog's confirm button does: 1 logs out and any other value calls
     * removeUser. The exit row sets it back to 1 each time, so confirming from that row always
     * logs out.
     */
    private int contentType = 1;
    /**
     * One dialog instance is built in initData and reused for every confirmation.
     */
    private CommonMessagDialog messagDialog;
    @BindView(R.id.lly_exit)
    LinearLayout lly_exit;
    @BindView(R.id.lly_rem_user)
    LinearLayout lly_rem_user;
    @BindView(R.id.tv_gxqd)
    TextView tv_gxqd;
    @BindView(R.id.tv_syqd)
    TextView tv_syqd;
    @BindView(R.id.tv_version)
    TextView tv_version;
    @BindView(R.id.tv_ys)
    TextView tv_ys;
    @BindView(R.id.tv_zcxy)
    TextView tv_zcxy;

    @Override
    protected String getActivityTitle() {
        return "设置";
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_setting_main;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // mContext must be set before the dialog is built, because the dialog's constructor
        // receives it.
        mContext = this;
        ib_back.setVisibility(View.VISIBLE);
        messagDialog = new CommonMessagDialog(mContext);
        messagDialog.setItemClick(new CommonMessagDialog.ItemClick() {
            @Override
            public void sureBtn() {
                if (contentType == 1){
                    // Logout steps: post an empty string under the "UserLoginOut" tag so
                    // subscribers to that tag react, remove the cached login data, then open the
                    // login screen. SINGLE_TOP with REORDER_TO_FRONT brings an existing
                    // LoginActivity in the task to the front instead of stacking a new one, and
                    // finish removes this screen.
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    EventBus.getDefault().post("", "UserLoginOut");
                    mFileCache.remove("LOGIN_USER_DATA");
                    intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                    startActivity(intent);
                    finish();
                }else{
                    //删除用户
                    removeUser();
                }
            }

            @Override
            public void cancelBtn() {

            }
        });

    }

    @Override
    protected void setListener() {
        tv_zcxy.setOnClickListener(this);
        lly_exit.setOnClickListener(this);
        tv_version.setOnClickListener(this);
        tv_ys.setOnClickListener(this);
        lly_rem_user.setOnClickListener(this);
        // The version label is filled here, alongside the click listeners, using the installed
        // version name.
        tv_version.setText(""+ OkGoUpdateHttpUtil.getVersionName(mContext));
        tv_syqd.setOnClickListener(this);
        tv_gxqd.setOnClickListener(this);
    }
    private void updateApp(){
        // A loading dialog is shown for the update check, and parseJson dismisses it as soon as a
        // response arrives.
        DialogUtil.ShowDialogLoading(mContext,false);
        Map<String, String> params = new HashMap<>();
        // The current version code is sent as the "code" query parameter; setPost(false) makes the
        // check a GET request.
        params.put("code", ""+OkGoUpdateHttpUtil.getVersionCode(mContext));
        UpdateAppManager updateAppManager = new UpdateAppManager.Builder()
                //当前Activity
                .setActivity(this)
                //更新地址
                .setUpdateUrl("https://api.backend.example/app/api/app_version/detail")
                //实现httpManager接口的对象
                .setHttpManager(new OkGoUpdateHttpUtil())
                .setParams(params)
                .setPost(false)
                .build();

        updateAppManager.checkNewApp(new UpdateCallback(){

            @Override
            protected UpdateAppBean parseJson(String json) {
                // The bean is returned in every case, including after an exception. It is filled
                // in only when the response holds update details.
                UpdateAppBean updateAppBean = new UpdateAppBean();
                // The loading dialog is dismissed before parsing begins, so it closes even if
                // parsing throws.
                DialogUtil.DismissDialogLoading();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Outcomes: code 200 with non-empty data and a non-null detail fills the bean
                    // with Yes, the version, the download URL and the log. Non-empty data with a
                    // null detail, or an empty data string, shows the "latest version" toast. A
                    // code other than 200 or a missing "data" key shows nothing. For example,
                    // enforce 1 makes the update forced and enforce 0 leaves it optional.
                    if (jsonObject.getInt("code") == 200){
                        if (jsonObject.has("data")){
                            String data = jsonObject.getString("data");
                            if(!TextUtils.isEmpty(data)){
                                Type type = new TypeReference<HomeSettingInfo>(){
                                }.getType();
                                HomeSettingInfo value = JSON.parseObject(data, type);
                                if (value.getDetail() != null){
                                    updateAppBean
                                            //（必须）是否更新Yes,No
                                            .setUpdate("Yes")
                                            //（必须）新版本号，
                                            .setNewVersion(value.getDetail().getNewVersion())
                                            //(必须）下载地址
                                            .setApkFileUrl(value.getDetail().getDownloadUrl())
                                            //（必须）更新内容
                                            .setUpdateLog(value.getDetail().getContent())
                                            //是否强制更新
                                            .setConstraint(value.getDetail().getEnforce() > 0);
                                }else{
                                    ToastUtil.TextNewToast(mContext,"已是最新版本");
                                }
                            }else{
                                ToastUtil.TextNewToast(mContext,"已是最新版本");
                            }
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                return updateAppBean;
            }
        });
    }
    @Override
    public void startHttpData() {

    }

    @Override
    protected void onClick(int id) {
        // On every click, the four HTML strings are looked up from the cached system records. Each
        // defaults to an empty string when its key is absent, and if a key appears more than once
        // the last value wins.
        Intent intent = new Intent();
        String register_agreement = "";
        String privacy_agreement = "";
        String shared_list = "";
        String collect_checklist = "";
        List<RecordPro> systemList = ((RecordPro) mFileCache.getAsObject("SYSTEM_LIST")).getList();
        if (systemList != null && systemList.size() > 0){
            for (int i = 0; i < systemList.size(); i++) {
                RecordPro value = systemList.get(i);
                if (value.getKey().equals("collect_checklist"))
                    collect_checklist = value.getValue();
                if (value.getKey().equals("shared_list"))
                    shared_list = value.getValue();
                if (value.getKey().equals("user_agreement"))
                    register_agreement = value.getValue();
                if (value.getKey().equals("privacy_agreement"))
                    privacy_agreement = value.getValue();
            }
        }
        switch (id){
            case R.id.lly_exit:    //退出登录
                // Reset to 1 before the dialog opens, so the confirm handler logs out. The message
                // is set after show().
                contentType = 1;
                if (messagDialog != null) {
                    messagDialog.show();
                    messagDialog.setContent("确认退出登录吗?");
                }
                break;
            case R.id.tv_version: //检查更新
                updateApp();
                break;
            case R.id.lly_rem_user:
                //删除用户
                Intent intent1 = new Intent(mContext, ClearUserActivity.class);
                startActivity(intent1);
                break;
            case R.id.tv_gxqd:
                // The value 2 is kept until the exit row sets it back to 1, so a later confirm
                // from the shared dialog would call removeUser.
                contentType = 2;
                // SysetmWebActivity receives a title, the HTML in "htmlData", and isContent=true;
                // the same three extras are used by the other web-page cases below.
                intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("title", "个人信息第三方共享清单");
                intent.putExtra("htmlData", shared_list);
                intent.putExtra("isContent",true);
                startActivity(intent);
                break;
            case R.id.tv_syqd: //个人信息收集和使用清单
                intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("title", "个人信息收集和使用清单");
                intent.putExtra("htmlData", collect_checklist);
                intent.putExtra("isContent",true);
                startActivity(intent);
                break;
            case R.id.tv_ys:
                intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("htmlData", privacy_agreement);
                intent.putExtra("isContent",true);
                startActivity(intent);
                break;
            case R.id.tv_zcxy:
                intent = new Intent(mContext, SysetmWebActivity.class);
                intent.putExtra("title", "注册协议");
                intent.putExtra("htmlData", register_agreement);
                intent.putExtra("isContent",true);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Closes settings when returning to it with no stored user, for example after the account
        // was removed on another screen.
        if (UserDataUtil.getUser(mContext) == null){
            finish();
        }
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(String data, int code) {
        return;
    }

    @Override
    public void responseObjSuc(BaseBean data,int code) {
        // USER_LOGIN is the code removeUser sends, so a success carrying it means the account was
        // removed.
        if (PresenterUtil.USER_LOGIN == code){
            ToastUtil.TextNewToast(mContext,"注销成功");
            finish();
        }
    }

    public static void delJpushTags(Context context) {
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Both the error callback and the progress callback dismiss the loading dialog from
        // updateApp or removeUser; the show flag is ignored.
        DialogUtil.DismissDialogLoading();
    }

    @Override
    public void showProcess(boolean show) {
        DialogUtil.DismissDialogLoading();
    }

    @Override
    public void startData() {
        return;
    }
    private void removeUser(){
        // The request carries an empty parameter map. Its response is parsed as UserPro and is
        // told apart in responseObjSuc by the USER_LOGIN code.
        DialogUtil.ShowDialogLoading(mContext,false);
        HashMap<String,String> map = new HashMap<>();
        Type type = new TypeReference<UserPro>(){
        }.getType();
        mPresenter.queryPostHttpData(map, type, "https://api.backend.example/app/api/app/user/reg-out", PresenterUtil.USER_LOGIN);
    }
}
