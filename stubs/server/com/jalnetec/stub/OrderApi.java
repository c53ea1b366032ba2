/*
 * Part of the marketplace server stand-in: the life of an order after CartApi made it. The buyer's
 * lists (user/order), cancelling an unpaid order, reminders, shipping (user/order_deliver_info,
 * user/order_deliver, system/express_list), the express trace (user/order_express_info), receipt
 * (user/order_confirm), the seller's list of own artworks (Artist/sell_list) and the messages.
 *
 * The model. An order (table orders, see CartApi) may hold artworks of several sellers.
 *  - The buyer sees one row per order, shown by its first artwork and that artwork's seller, with
 *    the count and total of the whole order; its flags payStatus, deliverStatus, receiveStatus.
 *  - Each seller ships their own artworks of a paid order as one parcel (table parcels:
 *    orderNumber, sellerId, expressId, expressNumber, deliverTime, remindTime, the time the seller
 *    reminded the buyer). The order's deliverStatus becomes "1" (and deliverTime is set) once every
 *    seller of it has shipped.
 *  - The buyer confirms receipt of the whole order once it is shipped: receiveStatus "1" and
 *    receiveTime. That completes every seller's part; a seller's income from the order is the sum
 *    of their artworks' prices in it (share()), earned at receiveTime.
 *  - A seller sees one row per own artwork: on sale (isSold "0", also while an unpaid order holds
 *    it), or sold with the paid order that holds it: isDeliver ("1" once their parcel left),
 *    finishStatus (the order's receiveStatus), and orderPrice / artworkCount of their share.
 *  - The express trace of a parcel is made of the order's times: created, paid, shipped, received.
 *    The buyer's detail page shows the parcel of the order's first artwork (the one its row shows).
 * Reminders are push notices, written to the server's log ("push to <userId>: ...").
 */
package com.jalnetec.stub;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

