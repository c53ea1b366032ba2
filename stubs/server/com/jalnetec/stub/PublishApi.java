/*
 * Part of the marketplace server stand-in: an artist's own artworks. Publishing (user/artwork_add,
 * only for a user whose isArtist is "1"; the new row goes first in the artworks table, with the keys
 * of the seeded rows), editing one's own artwork while it is on sale (user/artwork_edit) and deleting
 * one's own artwork that is not sold (Artwork/delete; refused while an unpaid order holds it, and it
 * leaves the carts and favourites).
 */
package com.jalnetec.stub;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

class PublishApi {
    static void register(ArtServer server) {
        Store store = server.store;
        server.on("user/artwork_add", r -> {
            Map<String, Object> user = AccountApi.user(store, r.get("userId"));
            if (!"1".equals(user.get("isArtist"))) throw new ArtServer.Fail("通过艺术家认证后才能发布作品");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("artworkId", store.newId());
            row.put("artworkUserId", user.get("userId"));
            fill(store, row, r);
            row.put("isSold", "0");
            row.put("collectionCount", "0");
            store.table("artworks").add(0, row);
            String image = ((String) row.get("artworkImageUrl")).split(",")[0];
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("shareTitle", row.get("artworkName"));
            data.put("shareSubject", user.get("userName") + "的作品，" + row.get("artworkPrice") + "元");
            data.put("shareImage", image);
            data.put("shareUrl", ArtApi.sharePage(server, "artwork" + row.get("artworkId") + ".html",
                    row.get("artworkName") + "", user.get("userName") + "的作品", image));
            return data;
        });
        server.on("user/artwork_edit", r -> {
            Map<String, Object> row = own(store, r);
            if ("1".equals(row.get("isSold"))) throw new ArtServer.Fail("作品已售出，不能编辑");
            fill(store, row, r);
            return null;
        });
        server.on("Artwork/delete", r -> {
            Map<String, Object> row = own(store, r);
            if ("1".equals(row.get("isSold"))) throw new ArtServer.Fail("作品已售出，不能删除");
            Object id = row.get("artworkId");
            for (Map<String, Object> order : store.all("orders", "payStatus", "0")) {
                if (CartApi.artworkIds(order).contains(id)) throw new ArtServer.Fail("作品已被下单，不能删除");
            }
            store.table("artworks").remove(row);
            store.table("carts").removeIf(cart -> id.equals(cart.get("artworkId")));
            store.table("collections").removeIf(fav -> id.equals(fav.get("artworkId")));
            return null;
        });
    }

    /** The request's artwork, which must be the user's own. */
    private static Map<String, Object> own(Store store, ArtServer.Request r) {
        Map<String, Object> row = store.need("artworks", "artworkId", r.get("artworkId"), "作品不存在");
        if (!row.get("artworkUserId").equals(AccountApi.user(store, r.get("userId")).get("userId"))) {
            throw new ArtServer.Fail("只能修改自己的作品");
        }
        return row;
    }

    /** Sets the artwork fields of a row from a publish or edit request, as the app checks them. */
    private static void fill(Store store, Map<String, Object> row, ArtServer.Request r) {
        row.put("artworkName", r.need("artworkName", "请输入商品名"));
        row.put("artworkIntroduce", r.need("artworkIntroduce", "请输入艺术家自述"));
        row.put("artworkDetails", r.need("artworkDetails", "请输入更多信息"));
        row.put("artworkImageUrl", r.need("artworkImageUrl", "请上传新品图片"));
        row.put("artworkSizeLength", number(r, "artworkSizeLength", "请输入商品长度", true));
        row.put("artworkSizeWidth", number(r, "artworkSizeWidth", "请输入商品宽度", true));
        row.put("artworkSizeHeight", r.get("artworkSizeHeight").isEmpty() ? "" : number(r, "artworkSizeHeight", "请输入商品高度", false));
        row.put("artworkYearId", listed(store, "yearList", "yearId", r.get("artworkYearId"), "请选择商品年份"));
        row.put("artworkClassId", listed(store, "classList", "classId", r.get("artworkClassId"), "请选择商品分类"));
        double price = Double.parseDouble(number(r, "artworkPrice", "请输入商品价格", true));
        row.put("artworkPrice", String.format(Locale.ROOT, "%.2f", price));
    }

    /** A number field as sent, which must be above 0 (or, when positive is false, not below it). */
    private static String number(ArtServer.Request r, String name, String msg, boolean positive) {
        String value = r.need(name, msg);
        double number;
        try {
            number = Double.parseDouble(value);
        } catch (NumberFormatException e) {
            throw new ArtServer.Fail(msg);
        }
        if (positive ? number <= 0 : number < 0) throw new ArtServer.Fail(msg);
        return value;
    }

    /** An id of a reference list other than its "全部" row ("0"). */
    private static String listed(Store store, String list, String key, String id, String msg) {
        if (id.equals("0") || store.find(list, key, id) == null) throw new ArtServer.Fail(msg);
        return id;
    }
}
