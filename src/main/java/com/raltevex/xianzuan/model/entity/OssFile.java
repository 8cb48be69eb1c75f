package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseBean;

/**
 * An uploaded (or still pending) file: originalUrl is the local path, path the object key once
 * status is true.
 */
public class OssFile extends BaseBean {
    /**
     * A local path, not an address on the file host.
     */
    private String originalUrl;
    /**
     * Null until the upload succeeds. status tells a finished file from a pending one.
     */
    private String path;
    private boolean status;

    public String getOriginalUrl() {
        return originalUrl;
    }

    public void setOriginalUrl(String originalUrl) {
        this.originalUrl = originalUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
