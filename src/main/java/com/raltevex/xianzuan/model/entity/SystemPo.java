/*
 * Holds system settings as a tree of SystemPo nodes. Most fields are child SystemPo objects for
 * named settings, while Name, Content, Type and MsgNum hold a node's own values. A caller reads a
 * setting in two steps, for example getCashRate() and then getContent() on the result, and either
 * step returns null when that value was never set. Each getter and setter simply reads or assigns
 * its field with no checks.
 */
package com.raltevex.xianzuan.model.entity;

import com.raltevex.xianzuan.views.base.BaseBean;

public class SystemPo extends BaseBean {
    /**
     * A child has the full field set of its parent, so nothing here stops it from holding further
     * children; which fields a node fills depends on whoever populates it.
     */
    private SystemPo About;
    private SystemPo ContrllerNotice;

    private SystemPo CreateProjectPrice;
    private SystemPo Protocol;
    private SystemPo Promote;
    private SystemPo CashRate;

    private SystemPo PrivateInfo;
    private SystemPo Margin;
    private SystemPo VipUpdateNotice;
    private SystemPo UsdCnyRate;
    private SystemPo Yue;
    private SystemPo AddQunNotice;
    private SystemPo CoinType;
    private SystemPo ManagerInfo;
    private SystemPo ConfirmInfo;
    /**
     * Name and Content are the only String fields and stay null until set.
     */
    private String Name;
    private String Content;
    /**
     * MsgNum and Type default to 0, so a node that never had them set cannot be told apart from
     * one set to 0.
     */
    private int MsgNum;
    private SystemPo ShareTitle;
    private SystemPo ShareContent;
    private SystemPo RedPacketInfo;
    private SystemPo CashNotice;
    private int Type;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public SystemPo getContrllerNotice() {
        return ContrllerNotice;
    }

    public void setContrllerNotice(SystemPo contrllerNotice) {
        ContrllerNotice = contrllerNotice;
    }

    public SystemPo getCashRate() {
        return CashRate;
    }

    public void setCashRate(SystemPo cashRate) {
        CashRate = cashRate;
    }

    public SystemPo getAddQunNotice() {
        return AddQunNotice;
    }

    public void setAddQunNotice(SystemPo addQunNotice) {
        AddQunNotice = addQunNotice;
    }

    public SystemPo getCreateProjectPrice() {
        return CreateProjectPrice;
    }

    public void setCreateProjectPrice(SystemPo createProjectPrice) {
        CreateProjectPrice = createProjectPrice;
    }

    public SystemPo getPrivateInfo() {
        return PrivateInfo;
    }

    public void setPrivateInfo(SystemPo privateInfo) {
        PrivateInfo = privateInfo;
    }

    public SystemPo getYue() {
        return Yue;
    }

    public void setYue(SystemPo yue) {
        Yue = yue;
    }

    public SystemPo getCoinType() {
        return CoinType;
    }

    public void setCoinType(SystemPo coinType) {
        CoinType = coinType;
    }

    public SystemPo getUsdCnyRate() {
        return UsdCnyRate;
    }

    public void setUsdCnyRate(SystemPo usdCnyRate) {
        UsdCnyRate = usdCnyRate;
    }

    public SystemPo getCashNotice() {
        return CashNotice;
    }

    public void setCashNotice(SystemPo cashNotice) {
        CashNotice = cashNotice;
    }

    public SystemPo getVipUpdateNotice() {
        return VipUpdateNotice;
    }

    public void setVipUpdateNotice(SystemPo vipUpdateNotice) {
        VipUpdateNotice = vipUpdateNotice;
    }

    public SystemPo getShareTitle() {
        return ShareTitle;
    }

    public void setShareTitle(SystemPo shareTitle) {
        ShareTitle = shareTitle;
    }

    public SystemPo getShareContent() {
        return ShareContent;
    }

    public void setShareContent(SystemPo shareContent) {
        ShareContent = shareContent;
    }

    public SystemPo getRedPacketInfo() {
        return RedPacketInfo;
    }

    public void setRedPacketInfo(SystemPo redPacketInfo) {
        RedPacketInfo = redPacketInfo;
    }

    public SystemPo getConfirmInfo() {
        return ConfirmInfo;
    }

    public void setConfirmInfo(SystemPo confirmInfo) {
        ConfirmInfo = confirmInfo;
    }

    public SystemPo getManagerInfo() {
        return ManagerInfo;
    }

    public void setManagerInfo(SystemPo managerInfo) {
        ManagerInfo = managerInfo;
    }

    public int getMsgNum() {
        return MsgNum;
    }

    public void setMsgNum(int msgNum) {
        MsgNum = msgNum;
    }

    public SystemPo getAbout() {
        return About;
    }

    public void setAbout(SystemPo about) {
        About = about;
    }

    public SystemPo getProtocol() {
        return Protocol;
    }

    public void setProtocol(SystemPo protocol) {
        Protocol = protocol;
    }

    public SystemPo getPromote() {
        return Promote;
    }

    public void setPromote(SystemPo promote) {
        Promote = promote;
    }

    public SystemPo getCreateProjectInfo() {
        return CreateProjectInfo;
    }

    public void setCreateProjectInfo(SystemPo createProjectInfo) {
        CreateProjectInfo = createProjectInfo;
    }

    public SystemPo getMargin() {
        return Margin;
    }

    public void setMargin(SystemPo margin) {
        Margin = margin;
    }

    /**
     * This field is declared after the accessors that use it; Java resolves fields regardless of
     * position, so the placement changes nothing.
     */
    private SystemPo CreateProjectInfo;

    public String getName() {
        return Name;
    }

    /**
     * Here and in setContent the parameter shares the field's name, so this. is needed. The other
     * setters take a lowercase parameter and assign directly.
     */
    public void setName(String Name) {
        this.Name = Name;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }
}
