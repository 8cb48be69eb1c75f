/*
 * Builds a record-entry screen whose input fields are created at run time from a list of FormData
 * descriptions, shown below a two-page image banner. initData fills the banner list, then builds a
 * fixed list of field descriptions and passes it to renderForm, which appends views to the layout
 * bound as lly_content in description order. submitForm walks that layout's children in the same
 * order, checks required fields and collects the values into a map of FieldData keyed by label,
 * which sendDataToBackend logs as JSON. Presenter replies arrive in responseObjSuc and are told
 * apart by their request code.
 */
package com.raltevex.xianzuan.views.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.BannerPro;
import com.raltevex.xianzuan.model.entity.FormData;
import com.raltevex.xianzuan.model.entity.UserPro;
import com.raltevex.xianzuan.present.ContentPresenterImp;
import com.raltevex.xianzuan.utils.DialogUtil;
import com.raltevex.xianzuan.utils.NetworkImageHolderView;
import com.raltevex.xianzuan.utils.PresenterUtil;
import com.raltevex.xianzuan.utils.ToastUtil;
import com.raltevex.xianzuan.views.base.BaseBean;
import com.raltevex.xianzuan.views.base.BaseFragmentActivity;
import com.raltevex.xianzuan.views.iview.IHomeContentContract;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

public class AddRecordDetailActivity1 extends BaseFragmentActivity implements IHomeContentContract.View {


    private Context mContext;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    /**
     * Pages shown by setTopBannerView, which reads this list both when setting pages and when
     * handling clicks, so initData fills it before calling that method.
     */
    private List<BannerPro> mBannerList;
    @BindView(R.id.lly_content)
    LinearLayout layout;
    /**
     * Request code that onActivityResult checks before keeping a picked image's URI.
     */
    private static final int PICK_IMAGE_REQUEST = 1;

    private Uri imageUri;
    private FormData formData = new FormData();
    @BindView(R.id.recycle_view)
    RecyclerView recycle_view;

    @Override
    protected String getActivityTitle() {
        return "添加记录";
    }

    @Override
    protected int initView(Bundle savedInstanceState) {
        return R.layout.activity_goods_record_add;
    }

    @Override
    protected void getContentPresenterImp() {
        new ContentPresenterImp(mContext, this);
    }

    @Override
    protected boolean isRegisterEventBus() {
        return false;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Assigned first because the toasts and loading dialogs in later methods use mContext.
        mContext = this;

        mBannerList = new ArrayList<>();
        // The same BannerPro object is added twice, so the banner shows two pages with one image,
        // and a click on either position returns that object.
        BannerPro banner = new BannerPro();
        banner.setPicUrl("https://static.sample-app.example/uploads/banner_48.png");

        mBannerList.add(banner);
        mBannerList.add(banner);
        setTopBannerView();


        List<FormData> dataFromBackend = getFormDataFromBackend();

        // 根据从后端获取的 formData 渲染页面
        renderForm(dataFromBackend);

    }

    @Override
    protected void onClick(int id) {

    }

    @Override
    protected void setListener() {

    }

    /**
     * Returns five descriptions in a fixed order: a required text name, a required two-option
     * radio, an optional three-option checkbox, an optional textarea and an optional image upload.
     * This order becomes the child order of the layout.
     */
    private List<FormData> getFormDataFromBackend() {
        // 模拟从后端获取到 formData
        List<FormData> formDataList = new ArrayList<>();

        FormData textField = new FormData();
        textField.setLabel("姓名");
        textField.setType("text");
        textField.setRequired(true);
        formDataList.add(textField);

        FormData radioField = new FormData();
        radioField.setLabel("性别");
        radioField.setType("radio");
        radioField.setRequired(true);
        radioField.setOptions(Arrays.asList("男", "女"));
        formDataList.add(radioField);

        FormData checkboxField = new FormData();
        checkboxField.setLabel("爱好");
        checkboxField.setType("checkbox");
        checkboxField.setRequired(false);
        checkboxField.setOptions(Arrays.asList("足球", "篮球", "跑步"));
        formDataList.add(checkboxField);

        FormData textAreaField = new FormData();
        textAreaField.setLabel("备注");
        textAreaField.setType("textarea");
        textAreaField.setRequired(false);
        formDataList.add(textAreaField);

        FormData imageUploadField = new FormData();
        imageUploadField.setLabel("头像");
        imageUploadField.setType("image_upload");
        imageUploadField.setRequired(false);
        formDataList.add(imageUploadField);

        return formDataList;
    }

