package com.raltevex.xianzuan.utils;

/**
 * 存储数据的文件名
 * 要使用缓存，首先你得分配缓存的空间 ，这样才知道从哪里去取缓存
 */

public class FileNameCache {
    //用户引导页
    public static final String GuidePage = "GuidePage";
    //引导用户登陆的参数
    public static final String IS_PLAYER = "IS_PLAYER";
    //会员基本数据
    public static final String LOGIN_USER_DATA = "LOGIN_USER_DATA";

    //OSS文件
    public static final String OSS_INFO = "OSS_INFO";

    //系统消息
    public static final String SYSTEM_LIST = "SYSTEM_LIST";
    //系统消息-推送消息
    public static final String SYSTEM_PUSH_MSG = "SYSTEM_PUSH_MSG";


    //首页背景图
    public static final String HOME_IMAGE_BG = "HOME_IMAGE_BG";

    //定位信息
    public static final String BDLOCATION_DATA = "BDLOCATION_DATA";

    //查询编号历史记录
    public static final String SEARCH_CODELIST = "SEARCH_CODELIST";

    //断点重传列表
    public static final String LIST_RED_ID = "LIST_RED_ID";

    //记录弹窗显示时间
    public static final String SHOW_MESSAGE = "SHOW_MESSAGE";



}
