/*
 * Binds each FormItem to one shared row layout, shows only the widget its type needs, and writes
 * the user's edits back into the item. convert styles the label, hides every input widget, and
 * then lets one bind method for the item's type reveal its own widget. Text-based inputs store
 * their value through text watchers without notifying anyone, while choice and upload widgets also
 * report to the value-change listener. Upload rows build a nested grid adapter whose add tile
 * forwards to the blank-click listener with the row's position, so the host can pick a file.
 * setHintInfo rebinds only upload rows.
 */
package com.raltevex.xianzuan.views.activity.adapter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.raltevex.xianzuan.R;
import com.raltevex.xianzuan.model.entity.FormItem;
import com.raltevex.xianzuan.model.entity.FormOption;
import com.raltevex.xianzuan.model.entity.FormType;
import com.raltevex.xianzuan.model.entity.OssFile;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 绑定表单项
 */
public class AddFormRecordListAdapter extends BaseQuickAdapter<FormItem, BaseViewHolder> {
    /**
     * Receives the adapter position of an upload row whose add tile was tapped.
     */
    private BlankRecyclerViewListener mBlankRecyclerViewListener;
    /**
     * Told of choice and upload changes under the item's id; text, number and multiline edits only
     * update the item and are not reported here.
     */
    protected OnFormValueChangeListener valueChangeListener;
    /**
     * Hint texts for upload rows; while null, the built-in default hints are shown instead.
     */
    private String videoSizeLimitHint;
    private String imageUploadHint;

    public AddFormRecordListAdapter(List<FormItem> data) {
        super(R.layout.item_add_record_list, data);
    }

    /**
     * Stores the upload hints and refreshes only image and video rows, since no other row type
     * shows them.
     */
    public void setHintInfo(String videoSizeLimitHint, String imageUploadHint){
        this.videoSizeLimitHint = videoSizeLimitHint;
        this.imageUploadHint = imageUploadHint;
        for(int i = 0; i < getData().size(); i++){
            FormItem item = getData().get(i);
            if(item.getType() == FormType.IMAGE_UPLOAD || item.getType() == FormType.VIDEO_UPLOAD){
                notifyItemChanged(i);
            }
        }
    }
    @Override
    protected void convert(BaseViewHolder helper, FormItem item) {
        TextView tvLabel = helper.getView(R.id.tvLabel);
        String label = item.getLabel();
        // Required items get "* " before the label, and the span colors only index 0 to 1, the
        // asterisk, with the error color; e.g. "Size" becomes "* Size" with only "*" in red.
        if(item.isRequired()){
            String labelvalue = "* " + label;
            SpannableString spanString = new SpannableString(labelvalue);
            ForegroundColorSpan span = new ForegroundColorSpan(ContextCompat.getColor(mContext, R.color.error));
            spanString.setSpan(span, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvLabel.setText(spanString);
        }else{
            tvLabel.setText(label);
        }
        // Rows are recycled across item types, so every input widget is hidden before the type's
        // bind method shows its own; without this a text field could stay visible under a choice
        // group.
        helper.getView(R.id.etInput).setVisibility(View.GONE);
        helper.getView(R.id.rgOptions).setVisibility(View.GONE);
        helper.getView(R.id.etMultiline).setVisibility(View.GONE);
        helper.getView(R.id.llOptions).setVisibility(View.GONE);
        helper.getView(R.id.rvImages).setVisibility(View.GONE);
        helper.getView(R.id.tvUoloadTex).setVisibility(View.GONE);

        // A type with no case of its own leaves every widget hidden, so only the label shows.
        switch (item.getType()) {
            case TEXT:
                bindTextInput(helper, item);
                break;
            case MULTILINE_TEXT:
                bindMultilineInput(helper, item);
                break;
            case NUMBER_INPUT:
                bindNumberInput(helper, item);
                break;
            case SINGLE_CHOICE:
                bindSingleChoice(helper, item);
                break;
            case MULTIPLE_CHOICE:
                bindMultipleChoice(helper, item);
                break;
            case IMAGE_UPLOAD:
                bindImageUpload(helper, item);
                break;
            case VIDEO_UPLOAD:
                bindVideoUpload(helper, item);
            default:
                break;
        }
    }

    /**
     * 表单视频上传组件
     */
    private void bindVideoUpload(BaseViewHolder helper, FormItem item) {
        // A new VideoUploadAdapter and a three-column grid are set up on every bind, so the videos
        // shown are always taken from the item.
        RecyclerView recyclerView = helper.getView(R.id.rvImages);
        recyclerView.setVisibility(View.VISIBLE);
        helper.getView(R.id.tvUoloadTex).setVisibility(View.VISIBLE);
        // A hint set through setHintInfo is shown if there is one; otherwise the default
        // size-limit text is used.
        if(videoSizeLimitHint != null){
            helper.setText(R.id.tvUoloadTex, videoSizeLimitHint);
        }else{
            helper.setText(R.id.tvUoloadTex, "视频大小不能超过100M");
        }
        // With no value the grid starts from a new empty list; otherwise the item's file list is
        // shown.
        List<OssFile> oldVideoList = new ArrayList<>();
        if(item.getValue() != null){
            oldVideoList = item.getFileList();
        }

        VideoUploadAdapter videoUploadAdapter = new VideoUploadAdapter(mContext);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(videoUploadAdapter);
        // 视频回显
        videoUploadAdapter.setVideos(oldVideoList);
        // 替换点击事件
        videoUploadAdapter.setOnVideoPickListener(new VideoUploadAdapter.OnVideoPickListener() {

            @Override
            public void onPick() {
                if (mBlankRecyclerViewListener != null) {
                    // The position is read at tap time, so the host gets the row's current
                    // position even if rows moved after binding; it is -1 while the row is being
                    // removed.
                    mBlankRecyclerViewListener.onBlankClick(helper.getAdapterPosition());
                }
            }

            @Override
            public void onVideoListChanged(List<OssFile> newVideoList) {
                // The new list replaces the item's value and is then reported under the item's id.
                item.setValue(newVideoList);
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChanged(item.getId(), newVideoList);
                }
            }
        });
    }

