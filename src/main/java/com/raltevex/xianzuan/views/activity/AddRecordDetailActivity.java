/*
 * Builds a record-submission form for one recycle category and sends it to the server. setListener
 * fetches the category detail, which fills the form rows, and the banner list; once the banners
 * arrive, the config list is fetched, and it supplies the upload hints, the success-dialog texts
 * and the submit button label. Tapping an upload row stores its index in currentImagePosition,
 * checks camera and media permissions, and opens a picker; each picked file's local path is
 * appended to that row's file list. Submitting validates the rows and posts them with the category
 * id and name; the object response then shows the success dialog. Each resume also refreshes the
 * cached OSS token info.
 */
package com.raltevex.xianzuan.views.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.BannerPro;
import com.raltevex.xianzuan.model.entity.FormItem;
import com.raltevex.xianzuan.model.entity.FormRequestBean;
import com.raltevex.xianzuan.model.entity.FormType;
import com.raltevex.xianzuan.model.entity.Info;
import com.raltevex.xianzuan.model.entity.OssFile;
import com.raltevex.xianzuan.model.entity.OssKeyInfo;
import com.raltevex.xianzuan.model.entity.RecordPro;
import com.raltevex.xianzuan.model.entity.ResponseData;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.present.ContentPresenterImp;
import com.raltevex.xianzuan.utils.CommonMessagDialog;
import com.raltevex.xianzuan.utils.DialogUtil;
import com.raltevex.xianzuan.utils.FormValidator;
import com.raltevex.xianzuan.utils.GlideUtils;
import com.raltevex.xianzuan.utils.LogUtil;
import com.raltevex.xianzuan.utils.MessagDialog;
import com.raltevex.xianzuan.utils.NetworkImageHolderView;
import com.raltevex.xianzuan.utils.PresenterUtil;
import com.raltevex.xianzuan.utils.ToastUtil;
import com.raltevex.xianzuan.utils.ViewClickHelper;
import com.raltevex.xianzuan.views.activity.adapter.AddFormRecordListAdapter;
import com.raltevex.xianzuan.views.base.BaseBean;
import com.raltevex.xianzuan.views.base.BaseFragmentActivity;
import com.raltevex.xianzuan.views.iview.IHomeContentContract;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener;
import com.luck.picture.lib.interfaces.OnRequestPermissionListener;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 添加记录详情页
 */
public class AddRecordDetailActivity extends BaseFragmentActivity implements IHomeContentContract.View, EasyPermissions.PermissionCallbacks {

    /**
     * Intent extra key for the category id; its value becomes mId, which is sent as the id of the
     * detail request and as category_id on submit.
     */
    public static final String REQUEST_ID = "REQUEST_ID";

    private String mId;
    /**
     * Filled from the category detail response; stays null until that arrives or when it carries
     * no name, and is sent as the info name on submit.
     */
    private String mName;

    /**
     * 顶部banner
     */
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;

    /**
     * Hosts one row per FormItem through AddFormRecordListAdapter.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Hidden in initData and made visible only when the config list contains
     * form_submit_button_text.
     */
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;

    /**
     * Permission rationale banner; setRequestPermission shows it and both permission callbacks
     * hide it again.
     */
    @BindView(R.id.lly_top_content_update)
    LinearLayout lly_top_content_update;

    @BindView(R.id.tv_content_update)
    TextView tv_content_update;

    private Context mContext;
    /**
     * Replaced wholesale by each banner response; setTopBannerView and the click handler index
     * into it.
     */
    private List<BannerPro> mBannerList;
    private AddFormRecordListAdapter adapter;
    /**
     * Assigned once in initData and afterwards only cleared and refilled in place, so the list
     * handed to the adapter there stays the one this class edits.
     */
    private List<FormItem> formItems;
    /**
     * Index into formItems of the upload row the picker results belong to; -1 until a row is
     * tapped, and handleImageResult ignores any value outside the list range.
     */
    private int currentImagePosition = -1;
    /**
     * Success dialog shown after submit; its cancel button closes this page and its confirm button
     * does nothing here.
     */
    private MessagDialog mMessagDialog;
    private CommonMessagDialog mCommonMessagDialog;