    /**
     * Dispatches each description on its type string. A type outside the five cases adds no view,
     * so it is never checked or submitted. A null type would make the String switch throw
     * NullPointerException.
     */
    private void renderForm(List<FormData> formDataList) {
        for (FormData formData : formDataList) {
            switch (formData.getType()) {
                case "text":
                    renderTextField(formData);
                    break;
                case "radio":
                    renderRadioButtons(formData);
                    break;
                case "checkbox":
                    renderCheckboxes(formData);
                    break;
                case "textarea":
                    renderTextArea(formData);
                    break;
                case "image_upload":
                    renderImageUpload(formData);
                    break;
            }
        }
    }

    /**
     * The hint carries the " *" marker that submitForm reads to detect a required field, while the
     * tag keeps the bare label used as the map key. For the required label 姓名 the hint is "姓名 *"
     * and the key is "姓名".
     */
    private void renderTextField(FormData formData) {
        EditText editText = new EditText(this);
        editText.setHint(formData.getLabel() + (formData.isRequired() ? " *" : ""));
        editText.setTag(formData.getLabel());
        layout.addView(editText);
    }

    /**
     * The title is added to the layout before the group, so the group always sits directly after
     * its title. submitForm relies on this to read the required marker from child i - 1. The group
     * itself is tagged with the bare label.
     */
    private void renderRadioButtons(FormData formData) {
        RadioGroup radioGroup = new RadioGroup(this);
        radioGroup.setOrientation(RadioGroup.VERTICAL);
        TextView title = new TextView(this);
        title.setText(formData.getLabel() + (formData.isRequired() ? " *" : ""));
        layout.addView(title);

        // Each option becomes a button inside the same group, so at most one of them can be
        // checked.
        for (String option : formData.getOptions()) {
            RadioButton radioButton = new RadioButton(this);
            radioButton.setText(option);
            radioGroup.addView(radioButton);
        }
        radioGroup.setTag(formData.getLabel());
        layout.addView(radioGroup);
    }

    /**
     * Each checkbox is added straight to layout and tagged with the same label. In submitForm they
     * therefore share one map key, which holds the texts of the checked ones joined with commas.
     */
    private void renderCheckboxes(FormData formData) {
        TextView title = new TextView(this);
        title.setText(formData.getLabel() + (formData.isRequired() ? " *" : ""));
        layout.addView(title);

        for (String option : formData.getOptions()) {
            CheckBox checkBox = new CheckBox(this);
            checkBox.setText(option);
            checkBox.setTag(formData.getLabel());
            layout.addView(checkBox);
        }
    }

    private void renderTextArea(FormData formData) {
        EditText textArea = new EditText(this);
        textArea.setHint(formData.getLabel() + (formData.isRequired() ? " *" : ""));
        // Combining the text class with the multi-line flag lets this field wrap and accept line
        // breaks, unlike the single-line field made by renderTextField.
        textArea.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        textArea.setTag(formData.getLabel());
        layout.addView(textArea);
    }

    private void renderImageUpload(FormData formData) {
        TextView title = new TextView(this);
        title.setText(formData.getLabel() + (formData.isRequired() ? " *" : ""));
        layout.addView(title);

        ImageView imageView = new ImageView(this);
        imageView.setTag(formData.getLabel());
        // Layout params are in pixels, so the preview is 300 by 300 pixels whatever the screen
        // density.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(300, 300));  // 设置图片视图的大小
        Button uploadButton = new Button(this);
        uploadButton.setText("上传头像");
        uploadButton.setOnClickListener(view -> openImageChooser());

        layout.addView(imageView);
        layout.addView(uploadButton);
    }

