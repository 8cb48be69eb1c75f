/*
 * Runs the account-deletion screen for the signed-in user, which is confirmed by an SMS
 * verification code. initData reads the stored user's phone number and prepares a confirmation
 * dialog. getPhoneCode requests a code, and its success reply starts a 60-second countdown on the
 * send button and stores the returned signature. The confirm button needs a non-empty code before
 * it shows the dialog; the dialog's sure button calls remUser with the code and signature. Both
 * requests go through mPresenter and come back to responseObjSuc, tagged GET_PHONE_CODE or
 * USER_REGISTER, where a successful deletion signs the user out.
 */
package com.raltevex.xianzuan.views.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.alibaba.fastjson.TypeReference;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.present.ContentPresenterImp;
import com.raltevex.xianzuan.utils.CommonMessagDialog;
import com.raltevex.xianzuan.utils.DialogUtil;
import com.raltevex.xianzuan.utils.PresenterUtil;
import com.raltevex.xianzuan.utils.StringUtils;
import com.raltevex.xianzuan.utils.ToastUtil;
import com.raltevex.xianzuan.utils.UserDataUtil;
import com.raltevex.xianzuan.views.base.BaseBean;
import com.raltevex.xianzuan.views.base.BaseFragmentActivity;
import com.raltevex.xianzuan.views.iview.IHomeContentContract;

import java.util.HashMap;

import org.simple.eventbus.EventBus;

public class ClearUserActivity extends BaseFragmentActivity implements IHomeContentContract.View {

    @BindView(R.id.et_forget_newpsw)
    EditText et_forget_newpsw;
    @BindView(R.id.bt_forget_confirm)
    Button bt_forget_confirm;
    @BindView(R.id.et_forget_verify)
    EditText et_forget_verify;
    @BindView(R.id.bt_get_verify)
    Button bt_get_verify;
    @BindView(R.id.iv_yj_pwd)
    ImageView iv_yj_pwd;
    @BindView(R.id.et_forget_newpsw1)
    EditText et_forget_newpsw1;
    @BindView(R.id.iv_yj_pwd1)
    ImageView iv_yj_pwd1;
    @BindView(R.id.tv_user_phone)
    TextView tv_user_phone;

    private Context mContext;
    private String userphone;
    private int registType=1;
    /**
     * Set only when the stored user has a phone; otherwise it stays null and getPhoneCode sends
     * that null as the phone parameter.
     */
    private String phone_number;//用户手机号
    private final String cityCode = "86";
    private CommonMessagDialog mDelDialog;
    /**
     * Only a successful GET_PHONE_CODE reply fills this, so remUser sends null for it unless a
     * code was requested first on this screen.
     */
    private String signature;
    private String sms_code;
    @Override
    protected int initView(Bundle savedInstanceState)
    {
        return R.layout.activity_clear_user;
    }

    @Override
    protected boolean isRegisterEventBus()
    {
        return false;
    }

    @Override
    public void responseListSuc(String response, int code)
    {
    }

    /**
     * Ignores isShow and always dismisses the loading dialog that getPhoneCode and remUser open.
     */
    @Override
    public void showProcess(boolean isShow)
    {
        DialogUtil.DismissDialogLoading();
    }

    @Override
    public void showErrorInfo(int state, String devMsg)
    {

    }

    @Override
    protected String getActivityTitle()
    {
        return "";
    }

    @Override
    protected void getContentPresenterImp()
    {
        new ContentPresenterImp(mContext,this);
    }


    @Override
    protected void initData(Bundle savedInstanceState)
    {
        mContext=this;
        UserPro user=UserDataUtil.getUser(this);
        // Each level is checked for null; if any is missing, the phone label keeps its layout text
        // and phone_number stays null.
        if (user!=null)
        {
            if (user.getInfo()!=null)
            {
                if (user.getInfo().getPhone()!=null)
                {
                    registType=1;
                    tv_user_phone.setText("我们将发送验证码到你的手机" + user.getInfo().getPhone());
                    phone_number= user.getInfo().getPhone();
                }

            }

        }
        // The dialog is built once here and reused for every confirm click; only its sure button
        // acts.
        mDelDialog=new CommonMessagDialog(mContext);
        mDelDialog.setItemClick(new  CommonMessagDialog.ItemClick(){
            @Override
            public void sureBtn(){
                // The code is read when the user confirms, so edits made while the dialog is open
                // are the ones sent.
                String sms_code=et_forget_verify.getText().toString();
                remUser(sms_code);

            }

            @Override
            public void cancelBtn()
            {

            }
        });
    }

