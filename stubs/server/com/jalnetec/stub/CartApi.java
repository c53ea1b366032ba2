/*
 * Part of the marketplace server stand-in: shipping addresses, the cart, creating an order from it,
 * the pay requests for Alipay and WeChat, and the payment provider's notice (pay/notify with
 * orderNumber), which only the provider calls (in runs, a test standing in for it).
 *
 * Tables (row keys):
 *   addresses: addressId, userId, contact, contactNumber, province, city, area, address, isDefault
 *              ("1" for the one address of a user that orders use; a user's first address gets it)
 *   carts:     userId, artworkId
 *   orders:    orderNumber, userId (the buyer), artworkIds (comma list), addressContacts,
 *              addressContactNumber, address (province city area address, copied at order time),
 *              orderRemark, orderPrice, createTime, payStatus, deliverStatus, receiveStatus
 *              (all "0" when created; the notice sets payStatus "1", payTime and the artworks'
 *              isSold "1"; OrderApi carries the order on from there).
 * An artwork of an unpaid order is held: no other order may take it until that order is paid or
 * its row is removed.
 */
package com.jalnetec.stub;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.PrivateKey;
import java.security.Signature;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

class CartApi {
    /** The merchant's accounts with the two payment providers. */
    private static final String ALIPAY_APP_ID = "2017081808012345";
    private static final String WX_APP_ID = "wx5f0c2a8e91d3b467", WX_PARTNER_ID = "1488012345";
    private static final String WX_KEY = "3c9a7e1f5b2d48c6a0e9f7d1b3c5a8e2";
    private static PrivateKey alipayKey;