class OrderApi {
    static void register(ArtServer server) {
        Store store = server.store;
        server.on("user/order", r -> {
            String userId = userId(store, r);
            List<Map<String, Object>> orders = new ArrayList<>();
            for (Map<String, Object> order : store.all("orders", "userId", userId)) {
                if (boughtType(order).equals(r.get("type")) || r.get("type").equals("0")) orders.add(order);
            }
            Collections.reverse(orders);
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> order : Store.page(orders, r.page(), HomeApi.PAGE)) {
                Map<String, Object> artwork = artworks(store, order, null).get(0);
                Map<String, Object> row = Store.pick(order, "orderNumber", "orderPrice", "payStatus", "deliverStatus", "receiveStatus");
                row.put("artworkUserId", artwork.get("artworkUserId"));
                row.putAll(Store.pick(AccountApi.user(store, (String) artwork.get("artworkUserId")), "userName", "heardUrl"));
                row.putAll(item(artwork));
                row.put("artworkCount", String.valueOf(CartApi.artworkIds(order).size()));
                data.add(row);
            }
            return data;
        });
        server.on("user/order_cancel", r -> {
            Map<String, Object> order = bought(store, r);
            if (!"0".equals(order.get("payStatus"))) throw new ArtServer.Fail("订单已支付，不能取消");
            store.table("orders").remove(order);
            return null;
        });
        server.on("user/order_remind", r -> {
            Map<String, Object> order = bought(store, r);
            if (!"1".equals(order.get("payStatus")) || "1".equals(order.get("deliverStatus"))) throw new ArtServer.Fail("订单不在待发货状态");
            for (String sellerId : sellers(store, order)) {
                if (parcel(store, order, sellerId) == null) server.log("push to " + sellerId + ": 买家提醒您发货，订单 " + order.get("orderNumber"));
            }
            return null;
        });
        server.on("user/order_remind_delivery", r -> {
            Map<String, Object> parcel = shipped(store, r);
            parcel.put("remindTime", now());
            Map<String, Object> order = store.find("orders", "orderNumber", parcel.get("orderNumber"));
            server.log("push to " + order.get("userId") + ": 卖家提醒您确认收货，订单 " + order.get("orderNumber"));
            return null;
        });
        server.on("user/order_confirm", r -> {
            Map<String, Object> order = bought(store, r);
            if (!"1".equals(order.get("deliverStatus"))) throw new ArtServer.Fail("订单尚未发货");
            if ("1".equals(order.get("receiveStatus"))) throw new ArtServer.Fail("订单已确认收货");
            order.put("receiveStatus", "1");
            order.put("receiveTime", now());
            return null;
        });
        server.on("user/order_deliver_info", r -> {
            Map<String, Object> order = sold(store, r);
            List<Map<String, Object>> mine = artworks(store, order, r.get("userId"));
            Map<String, Object> data = Store.pick(order, "addressContacts", "addressContactNumber", "address", "orderRemark");
            data.putAll(item(mine.get(0)));
            data.put("orderPrice", share(mine));
            return data;
        });
        server.on("user/order_deliver", r -> {
            Map<String, Object> order = sold(store, r);
            String sellerId = r.get("userId");
            if (parcel(store, order, sellerId) != null) throw new ArtServer.Fail("订单已发货");
            Map<String, Object> express = store.find("expressList", "expressId", r.need("expressId", "请选择快递公司"));
            if (express == null) throw new ArtServer.Fail("请选择快递公司");
            Map<String, Object> parcel = new LinkedHashMap<>();
            parcel.put("orderNumber", order.get("orderNumber"));
            parcel.put("sellerId", sellerId);
            parcel.put("expressId", express.get("expressId"));
            parcel.put("expressNumber", r.need("expressNumber", "请输入快递单号").trim());
            parcel.put("deliverTime", now());
            store.table("parcels").add(parcel);
            boolean all = true;
            for (String seller : sellers(store, order)) all &= parcel(store, order, seller) != null;
            if (all) {
                order.put("deliverStatus", "1");
                order.put("deliverTime", parcel.get("deliverTime"));
            }
            return null;
        });
        server.on("system/express_list", r -> {
            List<Map<String, Object>> data = new ArrayList<>();
            for (Map<String, Object> row : store.table("expressList")) data.add(Store.pick(row, "expressId", "expressName"));
            return data;
        });
        server.on("user/order_express_info", r -> {
            String userId = userId(store, r);
            Map<String, Object> order = store.need("orders", "orderNumber", r.get("orderNumber"), "订单不存在");
            // The buyer looks at the parcel of the order's first artwork; a seller at their own.
            String sellerId = userId.equals(order.get("userId")) ? (String) artworks(store, order, null).get(0).get("artworkUserId") : userId;
            List<Map<String, Object>> mine = artworks(store, order, sellerId);
            if (mine.isEmpty()) throw new ArtServer.Fail("订单不存在");
            Map<String, Object> parcel = parcel(store, order, sellerId);
            if (parcel == null) throw new ArtServer.Fail("订单尚未发货");
            String expressName = (String) store.find("expressList", "expressId", parcel.get("expressId")).get("expressName");
            Map<String, Object> express = new LinkedHashMap<>();
            express.put("expressName", expressName);
            express.put("expressNumber", parcel.get("expressNumber"));
            express.put("expressStatus", "1".equals(order.get("receiveStatus")) ? "已签收" : "运输中");
            express.put("expressTime", parcel.get("deliverTime"));
            List<Map<String, Object>> trace = new ArrayList<>();
            if ("1".equals(order.get("receiveStatus"))) trace.add(step(order.get("receiveTime"), "已签收，签收人：" + order.get("addressContacts")));
            trace.add(step(parcel.get("deliverTime"), "卖家已发货，" + expressName + " 运单号：" + parcel.get("expressNumber")));
            trace.add(step(order.get("payTime"), "买家已付款"));
            trace.add(step(order.get("createTime"), "订单已提交"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("orderInfo", item(mine.get(0)));
            data.put("expressInfo", express);
            data.put("expressList", trace);
            return data;
        });
        server.on("Artist/sell_list", r -> {
            String userId = userId(store, r);
            List<Map<String, Object>> rows = new ArrayList<>();
            for (Map<String, Object> artwork : store.all("artworks", "artworkUserId", userId)) {
                Map<String, Object> row = item(artwork);
                row.put("artworkId", artwork.get("artworkId"));
                row.put("isSold", artwork.get("isSold"));
                row.put("isDeliver", "0");
                row.put("finishStatus", "0");
                row.put("orderNumber", "");
                row.put("orderPrice", "");
                row.put("artworkCount", "");
                Map<String, Object> order = paidOrder(store, artwork.get("artworkId"));
                if (order != null) {
                    List<Map<String, Object>> mine = artworks(store, order, userId);
                    row.put("isDeliver", parcel(store, order, userId) == null ? "0" : "1");
                    row.put("finishStatus", order.get("receiveStatus"));
                    row.put("orderNumber", order.get("orderNumber"));
                    row.put("orderPrice", share(mine));
                    row.put("artworkCount", String.valueOf(mine.size()));
                }
                if (r.get("type").equals("0") || soldType(row).equals(r.get("type"))) rows.add(row);
            }
            return Store.page(rows, r.page(), HomeApi.PAGE);
        });
        server.on("user/message_list", r -> messages(store, userId(store, r)));
    }

    /** The user's messages: the seller's paid orders still to ship (sellList), the buyer's shipped
     * orders not yet received (buyList). user/info counts them as the unread messages. */
    static Map<String, Object> messages(Store store, String userId) {
        List<Map<String, Object>> sellList = new ArrayList<>();
        for (Map<String, Object> order : store.all("orders", "payStatus", "1")) {
            List<Map<String, Object>> mine = artworks(store, order, userId);
            if (mine.isEmpty() || parcel(store, order, userId) != null) continue;
            Map<String, Object> row = Store.pick(order, "orderNumber");
            row.putAll(item(mine.get(0)));
            row.put("orderPrice", share(mine));
            sellList.add(row);
        }
        List<Map<String, Object>> buyList = new ArrayList<>();
        for (Map<String, Object> order : store.all("orders", "userId", userId)) {
            if (!boughtType(order).equals("3")) continue;
            Map<String, Object> row = item(artworks(store, order, null).get(0));
            Object reminded = null;
            for (Map<String, Object> parcel : store.all("parcels", "orderNumber", order.get("orderNumber"))) {
                if (parcel.get("remindTime") != null) reminded = parcel.get("remindTime");
            }
            row.put("messageContent", reminded != null ? "卖家提醒您确认收货" : "您购买的作品已发货，请注意查收");
            row.put("messageTime", reminded != null ? reminded : order.get("deliverTime"));
            buyList.add(row);
        }
        Collections.reverse(sellList);
        Collections.reverse(buyList);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("buyList", buyList);
        data.put("sellList", sellList);
        return data;
    }

    /** The artworks of the order, in its order; only the seller's when sellerId is not null. */
    static List<Map<String, Object>> artworks(Store store, Map<String, Object> order, String sellerId) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (String id : CartApi.artworkIds(order)) {
            Map<String, Object> artwork = store.find("artworks", "artworkId", id);
            if (sellerId == null || sellerId.equals(artwork.get("artworkUserId"))) list.add(artwork);
        }
        return list;
    }

