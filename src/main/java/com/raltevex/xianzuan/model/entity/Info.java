package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseBean;

import java.util.List;

/**
 * A form or an order's answers: its name and its items.
 */
public class Info extends BaseBean {
    private String name;
    /**
     * Holds the items themselves, so editing an item's value edits what gets posted.
     */
    private List<FormItem> list;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<FormItem> getList() {
        return list;
    }

    public void setList(List<FormItem> list) {
        this.list = list;
    }
}
