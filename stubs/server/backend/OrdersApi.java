// Part of the backend stand-in (the real server can't be had): the URLs of orders and payment (tasting and team-leader orders).
package backend;

import java.security.MessageDigest;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Tables: tasting_orders (seed_orders.json: a user's tasting orders, each with its inspection
 * parties in "persons"), lead_orders (team-leader orders; ActivitiesApi adds them, seed_orders.json
 * has a few) and tastings (seed_activities.json; the Home tasting list).
 * Order status: 3 unpaid, 1 paid, 2 cancelled, 4 refunded. An unpaid order has 30 minutes to be
 * paid (its pay_failed_time; once paid that field holds the payment time); past it, it is cancelled.
 */
public final class OrdersApi extends Api {

    private static final long PAY_WINDOW = 30 * 60 * 1000L;

    private OrdersApi() {
    }

    static void register() {
        on("/app/getOrderList", OrdersApi::tastingList);
        on("/app/orderDetail2_3_3", OrdersApi::tastingDetail);
        on("/app/cancelOrder", req -> cancel("tasting_orders", req));
        on("/app/tastingOrder", req -> payState("tasting_orders", req));
        on("/newtaseingorder/newtaseingorderpayment", OrdersApi::tastingPay);
        on("/projectbpm/pay0_call_back", OrdersApi::tastingPayZero);
        on("/app/getLeadersContributionOrderList", OrdersApi::leadersList);
        on("/app/getleadersContributonSearchOrderList", OrdersApi::leadersList);
        on("/app/getLeadersOrderDetail", OrdersApi::leadersDetail);
        on("/app/leadersPay", OrdersApi::leadersPay);
        on("/app/leadersOrder", req -> payState("lead_orders", req));
        on("/app/cancelLeadersOrder", req -> cancel("lead_orders", req));
        on("/projectselect/selecttaseingagency", OrdersApi::tastings);
        on("/tasting/page", req -> page(Store.find("tastings", "id", req.param("id")), "开始：", "begintime",
                "结束：", "endtime", "报名截止：", "sign_uptime", "", "content"));
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** Milliseconds left to pay an unpaid order (its deadline set on first sight); cancels it once past. */
    static long diff(String table, Map<String, Object> o) throws ParseException {
        if (!"3".equals(String.valueOf(o.get("status")))) return 0;
        SimpleDateFormat fmt = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String deadline = String.valueOf(o.get("pay_failed_time"));
        if (deadline.isEmpty()) {
            deadline = fmt.format(new Date(System.currentTimeMillis() + PAY_WINDOW));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("pay_failed_time", deadline);
            Store.update(table, o.get("id"), m);
        }
        long left = fmt.parse(deadline).getTime() - System.currentTimeMillis();
        if (left <= 0) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", 2);
            Store.update(table, o.get("id"), m);
            return 0;
        }
        return left;
    }

    private static boolean has(Object field, String name) {
        return name == null || name.isEmpty() || String.valueOf(field).contains(name);
    }

