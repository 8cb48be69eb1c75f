/*
 * Plain bean for one field of the locally built form, holding a label, a type string, a required
 * flag and its choices; unlike FormItem it has no id and no answer value.
 */
package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseBean;

import java.util.List;

/**
 * A field of the locally built form: type is text, radio, checkbox, textarea or image_upload.
 */
public class FormData extends BaseBean {
    private String label;
    private String type;
    private boolean required;
    /**
     * Choices are bare strings with no id, unlike FormOption, so a chosen one can only be matched
     * by its text.
     */
    private List<String> options;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }
}
