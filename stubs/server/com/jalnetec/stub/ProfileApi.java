/*
 * Part of the marketplace server stand-in: picture uploads, the user's own profile edits (avatar,
 * name, sex, city, introduction, experience), the phone and password, and feedback.
 */
package com.jalnetec.stub;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ProfileApi {
    static void register(ArtServer server) {
        Store store = server.store;
        server.on("system/file_upload", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map.Entry<String, byte[]> file : r.files.entrySet()) {
                if (!file.getKey().startsWith("file[]#")) continue;
                byte[] bytes = file.getValue();
                boolean jpeg = bytes.length > 1 && (bytes[0] & 0xff) == 0xff && (bytes[1] & 0xff) == 0xd8;
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("fileUrl", store.keepFile(jpeg ? "jpg" : "png", bytes));
                data.add(row);
            }
            if (data.isEmpty()) throw new ArtServer.Fail("请选择图片");
            return data;
        });
        change(server, "user/change_heard_url", "headUrl", "heardUrl", "请选择头像");
        change(server, "user/change_name", "user_name", "userName", "请输入昵称");
        change(server, "user/change_city", "user_city", "location", "请选择城市");
        server.on("user/change_sex", r -> {
            String sex = r.get("user_sex");
            if (!sex.equals("男") && !sex.equals("女")) throw new ArtServer.Fail("请选择性别");
            AccountApi.user(store, r.get("user_id")).put("userSex", sex);
            return null;
        });
        server.on("user/change_introduce", r -> {
            Map<String, Object> user = AccountApi.user(store, r.get("user_id"));
            user.put("introduce", r.need("introduce", "请输入个人简介"));
            user.put("introduceImages", r.get("introduceImages"));
            return null;
        });
        server.on("user/change_experience", r -> {
            Map<String, Object> user = AccountApi.user(store, r.get("user_id"));
            user.put("experience", r.need("experience", "请输入个人经历"));
            user.put("experienceImages", r.get("experienceImages"));
            return null;
        });
        server.on("user/change_mobile", r -> {
            Map<String, Object> user = AccountApi.user(store, r.get("userId"));
            String phone = r.need("phoneNumber", "请输入手机号");
            if (store.find("users", "phone", phone) != null) throw new ArtServer.Fail("该手机号已被使用");
            AccountApi.useCode(store, phone, "4", r.get("code"));
            user.put("phone", phone);
            return null;
        });
        server.on("user/change_password", r -> {
            Map<String, Object> user = AccountApi.user(store, r.get("userId"));
            if (!user.get("password").equals(r.get("oldPassword"))) throw new ArtServer.Fail("原密码错误");
            String password = r.need("password", "请输入新密码");
            if (!password.equals(r.get("repeatPassword"))) throw new ArtServer.Fail("两次输入的密码不一致");
            user.put("password", password);
            return null;
        });
        server.on("user/feedback", r -> {
            AccountApi.user(store, r.get("userId"));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("feedbackId", store.newId());
            row.put("userId", r.get("userId"));
            row.put("feedbackContent", r.need("feedbackContent", "请输入反馈内容"));
            store.table("feedback").add(row);
            return null;
        });
    }

    /** An endpoint that sets one non-empty field of the user named by user_id. */
    private static void change(ArtServer server, String path, String field, String key, String msg) {
        server.on(path, r -> {
            AccountApi.user(server.store, r.get("user_id")).put(key, r.need(field, msg));
            return null;
        });
    }
}