    /** The sum of the artworks' prices: a seller's share of an order. */
    static String share(List<Map<String, Object>> artworks) {
        double sum = 0;
        for (Map<String, Object> artwork : artworks) sum += Double.parseDouble((String) artwork.get("artworkPrice"));
        return String.format(Locale.ROOT, "%.2f", sum);
    }

    /** The buyer's tab of an order: "1" unpaid, "2" paid not shipped, "3" shipped not received, "4" complete. */
    private static String boughtType(Map<String, Object> order) {
        if ("0".equals(order.get("payStatus"))) return "1";
        if ("0".equals(order.get("deliverStatus"))) return "2";
        return "0".equals(order.get("receiveStatus")) ? "3" : "4";
    }

    /** The seller's tab of a sell_list row: "1" on sale, "2" sold not shipped, "3" shipped not received, "4" complete. */
    private static String soldType(Map<String, Object> row) {
        if ("0".equals(row.get("isSold"))) return "1";
        if ("0".equals(row.get("isDeliver"))) return "2";
        return "0".equals(row.get("finishStatus")) ? "3" : "4";
    }

    /** The fields of an artwork that order rows show. */
    private static Map<String, Object> item(Map<String, Object> artwork) {
        Map<String, Object> item = Store.pick(artwork, "artworkName", "artworkPrice");
        item.put("artworkImageUrl", ((String) artwork.get("artworkImageUrl")).split(",")[0]);
        item.put("artworkSize", CartApi.size(artwork));
        return item;
    }

    private static List<String> sellers(Store store, Map<String, Object> order) {
        List<String> sellers = new ArrayList<>();
        for (Map<String, Object> artwork : artworks(store, order, null)) {
            if (!sellers.contains(artwork.get("artworkUserId"))) sellers.add((String) artwork.get("artworkUserId"));
        }
        return sellers;
    }

    private static Map<String, Object> parcel(Store store, Map<String, Object> order, String sellerId) {
        for (Map<String, Object> parcel : store.all("parcels", "orderNumber", order.get("orderNumber"))) {
            if (parcel.get("sellerId").equals(sellerId)) return parcel;
        }
        return null;
    }

    /** The paid order that holds the artwork, or null. */
    private static Map<String, Object> paidOrder(Store store, Object artworkId) {
        for (Map<String, Object> order : store.all("orders", "payStatus", "1")) {
            if (CartApi.artworkIds(order).contains(String.valueOf(artworkId))) return order;
        }
        return null;
    }

    /** The request's order, which must be the user's own purchase. */
    private static Map<String, Object> bought(Store store, ArtServer.Request r) {
        Map<String, Object> order = store.find("orders", "orderNumber", r.get("orderNumber"));
        if (order == null || !order.get("userId").equals(userId(store, r))) throw new ArtServer.Fail("订单不存在");
        return order;
    }

    /** The request's order, which must be paid and hold artworks of the user. */
    private static Map<String, Object> sold(Store store, ArtServer.Request r) {
        Map<String, Object> order = store.find("orders", "orderNumber", r.get("orderNumber"));
        if (order == null || artworks(store, order, userId(store, r)).isEmpty()) throw new ArtServer.Fail("订单不存在");
        if (!"1".equals(order.get("payStatus"))) throw new ArtServer.Fail("订单未支付");
        return order;
    }

    /** The user's parcel of the request's order, which must be shipped and not yet received. */
    private static Map<String, Object> shipped(Store store, ArtServer.Request r) {
        Map<String, Object> order = sold(store, r);
        Map<String, Object> parcel = parcel(store, order, r.get("userId"));
        if (parcel == null) throw new ArtServer.Fail("订单尚未发货");
        if ("1".equals(order.get("receiveStatus"))) throw new ArtServer.Fail("买家已确认收货");
        return parcel;
    }

    private static Map<String, Object> step(Object time, String context) {
        Map<String, Object> step = new LinkedHashMap<>();
        step.put("time", time);
        step.put("context", context);
        return step;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String userId(Store store, ArtServer.Request r) {
        return (String) AccountApi.user(store, r.get("userId")).get("userId");
    }
}