    /**
     * 表单文本输入组件
     */
    private void bindTextInput(BaseViewHolder helper, FormItem item) {
        EditText etInput = helper.getView(R.id.etInput);
        // A recycled field drops the watcher, input type and filters of the item it showed before.
        etInput.removeTextChangedListener((TextWatcher) etInput.getTag(R.id.etInput));
        etInput.setInputType(InputType.TYPE_CLASS_TEXT);
        etInput.setFilters(new InputFilter[0]);
        // The hint, input type and filters are reset on every bind, because etInput is also used
        // by number rows that set a different type and filters.
        etInput.setHint(item.getHint());
        etInput.setVisibility(View.VISIBLE);

        // A stored value is shown as text; a null value empties the field.
        etInput.setText(item.getValue() != null ? item.getValue().toString() : "");

        // The watcher is added after setText, so filling the field from the item does not write
        // back into it; after that, each edit stores the whole text as a String, and the
        // value-change listener is not called.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setValue(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etInput.addTextChangedListener(watcher);
        // The watcher is kept in the view's tag so that the next bind of this recycled field can
        // remove it; without this, old watchers would keep writing into items bound earlier.
        etInput.setTag(R.id.etInput, watcher);
    }

    /**
     * 表单数字组件
     */
    private void bindNumberInput(BaseViewHolder helper, FormItem item) {
        // Shares etInput with text rows, so it removes the previous watcher and clears filters
        // before switching to number input.
        EditText etInput = helper.getView(R.id.etInput);
        etInput.removeTextChangedListener((TextWatcher) etInput.getTag(R.id.etInput));
        etInput.setHint(item.getHint());
        etInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        etInput.setFilters(new InputFilter[0]);
        etInput.setVisibility(View.VISIBLE);

        etInput.setText(item.getValue() != null ? item.getValue().toString() : "");
        // Phone items accept at most 11 characters and only digits: the second filter returns ""
        // to reject any inserted text that contains a non-digit, and null to keep it unchanged;
        // e.g. pasting "138a" is dropped whole, while "138" is kept.
        if(item.isPhone()){
            InputFilter[] filters = {new InputFilter.LengthFilter(11),
                    new InputFilter() {
                        Pattern pattern = Pattern.compile("[0-9]*");
                        @Override
                        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                            if (!pattern.matcher(source).matches()) {
                                return "";
                            }
                            return null;
                        }
                    }
            };
            etInput.setFilters(filters);
        }