    private static Map<String, Object> list(List<Map<String, Object>> rows, Req req) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("list", Store.page(rows, req.intParam("page", 1), req.intParam("pagesize", 10)));
        return r;
    }

    /** GET uid, type (status), pagesize, page, name (optional: the order's or a party's name). */
    static Object tastingList(Req req) throws Exception {
        String name = req.param("name");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : Store.all("tasting_orders")) {
            if (!String.valueOf(o.get("uid")).equals(req.param("uid"))) continue;
            long diff = diff("tasting_orders", o);
            if (!String.valueOf(o.get("status")).equals(req.param("type"))) continue;
            boolean named = has(o.get("ordername"), name);
            for (Object p : (List<?>) o.get("persons")) named |= has(((Map<?, ?>) p).get("name"), name);
            if (!named) continue;
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : new String[]{"orderprice", "pay_failed_time", "status", "ordername", "ordercount", "refund_price", "ordercode"}) {
                r.put(k, o.get(k));
            }
            r.put("diff", diff);
            r.put("orderid", o.get("id"));
            rows.add(0, r);
        }
        return ok(list(rows, req));
    }

    /** GET orderid (and the list's status): the order with its inspection parties (listson). */
    static Object tastingDetail(Req req) throws Exception {
        Map<String, Object> o = Store.find("tasting_orders", "id", req.param("orderid"));
        if (o == null) return fail("404", "订单不存在");
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("diff", diff("tasting_orders", o));
        List<Object> listson = new ArrayList<>();
        for (Object p : (List<?>) o.get("persons")) listson.add(p);
        r.put("listson", listson);
        r.put("begintime", o.get("begintime"));
        r.put("endtime", o.get("endtime"));
        r.put("comboname", o.get("comboname"));
        r.put("comboprice", o.get("comboprice"));
        r.put("count", o.get("ordercount"));
        r.put("price", o.get("orderprice"));
        r.put("ordercode", o.get("ordercode"));
        r.put("pay_time", o.get("pay_time"));
        r.put("refund_price_total", o.get("refund_price"));
        r.put("taseingname", o.get("ordername"));
        r.put("status", o.get("status"));
        r.put("payment_method", 1);
        return ok(r);
    }

    /** GET orderid: an unpaid order becomes cancelled. */
    static Object cancel(String table, Req req) throws Exception {
        Map<String, Object> o = Store.find(table, "id", req.param("orderid"));
        if (o == null) return fail("404", "订单不存在");
        diff(table, o);
        if (!"3".equals(String.valueOf(o.get("status")))) return fail("201", "该订单不能取消");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 2);
        Store.update(table, o.get("id"), m);
        return ok(null);
    }

    /** GET orderid: "200" when paid, "300" when not (unpaid, cancelled or timed out). */
    static Object payState(String table, Req req) throws Exception {
        Map<String, Object> o = Store.find(table, "id", req.param("orderid"));
        if (o == null) return fail("404", "订单不存在");
        diff(table, o);
        if ("1".equals(String.valueOf(o.get("status")))) return ok(null);
        return fail("300", "订单未支付");
    }

    /** The app's WeChat prepay fields for an unpaid order, signed; the prepay id is kept on the order. */
    static Map<String, Object> prepay(String table, Map<String, Object> o) throws Exception {
        Map<String, Object> p = signedPrepay(System.currentTimeMillis());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("prepayid", p.get("prepayid"));
        Store.update(table, o.get("id"), m);
        return p;
    }

    /** The fields WeChat's PayReq takes, signed (MD5 over key=value&... in this order). */
    static Map<String, Object> signedPrepay(long now) throws Exception {
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("appid", "WX_APP_ID");
        p.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
        p.put("package", "Sign=WXPay");
        p.put("partnerid", "1900000109");
        p.put("prepayid", "wx" + Long.toHexString(now) + UUID.randomUUID().toString().substring(0, 8));
        p.put("timestamp", String.valueOf(now / 1000));
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : p.entrySet()) sb.append(e.getKey()).append('=').append(e.getValue()).append('&');
        StringBuilder sign = new StringBuilder();
        for (byte b : MessageDigest.getInstance("MD5").digest(sb.toString().getBytes("UTF-8"))) sign.append(String.format("%02X", b));
        p.put("sign", sign.toString());
        return p;
    }

    /** POST id: WeChat prepay of an unpaid tasting order ({code,msg,data} answer). */
    static Object tastingPay(Req req) throws Exception {
        Map<String, Object> o = Store.find("tasting_orders", "id", req.param("id"));
        if (o == null) return data(101, "订单不存在", null);
        diff("tasting_orders", o);
        if (!"3".equals(String.valueOf(o.get("status")))) return data(202, "订单已失效", null);
        return data(200, "成功", prepay("tasting_orders", o));
    }

    /** GET id: an unpaid tasting order of price 0 is paid at once. */
    static Object tastingPayZero(Req req) throws Exception {
        Map<String, Object> o = Store.find("tasting_orders", "id", req.param("id"));
        if (o == null) return data(101, "订单不存在", null);
        diff("tasting_orders", o);
        if (!"3".equals(String.valueOf(o.get("status")))) return data(202, "订单已失效", null);
        if (((Number) o.get("orderprice")).doubleValue() > 0) return data(250, "该订单需要支付", null);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("status", 1);
        m.put("pay_time", now());
        m.put("pay_failed_time", m.get("pay_time"));
        Store.update("tasting_orders", o.get("id"), m);
        return data(200, "成功", null);
    }

    private static final String[] LEAD_FIELDS = {"content", "taseingname", "leadprice", "username", "price",
            "pay_failed_time", "count", "status", "leadname", "orderid", "ordercode", "refund_price",
            "refund_time", "refund_type", "taseingbegintime", "taseingendtime"};

    private static Map<String, Object> lead(Map<String, Object> o, long diff) {
        Map<String, Object> r = new LinkedHashMap<>();
        for (String k : LEAD_FIELDS) r.put(k, o.get(k));
        r.put("orderid", o.get("id"));
        r.put("diff", diff);
        return r;
    }

    /** GET uid, type (status), pagesize, page, nameuser (search: the orderer's or a lead's name). */
    static Object leadersList(Req req) throws Exception {
        String name = req.param("nameuser");
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> o : Store.all("lead_orders")) {
            if (!String.valueOf(o.get("user_id")).equals(req.param("uid"))) continue;
            long diff = diff("lead_orders", o);
            if (!String.valueOf(o.get("status")).equals(req.param("type"))) continue;
            if (!has(o.get("username"), name) && !has(o.get("leadname"), name)) continue;
            rows.add(0, lead(o, diff));
        }
        return ok(list(rows, req));
    }

    /** GET orderid. */
    static Object leadersDetail(Req req) throws Exception {
        Map<String, Object> o = Store.find("lead_orders", "id", req.param("orderid"));
        if (o == null) return fail("404", "订单不存在");
        return ok(lead(o, diff("lead_orders", o)));
    }

    /** GET orderid: WeChat prepay of an unpaid team-leader order. */
    static Object leadersPay(Req req) throws Exception {
        Map<String, Object> o = Store.find("lead_orders", "id", req.param("orderid"));
        if (o == null) return fail("404", "订单不存在");
        diff("lead_orders", o);
        if (!"3".equals(String.valueOf(o.get("status")))) return fail("202", "订单已失效");
        return ok(prepay("lead_orders", o));
    }

    /** POST uid, pagesize, page: the tastings, latest start first ({code,msg,data} answer, a bare list). */
    static Object tastings(Req req) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (Map<String, Object> t : Store.all("tastings")) {
            Map<String, Object> r = new LinkedHashMap<>();
            for (String k : new String[]{"id", "appimg", "name", "content", "sign_uptime", "begintime", "endtime",
                    "share_title", "share_content"}) {
                r.put(k, t.get(k));
            }
            r.put("link", url(str(t.get("link")))); // the seed's page on this server
            rows.add(r);
        }
        rows.sort((a, b) -> String.valueOf(b.get("begintime")).compareTo(String.valueOf(a.get("begintime"))));
        return data(200, "成功", Store.page(rows, req.intParam("page", 1), req.intParam("pagesize", 10)));
    }
}
