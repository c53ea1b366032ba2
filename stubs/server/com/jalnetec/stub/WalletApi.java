/*
 * Part of the marketplace server stand-in: the wallet (user/wallet, user/balance_info,
 * system/bank_list, user/wallet_put_forward).
 *
 * Income model: nothing is credited at the moment an order is received; a seller's income records
 * are derived from the stored orders whenever they are asked for. Every received order
 * (receiveStatus "1", set by user/order_confirm with its receiveTime) gives each seller whose
 * artworks it holds one record: dataId = the orderNumber (one record per order for a seller),
 * orderPrice = that seller's share (OrderApi.share), orderServiceCharge = SERVICE_RATE
 * (5%) of it rounded to the cent, balance = the net amount (orderPrice - orderServiceCharge),
 * dateTime = the receiveTime; newest first.
 * A user's balance = the sum of the net amounts - the sum of the withdrawals.
 *
 * Table withdrawals: userId, bankId, cardNumber, money, title, dateTime, isTransfer ("0": under
 * way; paying it out to the card is the operator's act outside the app). A withdrawal lowers the
 * balance as soon as it is applied for.
 */
package com.jalnetec.stub;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class WalletApi {
    /** The platform's service charge on a sale. */
    static final BigDecimal SERVICE_RATE = new BigDecimal("0.05");

    static void register(ArtServer server) {
        Store store = server.store;
        server.on("user/wallet", r -> {
            String userId = (String) AccountApi.user(store, r.get("userId")).get("userId");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("userBalance", money(balance(store, userId)));
            if ("1".equals(r.get("type"))) {
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> record : Store.page(incomes(store, userId), r.page(), HomeApi.PAGE)) {
                    Map<String, Object> row = Store.pick(record, "dataId", "title", "dateTime");
                    row.put("money", record.get("balance"));
                    list.add(row);
                }
                data.put("balanceList", list);
            } else if ("2".equals(r.get("type"))) {
                List<Map<String, Object>> rows = store.all("withdrawals", "userId", userId);
                Collections.reverse(rows);
                List<Map<String, Object>> list = new ArrayList<>();
                for (Map<String, Object> row : Store.page(rows, r.page(), HomeApi.PAGE)) {
                    list.add(Store.pick(row, "title", "dateTime", "money", "isTransfer"));
                }
                data.put("putForwardList", list);
            }
            return data;
        });
        server.on("user/balance_info", r -> {
            String userId = (String) AccountApi.user(store, r.get("userId")).get("userId");
            Map<String, Object> order = store.find("orders", "orderNumber", r.get("dataId"));
            Map<String, Object> record = order == null || !"1".equals(order.get("receiveStatus")) ? null : income(store, order, userId);
            if (record == null) throw new ArtServer.Fail("收入记录不存在");
            return Store.pick(record, "orderPrice", "orderServiceCharge", "balance");
        });
        server.on("system/bank_list", r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Map<String, Object> bank : store.table("bankList")) list.add(Store.pick(bank, "bankId", "bankName"));
            return list;
        });
        server.on("user/wallet_put_forward", r -> {
            String userId = (String) AccountApi.user(store, r.get("userId")).get("userId");
            Map<String, Object> bank = store.need("bankList", "bankId", r.need("bankId", "请选择银行"), "请选择银行");
            String card = r.need("cardNumber", "请输入银行卡号");
            if (!card.matches("\\d{12,19}")) throw new ArtServer.Fail("请输入正确的银行卡号");
            BigDecimal amount;
            try {
                amount = new BigDecimal(r.need("money", "请输入提现金额"));
            } catch (NumberFormatException e) {
                throw new ArtServer.Fail("请输入正确的提现金额");
            }
            if (amount.signum() <= 0 || amount.stripTrailingZeros().scale() > 2) throw new ArtServer.Fail("请输入正确的提现金额");
            if (amount.compareTo(balance(store, userId)) > 0) throw new ArtServer.Fail("提现金额超过可提现余额");
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("userId", userId);
            row.put("bankId", bank.get("bankId"));
            row.put("cardNumber", card);
            row.put("money", money(amount));
            row.put("title", "提现到" + bank.get("bankName") + "(尾号" + card.substring(card.length() - 4) + ")");
            row.put("dateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
            row.put("isTransfer", "0");
            store.table("withdrawals").add(row);
            return null;
        });
    }

    /** The seller's income records, newest receipt first. */
    private static List<Map<String, Object>> incomes(Store store, String userId) {
        List<Map<String, Object>> records = new ArrayList<>();
        for (Map<String, Object> order : store.all("orders", "receiveStatus", "1")) {
            Map<String, Object> record = income(store, order, userId);
            if (record != null) records.add(0, record);
        }
        records.sort((a, b) -> ((String) b.get("dateTime")).compareTo((String) a.get("dateTime")));
        return records;
    }

    /** The seller's record of a received order, or null when none of its artworks is theirs. */
    private static Map<String, Object> income(Store store, Map<String, Object> order, String userId) {
        List<Map<String, Object>> mine = OrderApi.artworks(store, order, userId);
        if (mine.isEmpty()) return null;
        BigDecimal price = new BigDecimal(OrderApi.share(mine));
        List<String> names = new ArrayList<>();
        for (Map<String, Object> artwork : mine) names.add("《" + artwork.get("artworkName") + "》");
        BigDecimal charge = price.multiply(SERVICE_RATE).setScale(2, RoundingMode.HALF_UP);
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("dataId", order.get("orderNumber"));
        record.put("title", "出售" + String.join("、", names));
        record.put("dateTime", order.get("receiveTime"));
        record.put("orderPrice", money(price));
        record.put("orderServiceCharge", money(charge));
        record.put("balance", money(price.subtract(charge)));
        return record;
    }

    private static BigDecimal balance(Store store, String userId) {
        BigDecimal balance = BigDecimal.ZERO;
        for (Map<String, Object> record : incomes(store, userId)) balance = balance.add(new BigDecimal((String) record.get("balance")));
        for (Map<String, Object> row : store.all("withdrawals", "userId", userId)) balance = balance.subtract(new BigDecimal((String) row.get("money")));
        return balance;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
