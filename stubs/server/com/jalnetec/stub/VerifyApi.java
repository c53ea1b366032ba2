/*
 * Part of the marketplace server stand-in: real-name and artist verification. The user row holds the
 * statuses realNameIsPass and artistIsPass ("0" not applied, "2" under review, "1" passed); a
 * submission is kept (tables realNames and artistApplications) and puts its status at "2". Passing
 * it is the operator's act outside the app: no endpoint offers it, runs and tests call pass().
 */
package com.jalnetec.stub;

import java.util.LinkedHashMap;
import java.util.Map;

public class VerifyApi {
    /** Terms pages (the pages table) shown before each form. */
    static final String REAL_NAME_PAGE = "terms.html", ARTIST_PAGE = "artist_terms.html";

    static void register(ArtServer server) {
        Store store = server.store;
        server.on("user/authentication_check", r -> {
            Map<String, Object> data = Store.pick(AccountApi.user(store, r.get("userId")), "realNameIsPass", "artistIsPass");
            data.put("realNameUrl", server.url() + "files/" + REAL_NAME_PAGE);
            data.put("artistUrl", server.url() + "files/" + ARTIST_PAGE);
            return data;
        });
        server.on("user/real_name_submit", r -> {
            Map<String, Object> user = AccountApi.user(store, r.get("userId"));
            if (!"0".equals(user.get("realNameIsPass"))) throw new ArtServer.Fail("实名认证已提交");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.get("userId"));
            row.put("fullName", r.need("fullName", "请输入真实姓名"));
            row.put("idCardNumber", r.need("idCardNumber", "请输入身份证号"));
            row.put("phoneNumber", r.need("phoneNumber", "请输入手机号"));
            row.put("idCardFace", r.need("idCardFace", "请上传身份证头像照片"));
            row.put("idCardSide", r.need("idCardSide", "请上传身份证国徽照片"));
            AccountApi.useCode(store, r.get("phoneNumber"), "3", r.get("code"));
            store.table("realNames").add(row);
            user.put("realNameIsPass", "2");
            return null;
        });
        server.on("user/artist_info_submit", r -> {
            Map<String, Object> user = AccountApi.user(store, r.get("userId"));
            if (!"1".equals(user.get("realNameIsPass"))) throw new ArtServer.Fail("请先进行实名认证");
            if (!"0".equals(user.get("artistIsPass"))) throw new ArtServer.Fail("艺术家认证已提交");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", user.get("userId"));
            row.put("content", r.need("content", "描述一下您的擅长领域或您想跟我们说的话"));
            String images = r.get("images");
            if (!images.matches("[^,]+(,[^,]+){8}")) throw new ArtServer.Fail("请上传9张作品");
            row.put("images", images);
            store.table("artistApplications").add(row);
            user.put("artistIsPass", "2");
            return null;
        });
    }

    /**
     * The operator's act: passes the user's application under review of this kind, "realname"
     * (the user is then real-name verified, isRealName "1") or "artist" (isArtist "1").
     */
    public static void pass(Store store, String userId, String kind) {
        synchronized (store) {
            Map<String, Object> user = AccountApi.user(store, userId);
            boolean realName = kind.equals("realname");
            String status = realName ? "realNameIsPass" : "artistIsPass";
            if (!"2".equals(user.get(status))) throw new ArtServer.Fail("没有待审核的申请");
            user.put(status, "1");
            user.put(realName ? "isRealName" : "isArtist", "1");
        }
    }
}
