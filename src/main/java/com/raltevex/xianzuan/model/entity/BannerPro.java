package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseBean;

/**
 * One banner: type 2 shows content as HTML, 3 opens url in the app, 4 opens url outside it;
 * picUrl is the picture.
 */
public class BannerPro extends BaseBean {
    /**
     * Picks the field that is used: content for 2, url for 3 and 4. Other values are given no
     * meaning here.
     */
    private int type;
    private String content;
    /**
     * Used for types 3 and 4. For type 2, content is used instead.
     */
    private String url;
    private String picUrl;
    private String category;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }
}
