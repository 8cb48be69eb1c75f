package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseRequestBean;

import java.util.List;

/**
 * Body of the order delete request: the ids to remove.
 */
public class RecordRequestBean extends BaseRequestBean {
    /**
     * Several orders can be deleted in one request.
     */
    private List<String> ids;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }
}
