package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseBean;

/**
 * Version check reply. As with SystemPo, the same class is the container (detail, absent when
 * no newer build exists) and the entry (newVersion, downloadUrl, content, enforce).
 */
public class HomeSettingInfo extends BaseBean {
    /**
     * Null when no newer build exists, so check it before reading the entry.
     */
    private HomeSettingInfo detail;
    private String newVersion;
    private String downloadUrl;
    private String content;
    /**
     * Greater than 0 forces the update.
     */
    private Integer enforce;

    public HomeSettingInfo getDetail() {
        return detail;
    }

    public void setDetail(HomeSettingInfo detail) {
        this.detail = detail;
    }

    public String getNewVersion() {
        return newVersion;
    }

    public void setNewVersion(String newVersion) {
        this.newVersion = newVersion;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /**
     * An Integer, so a missing field stays null. Unboxing it to compare with 0 would throw.
     */
    public Integer getEnforce() {
        return enforce;
    }

    public void setEnforce(Integer enforce) {
        this.enforce = enforce;
    }
}