    @Override
    protected void setListener()
    {
        bt_forget_confirm.setOnClickListener(this);
        bt_get_verify.setOnClickListener(this);
        iv_yj_pwd.setOnClickListener(this);
        iv_yj_pwd1.setOnClickListener(this);
    }
    @Override
    protected void onClick(int id)
    {
        switch (id)
        {
            // The two eye icons each toggle visibility for their own password field only; these
            // fields take no part in the deletion request.
            case R.id.iv_yj_pwd:
                StringUtils.showPwd(et_forget_newpsw, iv_yj_pwd);//显示密码
                break;

            case R.id.iv_yj_pwd1:
                StringUtils.showPwd(et_forget_newpsw1, iv_yj_pwd1);
                break;
            case R.id.bt_get_verify:
                getPhoneCode();
                break;
            case R.id.bt_forget_confirm:
                // Only emptiness is checked; any non-empty text, whatever its length, goes on to
                // the confirmation dialog.
                if (TextUtils.isEmpty(et_forget_verify.getText().toString())) {
                    ToastUtil.TextToast(mContext,"请输入验证码");
                    return;
                }

                mDelDialog.show();
                mDelDialog.setContent("确定要注销账号吗? 注销后，对应数据将会删除，请谨慎操作！");
                break;
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter)
    {
        this.mPresenter=presenter;
    }

    @Override
    public void startData()
    {

    }

    @Override
    public void startHttpData()
    {

    }

    /**
     * 请求成功回调
     */
    @Override
    public void responseObjSuc(BaseBean baseBean, int code)
    {
        // Order of the sign-out: broadcast the UserLoginOut event, drop the cached login data,
        // then open the login screen. SINGLE_TOP with REORDER_TO_FRONT brings a LoginActivity
        // already in the task to the front instead of stacking a new one. The screen then
        // finishes.
        if (PresenterUtil.USER_REGISTER==code){
            ToastUtil.TextNewToast(mContext,"注销成功");
            Intent loginIntent = new Intent(mContext, LoginActivity.class);
            //发送消息，通知退出登录
            EventBus.getDefault().post("","UserLoginOut");
            //清除缓存
            mFileCache.remove("LOGIN_USER_DATA");
            loginIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(loginIntent);
            finish();
        }
        //获取验证码
        else if (PresenterUtil.GET_PHONE_CODE==code){
            ToastUtil.TextNewToast(mContext,"验证码发送成功","ToastTypeInfo");
            // Each successful reply restarts the 60-second countdown, which keeps the send button
            // disabled until onFinish.
            timer.start();
            // The reply is cast to UserPro; its signature is later paired with the typed code in
            // remUser.
            signature= ((UserPro) baseBean).getSignature();


        }
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The countdown would otherwise keep running, and holding this screen, after it closes.
        timer.cancel();
    }

    /**
     * Posts the stored phone number to the code-sending endpoint; the reply arrives in
     * responseObjSuc under GET_PHONE_CODE.
     */
    private void getPhoneCode(){
        DialogUtil.ShowDialogLoading(mContext,false);
        HashMap<String,String>params=new HashMap<>();
        params.put("phone",phone_number);
        mPresenter.queryPostHttpData(params,new TypeReference<UserPro>(){}.getType(),"https://api.example/app/api/sms/send-code",PresenterUtil.GET_PHONE_CODE);
    }
    /**
     * The reply arrives in responseObjSuc under USER_REGISTER, which runs the sign-out steps.
     */
    private void remUser(String verification_code){
        DialogUtil.ShowDialogLoading(mContext,false);
        HashMap<String,String>params=new HashMap<>();
        params.put("sms_code",verification_code);
        params.put("signature",signature);
        mPresenter.queryPostHttpData(params,new TypeReference<UserPro>(){}.getType(),"https://api.example/app/api/app/user/reg-out",PresenterUtil.USER_REGISTER);
    }
    /**
     * 发送验证码按钮倒计时
     */
    private final CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        // Ticks every second for 60 seconds and shows whole seconds left, e.g. 45300 ms left gives
        // 45 because of integer division. It also switches the button to the disabled style.
        @Override
        public void onTick(long millisUntilFinished) {
            // The button is checked for null before it is touched; onDestroy cancels the timer
            // once the views are unbound.
            if(bt_get_verify != null){
                bt_get_verify.setEnabled(false);
                bt_get_verify.setText(millisUntilFinished / 1000 + "s后重新获取");
                bt_get_verify.setBackground(getDrawable(R.drawable.login_stroke_5_shape));
                bt_get_verify.setTextColor(ContextCompat.getColor(mContext, R.color.deft_color));
            }
        }

        // Re-enables the button and restores its active background and text color.
        @Override
        public void onFinish() {
            if(bt_get_verify != null){
                bt_get_verify.setEnabled(true);
                bt_get_verify.setText("重新获取");
                bt_get_verify.setBackground(getDrawable(R.drawable.back_yellow_5_shape));
                bt_get_verify.setTextColor(ContextCompat.getColor(mContext, R.color.black));
            }

        }
    };

}
