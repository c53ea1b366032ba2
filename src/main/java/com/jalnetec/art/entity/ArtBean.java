package com.jalnetec.art.entity;

/**
 * 艺术天空 提供静态变量
 */

public class ArtBean {
    /**
     * 微信APP_ID
     */
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    /**
     * 用户ID
     */

    public static String userId = "";

    /**
     * 客服电话
     */
    public static String servicePhone = "";

    /**
     * 实名认证URL
     */
    public static String authenticationUrl = "";

    /**
     * 关于我们
     */
    public static String aboutUsUrl = "";

    /**
     * 推送Token
     */
    public static String pushToken = "";

    /**
     * 修改信息——居住城市
     */
    public static String city = "";
}
