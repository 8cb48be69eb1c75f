package com.raltevex.xianzuan.utils;

/**
 * Flags that tell apart the requests of one screen; each reply comes back under its flag.
 */
public class PresenterUtil {
    /**
     * Keep every value distinct: a screen tells replies apart only by comparing them with these
     * flags.
     */
    public static final int GET_HOMELIST_CODE = 1001;//列表
    public static final int HOME_INDEX = 1002;//用户信息
    public static final int GET_PHONE_CODE = 1003;//验证码
    public static final int USER_LOGIN = 1004;//登录
    public static final int USER_REGISTER = 1005;//注销
    public static final int CONTENT1_101 = 1101;
    public static final int CONTENT1_102 = 1102;
    public static final int CONTENT1_103 = 1103;
    public static final int CONTENT1_104 = 1104;
    public static final int CONTENT1_105 = 1105;
}
