/*
 * Part of the marketplace server stand-in: the artwork and artist pages. An artwork's details for
 * the viewer (favourite or not, sold or not, its pictures, names of its year and class, size, share
 * fields), favourites (table collections: userId, artworkId), an artist's header for the viewer
 * (follows: userId, followUserId), works, introduction and experience, follow and unfollow.
 * Share links are pages the server serves (table pages), written from the row when asked for.
 */
package com.jalnetec.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class ArtApi {

    static void register(ArtServer server) {
        Store store = server.store;
        server.on("Artwork/info", r -> {
            Map<String, Object> artwork = artwork(store, r.get("artworkId"));
            Map<String, Object> artist = AccountApi.user(store, String.valueOf(artwork.get("artworkUserId")));
            Map<String, Object> data = Store.pick(artwork, "artworkId", "isSold", "artworkName", "artworkUserId",
                    "artworkSizeLength", "artworkSizeWidth", "artworkSizeHeight", "artworkClassId", "artworkYearId",
                    "artworkPrice", "artworkIntroduce", "artworkDetails");
            data.put("userName", artist.get("userName"));
            data.put("yearName", name(store, "yearList", "yearId", artwork.get("artworkYearId"), "yearName"));
            data.put("className", name(store, "classList", "classId", artwork.get("artworkClassId"), "className"));
            data.put("artworkSize", CartApi.size(artwork));
            data.put("isCollection", collection(store, r.get("userId"), artwork.get("artworkId")) == null ? "0" : "1");
            List<String> images = images(artwork);
            List<Map<String, Object>> imageList = new ArrayList<>();
            for (String image : images) {
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("imageUrl", image);
                imageList.add(item);
            }
            data.put("imageList", imageList);
            data.put("imageOriginalList", images);
            data.put("shareTitle", artwork.get("artworkName"));
            data.put("shareSubject", artist.get("userName") + "的作品，" + artwork.get("artworkPrice") + "元");
            data.put("shareImage", images.isEmpty() ? "" : images.get(0));
            data.put("shareUrl", sharePage(server, "artwork" + artwork.get("artworkId") + ".html",
                    artwork.get("artworkName") + "", artist.get("userName") + "的作品",
                    images.isEmpty() ? "" : images.get(0)));
            return data;
        });
        server.on("user/collection_add", r -> {
            String userId = AccountApi.user(store, r.get("userId")).get("userId") + "";
            Map<String, Object> artwork = artwork(store, r.get("artworkId"));
            if (collection(store, userId, artwork.get("artworkId")) != null) throw new ArtServer.Fail("已收藏该作品");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", userId);
            row.put("artworkId", artwork.get("artworkId"));
            store.table("collections").add(row);
            count(artwork, 1);
            return null;
        });
        server.on("user/collection_delete", r -> {
            String userId = AccountApi.user(store, r.get("userId")).get("userId") + "";
            for (String id : r.need("artworkIds", "请选择作品").split(",")) {
                Map<String, Object> row = collection(store, userId, id);
                if (row == null) continue;
                store.table("collections").remove(row);
                Map<String, Object> artwork = store.find("artworks", "artworkId", id);
                if (artwork != null) count(artwork, -1);
            }
            return null;
        });
        server.on("Artist/user_info", r -> {
            Map<String, Object> artist = AccountApi.user(store, r.get("artistId"));
            String id = artist.get("userId") + "";
            Map<String, Object> data = Store.pick(artist, "userName", "heardUrl", "location", "isArtist", "isRealName");
            data.put("fansCount", String.valueOf(store.all("follows", "followUserId", id).size()));
            data.put("isFollow", follow(store, r.get("userId"), id) == null ? "0" : "1");
            data.put("shareTitle", artist.get("userName"));
            data.put("shareSubject", artist.get("introduce"));
            data.put("shareImage", artist.get("heardUrl"));
            data.put("shareUrl", sharePage(server, "artist" + id + ".html", artist.get("userName") + "",
                    artist.get("introduce") + "", artist.get("heardUrl") + ""));
            return data;
        });
        server.on("Artist/works", r -> {
            Map<String, Object> artist = AccountApi.user(store, r.get("artistId"));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> artwork : store.all("artworks", "artworkUserId", artist.get("userId"))) {
                Map<String, Object> item = Store.pick(artwork, "artworkId", "artworkName", "artworkPrice", "isSold");
                List<String> images = images(artwork);
                item.put("artworkImageUrl", images.isEmpty() ? "" : images.get(0));
                item.put("userName", artist.get("userName"));
                list.add(item);
            }
            return list;
        });
        server.on("Artist/introduce", r -> Store.pick(AccountApi.user(store, r.get("artistId")), "introduce", "introduceImages"));
        server.on("Artist/experience", r -> Store.pick(AccountApi.user(store, r.get("artistId")), "experience", "experienceImages"));
        server.on("user/follow_add", r -> {
            String userId = AccountApi.user(store, r.get("userId")).get("userId") + "";
            String followUserId = AccountApi.user(store, r.get("followUserId")).get("userId") + "";
            if (userId.equals(followUserId)) throw new ArtServer.Fail("不能关注自己");
            if (follow(store, userId, followUserId) != null) throw new ArtServer.Fail("已关注该用户");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", userId);
            row.put("followUserId", followUserId);
            store.table("follows").add(row);
            return null;
        });
        server.on("user/follow_delete", r -> {
            Map<String, Object> row = follow(store, r.get("userId"), r.get("followUserId"));
            if (row == null) throw new ArtServer.Fail("未关注该用户");
            store.table("follows").remove(row);
            return null;
        });
    }

    static Map<String, Object> artwork(Store store, String artworkId) {
        return store.need("artworks", "artworkId", artworkId, "作品不存在");
    }

    /** The artwork's pictures: its artworkImageUrl is one comma-joined string of URLs. */
    static List<String> images(Map<String, Object> artwork) {
        String urls = String.valueOf(artwork.get("artworkImageUrl"));
        return urls.isEmpty() ? new ArrayList<>() : new ArrayList<>(Arrays.asList(urls.split(",")));
    }

    /** The name a reference list (classList, yearList) gives an id. */
    private static Object name(Store store, String list, String key, Object id, String nameKey) {
        Map<String, Object> row = store.find(list, key, id);
        return row == null ? "" : row.get(nameKey);
    }

    private static Map<String, Object> collection(Store store, Object userId, Object artworkId) {
        for (Map<String, Object> row : store.all("collections", "userId", userId)) {
            if (String.valueOf(artworkId).equals(String.valueOf(row.get("artworkId")))) return row;
        }
        return null;
    }

    private static Map<String, Object> follow(Store store, Object userId, Object followUserId) {
        for (Map<String, Object> row : store.all("follows", "userId", userId)) {
            if (String.valueOf(followUserId).equals(String.valueOf(row.get("followUserId")))) return row;
        }
        return null;
    }

    /** Moves the artwork's collectionCount by delta. */
    private static void count(Map<String, Object> artwork, int delta) {
        artwork.put("collectionCount", String.valueOf(Integer.parseInt(artwork.get("collectionCount") + "") + delta));
    }

    /** Writes the shared page into the pages table (the server serves it under /files/) and answers its URL. */
    static String sharePage(ArtServer server, String name, String title, String text, String image) {
        Store store = server.store;
        Map<String, Object> page = store.find("pages", "name", name);
        if (page == null) {
            page = new LinkedHashMap<>();
            page.put("name", name);
            store.table("pages").add(page);
        }
        page.put("html", "<html><body><h3>" + title + "</h3><p>" + text + "</p><img src=\"" + image + "\"></body></html>");
        return server.url() + "files/" + name;
    }
}
