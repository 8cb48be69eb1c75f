/*
 * Login screen that signs in with a phone number and an SMS code. onResume fetches a config list,
 * and its entries supply the two agreement texts opened by the agreement links. Requesting a code
 * checks for an 11-character phone, posts it, and on success keeps the returned signature and
 * starts a 60-second countdown on the button. Logging in checks the phone, the code and the
 * agreement checkbox, then sends phone, code and signature. On success the user is cached, posted
 * on EventBus under "UserInfo", MainActivity is started and this screen finishes. Both replies
 * come back through responseObjSuc, told apart by result code.
 */
package com.raltevex.xianzuan.views.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.RecordPro;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.present.ContentPresenterImp;
import com.raltevex.xianzuan.utils.DialogUtil;
import com.raltevex.xianzuan.utils.PresenterUtil;
import com.raltevex.xianzuan.utils.ToastUtil;
import com.raltevex.xianzuan.views.base.BaseBean;
import com.raltevex.xianzuan.views.base.BaseFragmentActivity;
import com.raltevex.xianzuan.views.iview.IHomeContentContract;
import com.lzy.okgo.model.HttpParams;

import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;

public class LoginActivity extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.login_user_name)
    EditText login_user_name;
    @BindView(R.id.et_forget_verify)
    EditText et_forget_verify;
    @BindView(R.id.login_user_btn)
    TextView login_user_btn;
    @BindView(R.id.iv_del_tel)
    ImageView iv_del_tel;

    @BindView(R.id.tv_userxy)
    TextView tv_userxy;
    @BindView(R.id.ck_user_xy)
    CheckBox ck_user_xy;
    @BindView(R.id.tv_userys)
    TextView tv_userys;
    @BindView(R.id.bt_get_verify)
    TextView bt_get_verify;
    /**
     * Mirrors the agreement checkbox; login is refused while it is false.
     */
    private boolean isXy;
    /**
     * Agreement texts taken from the config reply. They stay null until that reply has arrived,
     * and that value is what the agreement screens receive if opened earlier.
     */
    private String userysxy;
    private String userdoc;
    private String sms_code;
    /**
     * Taken from the send-code reply and sent back with the login request; it is null until a code
     * has been requested.
     */
    private String signature;
    private int registType = 1;

    /**
     * Counts 60 seconds in 1-second ticks. A tick with 59000 ms left shows 59 on the disabled
     * button. The null checks cover ticks that arrive after the views are unbound.
     */
    private final CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (null != bt_get_verify){
                bt_get_verify.setEnabled(false);
                bt_get_verify.setText((millisUntilFinished / 1000) + "s后重新获取");
                bt_get_verify.setBackground(getDrawable(R.drawable.login_stroke_5_shape));
                bt_get_verify.setTextColor(ContextCompat.getColor(mContext, R.color.deft_color));
            }
        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is enabled again with its normal look so another
            // code can be requested.
            if (null != bt_get_verify){
                bt_get_verify.setEnabled(true);
                bt_get_verify.setText("重新获取");
                bt_get_verify.setBackground(getDrawable(R.drawable.back_yellow_5_shape));
                bt_get_verify.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }
        }
    };
    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext,this);
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext=this;
    }
    @Override
    protected void setListener() {
        login_user_btn.setOnClickListener(this);
        iv_del_tel.setOnClickListener(this);
        tv_userxy.setOnClickListener(this);
        tv_userys.setOnClickListener(this);
        ck_user_xy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only this listener writes isXy, so it always matches what the user last ticked.
                isXy=isChecked;
            }
        });
        bt_get_verify.setOnClickListener(this);
    }
    @Override
    public void startData() {
    }
    @Override
    protected String getActivityTitle() {
        return "登录";
    }
    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_login;
    }
    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }
    @Override
    protected void onClick(int id) {
        // The keyboard is hidden before any click is handled, whichever view was tapped.
        closeKeyboard();
        Intent intent = new Intent();
        switch (id){
            case R.id.bt_get_verify:{
                String phone = login_user_name.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.TextToast(mContext, "请输入手机号");
                    break;
                }
                // Only the length is checked, so any 11-character input such as "12345678901" is
                // accepted.
                if (phone.length() != 11) {
                    ToastUtil.TextToast(mContext, "请输入正确的手机号");
                    break;
                }
                getPhoneCode(phone);
                break;
            }
            case R.id.login_user_btn:{
                String phone = login_user_name.getText().toString();
                String etCode = et_forget_verify.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    ToastUtil.TextToast(mContext, "请输入手机号");
                    break;
                }
                if (TextUtils.isEmpty(etCode)) {
                    ToastUtil.TextToast(mContext, "请输入验证码");
                    break;
                }
                if (phone.length() != 11) {
                    ToastUtil.TextToast(mContext, "请输入正确的手机号");
                    break;
                }
                // Here return ends the handler just as break would, since nothing runs after the
                // switch.
                if (!isXy){
                    ToastUtil.TextToast(mContext, "请勾选用户协议和隐私协议");
                    return;
                }
                login(phone,etCode);
                break;
            }
            case R.id.iv_del_tel:{
                login_user_name.setText("");
                break;
            }
            case R.id.tv_userxy: {
                intent.setClass(mContext, SysetmWebActivity.class);
                intent.putExtra("title", "用户协议");
                intent.putExtra("htmlData", userdoc);
                intent.putExtra("isContent",true);
                startActivity(intent);
                break;
            }
            case R.id.tv_userys: {
                intent.setClass(mContext, SysetmWebActivity.class);
                intent.putExtra("title", "隐私协议");
                intent.putExtra("htmlData", userysxy);
                intent.putExtra("isContent",true);
                startActivity(intent);
                break;
            }
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from firing once the screen is destroyed.
        timer.cancel();
        DialogUtil.DismissDialogLoading();
    }

    @Override
    public void startHttpData() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter=presenter;
    }

    @Override
    public void responseListSuc(String response, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE==code){
            // Each config entry is a key/value pair; only the two agreement keys are kept, and a
            // later duplicate key overwrites the earlier value.
            List<RecordPro> configList= JSON.parseArray(response,RecordPro.class);
            for (int i=0;i<configList.size();i++){
                RecordPro pro=configList.get(i);
                if (pro.getKey().equals("privacy_agreement")){
                    userysxy=pro.getValue();
                }
                if (pro.getKey().equals("user_agreement")){
                    userdoc=pro.getValue();
                }
            }
        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        if (PresenterUtil.GET_PHONE_CODE==code){
            ToastUtil.TextNewToast(mContext,"验证码发送成功","ToastTypeInfo");
            // The cast relies on the reply being parsed as UserPro, the type passed with this
            // request's code in getPhoneCode.
            UserPro userPro= (UserPro) baseBean;
            signature=userPro.getSignature();
            timer.start();
        }else if (PresenterUtil.USER_LOGIN==code){
            UserPro userPro= (UserPro) baseBean;
            // The user is stored under "LOGIN_USER_DATA" before the event is posted and the main
            // screen is opened.
            mFileCache.put("LOGIN_USER_DATA",userPro);
            EventBus.getDefault().post(userPro,"UserInfo");
            startActivity(new Intent(mContext,MainActivity.class));
            finish();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        DialogUtil.DismissDialogLoading();
    }

    @Override
    public void showProcess(boolean show) {
        // Whatever the value of show, this only closes the loading dialog opened by getPhoneCode
        // or login.
        DialogUtil.DismissDialogLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, for example coming back from an agreement page,
        // so the agreement texts are fetched again each time.
        getConfigList();
    }

    /***
     * 获取验证码
     */
    private void getPhoneCode(String phone){
        DialogUtil.ShowDialogLoading(mContext,false);
        HashMap<String, String> params=new HashMap<>();
        params.put("phone", phone);
        String url= "https://apk.recycle-app.example/app/api/sms/send-code";
        // The loader shown above is closed through showProcess or showErrorInfo when the presenter
        // reports back.
        mPresenter.queryPostHttpData(params, new TypeReference<UserPro>(){}.getType(), url,PresenterUtil.GET_PHONE_CODE);
    }

    /***
     * 登录
     */
    private void login(String phone,String code){
        DialogUtil.ShowDialogLoading(mContext,false);
        HashMap<String, String> params=new HashMap<>();
        params.put("phone", phone);
        params.put("sms_code",code);
        // Sent exactly as stored from the last send-code reply.
        params.put("signature",signature);
        String url= "https://apk.recycle-app.example/app/api/user/login";
        mPresenter.queryPostHttpData(params, new TypeReference<UserPro>(){}.getType(), url,PresenterUtil.USER_LOGIN);
    }

    private void getConfigList(){
        HttpParams params=new HttpParams();
        String url="https://apk.recycle-app.example/app/api/config/list";
        mPresenter.queryGetListHttpData(params,new TypeReference<List<RecordPro>>(){}.getType(),
                url,PresenterUtil.GET_HOMELIST_CODE);
    }
}