    /**
     * Request code passed to EasyPermissions; the result comes back through
     * onRequestPermissionsResult.
     */
    private int RC_CAMERA_AND_STORAGE = 123;
    private static final int REQUEST_PERMISSION = 1001;
    private static final int REQUEST_IMAGE = 1002;

    /**
     * The four success-dialog texts are set only from matching config keys and stay null when a
     * key is absent.
     */
    private String mSubmitSuccessUrl;

    private String mSubmitSuccessImage;

    private String mSubmitSuccessContent;

    private String mSubmitSuccessTitle;

    /**
     * Submit button label; falls back to the default text when the config value is empty.
     */
    private String mSubmitButtonTitle;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding to EasyPermissions is what makes onPermissionsGranted and onPermissionsDenied
        // get called.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected String getActivityTitle() {
        return "添加记录";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_record_add;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mBannerList = new ArrayList<>();
        formItems = new ArrayList<>();
        // Null if the starting intent carries no REQUEST_ID extra.
        mId = getIntent().getStringExtra(REQUEST_ID);
        mMessagDialog = new MessagDialog(mContext);
        mMessagDialog.setItemClick(new MessagDialog.ItemClick() {
            @Override
            public void cancelBtn() {
                finish();
            }

            @Override
            public void sureBtn() {

            }
        });
        mCommonMessagDialog = new CommonMessagDialog(mContext);
        mCommonMessagDialog.setItemClick(new CommonMessagDialog.ItemClick() {

            @Override
            public void cancelBtn() {

            }


            @Override
            public void sureBtn() {


            }


        });
        // Explains camera and album use inside the rationale banner.
        String content = "相机权限使用说明：用于拍摄回收物品照片。" + "\n" + "相册权限使用说明：用于上传回收物品照片。";
        tv_content_update.setText(content);
        btnSubmit.setVisibility(View.GONE);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddFormRecordListAdapter(formItems);
        recyclerView.setAdapter(adapter);
        // Edits from a row are written back into the FormItem with the same id.
        adapter.setValueChangeListener((itemId, newValue) -> {
            updateFormItemValue(itemId, newValue);
        });
        // The row position is stored before the permission check so that onPermissionsGranted,
        // which arrives later, still knows which row to open a picker for.
        adapter.setmBlankRecyclerViewListener((position) -> {
            currentImagePosition = position;
            LogUtil.e("msg", "权限" + hasRequiredPermissions());
            if (hasRequiredPermissions()) {
                LogUtil.e("msg", "有权限");
                openImageAndVideo();
            } else {
                LogUtil.e("msg", "没权限");
                setRequestPermission();
            }
        });
        // 提交按钮点击事件
        ViewClickHelper.setOnClickListenerWithLoading(btnSubmit, view -> {
            submitForm();
        });

    }

    /**
     * Opens the picker for the row tapped before the request, using the currentImagePosition still
     * stored then, once every permission is granted; a partial grant opens nothing. The rationale
     * banner shown by setRequestPermission is hidden again on both grant and deny.
     */
    public void onPermissionsGranted(int i, @NonNull List<String> list) {
        if (hasRequiredPermissions()) {
            openImageAndVideo();
        }
        lly_top_content_update.setVisibility(View.GONE);
    }

    /**
     * Hides the rationale banner and tells the user to enable the permissions by hand;
     * currentImagePosition keeps the tapped row.
     */
    public void onPermissionsDenied(int i, @NonNull List<String> list) {
        lly_top_content_update.setVisibility(View.GONE);
        Toast.makeText(this, "您已拒绝相机和存储权限开启，如需继续使用请手动去打开", Toast.LENGTH_SHORT).show();

    }

    /**
     * Builds the same permission list as hasRequiredPermissions, showing the banner before asking;
     * callers reach here only after that check failed.
     */
    private void setRequestPermission() {
        lly_top_content_update.setVisibility(View.VISIBLE);
        List<String> perms = new ArrayList<>();
        perms.add(Manifest.permission.CAMERA);
        // TIRAMISU is API 33, where media access is split into image and video read permissions;
        // older releases use the storage read and write pair.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms.add(Manifest.permission.READ_MEDIA_IMAGES);
            perms.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // Asks only for a set that is not fully granted; the string is the rationale
        // EasyPermissions may show.
        if (!EasyPermissions.hasPermissions(this, perms.toArray(new String[0]))) {
            EasyPermissions.requestPermissions(
                    this,
                    "需要相机和存储权限来拍摄照片/视频并上传回收物品信息",
                    RC_CAMERA_AND_STORAGE,
                    perms.toArray(new String[0])
            );
        }
    }

    /**
     * Chooses the picker by the tapped row's type; other types open nothing. currentImagePosition
     * must be a valid index here, since get(-1) throws.
     */
    private void openImageAndVideo() {
        FormItem formItem = formItems.get(currentImagePosition);
        switch (formItem.getType()) {
            case IMAGE_UPLOAD:
                openImagePicker();
                break;
            case VIDEO_UPLOAD:
                openVideoPicker();
                break;
        }
    }

    /**
     * Must list exactly the permissions setRequestPermission requests, or a granted request would
     * still read as missing.
     */
    private boolean hasRequiredPermissions() {
        List<String> perms = new ArrayList<>();
        perms.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            perms.add(Manifest.permission.READ_MEDIA_IMAGES);
            perms.add(Manifest.permission.READ_MEDIA_VIDEO);
        } else {
            perms.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            perms.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        return EasyPermissions.hasPermissions(
                this,
                perms.toArray(new String[0])
        );
    }

    /**
     * 视频选择
     */
    private void openVideoPicker() {
        // Video picker limited to exactly one clip; a camera entry is shown in the grid.
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())       //开启视频
                .setImageEngine(GlideUtils.createGlideEngine())    //设置图片加载引擎
                .setMaxSelectNum(1)    //最大可选视频张数
                .setMinSelectNum(1)     //最小可选视频张数
                .setImageSpanCount(4)     //每行显示数量
                .isDisplayCamera(true)   //是否显示预览摄像头
                .isPreviewImage(true)    //是否可预览
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {

                        for (LocalMedia media : result) {
                            String imagePath = media.getRealPath();
                            File file = new File(imagePath);
                            // 100 * 1024 * 1024 = 104,857,600 bytes; a larger clip is skipped with
                            // a toast instead of being added.
                            if (file.length() > 100 * 1024 * 1024) {
                                Toast.makeText(AddRecordDetailActivity.this, "图片大小不能超过100MB", Toast.LENGTH_SHORT).show();
                                continue;
                            }
                            handleImageResult(imagePath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });


    }

    /**
     * Image picker allowing one to nine images, four per grid row, with a camera entry.
     */
    private void openImagePicker() {
        // 打开相册或拍照
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())   //开启图片
                .setImageEngine(GlideUtils.createGlideEngine())   //设置图片加载引擎
                .setMaxSelectNum(9)    //最大可选图片张数
                .setMinSelectNum(1)     //最小可选图片张数
                .setImageSpanCount(4)     //每行显示数量
                .isDisplayCamera(true)   //是否显示预览摄像头
                .isPreviewImage(true)    //是否可预览
                .setPermissionsInterceptListener(new OnPermissionsInterceptListener() {
                    @Override
                    public void requestPermission(Fragment fragment, String[] permissionArray,
                                                  OnRequestPermissionListener call) {

                        LogUtil.e("msg", permissionArray.toString());

                        // Reports every requested permission as granted back to the picker.
                        call.onCall(permissionArray, true);
                    }

                    @Override
                    public boolean hasPermissions(Fragment fragment, String[] permissionArray) {
                        // 始终视为已获取权限，直接进入选择图片页面
                        return true;
                    }
                })
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia media : result) {
                            String imagePath = media.getRealPath();
                            File file = new File(imagePath);
                            // 10 * 1024 * 1024 = 10,485,760 bytes; from a pick of three images
                            // where one is 12 MB, that one is skipped with a toast and the other
                            // two are still added.
                            if (file.length() > 10 * 1024 * 1024) {
                                Toast.makeText(AddRecordDetailActivity.this, "图片大小不能超过10MB", Toast.LENGTH_SHORT).show();
                                continue;
                            }
                            handleImageResult(imagePath);
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    /**
     * 更新表单项值
     */
    private void updateFormItemValue(String itemId, Object newValue) {
        // Updates only the first item whose id matches; an unknown id changes nothing, and each
        // item id must be non-null for equals.
        for (FormItem item : formItems) {
            if (item.getId().equals(itemId)) {
                item.setValue(newValue);
                break;
            }
        }
    }

    private void handleImageResult(String imagePath) {
        // Guards against -1 or a stale index left after formItems was refilled.
        if (currentImagePosition >= 0 && currentImagePosition < formItems.size()) {
            FormItem formItem = formItems.get(currentImagePosition);

            if (formItem.getType() == FormType.IMAGE_UPLOAD || formItem.getType() == FormType.VIDEO_UPLOAD) {

                List<OssFile> list = formItem.getFileList();

                OssFile file = new OssFile();

                // The file list is created lazily and attached to the item, so later picks append
                // to the same list.
                if (list == null) {

                    list = new ArrayList<>();

                    formItem.setFileList(list);
                }

                // Only the local path is recorded; no upload happens at this point.
                file.setOriginalUrl(imagePath);

                list.add(file);

                // Refreshes just the affected row instead of the whole list.
                adapter.notifyItemChanged(currentImagePosition);
            }
        }
    }

    /**
     * 提交表单
     */
    private void submitForm() {
        // 验证表单
        FormValidator.ValidationResult validationResult = FormValidator.validateForm(formItems);

        // Stops at the first validation error and shows only that one message.
        if (!validationResult.isValid()) {
            Toast.makeText(this, validationResult.getFirstError(), Toast.LENGTH_SHORT).show();
            return;
        }

        // 收集表单数据
        List<FormItem> submitData = adapter.getData();

        // 调用API提交数据
        Log.d("FormData", JSON.toJSONString(submitData));

        addData(submitData);
    }

    private void addData(List<FormItem> list) {

        // The loading dialog opened here is closed by showProcess.
        DialogUtil.ShowDialogLoading(mContext, false);

        FormRequestBean formRequest = new FormRequestBean();

        // Category id from the intent; the name and rows go inside Info.
        formRequest.setCategory_id(mId);

        Info info = new Info();

        info.setName(mName);

        info.setList(list);

        formRequest.setInfo(info);

        // Tells the presenter to parse the submit response as UserPro.
        Type type = new TypeReference<UserPro>() {
        }.getType();

        String url = "https://api.recycle-service.example/app/api/app/recycle_order/store";

        // CONTENT1_104 is also used for the banner request, but this reply arrives through
        // responseObjSuc and the banner list through responseListSuc, so each is handled
        // separately.
        mPresenter.queryPostBeanHttpData(formRequest, type, url, PresenterUtil.CONTENT1_104);

    }

    private void setTopBannerView() {

        if (convenientBanner == null) {
            return;
        }

        // An empty list only hides the banner; page and listener setup still runs.
        if (mBannerList.size() == 0) {
            convenientBanner.setVisibility(View.GONE);
        }

        // Removes the pager's padding so the pages fill the banner.
        convenientBanner.getCBLoopViewPager().setPadding(0, 0, 0, 0);

        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }
        }, mBannerList).setPageIndicator(new int[]{R.drawable.background_oval_solid_not_select, R.drawable.background_oval_solid_select}).setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        convenientBanner.setOnItemClickListener(new OnItemClickListener() {

            @Override
            public void onItemClick(int position) {

                // Type 2 shows HTML content and type 3 a web page in SysetmWebActivity, type 4
                // opens the URL in an outside app, and any other type does nothing.
                BannerPro bannerPro = mBannerList.get(position);
                switch (bannerPro.getType()) {
                    case 2:

                        Intent intent1 = new Intent(mContext, SysetmWebActivity.class);

                        intent1.putExtra("title", "详情");

                        intent1.putExtra("htmlData", bannerPro.getContent());

                        intent1.putExtra("isContent", true);

                        startActivity(intent1);

                        break;

                    case 3:

                        Intent intent2 = new Intent(mContext, SysetmWebActivity.class);

                        intent2.putExtra("title", "详情");

                        intent2.putExtra("url", bannerPro.getUrl());

                        startActivity(intent2);

                        break;

                    case 4:

                        Uri webpage = Uri.parse(bannerPro.getUrl());

                        Intent intent3 = new Intent(Intent.ACTION_VIEW, webpage);

                        intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        startActivity(intent3);

                        break;
                }
            }
        });

        // With zero or one banner, looping and indicator dots are turned off; manual swiping stays
        // enabled either way.
        if (mBannerList.size() <= 1) {
            convenientBanner.setCanLoop(false);
            convenientBanner.setManualPageable(true);
            convenientBanner.setPointViewVisible(false);
        } else {
            convenientBanner.setCanLoop(true);
            convenientBanner.setManualPageable(true);
            convenientBanner.setPointViewVisible(true);

        }
    }

    @Override
    protected void setListener() {

        // Page data loading starts here via the detail and banner requests.
        getDetailInfo();

    }

    @Override
    protected boolean isRegisterEventBus() {
        // This page does not register for EventBus, though the logout branch still posts to it.
        return false;
    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    public void startData() {

    }

    @Override
    public void startHttpData() {

    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        // mPresenter is assigned only here, and every request in this class goes through it.
        mPresenter = presenter;
    }

    @Override
    public void responseListSuc(String response, int sign) {

        if (PresenterUtil.CONTENT1_104 == sign) {

            // Banner results are handled here, and the config list is fetched only after they
            // succeed.
            List<BannerPro> bannerList = JSON.parseArray(response, BannerPro.class);
            mBannerList.clear();
            mBannerList.addAll(bannerList);
            setTopBannerView();
            getConfigList();

        } else if (PresenterUtil.CONTENT1_105 == sign) {

            List<RecordPro> configList = JSON.parseArray(response, RecordPro.class);

            RecordPro pro = new RecordPro();

            pro.setList(configList);

            // The whole config list is cached under SYSTEM_LIST, wrapped in a RecordPro.
            mFileCache.put("SYSTEM_LIST", pro);

            String upload_video_hit = "";
            String upload_image_hit = "";

            // Every entry is checked against every key, so a repeated key leaves the last value.
            for (int i = 0; i < configList.size(); i++) {

                RecordPro recordPro = configList.get(i);

                // The hints keep "" for a null value; the other values are stored as
                // "" + getValue(), so a null value becomes the text "null" rather than staying
                // empty. getKey() must be non-null or this line throws.
                if (recordPro.getKey().equals("upload_image_hit")) {
                    upload_image_hit = recordPro.getValue() != null ? recordPro.getValue() : "";
                }
                if (recordPro.getKey().equals("upload_video_hit")) {
                    upload_video_hit = recordPro.getValue() != null ? recordPro.getValue() : "";
                }
                if (recordPro.getKey().equals("submit_success_url")) {
                    mSubmitSuccessUrl = "" + recordPro.getValue();
                }
                if (recordPro.getKey().equals("submit_success_image")) {
                    mSubmitSuccessImage = "" + recordPro.getValue();
                }
                if (recordPro.getKey().equals("submit_success_content")) {
                    mSubmitSuccessContent = "" + recordPro.getValue();
                }
                if (recordPro.getKey().equals("submit_success_title")) {
                    mSubmitSuccessTitle = "" + recordPro.getValue();
                }
                if (recordPro.getKey().equals("form_submit_button_text")) {

                    // An empty value falls back to the default label; the button is shown only
                    // when this key is present.
                    mSubmitButtonTitle = TextUtils.isEmpty(recordPro.getValue()) ? "获取回收报价" : recordPro.getValue();

                    btnSubmit.setText(mSubmitButtonTitle);

                    btnSubmit.setVisibility(View.VISIBLE);
                }
            }

            // Hints default to an empty string when their keys are missing.
            adapter.setHintInfo(upload_video_hit, upload_image_hit);
        }
    }

    @Override
    public void responseObjSuc(BaseBean response, int sign) {
        // Logout result: shows a toast, broadcasts UserLoginOut, drops the cached login, returns
        // to LoginActivity and closes this page.
        if (PresenterUtil.USER_REGISTER == sign) {
            ToastUtil.TextNewToast(mContext, "注销成功");
            Intent intent = new Intent(mContext, LoginActivity.class);
            EventBus.getDefault().post("", "UserLoginOut");
            mFileCache.remove("LOGIN_USER_DATA");
            // These flags bring an existing LoginActivity to the front instead of stacking a new
            // one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else if (PresenterUtil.GET_PHONE_CODE == sign) {
            ToastUtil.TextNewToast(mContext, "验证码发送成功", "ToastTypeInfo");
        }  else if (PresenterUtil.CONTENT1_102 == sign) {

            // For this sign the presenter must deliver an OssKeyInfo, or the cast throws.
            OssKeyInfo ossKeyInfo = (OssKeyInfo) response;

            if (ossKeyInfo.getData() != null) {
                // Previously cached OSS info is kept when the response has no data.
                mFileCache.put("OSS_INFO", ossKeyInfo.getData());
            }

        } else if (PresenterUtil.CONTENT1_103 == sign) {

            ResponseData detailInfo = (ResponseData) response;

            // The page title and mName change only when the detail carries a name.
            if (detailInfo.getDetail() != null && detailInfo.getDetail().getName() != null) {

                Log.d("返回", detailInfo.getDetail().getName());

                tv_pagetitle.setText(detailInfo.getDetail().getName());

                mName = detailInfo.getDetail().getName();
            }
            // Rows are cleared on every detail response; the adapter is notified only when a new
            // list is present.
            formItems.clear();

            if (detailInfo.getDetail() != null && detailInfo.getDetail().getInfo() != null && detailInfo.getDetail().getInfo().getList() != null) {
                formItems.addAll(detailInfo.getDetail().getInfo().getList());
                adapter.notifyDataSetChanged();
            }

        } else if (PresenterUtil.CONTENT1_104 == sign) {
            // Shows the submit success dialog with the texts taken from config; those may be null
            // if config had not arrived.
            mMessagDialog.show();
            mMessagDialog.setData(mSubmitSuccessTitle,mSubmitSuccessContent,mSubmitSuccessImage,mSubmitSuccessUrl);
        }
    }

    @Override
    public void showErrorInfo(int sign, String devMsg) {

    }

    @Override
    public void showProcess(boolean show) {
        // Closes the loading dialog whatever the value of show.
        DialogUtil.DismissDialogLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The OSS token info is requested on every resume, including the first.
        getOssInfo();
    }

    private void getOssInfo() {

        HttpParams params = new HttpParams();


        Type type = new TypeReference<OssKeyInfo>() {
        }.getType();

        String url = "https://api.recycle-service.example/app/api/app/oss/token";

        mPresenter.queryGetHttpData(params, type, url, PresenterUtil.CONTENT1_102);

    }

    private void getDetailInfo() {

        DialogUtil.ShowDialogLoading(mContext, true);

        HttpParams params = new HttpParams();

        // mId goes out as the id query parameter and may be null.
        params.put("id", mId);

        Type type = new TypeReference<ResponseData>() {
        }.getType();

        String url = "https://api.recycle-service.example/app/api/recycle_category/detail";

        // The detail and banner requests are sent back to back, so their responses can arrive in
        // either order.
        mPresenter.queryGetHttpData(params, type, url, PresenterUtil.CONTENT1_103);

        HttpParams params1 = new HttpParams();

        params1.put("sn1", 11);

        Type type1 = new TypeReference<List<BannerPro>>() {
        }.getType();

        String url1 = "https://api.recycle-service.example/app/api/banner/list";

        // Banner list request; its success triggers getConfigList.
        mPresenter.queryGetListHttpData(params1, type1, url1, PresenterUtil.CONTENT1_104);

    }

    private void getConfigList() {

        HttpParams params = new HttpParams();

        Type type = new TypeReference<List<RecordPro>>() {
        }.getType();

        String url = "https://api.recycle-service.example/app/api/config/list";

        // Config list request; its response sets the hints, success texts and submit button.
        mPresenter.queryGetListHttpData(params, type, url, PresenterUtil.CONTENT1_105);

    }


}
