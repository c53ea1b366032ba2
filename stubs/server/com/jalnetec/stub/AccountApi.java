/*
 * Part of the marketplace server stand-in: login, registration, password reset, verification codes
 * (written to the server's log instead of a text message), the user's profile and system info.
 * Code types: "1" register, "2" reset password, "3" real-name form, "4" change phone.
 */
package com.jalnetec.stub;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

class AccountApi {
    private static final Random RANDOM = new Random();

    static void register(ArtServer server) {
        Store store = server.store;
        server.on("user/login", r -> {
            Map<String, Object> user = store.find("users", "phone", r.need("phone_number", "请输入手机号"));
            if (user == null || !user.get("password").equals(r.get("password"))) throw new ArtServer.Fail("手机号或密码错误");
            return Store.pick(user, "userId", "userName", "heardUrl");
        });
        server.on("system/get_verification_code", r -> {
            String phone = r.need("phone_number", "请输入手机号");
            String type = r.get("type");
            boolean known = store.find("users", "phone", phone) != null;
            if (type.equals("1") && known) throw new ArtServer.Fail("该手机号已注册");
            if (type.equals("2") && !known) throw new ArtServer.Fail("该手机号未注册");
            if (type.equals("4") && known) throw new ArtServer.Fail("该手机号已被使用");
            String code = String.valueOf(100000 + RANDOM.nextInt(900000));
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("phone", phone);
            row.put("type", type);
            row.put("code", code);
            store.table("codes").add(row);
            server.log("code to " + phone + ": " + code + " (type " + type + ")");
            return null;
        });
        server.on("user/register", r -> {
            String phone = r.need("phone_number", "请输入手机号");
            if (store.find("users", "phone", phone) != null) throw new ArtServer.Fail("该手机号已注册");
            useCode(store, phone, "1", r.get("code"));
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("userId", store.newId());
            user.put("phone", phone);
            user.put("password", r.need("password", "请输入密码"));
            user.put("userName", r.need("user_name", "请输入昵称"));
            for (String key : new String[]{"heardUrl", "userSex", "location", "introduce", "introduceImages", "experience", "experienceImages"}) {
                user.put(key, "");
            }
            for (String key : new String[]{"isArtist", "isRealName", "realNameIsPass", "artistIsPass"}) {
                user.put(key, "0");
            }
            store.table("users").add(user);
            return Store.pick(user, "userId", "userName", "heardUrl");
        });
        server.on("user/forget_password", r -> {
            String phone = r.need("phone_number", "请输入手机号");
            Map<String, Object> user = store.need("users", "phone", phone, "该手机号未注册");
            useCode(store, phone, "2", r.get("code"));
            user.put("password", r.need("password", "请输入新密码"));
            return null;
        });
        server.on("user/info", r -> {
            Map<String, Object> user = user(store, r.get("userId"));
            Map<String, Object> data = Store.pick(user, "userName", "heardUrl", "userSex", "location", "isArtist",
                    "isRealName", "introduce", "introduceImages", "experience", "experienceImages");
            String id = r.get("userId");
            data.put("followCount", String.valueOf(store.all("follows", "userId", id).size()));
            data.put("fansCount", String.valueOf(store.all("follows", "followUserId", id).size()));
            data.put("collectionCount", String.valueOf(store.all("collections", "userId", id).size()));
            Map<String, Object> messages = OrderApi.messages(store, id);
            data.put("messageCount", String.valueOf(((List<?>) messages.get("buyList")).size() + ((List<?>) messages.get("sellList")).size()));
            return data;
        });
        server.on("system/info", r -> store.table("system").get(0));
    }

    /** The user with this id; refuses when there is none. */
    static Map<String, Object> user(Store store, String userId) {
        return store.need("users", "userId", userId, "用户不存在");
    }

    /** Checks the newest code sent to the phone for this purpose, which then cannot be used again. */
    static void useCode(Store store, String phone, String type, String code) {
        List<Map<String, Object>> codes = store.table("codes");
        for (int i = codes.size() - 1; i >= 0; i--) {
            Map<String, Object> row = codes.get(i);
            if (row.get("phone").equals(phone) && row.get("type").equals(type)) {
                if (!row.get("code").equals(code)) break;
                codes.remove(i);
                return;
            }
        }
        throw new ArtServer.Fail("验证码错误");
    }
}
