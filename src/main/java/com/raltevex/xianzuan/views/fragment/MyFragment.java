/*
 * Drives the "mine" tab: it shows the login state, a card with the user's first recycle order, and
 * contact details read from a server config list. On each resume, setViewData resets the views
 * and, for a logged-in user, asks for one order through startHttpData, while getConfigList fetches
 * the config. Results return through responseListSuc, keyed by request code, to fill the card or
 * the phone, WeChat and support-link fields; showErrorInfo and showProcess stop the refresh
 * indicator. The presenter must be set through setPresenter before any request runs, and
 * mFileCache shares the cached user ("LOGIN_USER_DATA") and config ("SYSTEM_LIST") with other
 * screens.
 */
package com.raltevex.xianzuan.views.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.FormItem;
import com.raltevex.xianzuan.model.entity.FormRequestBean;
import com.raltevex.xianzuan.model.entity.FormType;
import com.raltevex.xianzuan.model.entity.Info;
import com.raltevex.xianzuan.model.entity.RecordPro;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.present.ContentPresenterImp;
import com.raltevex.xianzuan.utils.CallPhoneDialog;
import com.raltevex.xianzuan.utils.CommonMessagDialog;
import com.raltevex.xianzuan.utils.DialogUtil;
import com.raltevex.xianzuan.utils.ImageUtil;
import com.raltevex.xianzuan.utils.MsgDialog;
import com.raltevex.xianzuan.utils.PresenterUtil;
import com.raltevex.xianzuan.utils.PublicHelper;
import com.raltevex.xianzuan.utils.StringUtils;
import com.raltevex.xianzuan.utils.UserDataUtil;
import com.raltevex.xianzuan.views.activity.GoodsRecordDetailActivity;
import com.raltevex.xianzuan.views.activity.GoodsRecordListActivity;
import com.raltevex.xianzuan.views.activity.LoginActivity;
import com.raltevex.xianzuan.views.activity.SettingMainActivity;
import com.raltevex.xianzuan.views.base.BaseBean;
import com.raltevex.xianzuan.views.base.BaseFragment;
import com.raltevex.xianzuan.views.iview.IHomeContentContract;
import com.lzy.okgo.model.HttpParams;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;
import org.simple.eventbus.ThreadMode;

