/*
 * Shows the startup screen in full screen and, on each resume, either shows the agreement dialog
 * or moves on to MainActivity. The dialog appears only while the "SHOW_MESSAGE" cache entry is
 * empty. Otherwise MainActivity opens after three seconds. Also on resume, the config list is
 * requested, and responseListSuc stores the user and privacy agreement HTML that dialog rows 1 and
 * 2 pass to SysetmWebActivity. Choosing row 4 opens MainActivity, and exitApp closes the splash.
 */
package com.raltevex.xianzuan.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.RecordPro;
import com.raltevex.xianzuan.present.ContentPresenterImp;
import com.raltevex.xianzuan.utils.PresenterUtil;
import com.raltevex.xianzuan.utils.ShowMessagDialog;
import com.raltevex.xianzuan.views.base.BaseBean;
import com.raltevex.xianzuan.views.base.BaseFragmentActivity;
import com.raltevex.xianzuan.views.iview.IHomeContentContract;
import com.gyf.immersionbar.BarHide;
import com.gyf.immersionbar.ImmersionBar;
import com.lzy.okgo.model.HttpParams;

import java.lang.reflect.Type;
import java.util.List;

public class SplashActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    /**
     * Agreement HTML taken from the config response; it stays null until responseListSuc has
     * handled GET_HOMELIST_CODE.
     */
    private String userdoc;
    private String userysxy;//用户协议 隐私协议
    @Override
    protected String getActivityTitle() {
        return null;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_splash;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        // The status and navigation bars are hidden so the splash fills the screen.
        ImmersionBar.with(this)
                .statusBarColor(R.color.colorPrimary)
                .hideBar(BarHide.FLAG_HIDE_BAR)
                .init();
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void setListener() {

    }

    private void showYSMsg(){
        // An absent or empty "SHOW_MESSAGE" value means the dialog is shown.
        if (TextUtils.isEmpty(mFileCache.getAsString("SHOW_MESSAGE"))){
            ShowMessagDialog messagDialog = new ShowMessagDialog(mContext);
            messagDialog.setCanceledOnTouchOutside(false);
            messagDialog.setItemClick(new ShowMessagDialog.ItemClick() {
                @Override
                public void sureBtn(int row) {
                    Intent intent = new Intent();
                    // Row 1 opens the user agreement, row 2 the privacy agreement, and row 4 is
                    // the consent that continues into the app; any other row does nothing. Rows 1
                    // and 2 pass null HTML if the config response has not arrived yet.
                    switch (row){
                        case 1:
                            intent = new Intent(mContext, SysetmWebActivity.class);
                            intent.putExtra("title", "用户协议");
                            intent.putExtra("htmlData", userdoc);
                            intent.putExtra("isContent",true);
                            startActivity(intent);
                            break;
                        case 2:
                            intent = new Intent(mContext, SysetmWebActivity.class);
                            intent.putExtra("title", "隐私协议");
                            intent.putExtra("htmlData", userysxy);
                            intent.putExtra("isContent",true);
                            startActivity(intent);
                            break;
                        case 4://同意
                            startMainActivity();
                            break;
                    }
                }
                @Override
                public void exitApp() {
                    // The splash is finished 200 ms after the exit choice, not immediately.
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            finish();
                        }
                    }, 200);
                }
            });
            messagDialog.show();
        }else{
            // Without the dialog, MainActivity opens after 3000 ms.
            new Handler().postDelayed(new Runnable(){
                public void run() {
                    startMainActivity();
                }
            }, 3000);
        }
    }
    private void startMainActivity(){
        startActivity(new Intent(SplashActivity.this, MainActivity .class));
        // Replaces the default transition with a fade. finish then removes the splash, so Back
        // from MainActivity does not return to it.
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        finish();
    }

    @Override
    public void startHttpData() {

    }

    @Override
    public void startData() {
    }
    @Override
    protected void onClick(int id) {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(String data, int code) {

        if (PresenterUtil.GET_HOMELIST_CODE == code){
            // The data string is parsed as a list of key/value records. If a key appears more than
            // once, the later entry overwrites the earlier one.
            List<RecordPro> systemList = JSON.parseArray(data, RecordPro.class);
            for (int i = 0; i < systemList.size(); i++) {
                RecordPro value = systemList.get(i);
                if (value.getKey().equals("privacy_agreement")){
                    userysxy = value.getValue();
                }
                if (value.getKey().equals("user_agreement")){
                    userdoc = value.getValue();
                }
            }
        }
    }

    @Override
    public void responseObjSuc(BaseBean data, int code) {
        return;
    }


    @Override
    public void showErrorInfo(int code, String devMsg) {
        return;
    }

    @Override
    public void showProcess(boolean show) {
        return;
    }
    @Override
    protected void onResume() {
        super.onResume();
        //进行协议的显示
        showYSMsg();
        // Runs after showYSMsg, so the dialog can already be showing before the agreement HTML has
        // loaded.
        getConfigList();
    }
    private void getConfigList(){
        // The config list is fetched with a GET request and empty parameters; its response comes
        // back in responseListSuc with GET_HOMELIST_CODE.
        HttpParams params = new HttpParams();
        Type type = new TypeReference<List<RecordPro>>(){
        }.getType();
        String path = "https://api.backend.example/app/api/config/list";
        mPresenter.queryGetListHttpData(params, type, path, PresenterUtil.GET_HOMELIST_CODE);
    }
}