    static void register(ArtServer server) {
        Store store = server.store;
        server.on("user/address", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> row : store.all("addresses", "userId", userId(store, r))) {
                list.add(Store.pick(row, "addressId", "contact", "contactNumber", "province", "city", "area", "address", "isDefault"));
            }
            return list;
        });
        server.on("user/address_add", r -> {
            String userId = userId(store, r);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("addressId", store.newId());
            row.put("userId", userId);
            fill(row, r);
            row.put("isDefault", defaultAddress(store, userId) == null ? "1" : "0");
            store.table("addresses").add(row);
            return null;
        });
        server.on("user/address_edit", r -> {
            fill(address(store, r), r);
            return null;
        });
        server.on("user/address_set_default", r -> {
            Map<String, Object> row = address(store, r);
            for (Map<String, Object> other : store.all("addresses", "userId", row.get("userId"))) {
                other.put("isDefault", "0");
            }
            row.put("isDefault", "1");
            return null;
        });
        server.on("user/address_delete", r -> {
            store.table("addresses").remove(address(store, r));
            return null;
        });
        server.on("user/cart", r -> cart(store, userId(store, r)));
        server.on("user/cart_add", r -> {
            String userId = userId(store, r);
            Map<String, Object> artwork = buyable(store, userId, r.get("artworkId"));
            for (Map<String, Object> row : store.all("carts", "userId", userId)) {
                if (row.get("artworkId").equals(artwork.get("artworkId"))) throw new ArtServer.Fail("该作品已在购物车中");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", userId);
            row.put("artworkId", artwork.get("artworkId"));
            store.table("carts").add(row);
            return null;
        });
        server.on("user/cart_order", r -> {
            String userId = userId(store, r);
            List<String> ids = Arrays.asList(r.need("artworkIds", "请选择作品").split(","));
            Map<String, Object> address = store.find("addresses", "addressId", r.get("addressId"));
            if (address == null || !userId.equals(address.get("userId"))) throw new ArtServer.Fail("请选择收货地址");
            double total = 0;
            for (String id : ids) {
                Map<String, Object> artwork = buyable(store, userId, id);
                for (Map<String, Object> order : store.all("orders", "payStatus", "0")) {
                    if (artworkIds(order).contains(id)) throw new ArtServer.Fail(artwork.get("artworkName") + " 已被下单");
                }
                total += Double.parseDouble((String) artwork.get("artworkPrice"));
            }
            Map<String, Object> order = new LinkedHashMap<>();
            order.put("orderNumber", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + store.newId());
            order.put("userId", userId);
            order.put("artworkIds", String.join(",", ids));
            order.put("addressContacts", address.get("contact"));
            order.put("addressContactNumber", address.get("contactNumber"));
            order.put("address", address.get("province") + " " + address.get("city") + " " + address.get("area") + " " + address.get("address"));
            order.put("orderRemark", r.get("orderRemark"));
            order.put("orderPrice", String.format(Locale.ROOT, "%.2f", total));
            order.put("createTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            order.put("payStatus", "0");
            order.put("deliverStatus", "0");
            order.put("receiveStatus", "0");
            store.table("orders").add(order);
            store.table("carts").removeIf(row -> row.get("userId").equals(userId) && ids.contains(row.get("artworkId")));
            return Store.pick(order, "orderNumber");
        });
        server.on("OrderPay/aliPayCreateOrder", r -> {
            Map<String, Object> order = unpaid(store, r.get("orderNumber"));
            if (!order.get("userId").equals(r.get("userId"))) throw new ArtServer.Fail("订单不存在");
            List<String> names = new ArrayList<>();
            for (String id : artworkIds(order)) names.add((String) store.find("artworks", "artworkId", id).get("artworkName"));
            Map<String, String> params = new TreeMap<>();
            params.put("app_id", ALIPAY_APP_ID);
            Map<String, Object> biz = new LinkedHashMap<>();
            biz.put("out_trade_no", order.get("orderNumber"));
            biz.put("total_amount", order.get("orderPrice"));
            biz.put("subject", String.join("、", names));
            biz.put("product_code", "QUICK_MSECURITY_PAY");
            params.put("biz_content", ArtServer.GSON.toJson(biz));
            params.put("charset", "utf-8");
            params.put("method", "alipay.trade.app.pay");
            params.put("notify_url", server.url() + "api/pay/notify");
            params.put("sign_type", "RSA2");
            params.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            params.put("version", "1.0");
            StringBuilder content = new StringBuilder(), encoded = new StringBuilder();
            for (Map.Entry<String, String> e : params.entrySet()) {
                content.append(content.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
                encoded.append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8")).append('&');
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("str", encoded + "sign=" + URLEncoder.encode(rsaSign(content.toString()), "UTF-8"));
            return data;
        });
        server.on("OrderPay/wxPayCreateOrder", r -> {
            Map<String, Object> order = unpaid(store, r.get("orderNumber"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appid", WX_APP_ID);
            data.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
            data.put("package", "Sign=WXPay");
            data.put("partnerid", WX_PARTNER_ID);
            data.put("prepayid", "wx" + md5(order.get("orderNumber") + ":" + order.get("orderPrice")).substring(0, 30));
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            // The app pay sign: MD5 of the fields in key order and the merchant key, upper case.
            StringBuilder content = new StringBuilder();
            for (Map.Entry<String, Object> e : new TreeMap<>(data).entrySet()) content.append(e.getKey()).append('=').append(e.getValue()).append('&');
            data.put("sign", md5(content + "key=" + WX_KEY).toUpperCase());
            return data;
        });
        server.on("pay/notify", r -> {
            Map<String, Object> order = unpaid(store, r.get("orderNumber"));
            order.put("payStatus", "1");
            order.put("payTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            List<String> ids = artworkIds(order);
            for (String id : ids) store.find("artworks", "artworkId", id).put("isSold", "1");
            store.table("carts").removeIf(row -> ids.contains(row.get("artworkId")));
            server.log("order " + order.get("orderNumber") + " paid");
            return null;
        });
    }

    /** The cart of a user grouped by seller, sellers in the order their first artwork was added. */
    private static List<Map<String, Object>> cart(Store store, String userId) {
        Map<Object, Map<String, Object>> groups = new LinkedHashMap<>();
        for (Map<String, Object> row : store.all("carts", "userId", userId)) {
            Map<String, Object> artwork = store.find("artworks", "artworkId", row.get("artworkId"));
            if (artwork == null) continue;
            Map<String, Object> group = groups.get(artwork.get("artworkUserId"));
            if (group == null) {
                group = Store.pick(AccountApi.user(store, (String) artwork.get("artworkUserId")), "userName", "heardUrl");
                group.put("list", new ArrayList<Map<String, Object>>());
                groups.put(artwork.get("artworkUserId"), group);
            }
            Map<String, Object> item = Store.pick(artwork, "artworkId", "artworkName", "artworkPrice");
            item.put("artworkImageUrl", ((String) artwork.get("artworkImageUrl")).split(",")[0]);
            item.put("artworkSize", size(artwork));
            ((List<Map<String, Object>>) group.get("list")).add(item);
        }
        return new ArrayList<>(groups.values());
    }

    /** An artwork's size as shown to buyers: length×width×height cm, or length×width cm without a height. */
    static String size(Map<String, Object> artwork) {
        String height = String.valueOf(artwork.get("artworkSizeHeight"));
        return artwork.get("artworkSizeLength") + "×" + artwork.get("artworkSizeWidth") + (height.isEmpty() ? "" : "×" + height) + "cm";
    }

    /** The artwork, which the user may buy: it exists, is someone else's and is not sold. */
    private static Map<String, Object> buyable(Store store, String userId, String artworkId) {
        Map<String, Object> artwork = store.need("artworks", "artworkId", artworkId, "作品不存在");
        if (userId.equals(artwork.get("artworkUserId"))) throw new ArtServer.Fail("不能购买自己的作品");
        if ("1".equals(artwork.get("isSold"))) throw new ArtServer.Fail(artwork.get("artworkName") + " 已售出");
        return artwork;
    }

    static List<String> artworkIds(Map<String, Object> order) {
        return Arrays.asList(((String) order.get("artworkIds")).split(","));
    }

    /** The order, which must still be unpaid. */
    private static Map<String, Object> unpaid(Store store, String orderNumber) {
        Map<String, Object> order = store.need("orders", "orderNumber", orderNumber, "订单不存在");
        if (!"0".equals(order.get("payStatus"))) throw new ArtServer.Fail("订单已支付");
        return order;
    }

    /** The id of the request's user, who must exist. */
    private static String userId(Store store, ArtServer.Request r) {
        return (String) AccountApi.user(store, r.get("userId")).get("userId");
    }

    private static Map<String, Object> defaultAddress(Store store, String userId) {
        for (Map<String, Object> row : store.all("addresses", "userId", userId)) {
            if ("1".equals(row.get("isDefault"))) return row;
        }
        return null;
    }

    /** The request's address, which must be one of the user's. */
    private static Map<String, Object> address(Store store, ArtServer.Request r) {
        Map<String, Object> row = store.find("addresses", "addressId", r.get("addressId"));
        if (row == null || !row.get("userId").equals(r.get("userId"))) throw new ArtServer.Fail("地址不存在");
        return row;
    }

    /** Sets the address fields of a row from an add or edit request. */
    private static void fill(Map<String, Object> row, ArtServer.Request r) {
        row.put("contact", r.need("contact", "请输入收件人"));
        row.put("contactNumber", r.need("contactNumber", "请输入手机号"));
        row.put("province", r.need("province", "请选择地区"));
        row.put("city", r.need("city", "请选择地区"));
        row.put("area", r.need("area", "请选择地区"));
        row.put("address", r.need("address", "请输入详细地址"));
    }

    private static String md5(String text) throws Exception {
        StringBuilder hex = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b));
        return hex.toString();
    }

    /** SHA256withRSA over the content with the merchant's key (made once per run), in Base64. */
    private static String rsaSign(String content) throws Exception {
        if (alipayKey == null) {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            alipayKey = generator.generateKeyPair().getPrivate();
        }
        Signature signature = Signature.getInstance("SHA256withRSA");
        signature.initSign(alipayKey);
        signature.update(content.getBytes(StandardCharsets.UTF_8));
        return Base64.getEncoder().encodeToString(signature.sign());
    }
}
