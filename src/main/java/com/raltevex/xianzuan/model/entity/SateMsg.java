/*
 * String constants used as keys, with comments naming events such as login, logout, expired login,
 * payment success, city selection and QR scanning. Every value spells its constant's name, so keys
 * stay distinct as long as the names do.
 */
package com.raltevex.xianzuan.model.entity;

public class SateMsg {

    public static final String UserInfo = "UserInfo";//login info
    public static final String HOME_JPUSH_ID = "HOME_JPUSH_ID";//jpush id
    public static final String UserLoginOut = "UserLoginOut";//login out
    public static final String MAINLoginOut = "MAINLoginOut";//登录过期了,重新登录的
    public static final String REGISTER_OK = "REGISTER_OK";//注册成功,回登录页面
    public static final String GET_IM_MSG = "GET_IM_MSG";//IM 收到消息
    public static final String WEIXINPAY_OK = "WEIXINPAY_OK";//微信支付成功
    public static final String GET_HOME_DATA = "GET_HOME_DATA";//获取首页信息
    public static final String PAY_USER_VIP = "PAY_USER_VIP";//待用户支付后返回
    public static final String HOME_MSG_NUMBER = "HOME_MSG_NUMBER";//消费与账户消息数量
    public static final String SELECT_CITY_INFO_ON = "SELECT_CITY_INFO_ON";//选择了某个城市
    public static final String SELECT_EXIT_CITY_PAGE = "SELECT_EXIT_CITY_PAGE";//选择地区 城市页面因该立即退出了
    public static final String INTENT_QR_CODE = "INTENT_QR_CODE";//扫描二维码

    /**
     * These four keys follow the same rule that each value equals its name; helloEventBus is
     * marked as a test key.
     */
    public static final String helloEventBus ="helloEventBus";//test
    public static final String RES_LIST ="RES_LIST";
    public static final String RES_LIST_ADMIN ="RES_LIST_ADMIN";
    public static final String PROJECT_GET_LIST ="PROJECT_GET_LIST";
}
