/*
 * Part of the marketplace server stand-in: the user's own lists on the mine tab. user/follow (the
 * users the user follows) and user/fans (the users who follow the user), from the follows table
 * (userId, followUserId), paged; each row says whether it is an artist and whether the user follows
 * it. user/collection: the user's favourite artworks, from the collections table (userId,
 * artworkId) that user/collection_add writes.
 */
package com.jalnetec.stub;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class SocialApi {
    static final int PAGE_SIZE = 10;

    static void register(ArtServer server) {
        Store store = server.store;
        server.on("user/follow", r -> {
            String userId = AccountApi.user(store, r.get("userId")).get("userId") + "";
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> follow : store.all("follows", "userId", userId)) {
                rows.add(row(store, userId, follow.get("followUserId")));
            }
            return Store.page(rows, r.page(), PAGE_SIZE);
        });
        server.on("user/fans", r -> {
            String userId = AccountApi.user(store, r.get("userId")).get("userId") + "";
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> follow : store.all("follows", "followUserId", userId)) {
                rows.add(row(store, userId, follow.get("userId")));
            }
            return Store.page(rows, r.page(), PAGE_SIZE);
        });
        server.on("user/collection", r -> {
            String userId = AccountApi.user(store, r.get("userId")).get("userId") + "";
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> collection : store.all("collections", "userId", userId)) {
                Map<String, Object> artwork = ArtApi.artwork(store, collection.get("artworkId") + "");
                Map<String, Object> row = Store.pick(artwork, "artworkId", "artworkName", "artworkPrice");
                List<String> images = ArtApi.images(artwork);
                row.put("artworkImageUrl", images.isEmpty() ? "" : images.get(0));
                row.put("artistName", AccountApi.user(store, artwork.get("artworkUserId") + "").get("userName"));
                rows.add(row);
            }
            return rows;
        });
    }

    /** The other user of a follows row, as the viewer sees it. */
    private static Map<String, Object> row(Store store, String viewerId, Object otherId) {
        Map<String, Object> user = AccountApi.user(store, otherId + "");
        Map<String, Object> row = Store.pick(user, "userId", "userName", "heardUrl", "isArtist");
        boolean follows = false;
        for (Map<String, Object> follow : store.all("follows", "userId", viewerId)) {
            follows |= String.valueOf(otherId).equals(String.valueOf(follow.get("followUserId")));
        }
        row.put("isFollow", follows ? "1" : "0");
        return row;
    }
}
