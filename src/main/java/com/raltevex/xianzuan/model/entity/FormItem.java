package com.raltevex.xianzuan.model.entity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.annotation.JSONField;
import com.raltevex.xianzuan.views.base.BaseBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/**
 * One field of a category form. value holds the answer: text, a list of option ids for
 * MULTIPLE_CHOICE, or a list of OssFile for uploads (a JSONArray when parsed from a reply).
 */
public class FormItem extends BaseBean {
    private String id;
    private FormType type;
    private String label;
    private String hint;
    private boolean required;
    private boolean phone;
    private List<FormOption> options;
    private Map<String, Object> extra;
    /**
     * Its shape depends on type, as the class comment describes. Read uploads through getFileList
     * so that a parsed JSONArray is converted.
     */
    private Object value;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public FormType getType() {
        return type;
    }

    public void setType(FormType type) {
        this.type = type;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getHint() {
        return hint;
    }

    public void setHint(String hint) {
        this.hint = hint;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isPhone() {
        return phone;
    }

    public void setPhone(boolean phone) {
        this.phone = phone;
    }

    public List<FormOption> getOptions() {
        return options;
    }

    public void setOptions(List<FormOption> options) {
        this.options = options;
    }

    public Map<String, Object> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, Object> extra) {
        this.extra = extra;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    /**
     * An upload item's files. A parsed reply's JSONArray is turned into OssFile objects and a
     * missing value into an empty list; either is kept as the value, so files added to the
     * returned list are part of the answer.
     */
    @JSONField(serialize = false)
    public List<OssFile> getFileList() {
        // Marked serialize = false so that fastjson sends the files only once, as value.
        if (value instanceof JSONArray) {
            // Replacing value here means later calls and serialization see the converted list.
            value = ((JSONArray) value).toJavaList(OssFile.class);
        } else if (!(value instanceof List)) {
            value = new ArrayList<OssFile>();
        }
        // An unchecked cast: any List already held is returned as is, whatever its elements.
        return (List<OssFile>) value;
    }

    /**
     * Stores the list itself, so later changes to it change the answer.
     */
    public void setFileList(List<OssFile> fileList) {
        this.value = fileList;
    }

    /**
     * Whether the item is filled in: a text that is not blank, a list that is not empty, or any
     * other value.
     */
    @JSONField(serialize = false)
    public boolean isValid() {
        // Whitespace-only text, e.g. "  ", counts as not filled in.
        if (value instanceof String) {
            return ((String) value).trim().length() > 0;
        }
        if (value instanceof Collection) {
            return !((Collection<?>) value).isEmpty();
        }
        // Any other non-null value counts, including false or 0.
        return value != null;
    }
}