public class MyFragment extends BaseFragment implements IHomeContentContract.View {
    @BindView(R.id.lly_data)
    LinearLayout lly_data;
    @BindView(R.id.lly_nodata)
    LinearLayout lly_nodata;
    @BindView(R.id.iv_copy)
    ImageView iv_copy;
    @BindView(R.id.iv_right)
    ImageView iv_right;
    @BindView(R.id.iv_web)
    ImageView iv_web;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.tv_web)
    TextView tv_web;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_wx)
    TextView tv_wx;
    @BindView(R.id.tv_content)
    TextView tv_content;
    @BindView(R.id.tv_login_out)
    TextView tv_login_out;
    @BindString(R.string.app_name)
    String appName;
    @BindView(R.id.tv_more)
    TextView tv_more;
    @BindView(R.id.tv_login)
    TextView tv_login;
    private Context mContext;
    private MsgDialog mMsgGetProjectDialog;
    private CommonMessagDialog messagDialog;
    /**
     * Support link taken from the config entry whose key is "kefu". It stays null until that
     * config response arrives and is later opened as a URI with ACTION_VIEW.
     */
    private String mKeFu;

    @Override
    protected String getActivityTitle() {
        return "我的";
    }

    @Override
    protected boolean isRegisterEventBus() {
        // Opts in to event-bus registration, which the @Subscriber method below needs in order to
        // receive events.
        return true;
    }

    @Override
    protected void getContentPresenterImp() {
        // The presenter is not stored here. setPresenter assigns mPresenter, so the constructor is
        // expected to call back into it. Without that, startHttpData and getConfigList would
        // dereference a null presenter.
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // Load-more is turned off because the order request always asks for a single record, so
        // there is never a next page.
        refreshLayout.setEnableLoadmore(false);
        mMsgGetProjectDialog = new MsgDialog(getContext());
        setListener();
    }

    @Override
    public void startData() {

    }

    @Override
    public void setListener() {
        tv_more.setOnClickListener(this);
        tv_login_out.setOnClickListener(this);
        tv_login.setOnClickListener(this);
        tv_tel.setOnClickListener(this);
        iv_copy.setOnClickListener(this);
        tv_web.setOnClickListener(this);
        iv_web.setOnClickListener(this);
        // Pull-to-refresh always reloads the config, but reloads the order card only for a
        // logged-in user. For a logged-out user the views keep the state the last setViewData left
        // them in.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getConfigList();
                UserPro userData = UserDataUtil.getUser(mContext);
                if(userData!=null){
                    setViewData();
                }

            }
        });
        messagDialog = new CommonMessagDialog(mContext);
        // Confirming this dialog logs out: it broadcasts "UserLoginOut", drops the cached user,
        // opens login and finishes the host activity, so back does not return to this tab.
        messagDialog.setItemClick(new CommonMessagDialog.ItemClick() {
            @Override
            public void sureBtn() {
                Intent intent = new Intent(mContext, LoginActivity.class);
                EventBus.getDefault().post("", "UserLoginOut");
                mFileCache.remove("LOGIN_USER_DATA");
                // SINGLE_TOP together with REORDER_TO_FRONT brings an existing LoginActivity in
                // the task to the front instead of stacking a second one.
                intent.setFlags(
                        Intent.FLAG_ACTIVITY_SINGLE_TOP |
                                Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                startActivity(intent);
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }

            @Override
            public void cancelBtn() {

            }
        });
    }

    @Override
    public void onResume() {
        // Refreshing here, and not just once at creation, means that coming back from login or
        // settings updates the nickname, the order card and the contacts.
        super.onResume();
        setViewData();
        getConfigList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void showDialog(final String phoneNumber) {
        // The buttons are wired unusually: the positive button only dismisses, and it is the
        // negative button that dismisses and then dials phoneNumber.
        CallPhoneDialog.show(mContext, phoneNumber).
                setPositiveListener(dialog -> dialog.dismiss()).
                setNegativeListener(dialog -> {
                    dialog.dismiss();
                    PublicHelper.callTel(phoneNumber, mContext);
                });

    }

    @Override
    protected void onClick(int id) {
        // The user is read once per click, but only the tv_login case uses it.
        UserPro user = UserDataUtil.getUser(mContext);
        Intent intent = new Intent();
        switch (id) {
            case R.id.iv_copy:
                // Copies whatever the phone field shows. That is the "tel" config value once it
                // has loaded, or the layout's initial text before then.
                String content = tv_tel.getText().toString();
                StringUtils.copyToClipboard(mContext, content);
                break;
            case R.id.iv_web:
            case R.id.tv_web:
                // mKeFu is only filled once the config response containing the "kefu" key has
                // arrived. A tap before that does nothing.
                if (mKeFu == null) {
                    break;
                }
                // The kefu value is used as given, with no scheme check. NEW_TASK lets the viewer
                // open in its own task.
                Uri uri = Uri.parse(mKeFu);
                intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                break;
            case R.id.tv_more://更多
                startActivity(GoodsRecordListActivity.class);
                break;
            case R.id.tv_login:
                // Only a logged-out user is sent to login. For a logged-in user the label shows
                // the nickname and a tap does nothing.
                if (user == null) {
                    startActivity(new Intent(mContext, LoginActivity.class));
                }
                break;
            case R.id.tv_login_out:
                // Despite the view name, this row opens the settings screen; the actual logout is
                // not done here.
                startActivity(new Intent(mContext, SettingMainActivity.class));
                break;
            case R.id.tv_tel:
                showDialog(tv_tel.getText().toString());
                break;
        }
    }

    private boolean isWeWorkInstalled() {
        try {
            // Looks the package up by name: a found package returns true, and
            // NameNotFoundException maps to false.
            mContext.getPackageManager().getPackageInfo("com.tencent.wework", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            // WeWork is not installed
            return false;
        }
    }

    /**
     * Opens clazz only for a logged-in user. Otherwise it posts the same logout event as the
     * logout dialog and goes to login, so a stale session is cleared on the way.
     */
    private void startActivity(Class clazz) {
        // The user is checked at tap time, not taken from setViewData, so a session that ended
        // since the last resume is caught here.
        if (UserDataUtil.getUser(mContext) != null) {
            startActivity(new Intent(mContext, clazz));
        } else {
            EventBus.getDefault().post("", "UserLoginOut");
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.setFlags(
                    Intent.FLAG_ACTIVITY_SINGLE_TOP |
                            Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
        }
    }

    /**
     * Receives UserPro events tagged "UserInfo" on the posting thread. Its body changes no state.
     */
    @Subscriber(mode = ThreadMode.POST, tag = "UserInfo")
    private void getUserInfo(UserPro userPro) {
    }


    private void getUserInfo() {
        // Without a presenter the request is skipped silently. The reply comes back through
        // responseObjSuc under HOME_INDEX, which caches the user and re-renders.
        if (null != mPresenter) {
            HashMap<String, String> params = new HashMap<>();
            Type type = new TypeReference<UserPro>() {
            }.getType();
            mPresenter.queryPostHttpData(params, type, "https://apk.shop.example/app/center/userdetail", PresenterUtil.HOME_INDEX);
        }
    }

    private void setViewData() {
        // The views are first reset to the logged-out look and then overwritten for a logged-in
        // user, so no branch leaves stale data. The order card stays hidden until responseListSuc
        // finds a record.
        UserPro user = UserDataUtil.getUser(mContext);
        tv_login.setText("立即登录");
        tv_login_out.setVisibility(View.GONE);
        lly_data.setVisibility(View.GONE);
        lly_nodata.setVisibility(View.VISIBLE);
        if (user != null) {
            // Assumes a cached user always carries a non-null info object with a nickname.
            tv_login.setText(user.getInfo().getNickname());
            tv_login_out.setVisibility(View.VISIBLE);
            startHttpData();
        }
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(String response, int code) {
        if (PresenterUtil.GET_HOMELIST_CODE == code) {
            Type type = new TypeReference<List<FormRequestBean>>() {
            }.getType();
            // The raw JSON is parsed here into FormRequestBean records, so the type handed to the
            // presenter in startHttpData does not decide this shape.
            List<FormRequestBean> records = JSON.parseObject(response, type);
            if (records != null && records.size() > 0) {
                lly_data.setVisibility(View.VISIBLE);
                lly_nodata.setVisibility(View.GONE);
                // Only the first record is shown, which matches the request's limit of 1.
                FormRequestBean formRequestBean = records.get(0);
                Info info = formRequestBean.getInfo();
                // The cover is stored as a path and is joined onto the file host to build the
                // image URL.
                ImageUtil.loadHeader(mContext, iv_right, "https://files.shop.example/" + formRequestBean.getO_recycle_category().getCover());
                tv_title.setText(info.getName());
                tv_time.setText(formRequestBean.getAdded_at());
                List<FormItem> formItems = info.getList();
                StringBuilder contentBuilder = new StringBuilder();
                // Builds a one-line summary of "label:value " pairs. For example, Brand=X,
                // Colors=[red, blue] and a photo upload give "Brand:X Colors:red,blue ". An item
                // with a null value gives "label: ".
                for (int i = 0; i < formItems.size(); i++) {
                    FormItem item = formItems.get(i);
                    // Image and video uploads are left out of the summary
                    if (item.getType() == FormType.IMAGE_UPLOAD || item.getType() == FormType.VIDEO_UPLOAD) {
                    } else {
                        if (item.getType() == FormType.MULTIPLE_CHOICE) {
                            // 多选逻辑
                            List<String> selectedValues = (List<String>) item.getValue();
                            StringBuilder selectedValuesBuilder = new StringBuilder();
                            for (int j = 0; selectedValues != null && j < selectedValues.size(); j++) {
                                if (j > 0) {
                                    selectedValuesBuilder.append(",");
                                }
                                selectedValuesBuilder.append(selectedValues.get(j));
                            }
                            contentBuilder.append(item.getLabel()).append(":").append(selectedValuesBuilder.toString()).append(" ");
                        } else {
                            contentBuilder.append(item.getLabel()).append(":").append(item.getValue() != null ? item.getValue() : "").append(" ");
                        }
                    }
                }
                tv_content.setText(contentBuilder.toString());
                // The listener captures this response's record, and each new response replaces it,
                // so a tap opens the detail screen for the record now shown, passed as REQUEST_ID.
                lly_data.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(mContext, GoodsRecordDetailActivity.class);
                        intent.putExtra("REQUEST_ID", formRequestBean.getId());
                        startActivity(intent);
                    }
                });

            } else {
                // An empty or null list brings back the "no data" panel, even if an earlier
                // response had shown a card.
                lly_data.setVisibility(View.GONE);
                lly_nodata.setVisibility(View.VISIBLE);
            }

        } else if (PresenterUtil.CONTENT1_105 == code) {
            // The whole config list is wrapped in a RecordPro and cached under "SYSTEM_LIST"
            // before it is scanned, so other readers get every entry, not only the three used
            // here.
            List<RecordPro> configList = JSON.parseArray(response, RecordPro.class);
            RecordPro pro = new RecordPro();
            pro.setList(configList);
            mFileCache.put("SYSTEM_LIST", pro);
            // Each entry is checked against all three keys. If a key appears twice, the later
            // entry wins. Every key must be non-null because equals is called on it, and a null
            // value is shown as the text "null".
            for (int i = 0; i < configList.size(); i++) {
                RecordPro config = configList.get(i);
                if (config.getKey().equals("tel")) {
                    tv_tel.setText("" + config.getValue());
                }
                if (config.getKey().equals("weixin")) {
                    tv_wx.setText("" + config.getValue());
                }
                if (config.getKey().equals("kefu")) {
                    mKeFu = config.getValue();
                }
            }

        }
    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int code) {
        // Results for CONTENT1_101 are accepted and then ignored.
        if (PresenterUtil.CONTENT1_101 == code) {
        } else if (PresenterUtil.HOME_INDEX == code) {
            // HOME_INDEX results are expected to be UserPro. Caching the user before setViewData
            // makes the re-render read the fresh data, and that re-render also requests the order
            // again.
            UserPro userPro = (UserPro) baseBean;
            mFileCache.put("LOGIN_USER_DATA", userPro);
            setViewData();
        }
    }

    @Override
    public void showErrorInfo(int code, String devMsg) {
        // Dismisses the shared loading dialog and ends both refresh states whatever the error
        // code. The null check covers a callback that arrives while refreshLayout is null.
        DialogUtil.DismissDialogLoading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void showProcess(boolean isShowDialog) {
        // isShowDialog is ignored. This callback always dismisses the loading dialog and stops
        // refreshing.
        DialogUtil.DismissDialogLoading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadmore();
        }
    }

    @Override
    public void startHttpData() {
        HttpParams params = new HttpParams();
        // Asks for page 1 with a page size of 1, giving the single order that the card displays.
        params.put("page", "1");
        params.put("limit", "1");
        Type type = new TypeReference<List<RecordPro>>() {
        }.getType();
        mPresenter.queryGetListHttpData(params, type, "https://apk.shop.example/app/api/app/recycle_order/list",
                PresenterUtil.GET_HOMELIST_CODE);
    }

    private void getConfigList() {
        // Sends no parameters. The reply is handled in the CONTENT1_105 branch of responseListSuc.
        HttpParams params = new HttpParams();
        Type type = new TypeReference<List<RecordPro>>() {
        }.getType();
        mPresenter.queryGetListHttpData(params, type, "https://apk.shop.example/app/api/config/list",
                PresenterUtil.CONTENT1_105);
    }
}