        // As in text rows, the value is stored as a String, not as a number, and is not reported
        // to the listener.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setValue(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etInput.addTextChangedListener(watcher);
        etInput.setTag(R.id.etInput, watcher);
    }

    /**
     * 表单多行文本组件
     */
    private void bindMultilineInput(BaseViewHolder helper, FormItem item) {
        // Uses its own field and tag key, so its watcher is tracked separately from the one on the
        // single-line field.
        EditText etMultiline = helper.getView(R.id.etMultiline);
        etMultiline.removeTextChangedListener((TextWatcher) etMultiline.getTag(R.id.etMultiline));
        etMultiline.setHint(item.getHint());
        etMultiline.setVisibility(View.VISIBLE);

        etMultiline.setText(item.getValue() != null ? item.getValue().toString() : "");
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                item.setValue(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        etMultiline.addTextChangedListener(watcher);
        etMultiline.setTag(R.id.etMultiline, watcher);
    }

    /**
     * 表单单选按钮组件
     */
    private void bindSingleChoice(BaseViewHolder helper, FormItem item) {
        RadioGroup rgOptions = helper.getView(R.id.rgOptions);
        rgOptions.setVisibility(View.VISIBLE);
        // Buttons are rebuilt from the options on each bind; clearing first keeps a recycled group
        // from stacking old buttons, and dropping the old listener keeps the preselected button
        // from reporting to the item bound before.
        rgOptions.setOnCheckedChangeListener(null);
        rgOptions.removeAllViews();
        // Null options leave the group with no buttons.
        if(item.getOptions() != null ){
            for (FormOption option : item.getOptions()) {
                RadioButton rb = new RadioButton(mContext);
                rb.setText(option.getText());
                rb.setTag(option.getId());
                rgOptions.addView(rb);

                // The button whose option id equals the value's text is checked; this runs before
                // the listener is set, so restoring a saved choice is not reported as a change.
                if(item.getValue() != null && option.getId() != null && option.getId().equals(item.getValue().toString())){
                    rb.setChecked(true);
                }
            }
        }

        // The option id kept in the checked button's tag becomes the item's value and is reported;
        // a missing button or tag is ignored.
        rgOptions.setOnCheckedChangeListener((r, id) -> {
            RadioButton checkedRadioButton = r.findViewById(id);
            if (checkedRadioButton != null && checkedRadioButton.getTag() != null) {
                String selectedOptionId = checkedRadioButton.getTag().toString();
                item.setValue(selectedOptionId);
                if(valueChangeListener != null){
                    valueChangeListener.onValueChanged(item.getId(), selectedOptionId);
                }
            }
        });
    }

    /**
     * 表单多选框组件
     */
    private void bindMultipleChoice(BaseViewHolder helper, FormItem item) {
        LinearLayout llOptions = helper.getView(R.id.llOptions);
        llOptions.setVisibility(View.VISIBLE);
        // Check boxes are rebuilt on every bind, so the old ones are removed first to keep a
        // recycled row from showing stale choices.
        llOptions.removeAllViews();

        // A set value must be a List of option-id strings, and the check boxes edit that same list
        // in place; with no value, a new list is used and becomes the item's value on the first
        // toggle.
        List<String> selectedOptions = new ArrayList<>();
        if (item.getValue() != null && !item.getValue().equals("")) {
            selectedOptions = (List<String>) item.getValue();
        }
        if(item.getOptions() != null && !item.getOptions().equals("")){
            for (FormOption option : item.getOptions()) {
                CheckBox cb = new CheckBox(mContext);
                cb.setText(option.getText());
                cb.setTag(option.getId());
                // Each box starts checked if its option id is in the list; the state is set before
                // the box's listener is attached, so it is not reported.
                cb.setChecked(selectedOptions.contains(option.getId()));
                llOptions.addView(cb);

                // All boxes share one list; e.g. with options A and B and A selected, checking B
                // makes the list [A, B] and unchecking A leaves [B], and each change is stored on
                // the item and reported.
                List<String> finalSelectedOptions = selectedOptions;
                cb.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    String optionId = buttonView.getTag().toString();
                    if (isChecked) {
                        finalSelectedOptions.add(optionId);
                    } else {
                        finalSelectedOptions.remove(optionId);
                    }
                    item.setValue(finalSelectedOptions);
                    if(valueChangeListener != null){
                        valueChangeListener.onValueChanged(item.getId(), finalSelectedOptions);
                    }
                });
            }
        }
    }

    /**
     * 表单图片上传组件
     */
    private void bindImageUpload(BaseViewHolder helper, FormItem item) {
        // Works like the video row: a fresh three-column ImageUploadAdapter on every bind shows
        // the item's stored images, and its add tile is sent to the blank-click listener.
        RecyclerView recyclerView = helper.getView(R.id.rvImages);
        recyclerView.setVisibility(View.VISIBLE);
        helper.getView(R.id.tvUoloadTex).setVisibility(View.VISIBLE);
        if(imageUploadHint != null){
            helper.setText(R.id.tvUoloadTex, imageUploadHint);
        }else{
            helper.setText(R.id.tvUoloadTex, "图片大小不能超过10M");
        }
        List<OssFile> oldImageList = new ArrayList<>();
        if(item.getValue() != null){
            oldImageList = item.getFileList();
        }

        ImageUploadAdapter imageAdapter = new ImageUploadAdapter(mContext);
        recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        recyclerView.setAdapter(imageAdapter);
        imageAdapter.notifyDataSetChanged();
        // 调用回显
        imageAdapter.setImages(oldImageList);
        // 替换点击事件
        imageAdapter.setOnImagePickListener(new ImageUploadAdapter.OnImagePickListener() {
            @Override
            public void onPick() {
                if (mBlankRecyclerViewListener != null) {
                    System.out.println("点击了onPick");
                    mBlankRecyclerViewListener.onBlankClick(helper.getAdapterPosition());
                }
            }

            @Override
            public void onImageListChanged(List<OssFile> newImageList) {
                item.setValue(newImageList);
                if (valueChangeListener != null) {
                    valueChangeListener.onValueChanged(item.getId(), newImageList);
                }
            }
        });
    }

    /**
     * 自定义Item监听事件，可以单独设置不同Item事件
     */
    public BlankRecyclerViewListener getmBlankRecyclerViewListener() {
        return mBlankRecyclerViewListener;
    }

    public void setmBlankRecyclerViewListener(BlankRecyclerViewListener blankRecyclerViewListener) {
        this.mBlankRecyclerViewListener = blankRecyclerViewListener;
    }

    /**
     * Host callback for an upload row's add tile; position is that row's adapter position.
     */
    public interface BlankRecyclerViewListener {
        public void onBlankClick(int position);
    }

    public void setValueChangeListener(OnFormValueChangeListener listener) {
        this.valueChangeListener = listener;
    }

    /**
     * value is the option id String for single choice, the List of selected ids for multiple
     * choice, or the List of OssFile for uploads.
     */
    public interface OnFormValueChangeListener {
        public void onValueChanged(String itemId, Object value);
    }
}
