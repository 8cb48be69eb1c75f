/*
 * Field and accessor names keep the snake_case of the wire keys, because the JSON property name
 * comes from the getter (getCategory_id gives category_id); renaming one changes the key that is
 * sent and read.
 */
package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseRequestBean;

/**
 * A recycle order: posted with category_id and info, returned with id, added_at and the
 * category as well.
 */
public class FormRequestBean extends BaseRequestBean {
    private String id;
    private String category_id;
    private String added_at;
    /**
     * The answers as filled in, each FormItem carrying its own value.
     */
    private Info info;
    /**
     * Reuses the category bean, which gives an order its category's id, name, sub_name and cover.
     */
    private HomeTypePro o_recycle_category;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getAdded_at() {
        return added_at;
    }

    public void setAdded_at(String added_at) {
        this.added_at = added_at;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public HomeTypePro getO_recycle_category() {
        return o_recycle_category;
    }

    public void setO_recycle_category(HomeTypePro o_recycle_category) {
        this.o_recycle_category = o_recycle_category;
    }
}
