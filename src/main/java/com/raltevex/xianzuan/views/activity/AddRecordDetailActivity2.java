/*
 * Builds a record form for one recycle category and submits it. Its requests load the category's
 * form fields, a top banner and config values that supply the upload hints and the success-dialog
 * text. The formItems list is shared with the adapter, so edits made in rows land directly in the
 * data that is submitted. To pick media, a row's blank area stores currentImagePosition and shows
 * the permission dialog. Confirming opens the image or video picker, and each accepted file is
 * appended to that row. Submission validates the items, posts them and then shows the success
 * dialog.
 */
package com.raltevex.xianzuan.views.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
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
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.lzy.okgo.model.HttpParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class AddRecordDetailActivity2 extends BaseFragmentActivity implements IHomeContentContract.View {
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Refilled by responseListSuc for CONTENT1_104, then read by setTopBannerView and by the
     * banner click handler.
     */
    private List<BannerPro> mBannerList;

    private CommonMessagDialog mCommonMessagDialog;
    /**
     * The adapter is built on this same list instance, so clearing or refilling it and then
     * notifying the adapter changes the rows shown. updateFormItemValue and handleImageResult
     * change items in place.
     */
    private List<FormItem> formItems;
    private AddFormRecordListAdapter adapter;
    private MessagDialog mMessagDialog;
    private static final int REQUEST_PERMISSION = 1001;
    private static final int REQUEST_IMAGE = 1002;
    /**
     * Stays -1 until a row's blank area is clicked. It is read by the dialog confirm and by
     * handleImageResult, and handleImageResult ignores values outside 0..size-1.
     */
    private int currentImagePosition = -1;
    private Context mContext;
    /**
     * The new presenter is not stored here; mPresenter is only assigned in setPresenter, and every
     * query method below needs it to be set.
     */
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_record_add;
    }

    /**
     * Intent extra key for the category id, which is sent as "id" in the detail request and as
     * category_id on submit.
     */
    public static final String REQUEST_ID = "REQUEST_ID";
    private String mId;
    /**
     * Stays null until the detail response supplies a name; it is then submitted as the Info name.
     */
    private String mName;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mContext = this;
        mBannerList = new ArrayList<>();
        formItems = new ArrayList<>();
        mId = getIntent().getStringExtra(REQUEST_ID);
        mMessagDialog = new MessagDialog(mContext);
        // Success dialog: confirm does nothing and cancel closes the activity. It is shown only
        // when the submit response arrives.
        mMessagDialog.setItemClick(new MessagDialog.ItemClick() {
            @Override
            public void sureBtn() {
            }

            @Override
            public void cancelBtn() {
                finish();
            }
        });

        // 设置RecyclerView
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AddFormRecordListAdapter(formItems);
        recyclerView.setAdapter(adapter);

        // 设置字段值变化监听器
        adapter.setValueChangeListener((fieldId, value) -> {
            // Each edit is written back by field id into formItems through updateFormItemValue.
            updateFormItemValue(fieldId, value);
        });
        mCommonMessagDialog = new CommonMessagDialog(mContext);
        mCommonMessagDialog.setItemClick(new CommonMessagDialog.ItemClick() {
            @Override
            public void sureBtn() {
                // currentImagePosition was set by onBlankClick just before this dialog was shown,
                // so the item lookup depends on that order.
                FormItem item = formItems.get(currentImagePosition);
                // Missing permissions are requested, but the picker is opened straight away either
                // way. Each picker re-checks the permissions, and while any is still missing it
                // shows this same dialog again instead of the gallery.
                String[] permissions = requiredPermissions();
                if (!hasRequiredPermissions()) {
                    ActivityCompat.requestPermissions(AddRecordDetailActivity2.this, permissions, REQUEST_PERMISSION);
                }

                // Only IMAGE_UPLOAD and VIDEO_UPLOAD open a picker; confirming on any other item
                // type does nothing further.
                switch (item.getType()) {
                    case IMAGE_UPLOAD:
                        openImagePicker();
                        break;
                    case VIDEO_UPLOAD:
                        openVideoPicker();
                        break;
                }
            }

            @Override
            public void cancelBtn() {
            }
        });
        adapter.setmBlankRecyclerViewListener(new AddFormRecordListAdapter.BlankRecyclerViewListener() {
            @Override
            public void onBlankClick(int position) {
                // The position is stored before the dialog is shown, so the confirm handler and
                // the later picker result both refer to the same row.
                currentImagePosition = position;
                mCommonMessagDialog.show();
                mCommonMessagDialog.setContent("是否允许闲钻回收APP获取拍照和录像权限，用于上传回收物品照片和视频。");
            }
        });

        // 设置提交按钮点击事件
        ViewClickHelper.setOnClickListenerWithLoading(btnSubmit, view -> {
            submitForm();
        });
    }

    /**
     * Lets the user pick exactly one video. A file over 100 * 1024 * 1024 = 104,857,600 bytes is
     * skipped with a toast; otherwise its path is appended to the current row through
     * handleImageResult.
     */
    private void openVideoPicker() {
        if (!hasRequiredPermissions()) {
            showPermissionDialog();
            return;
        }
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofVideo())
                .setImageEngine(GlideUtils.createGlideEngine()) // 使用 GlideUtils 创建的 GlideEngine
                .setMaxSelectNum(1)                 // 最大选择数量
                .setMinSelectNum(1)                 // 最小选择数量
                .setImageSpanCount(4)               // 每行显示数量
                .isDisplayCamera(true)              // 是否显示拍照按钮
                .isPreviewImage(true)               // 是否可预览
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia localMedia : result) {
                            // java.io.File.length returns 0 for a path that does not exist, so
                            // such a path passes the size check.
                            String realPath = localMedia.getRealPath();
                            // 限制 100MB
                            if (new File(realPath).length() > 100 * 1024 * 1024) {
                                Toast.makeText(AddRecordDetailActivity2.this, "图片大小不能超过100MB", Toast.LENGTH_SHORT).show();
                                continue;
                            }
                            handleImageResult(realPath);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 用户取消选择
                    }
                });
    }

    /**
     * Lets the user pick one to nine images, each checked on its own against 10 * 1024 * 1024 =
     * 10,485,760 bytes. For example, a 12 MB photo is skipped with a toast while the other photos
     * in the same selection are still added.
     */
    private void openImagePicker() {
        if (!hasRequiredPermissions()) {
            showPermissionDialog();
            return;
        }
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideUtils.createGlideEngine()) // 使用 GlideUtils 创建的 GlideEngine
                .setMaxSelectNum(9)                 // 最大选择数量
                .setMinSelectNum(1)                 // 最小选择数量
                .setImageSpanCount(4)               // 每行显示数量
                .isDisplayCamera(true)              // 是否显示拍照按钮
                .isPreviewImage(true)               // 是否可预览
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(ArrayList<LocalMedia> result) {
                        for (LocalMedia localMedia : result) {
                            String realPath = localMedia.getRealPath();
                            // 限制 10MB
                            if (new File(realPath).length() > 10 * 1024 * 1024) {
                                Toast.makeText(AddRecordDetailActivity2.this, "图片大小不能超过10MB", Toast.LENGTH_SHORT).show();
                                continue;
                            }
                            handleImageResult(realPath);
                        }
                    }

                    @Override
                    public void onCancel() {
                        // 用户取消选择
                    }
                });
    }

    /**
     * Returns false as soon as any one permission is not granted, so all of them must be granted.
     */
    private boolean hasRequiredPermissions() {
        String[] permissions = requiredPermissions();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Camera and storage access; on TIRAMISU and later, where external storage access is never
     * granted, the media-specific read permissions take its place.
     */
    private String[] requiredPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /**
     * Reuses the dialog from the blank-area click, so confirming again runs sureBtn with the
     * currentImagePosition that is still set.
     */
    private void showPermissionDialog() {
        mCommonMessagDialog.show();
        mCommonMessagDialog.setContent("是否允许闲钻回收APP获取拍照和录像权限，用于上传回收物品照片和视频。");
    }


    /**
     * Linear search by id. Only the first matching item is updated, and an unknown id leaves the
     * list unchanged.
     */
    private void updateFormItemValue(String fieldId, Object value) {
        // 根据fieldId更新表单数据
        for (FormItem item : formItems) {
            if (item.getId().equals(fieldId)) {
                item.setValue(value);
                break;
            }
        }
    }

    /**
     * Appends an OssFile holding only the local path as its original url to the row at
     * currentImagePosition, creating the file list if it is null. Nothing happens if the position
     * is out of range or the item is not an upload type. Only that row is refreshed.
     */
    private void handleImageResult(String imagePath) {
        // 确保 currentImagePosition 是有效的位置
        if (currentImagePosition >= 0 && currentImagePosition < formItems.size()) {
            // 获取对应位置的项目
            FormItem currentItem = formItems.get(currentImagePosition);
            // 确保项目类型是图片或视频
            if (currentItem.getType() == FormType.IMAGE_UPLOAD || currentItem.getType() == FormType.VIDEO_UPLOAD) {
                // 获取或创建 fileList
                List<OssFile> fileList = currentItem.getFileList();
                OssFile ossFile = new OssFile();
                if (fileList == null) {
                    fileList = new ArrayList<>();
                    currentItem.setFileList(fileList);
                }
                ossFile.setOriginalUrl(imagePath);
                // 添加图片路径
                fileList.add(ossFile);
                // 通知适配器更新
                adapter.notifyItemChanged(currentImagePosition);
            }
        }
    }


    /**
     * If validation fails, only the first error is shown and nothing is sent. On success the
     * adapter's data is logged as JSON and passed to addData.
     */
    private void submitForm() {
        // 执行表单验证
        FormValidator.ValidationResult result = FormValidator.validateForm(formItems);

        if (!result.isValid()) {
            // 验证失败，显示错误信息
            Toast.makeText(this, result.getFirstError(), Toast.LENGTH_SHORT).show();
            return;
        }

        // 验证成功，提交数据
        List<FormItem> data = adapter.getData();
        Log.d("FormData", JSON.toJSONString(data));

        addData(data);
    }

    /**
     * Wraps the items, the category id and mName into the request body. The loading dialog shown
     * here is dismissed in showProcess, and the reply comes back to responseObjSuc under
     * CONTENT1_104.
     */
    private void addData(List<FormItem> formItems) {
        // 显示加载动画
        DialogUtil.ShowDialogLoading(mContext, false);
        FormRequestBean formRequestBean = new FormRequestBean();
        formRequestBean.setCategory_id(mId);
        Info info = new Info();
        info.setName(mName);
        info.setList(formItems);
        formRequestBean.setInfo(info);

        // The banner request uses the same CONTENT1_104 code. This class treats that code as
        // banner data in responseListSuc and as submit success in responseObjSuc.
        mPresenter.queryPostBeanHttpData(formRequestBean, new TypeReference<UserPro>() {
                }.getType(),
                "https://api.recycle-service.example/app/api/app/recycle_order/store", PresenterUtil.CONTENT1_104);
    }


    /**
     * An empty list hides the banner, but the banner is still configured. With one item, looping
     * and the indicator dots are turned off; with two or more, both are on. Manual paging is on in
     * every case.
     */
    private void setTopBannerView() {
        if (convenientBanner == null) return;
        if (mBannerList.size() == 0) convenientBanner.setVisibility(View.GONE);
        // 设置内部PageView Padding
        convenientBanner.getCBLoopViewPager().setPadding(0, 0, 0, 0);
        // 自定义Holder
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
                            @Override
                            public NetworkImageHolderView createHolder() {
                                return new NetworkImageHolderView();
                            }
                        }, mBannerList)
                .setPageIndicator(new int[]{R.drawable.background_oval_solid_not_select,
                        R.drawable.background_oval_solid_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Type 2 opens the web screen with HTML content flagged by isContent, and type 3
                // opens the url. Any other type ignores the click.
                BannerPro data = mBannerList.get(position);
                Intent intent = new Intent();
                // 2=富文本，3=URL
                switch (data.getType()) {
                    case 2:
                        intent = new Intent(mContext, SysetmWebActivity.class);
                        intent.putExtra("title", "详情");
                        intent.putExtra("htmlData", data.getContent());
                        intent.putExtra("isContent", true);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(mContext, SysetmWebActivity.class);
                        intent.putExtra("title", "详情");
                        intent.putExtra("url", data.getUrl());
                        startActivity(intent);
                        break;
                }
            }
        });
        if (mBannerList.size() <= 1) {
            convenientBanner.setCanLoop(false);  //设置不可循环
            convenientBanner.setManualPageable(true); //可否手动滑动切换
            convenientBanner.setPointViewVisible(false);  //不显示小圆点
        } else {
            convenientBanner.setCanLoop(true);  //设置可循环
            convenientBanner.setManualPageable(true); //可否手动滑动切换
            convenientBanner.setPointViewVisible(true);  //显示小圆点
        }
    }

    /**
     * Starts the detail, banner and config requests together; their replies can arrive in any
     * order.
     */
    protected void setListener() {
        getDetailInfo();
        getConfigList();
    }

    @Override
    protected String getActivityTitle() {
        return "添加记录";
    }

    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        mPresenter = presenter;
    }

    private String mSubmitSuccessUrl;
    private String mSubmitSuccessImage;
    private String mSubmitSuccessContent;
    private String mSubmitSuccessTitle;

    /**
     * Handles list replies: banners for CONTENT1_104, and config entries for CONTENT1_105.
     */
    @Override
    public void responseListSuc(String response, int requestCode) {
        if (PresenterUtil.CONTENT1_104 == requestCode) {//轮播图
            List<BannerPro> bannerList = JSON.parseArray(response, BannerPro.class);
            mBannerList.clear();
            mBannerList.addAll(bannerList);
            setTopBannerView();
        } else if (PresenterUtil.CONTENT1_105 == requestCode) {
            List<RecordPro> configList = JSON.parseArray(response, RecordPro.class);
            RecordPro pro = new RecordPro();
            pro.setList(configList);
            // The whole config list is cached under "SYSTEM_LIST", wrapped in a RecordPro.
            mFileCache.put("SYSTEM_LIST", pro);
            // The hints default to "", so a missing key leaves the adapter hint empty. If a key
            // appears more than once, its last value wins.
            String videoHint = "";
            String imageHint = "";
            //・upload_image_hit:上传图片提示
            //・upload_video_hit:上传视频提示
            for (int i = 0; i < configList.size(); i++) {
                RecordPro config = configList.get(i);
                if (config.getKey().equals("upload_image_hit")) {
                    // A null hint stays "" instead of becoming the text "null".
                    imageHint = config.getValue() != null ? config.getValue() : "";
                }
                if (config.getKey().equals("upload_video_hit")) {
                    videoHint = config.getValue() != null ? config.getValue() : "";
                }
                if (config.getKey().equals("submit_success_url")) {
                    // String concatenation stores a null value as the text "null". A field keeps
                    // its earlier value, null at first, when its key is absent.
                    mSubmitSuccessUrl = "" + config.getValue();
                }
                if (config.getKey().equals("submit_success_image")) {
                    mSubmitSuccessImage = "" + config.getValue();
                }
                if (config.getKey().equals("submit_success_content")) {
                    mSubmitSuccessContent = "" + config.getValue();
                }
                if (config.getKey().equals("submit_success_title")) {
                    mSubmitSuccessTitle = "" + config.getValue();
                }
            }
            // The adapter receives both hints once, after the whole list has been scanned.
            adapter.setHintInfo(videoHint, imageHint);
        }

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {
        // Shows a toast, posts the "UserLoginOut" event, removes the cached login data, brings
        // LoginActivity to the front and closes this screen.
        if (PresenterUtil.USER_REGISTER == requestCode) {
            ToastUtil.TextNewToast(mContext, "注销成功");
            Intent intent = new Intent(mContext, LoginActivity.class);
            EventBus.getDefault().post("", "UserLoginOut");
            mFileCache.remove("LOGIN_USER_DATA");
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();

        } else if (PresenterUtil.GET_PHONE_CODE == requestCode) {
            ToastUtil.TextNewToast(mContext, "验证码发送成功", "ToastTypeInfo");
        } else if (PresenterUtil.CONTENT1_102 == requestCode) {
            // The OSS token is cached only when its data is non-null; otherwise any earlier cached
            // value stays.
            OssKeyInfo ossKeyInfo = (OssKeyInfo) baseBean;
            if (ossKeyInfo.getData() != null) {
                mFileCache.put("OSS_INFO", ossKeyInfo.getData());
            }
        } else if (PresenterUtil.CONTENT1_103 == requestCode) {
            ResponseData responseData = (ResponseData) baseBean;

            // The page title and mName change only when the detail carries a name.
            if (responseData.getDetail() != null && responseData.getDetail().getName() != null) {
                Log.d("返回", responseData.getDetail().getName());
                tv_pagetitle.setText(responseData.getDetail().getName());
                mName = responseData.getDetail().getName();
            }
            // Old items are always cleared. If the detail has no info list, the list stays empty
            // and the adapter is not notified here.
            formItems.clear();
            if (responseData.getDetail() != null && responseData.getDetail().getInfo() != null && responseData.getDetail().getInfo().getList() != null) {
                formItems.addAll(responseData.getDetail().getInfo().getList());
                adapter.notifyDataSetChanged();
            }
        } else if (PresenterUtil.CONTENT1_104 == requestCode) {
            // The dialog uses the submit_success_* values from the config reply; these are null if
            // that reply has not arrived yet.
            mMessagDialog.show();
            mMessagDialog.setData(mSubmitSuccessTitle, mSubmitSuccessContent, mSubmitSuccessImage, mSubmitSuccessUrl);
        }
    }

    @Override
    public void showProcess(boolean isProcess) {
        // Dismisses the loading dialog whatever isProcess is.
        DialogUtil.DismissDialogLoading();
    }

    @Override
    public void showErrorInfo(int requestCode, String devMsg) {
    }

    @Override
    public void startData() {
    }

    @Override
    public void startHttpData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // A fresh OSS token is requested on every resume.
        getOssInfo();
    }

    private void getOssInfo() {
        HttpParams params = new HttpParams();
        mPresenter.queryGetHttpData(params, new TypeReference<OssKeyInfo>() {
                }.getType(),
                "https://api.recycle-service.example/app/api/app/oss/token", PresenterUtil.CONTENT1_102);
    }

    /**
     * Shows a blocking loading dialog, requests the category detail by mId, and requests the
     * banner list with sn1 set to 11.
     */
    private void getDetailInfo() {
        DialogUtil.ShowDialogLoading(mContext, true);
        HttpParams params = new HttpParams();
        params.put("id", mId);
        mPresenter.queryGetHttpData(params, new TypeReference<ResponseData>() {
                }.getType(),
                "https://api.recycle-service.example/app/api/recycle_category/detail", PresenterUtil.CONTENT1_103);
        //进入界面时请求banner
        HttpParams bannerParams = new HttpParams();
        bannerParams.put("sn1", 11);
        mPresenter.queryGetListHttpData(bannerParams, new TypeReference<List<BannerPro>>() {
                }.getType(),
                "https://api.recycle-service.example/app/api/banner/list", PresenterUtil.CONTENT1_104);
    }

    /**
     * Requests the config list whose keys supply the upload hints and the success-dialog content.
     */
    private void getConfigList() {
        // 请求配置列表
        HttpParams params = new HttpParams();
        mPresenter.queryGetListHttpData(params, new TypeReference<List<RecordPro>>() {
                }.getType(),
                "https://api.recycle-service.example/app/api/config/list", PresenterUtil.CONTENT1_105);
    }

    @Override
    protected void onClick(int viewId) {

    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

}
