package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseBean;

/**
 * The logged-in user (token, info) and the send-code reply (signature). As with SystemPo, info
 * is the same class and carries nickname and phone.
 */
public class UserPro extends BaseBean {
    /**
     * Set on the login reply.
     */
    private String token;
    /**
     * Set only on the send-code reply.
     */
    private String signature;
    /**
     * The same class as the outer object. Read nickname and phone from here, not from the outer
     * one.
     */
    private UserPro info;
    private String nickname;
    private String phone;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public UserPro getInfo() {
        return info;
    }

    public void setInfo(UserPro info) {
        this.info = info;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
