/*
 * Plain bean for a recycling category as read from replies; sub_name keeps the wire key's
 * snake_case because the JSON name is taken from the getter.
 */
package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseBean;

/**
 * A recycling category; cover is a path on the file host.
 */
public class HomeTypePro extends BaseBean {
    /**
     * A string id, like the ids in the other beans.
     */
    private String id;
    private String name;
    private String sub_name;
    private String cover;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }
}
