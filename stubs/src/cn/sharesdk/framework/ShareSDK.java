/*
 * Stand-in for ShareSDK's cn.sharesdk.framework.ShareSDK: gives the platform of a name, each tied to
 * the package of its client app.
 */
package cn.sharesdk.framework;

import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import java.util.HashMap;
import java.util.Map;

public class ShareSDK {

    private static final Map<String, String> CLIENTS = new HashMap<String, String>();

    static {
        CLIENTS.put(Wechat.NAME, "com.tencent.mm");
        CLIENTS.put(WechatMoments.NAME, "com.tencent.mm");
        CLIENTS.put(QQ.NAME, "com.tencent.mobileqq");
        CLIENTS.put(SinaWeibo.NAME, "com.sina.weibo");
    }

    public static Platform getPlatform(String name) {
        return new Platform(CLIENTS.get(name));
    }
}
