package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseBean;

/**
 * Detail reply. As with SystemPo, the same class is the container (detail) and the entry: a
 * category form (name, info) or an order (info, added_at, o_recycle_category).
 */
public class ResponseData extends BaseBean {
    /**
     * Read the entry from detail. Its own fields are unset on the container.
     */
    private ResponseData detail;
    private String name;
    /**
     * For a form it describes the fields. For an order it holds the answers given.
     */
    private Info info;
    private String added_at;
    private HomeTypePro o_recycle_category;

    public ResponseData getDetail() {
        return detail;
    }

    public void setDetail(ResponseData detail) {
        this.detail = detail;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Info getInfo() {
        return info;
    }

    public void setInfo(Info info) {
        this.info = info;
    }

    public String getAdded_at() {
        return added_at;
    }

    public void setAdded_at(String added_at) {
        this.added_at = added_at;
    }

    public HomeTypePro getO_recycle_category() {
        return o_recycle_category;
    }

    public void setO_recycle_category(HomeTypePro o_recycle_category) {
        this.o_recycle_category = o_recycle_category;
    }
}
