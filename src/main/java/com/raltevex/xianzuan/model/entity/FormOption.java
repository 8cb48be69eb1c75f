package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseBean;

/**
 * One choice of a form item; a chosen option is stored by its id.
 */
public class FormOption extends BaseBean {
    /**
     * A chosen answer stores this. Text is only what is shown.
     */
    private String id;
    private String text;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