    private void openImageChooser() {
        submitForm();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The URI is kept only when the result matches PICK_IMAGE_REQUEST, succeeded, and carries
        // an Intent. A cancelled pick leaves imageUri as it was.
        if (requestCode == PICK_IMAGE_REQUEST && resultCode == RESULT_OK && data != null) {
            imageUri = data.getData();
        }
    }

    /**
     * Stops at the first missing required field, shows one toast for it and sends nothing.
     * Otherwise every collected field goes to sendDataToBackend. Titles, the image view and the
     * upload button match no branch and add nothing to the map.
     */
    public void submitForm() {
        boolean isValid = true;
        Map<String, Object> formDataMap = new HashMap<>();

        // Loop through all the views in layout to validate
        for (int i = 0; i < layout.getChildCount(); i++) {
            View view = layout.getChildAt(i);

            // Check EditText (TextFields and TextArea)
            if (view instanceof EditText) {
                EditText editText = (EditText) view;
                String input = editText.getText().toString().trim();
                // Example: if the required 姓名 field is left blank, its hint is "姓名 *", so the
                // toast reads "姓名 * 是必填项" and the loop ends.
                if (editText.getHint().toString().endsWith(" *") && input.isEmpty()) {
                    showToast(editText.getHint() + " 是必填项");
                    isValid = false;
                    break;
                }
                // If no input in EditText, remove field from map
                if (input.isEmpty()) {
                    formDataMap.remove(editText.getTag().toString()); // Use tag as field name
                } else {
                    formDataMap.put(editText.getTag().toString(), new FieldData("text", input)); // Use "text" type for EditText
                }
            }

            // Check RadioGroup (Radio Buttons)
            else if (view instanceof RadioGroup) {
                RadioGroup radioGroup = (RadioGroup) view;
                // getCheckedRadioButtonId returns -1 when no button in the group is checked, which
                // is the value both tests below compare with.
                int selectedId = radioGroup.getCheckedRadioButtonId();
                // The tag is the bare label set in renderRadioButtons, without " *", so the marker
                // is read from the title added just before the group.
                if (((TextView) layout.getChildAt(i - 1)).getText().toString().endsWith(" *") && selectedId == -1) {
                    showToast("请选择 " + radioGroup.getTag().toString());
                    isValid = false;
                    break;
                }
                // If no selection in RadioGroup, remove field from map
                if (selectedId == -1) {
                    formDataMap.remove(radioGroup.getTag().toString()); // Use tag as field name
                } else {
                    // Looking the id up inside the group finds the checked button, whose text is
                    // the option string, for example "男".
                    RadioButton selectedRadio = radioGroup.findViewById(selectedId);
                    String selectedValue = selectedRadio.getText().toString();
                    formDataMap.put(radioGroup.getTag().toString(), new FieldData("radio", selectedValue)); // Use "radio" type for RadioButton
                }
            }

            // Check CheckBoxes
            else if (view instanceof CheckBox) {
                CheckBox checkBox = (CheckBox) view;
                // Unchecked boxes add nothing, so a group with no box checked has no key in the
                // map.
                if (checkBox.isChecked()) {
                    // The checked boxes of a group share the label key; their texts are joined with commas
                    FieldData earlier = (FieldData) formDataMap.get(checkBox.getTag().toString());
                    String selectedValue = (earlier != null ? earlier.getValue() + "," : "") + checkBox.getText().toString();
                    formDataMap.put(checkBox.getTag().toString(), new FieldData("checkbox", selectedValue)); // Use "checkbox" type for CheckBox
                }
            }

            // The image upload is not added to the submitted data
            else if (view instanceof ImageView) {
            }
        }
        // If valid, send data to backend
        if (isValid) {
            sendDataToBackend(formDataMap);
        }
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * fastjson serializes each FieldData through its getters, so a filled name becomes an entry
     * such as {"姓名":{"type":"text","value":"..."}}, logged under the tag "aa".
     */
    private void sendDataToBackend(Map<String, Object> formDataMap) {
        // Only logs the collected fields as JSON
        Log.d("aa", JSON.toJSONString(formDataMap));

    }

    @Override
    public void responseListSuc(String response, int requestCode) {

    }

    @Override
    public void startHttpData() {

    }

    @Override
    public void showErrorInfo(int requestCode, String msg) {

    }

    /**
     * 设置控件onBanner
     */
    private void setTopBannerView() {

        // Returns when the banner view was not bound, leaving the screen without a banner.
        if (convenientBanner == null) {
            return;
        }
        convenientBanner.getCBLoopViewPager().setPadding(0, 0, 0, 0);
        //设置轮播图
        convenientBanner.setPages(new CBViewHolderCreator<NetworkImageHolderView>() {
            @Override
            public NetworkImageHolderView createHolder() {
                return new NetworkImageHolderView();
            }


        }, mBannerList)
                //设置两个点图片作为翻页指示器，不设置则没有指示器，可以根据自己需求自行配合自己的指示器,不需要圆点指示器可用不设
                .setPageIndicator(new int[]{R.drawable.background_oval_solid_not_select, R.drawable.background_oval_solid_select})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL);

        // The handler finds the tapped page by its position in mBannerList, so the list must keep
        // the same order as the pages passed to setPages.
        convenientBanner.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                BannerPro banner = mBannerList.get(position);
                banner.getCategory();
            }
        });
    }


    @Override
    public void setPresenter(IHomeContentContract.Presenter presenter) {
        // Keeps the presenter that getPhoneCode and remUser post their requests through.
        mPresenter = presenter;
    }

    @Override
    public void startData() {

    }

    @Override
    public void responseObjSuc(BaseBean baseBean, int requestCode) {


        // USER_REGISTER replies come from remUser. The branch shows a toast, broadcasts
        // "UserLoginOut" with an empty payload, drops the cached login data and opens
        // LoginActivity.
        if (PresenterUtil.USER_REGISTER == requestCode) {
            ToastUtil.TextNewToast(mContext, "注销成功");
            Intent intent = new Intent(mContext, LoginActivity.class);
            //发送用户退登
            EventBus.getDefault().post("", "UserLoginOut");
            mFileCache.remove("LOGIN_USER_DATA");
            // REORDER_TO_FRONT brings an existing LoginActivity in the task to the front instead
            // of creating another one, and finish removes this screen so the back key does not
            // return to it.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            startActivity(intent);
            finish();
        } else if (PresenterUtil.GET_PHONE_CODE == requestCode) {
            ToastUtil.TextNewToast(mContext, "验证码发送成功", "ToastTypeInfo");
        }
    }

    @Override
    public void showProcess(boolean isClean) {
        // Closes the loading dialog opened by getPhoneCode or remUser, whatever the value of
        // isClean.
        DialogUtil.DismissDialogLoading();
    }


    private void getPhoneCode() {
        DialogUtil.ShowDialogLoading(mContext, false);
        HashMap<String, String> mapInitData = new HashMap<>();
        // The anonymous TypeReference subclass keeps the generic type UserPro at run time, so the
        // presenter is told which type to parse the reply into.
        Type type = new TypeReference<UserPro>() {
        }.getType();

        mPresenter.queryPostHttpData(mapInitData, type, "https://api.sample-app.example/app/api/sms/send-code", PresenterUtil.GET_PHONE_CODE);
    }

    /**
     * Sends the verification code under the key "Code" with request code USER_REGISTER, so the
     * reply is handled by the first branch of responseObjSuc.
     */
    private void remUser(String verification_code) {
        DialogUtil.ShowDialogLoading(mContext, false);
        HashMap<String, String> mapInitData = new HashMap<>();
        mapInitData.put("Code", verification_code);
        Type type = new TypeReference<UserPro>() {
        }.getType();
        mPresenter.queryPostHttpData(mapInitData, type, "https://api.sample-app.example/app/api/sms/send-code", PresenterUtil.USER_REGISTER);
    }

    //需要一个数据类来保存字段的类型和值，这样在提交时能够知道每个字段的类型
    public static class FieldData {
        /**
         * Set by submitForm to "text", "radio" or "checkbox", matching the kind of view the value
         * was read from.
         */
        private String type;
        /**
         * The trimmed entered text, the chosen option, or the checked options joined with commas.
         */
        private String value;

        public FieldData(String type, String value) {
            this.type = type;
            this.value = value;
        }

        public String getType() {
            return type;
        }

        public String getValue() {
            return value;
        }
    }
}
