/*
 * Part of the marketplace server stand-in: the home tabs' lists. Artists (sort "1" all, "2" by fans),
 * artworks (sort "2" by favourites; sort "1" the search with keyword and filters) and the filters'
 * reference lists. Lists come in pages of PAGE rows; a page past the end is empty.
 */
package com.jalnetec.stub;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

class HomeApi {
    static final int PAGE = 10;
    private static final String[] LISTS = {"classList", "yearList", "priceList", "sizeList"};

    static void register(ArtServer server) {
        Store store = server.store;
        server.on("Artist", r -> {
            String viewer = r.get("userId");
            if (!viewer.isEmpty()) AccountApi.user(store, viewer);
            List<Map<String, Object>> artists = new ArrayList<>();
            for (Map<String, Object> user : store.all("users", "isArtist", "1")) {
                if (String.valueOf(user.get("userName")).contains(r.get("key_word"))) artists.add(user);
            }
            if (r.get("sort").equals("2")) {
                artists.sort(Comparator.comparingInt(a -> -store.all("follows", "followUserId", a.get("userId")).size()));
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> user : Store.page(artists, r.page(), PAGE)) {
                Map<String, Object> row = Store.pick(user, "userId", "userName");
                row.put("userHeadUrl", user.get("heardUrl"));
                boolean follows = false;
                for (Map<String, Object> f : store.all("follows", "userId", viewer)) {
                    follows |= f.get("followUserId").equals(user.get("userId"));
                }
                row.put("isFollow", follows ? "1" : "0");
                List<Map<String, Object>> thumbs = new ArrayList<>();
                for (Map<String, Object> work : store.all("artworks", "artworkUserId", user.get("userId"))) {
                    if (thumbs.size() < 3) thumbs.add(thumb(work));
                }
                row.put("artworkList", thumbs);
                data.add(row);
            }
            return data;
        });
        server.on("Artwork", r -> {
            List<Map<String, Object>> works = new ArrayList<>();
            for (Map<String, Object> work : store.table("artworks")) {
                if (matches(store, work, r)) works.add(work);
            }
            if (r.get("sort").equals("2")) {
                works.sort(Comparator.comparingInt(w -> -favourites(w)));
            } else {
                works.sort(Comparator.comparing(w -> String.valueOf(w.get("isSold"))));
            }
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> work : Store.page(works, r.page(), PAGE)) {
                Map<String, Object> row = thumb(work);
                row.putAll(Store.pick(work, "artworkName", "artworkPrice", "isSold"));
                row.put("userName", AccountApi.user(store, String.valueOf(work.get("artworkUserId"))).get("userName"));
                data.add(row);
            }
            return data;
        });
        server.on("Artwork/get_retrieval_data", r -> {
            int type = Integer.parseInt(r.need("type", "请选择类型"));
            String list = LISTS[type - 1];
            String id = list.replace("List", "Id");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> row : store.table(list)) {
                rows.add(Store.pick(row, id, list.replace("List", "Name")));
            }
            return Collections.singletonMap(list, rows);
        });
    }

    /** The id and first picture of an artwork. */
    private static Map<String, Object> thumb(Map<String, Object> work) {
        Map<String, Object> row = Store.pick(work, "artworkId");
        row.put("artworkImageUrl", String.valueOf(work.get("artworkImageUrl")).split(",")[0]);
        return row;
    }

    /** The artwork's count of favourites, which ArtApi moves on each favourite added or removed. */
    private static int favourites(Map<String, Object> work) {
        return Integer.parseInt(String.valueOf(work.get("collectionCount")));
    }

    /**
     * Whether an artwork passes the search: the keyword in its name or its artist's name, one of the
     * classes (a comma list), the year, and the price and longest side given (the height may be empty)
     * within the chosen range (min inclusive, max exclusive). An empty id or "0" ("全部") passes everything.
     */
    private static boolean matches(Store store, Map<String, Object> work, ArtServer.Request r) {
        String artist = String.valueOf(AccountApi.user(store, String.valueOf(work.get("artworkUserId"))).get("userName"));
        String keyword = r.get("key_word");
        if (!String.valueOf(work.get("artworkName")).contains(keyword) && !artist.contains(keyword)) return false;
        List<String> classes = Arrays.asList(r.get("classId").split(","));
        if (!any(r.get("classId")) && !classes.contains("0") && !classes.contains(String.valueOf(work.get("artworkClassId")))) return false;
        if (!any(r.get("yearId")) && !r.get("yearId").equals(work.get("artworkYearId"))) return false;
        double side = 0;
        for (String key : new String[]{"artworkSizeLength", "artworkSizeWidth", "artworkSizeHeight"}) {
            if (!String.valueOf(work.get(key)).isEmpty()) side = Math.max(side, number(work, key));
        }
        return within(store, "priceList", "priceId", r.get("priceId"), number(work, "artworkPrice"))
                && within(store, "sizeList", "sizeId", r.get("sizeId"), side);
    }

    private static boolean any(String id) {
        return id.isEmpty() || id.equals("0");
    }

    private static boolean within(Store store, String list, String key, String id, double value) {
        if (any(id)) return true;
        Map<String, Object> range = store.need(list, key, id, "筛选条件不存在");
        return number(range, "min") <= value && value < number(range, "max");
    }

    private static double number(Map<String, Object> row, String key) {
        return Double.parseDouble(String.valueOf(row.get(key)));
    }
}
