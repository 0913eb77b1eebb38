// Stand-in for the shop's HTTP backend (see ShopBackend): cart, addresses, checkout, orders,
// payment and refunds, all computed from the in-memory state.
package shopstub;

import java.util.*;

import static shopstub.ShopBackend.*;

final class Trade {
    private Trade() { }

    static final long SHIP_DELAY = Long.getLong("shop.shipDelaySeconds", 30) * 1000;
    /** A WeChat payment the app never confirms (cancelled in WeChat) lapses after this; the order is unpaid again. */
    static final long WX_PAY_TIMEOUT = Long.getLong("shop.wxPayTimeoutSeconds", 120) * 1000;

    static void routes(ShopBackend b) {
        cart(b);
        addresses(b);
        orders(b);
        refunds(b);
    }

    // ---------------------------------------------------------------- cart

    static void cart(ShopBackend b) {
        b.on("mall/api/shoppingCart/list", r -> {
            U u = me(r);
            var lines = u.cart.stream().map(l -> cartBean(b, l)).toList();
            var co = map(b.cat.get("company"));
            return m("cartCompanies", lines.isEmpty() ? List.of() : List.of(m("companyId", str(co, "companyId"),
                    "companyName", str(co, "companyName"), "updateTime", now(), "cartProducts", lines)),
                    "totalPrice", num(cartTotals(b, u), "calcTotalPrice"));
        });
        b.on("mall/api/shoppingCart/totalPrice", r -> cartTotals(b, me(r)));
        b.on("mall/api/shoppingCart/add", r -> { addToCart(b, me(r), r.s("productId"), r.i("proNumber", 1)); return null; });
        b.on("mall/api/shoppingCart/batchAdd", r -> {
            U u = me(r);
            var l = maps(r.p.get("productList"));
            if (l.isEmpty()) throw new Fail(400, "请选购商品");
            for (var x : l) addToCart(b, u, str(x, "productId"), qty(x));
            return null;
        });
        b.on("mall/api/shoppingCart/update", r -> {
            var l = line(me(r), r.s("shoppingCartId"));
            int n = r.i("proNumber", 1);
            checkQty(b.prod(str(l, "productId")), n);
            l.put("proNumber", n);
            return null;
        });
        b.on("mall/api/shoppingCart/replace", r -> {
            U u = me(r);
            var l = one(u.cart, "productId", r.s("oldProductId"), "购物车中没有该商品");
            int n = r.i("proNumber", r.i("num", inum(l, "proNumber")));
            checkQty(b.prod(r.s("newProductId")), n);
            u.cart.removeIf(x -> x != l && str(x, "productId").equals(r.s("newProductId")));
            l.put("productId", r.s("newProductId"));
            l.put("proNumber", n);
            return cartBean(b, l);
        });
        b.on("mall/api/shoppingCart/checkV2", r -> { line(me(r), r.s("shoppingCartId")).put("checked", r.i("checked", 1)); return null; });
        b.on("mall/api/shoppingCart/checkV2All", r -> { me(r).cart.forEach(l -> l.put("checked", r.i("checked", 1))); return null; });
        b.on("mall/api/shoppingCart/deleteV2", r -> { me(r).cart.remove(line(me(r), r.s("shoppingCartId"))); return null; });
        b.on("mall/api/shoppingCart/deleteBatch", r -> {
            var ids = r.l("shoppingCartIdList");
            if (ids.isEmpty()) throw new Fail(400, "请先选择商品");
            me(r).cart.removeIf(l -> ids.contains(str(l, "shoppingCartId")));
            return null;
        });
        b.on("mall/api/shoppingCart/cleanUp", r -> { me(r).cart.removeIf(l -> inum(b.prod(str(l, "productId")), "stock") <= 0); return null; });
        b.on("mall/api/shoppingCart/productBuyNowCheck", r -> { me(r); checkQty(b.prod(r.s("productId")), r.i("proNumber", 1)); return null; });
        b.on("mall/api/shoppingCart/productListBuyNowCheck", r -> {
            me(r);
            var l = maps(r.p.get("products"));
            if (l.isEmpty()) throw new Fail(400, "请选购商品");
            for (var x : l) checkQty(b.prod(str(x, "productId")), qty(x));
            return null;
        });
        b.on("mall/api/shoppingCart/anotherOrder", r -> {
            U u = me(r);
            for (var l : lines(order(b, u, r.s("orderId"))))
                if (inum(l, "giveFlag") == 0 && inum(b.prod(str(l, "productId")), "stock") > 0)
                    addToCart(b, u, str(l, "productId"), Math.max(inum(l, "proNumber"), inum(b.prod(str(l, "productId")), "minQuantity")));
            return null;
        });
    }

    static int qty(Map<String, Object> x) {
        for (String k : new String[]{"buyNumber", "proNumber", "num"}) if (x.get(k) != null) return inum(x, k);
        return 1;
    }

    static Map<String, Object> line(U u, String cartId) {
        return one(u.cart, "shoppingCartId", cartId, "购物车商品不存在");
    }

    static void checkQty(Map<String, Object> p, int n) {
        if (inum(p, "stock") <= 0) throw new Fail(400, str(p, "proName") + " 已售罄");
        if (n < inum(p, "minQuantity")) throw new Fail(400, "最低" + inum(p, "minQuantity") + "起卖");
        int mul = Math.max(1, inum(p, "multiplyQuantity"));
        if (mul > 1 && n % mul != 0) throw new Fail(400, "请输入合适的加倍数");
        if (n > inum(p, "stock")) throw new Fail(400, str(p, "proName") + " 库存不足，剩余" + inum(p, "stock"));
    }

    static void addToCart(ShopBackend b, U u, String productId, int n) {
        var p = b.prod(productId);
        var l = one(u.cart, "productId", productId, null);
        int mul = Math.max(1, inum(p, "multiplyQuantity"));
        int total = Math.max(n + (l == null ? 0 : inum(l, "proNumber")), inum(p, "minQuantity"));
        total = (total + mul - 1) / mul * mul; // a list's "+1" is rounded up to the next allowed quantity
        checkQty(p, total);
        if (l == null) u.cart.add(0, m("shoppingCartId", b.id(), "productId", productId, "proNumber", total, "checked", 1, "updateTime", now()));
        else { l.put("proNumber", total); l.put("updateTime", now()); }
    }

    /** CartShopListResponse.CartProducts. */
    static Map<String, Object> cartBean(ShopBackend b, Map<String, Object> l) {
        var p = b.prod(str(l, "productId"));
        var co = map(b.cat.get("company"));
        return m("shoppingCartId", str(l, "shoppingCartId"), "productId", str(p, "productId"), "proNumber", inum(l, "proNumber"),
                "checked", inum(l, "checked"), "proName", str(p, "proName"), "proBrand", str(p, "proBrand"), "proModel", str(p, "proModel"),
                "proCode", "P" + str(p, "productId"), "proIconUrl", Shop.icon(p), "proPrice", num(p, "proPrice"), "showPrice", 0,
                "latelyPrice", num(p, "proPrice"), "minQuantity", inum(p, "minQuantity"), "multiplyQuantity", inum(p, "multiplyQuantity"),
                "orderLimit", inum(p, "stock"), "userLimit", 0, "periodBuyTotal", 0, "paymentDayStatus", 0, "transportType", 0,
                "releaseFlag", Shop.release(p), "subtractFlag", num(p, "originPrice") > num(p, "proPrice") ? 1 : 0,
                "subtractPrice", r2(num(p, "originPrice") - num(p, "proPrice")), "companyId", str(co, "companyId"),
                "companyName", str(co, "companyName"), "updateTime", str(l, "updateTime"), "activityViewList", Shop.views(b, p),
                "firstLevelTagId", Shop.tagId(p, "t1"), "firstLevelTagName", Shop.tagName(p, "t1"),
                "secondLevelTagId", Shop.tagId(p, "t2"), "secondLevelTagName", Shop.tagName(p, "t2"));
    }

    static Map<String, Object> cartTotals(ShopBackend b, U u) {
        List<Map<String, Object>> ls = new ArrayList<>();
        for (var l : u.cart)
            if (inum(l, "checked") == 1 && inum(b.prod(str(l, "productId")), "stock") > 0)
                ls.add(m("productId", str(l, "productId"), "proNumber", inum(l, "proNumber"), "price", num(b.prod(str(l, "productId")), "proPrice")));
        var pr = price(b, u, ls, null);
        double calc = num(pr, "origin") - num(pr, "action"), free = num(b.cat, "freeShipping");
        return m("productTotalPrice", r2(num(pr, "origin")), "reducedTotalPrice", r2(num(pr, "action")), "calcTotalPrice", r2(calc),
                "coldOriginPrice", 0, "expressPriceFlag", calc >= free ? 1 : 0, "freeShippingShortfall", r2(Math.max(0, free - calc)),
                "activityPriceList", maps(pr.get("promos")).stream().filter(x -> num(x, "actionAmount") > 0)
                        .map(x -> m("name", x.get("promotionActivityName"), "price", x.get("actionAmount"))).toList());
    }

    // ---------------------------------------------------------------- addresses

    static void addresses(ShopBackend b) {
        b.on("mall/api/userReceiptAddress/list", r -> me(r).addrs);
        b.on("mall/api/userReceiptAddress/addAndUpdate", r -> Shop.saveAddress(b, me(r), r.p));
        b.on("mall/api/userReceiptAddress/del", r -> {
            U u = me(r);
            var a = addr(u, r.s("userReceiptAddressId"));
            u.addrs.remove(a);
            if (inum(a, "isDefault") == 1 && !u.addrs.isEmpty()) u.addrs.get(0).put("isDefault", 1);
            return null;
        });
        b.on("mall/api/userReceiptAddress/defaultAddress", r -> {
            U u = me(r);
            var a = addr(u, r.s("userReceiptAddressId"));
            u.addrs.forEach(x -> x.put("isDefault", x == a ? 1 : 0));
            return null;
        });
        b.on("mall/api/userReceiptAddress/findAddress", r -> {
            U u = me(r);
            if (r.has("userReceiptAddressId")) return addr(u, r.s("userReceiptAddressId"));
            // no default address: an empty address (the checkout then says "没有默认收货地址")
            return u.addrs.stream().filter(a -> inum(a, "isDefault") == 1).findFirst().orElse(m());
        });
        b.on("mall/api/user/center/order/updateAddress", r -> {
            U u = me(r);
            var o = order(b, u, r.s("orderId"));
            if (inum(o, "handOverFlag") != 1) throw new Fail(400, "当前订单状态不可修改地址");
            o.put("address", new LinkedHashMap<>(addr(u, r.s("userReceiptAddressId"))));
            return null;
        });
    }

    static Map<String, Object> addr(U u, String id) {
        return one(u.addrs, "userReceiptAddressId", id, "请选择收货地址");
    }

    // ---------------------------------------------------------------- checkout and orders

    static void orders(ShopBackend b) {
        b.on("mall/api/mallOrder/confirmOrder", r -> confirm(b, me(r), r));
        b.on("mall/api/mallMix/orderPreview", r -> { r.p.put("confirmType", 9); return confirm(b, me(r), r); });
        b.on("mall/api/mallOrder/confirmExpressPrice", r -> {
            U u = me(r);
            var c = u.confirms.get(r.s("confirmOrderId"));
            if (c == null) throw new Fail(400, "订单信息已失效，请重新下单");
            var ls = lines(c);
            ls.addAll(More.offerLines(b, ls, maps(r.p.get("offerProductList"))));
            var pr = price(b, u, ls, r.s("couponId"));
            return m("confirmOrderId", r.s("confirmOrderId"), "confirmPrice", pr.get("pay"), "couponPrice", pr.get("couponPrice"),
                    "expressPrice", pr.get("express"), "originalExpressPrice", num(b.cat, "freight"), "vipPrice", pr.get("vipPrice"),
                    "confirmActionAmount", pr.get("action"));
        });
        b.on("mall/api/mallOrder/submitOrder", r -> {
            U u = me(r);
            var ls = orderLines(b, u, r);
            ls.addAll(More.offerLines(b, ls, maps(r.p.get("offerProductList"))));
            if (!r.has("userReceiptAddressId")) throw new Fail(400, "请选择收货地址");
            var a = addr(u, r.s("userReceiptAddressId"));
            for (var l : ls) {
                var p = b.prod(str(l, "productId"));
                if (inum(l, "proNumber") > inum(p, "stock") && r.i("outOfStockAction", 0) != 1)
                    throw new Fail(400, str(p, "proName") + " 库存不足，剩余" + inum(p, "stock"));
            }
            var pr = price(b, u, ls, r.s("couponId"));
            String id = b.id();
            List<Map<String, Object>> ol = new ArrayList<>();
            double ratio = num(pr, "origin") <= 0 ? 0 : (num(pr, "pay") - num(pr, "express")) / num(pr, "origin");
            for (var l : ls) {
                var p = b.prod(str(l, "productId"));
                int n = Math.min(inum(l, "proNumber"), inum(p, "stock"));
                if (n <= 0) continue;
                p.put("stock", inum(p, "stock") - n);
                p.put("sales", inum(p, "sales") + n);
                ol.add(m("id", b.id(), "productId", str(p, "productId"), "proNumber", n, "price", num(l, "price"),
                        "paid", r2(num(l, "price") * ratio), "giveFlag", 0, "refunded", 0));
            }
            for (var promo : maps(pr.get("promos")))
                for (var g : maps(promo.get("actionSkuDtos")))
                    ol.add(m("id", b.id(), "productId", str(g, "actionProductId"), "proNumber", inum(g, "actionProductNum"), "price", 0,
                            "paid", 0, "giveFlag", 1, "refunded", 0));
            if (ol.isEmpty()) throw new Fail(400, "商品库存不足");
            var coupon = map(pr.get("coupon"));
            if (!coupon.isEmpty()) coupon.put("used", 1);
            int type = r.i("confirmType", 2);
            if (type == 1) u.cart.removeIf(c -> inum(c, "checked") == 1 && ol.stream().anyMatch(x -> str(x, "productId").equals(str(c, "productId"))));
            if (type == 9) u.mix.remove(r.s("mallMixId"));
            var o = m("orderId", id, "orderNo", "SO" + now().replaceAll("\\D", "").substring(0, 8) + id,
                    "addTime", now(), "expireDate", time(30 * 60_000L), "handOverFlag", 1, "confirmType", type, "lines", ol,
                    "originPrice", pr.get("origin"), "actionAmount", pr.get("action"), "couponPrice", pr.get("couponPrice"),
                    "coupon", coupon.isEmpty() ? null : Shop.couponBean(coupon, true), "couponRef", coupon.isEmpty() ? null : coupon,
                    "vipPrice", pr.get("vipPrice"), "vipDiscount", pr.get("discount"), "expressPrice", pr.get("express"),
                    "orderPrice", pr.get("pay"), "address", new LinkedHashMap<>(a), "remark", r.s("remark"),
                    "followPdfPrint", r.i("followPdfPrint", 0), "orderCategory", r.i("orderCategory", 1),
                    "mallVipProductId", r.s("mallVipProductId"), "wayCode", "", "promos", pr.get("promos"));
            u.orders.add(0, o);
            return m("orderId", id, "orderNo", o.get("orderNo"), "orderPrice", o.get("orderPrice"));
        });
        for (String path : new String[]{"mall/api/mallOrder/unifiedPay", "boss/api/frontend/backendPay", "mall/api/financeShopping/settlement"})
            b.on(path, r -> {
                U u = me(r);
                String what;
                if (path.startsWith("boss")) {
                    if (!u.backend) throw new Fail(400, "未开通后仓");
                    double due = More.backendDue(b);
                    if (due <= 0) throw new Fail(400, "暂无待还金额");
                    b.backend.put("repaid", num(b.backend, "repaid") + due);
                    list(b.backend.get("returns")).add(0, m("returnedNo", "RM" + now().replaceAll("\\D", "").substring(0, 8) + b.id(),
                            "returnedTime", now(), "returnedMoney", due, "payType", 2)); // paid online: a 充值回款 row
                    what = "backend";
                } else if (path.contains("financeShopping")) {
                    var f = More.iou(b, r.s("financeShoppingId"));
                    if (inum(f, "orderStatus") == 2) throw new Fail(400, "该白条已结款");
                    f.put("orderStatus", 2);
                    f.put("repaidTime", now());
                    what = str(f, "financeShoppingId");
                } else {
                    var o = order(b, u, r.s("orderId"));
                    if (inum(o, "handOverFlag") != 1) throw new Fail(400, "订单状态已变更，无需支付");
                    o.put("wayCode", r.s("wayCode"));
                    if (r.s("wayCode").startsWith("WX")) {
                        o.put("handOverFlag", 7); // 支付中 until the app reports WeChat's result (detail with needCheck=1)
                        o.put("payStartedAt", System.currentTimeMillis());
                    } else {
                        o.put("handOverFlag", 4);
                        o.put("paidAt", System.currentTimeMillis());
                    }
                    what = str(o, "orderId");
                }
                String payId = "PAY" + b.id();
                System.out.println("[shop-backend] payment " + payId + " for " + what + " via " + r.s("wayCode") + " accepted");
                // Apart from a fresh nonce, timestamp and prepayId, the WeChat request returned
                // here has fixed values, with an appid of "wx_stub" and a sign of "stub". A real
                // WeChat Pay app request carries the merchant's appid and a signature computed
                // over these fields, which this stub does not produce. This stub never learns a
                // result from WeChat. An order in state 7 becomes paid only when the app asks for
                // the detail with needCheck=1, or it returns to unpaid after WX_PAY_TIMEOUT.
                Object data = r.s("wayCode").startsWith("WX") ? m("appid", "wx_stub", "partnerId", "1900000109", "prepayId", "wx" + payId,
                        "packageValue", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().substring(0, 16),
                        "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub")
                        : b.base() + "pay/" + payId;
                return m("payData", data, "payOrderId", payId);
            });
        b.on("mall/api/mallOrder/detail", r -> {
            var o = order(b, me(r), r.s("orderId"));
            if (r.i("needCheck", 0) == 1 && inum(o, "handOverFlag") == 7) { // WeChat said paid: the channel confirms it
                o.put("handOverFlag", 4);
                o.put("paidAt", System.currentTimeMillis());
            }
            return orderDetail(b, me(r), o);
        });
        b.on("mall/api/mallOrder/complete", r -> {
            var o = order(b, me(r), r.s("orderId"));
            if (inum(o, "handOverFlag") != 5) throw new Fail(400, "订单未发货，不能确认收货");
            o.put("handOverFlag", 2);
            o.put("completeTime", now());
            return null;
        });
        b.on("mall/api/mallOrder/delete", r -> {
            U u = me(r);
            var o = order(b, u, r.s("orderId"));
            int f = inum(o, "handOverFlag");
            if (r.s("type").equals("1")) {
                if (f != 2 && f != 3) throw new Fail(400, "只能删除已完成或已取消的订单");
                u.orders.remove(o);
            } else {
                if (f != 1) throw new Fail(400, "只能取消待支付的订单");
                cancel(b, o);
            }
            return null;
        });
        b.on("mall/api/mallOrder/orderExpressList", r -> express(b, order(b, me(r), r.s("orderId"))));
        b.on("mall/api/user/center/order/page", r -> {
            U u = me(r);
            int st = r.i("status", 999);
            String kw = firstOf(r, "keyWords", "proName", "searchKey", "orderNo");
            List<Map<String, Object>> l = new ArrayList<>();
            for (var o : u.orders) {
                int f = inum(tick(b, o), "handOverFlag");
                if (st != 999 && st != 0 && !(st == f || (st == 1 && f == 7))) continue;
                if (!kw.isEmpty() && !str(o, "orderNo").contains(kw) && lines(o).stream().noneMatch(x -> str(b.prod(str(x, "productId")), "proName").contains(kw)))
                    continue;
                var rf = one(u.refunds, "orderId", str(o, "orderId"), null);
                l.add(m("orderId", str(o, "orderId"), "orderNo", str(o, "orderNo"), "handOverFlag", f, "expireDate", str(o, "expireDate"),
                        "orderPrice", num(o, "orderPrice"), "originalPrice", num(o, "originPrice"), "expressPrice", num(o, "expressPrice"),
                        "discount", r2(num(o, "actionAmount") + num(o, "couponPrice") + num(o, "vipPrice")),
                        "refundNo", rf == null ? "" : str(rf, "refundNo"), "refundPrice", rf == null ? 0 : num(rf, "refundAmount"),
                        "totalProducts", lines(o).stream().mapToInt(x -> inum(x, "proNumber")).sum(), "addTime", str(o, "addTime"),
                        "details", lines(o).stream().map(x -> productDto(b, x)).toList()));
            }
            return page(l, r);
        });
        b.on("mall/api/user/center/order/statistics", r -> {
            U u = me(r);
            Map<Integer, Integer> c = new HashMap<>();
            for (var o : u.orders) c.merge(inum(tick(b, o), "handOverFlag"), 1, Integer::sum);
            return m("repayCount", c.getOrDefault(1, 0), "reSendCount", c.getOrDefault(4, 0), "alSendCount", c.getOrDefault(5, 0),
                    "finishCount", c.getOrDefault(2, 0), "cancelCount", c.getOrDefault(3, 0),
                    "refundCount", (int) u.refunds.stream().filter(x -> inum(x, "status") == 0).count());
        });
    }

    static List<Map<String, Object>> lines(Map<String, Object> o) { return maps(o.get("lines")); }

    static Map<String, Object> order(ShopBackend b, U u, String id) {
        return tick(b, one(u.orders, "orderId", id, "订单不存在"));
    }

    /** Lazy state changes: an unpaid order expires after 30 minutes; a paid one ships after shop.shipDelaySeconds. */
    static Map<String, Object> tick(ShopBackend b, Map<String, Object> o) {
        int f = inum(o, "handOverFlag");
        if (f == 7 && (long) num(o, "payStartedAt") + WX_PAY_TIMEOUT <= System.currentTimeMillis()) o.put("handOverFlag", f = 1);
        if (f == 1 && str(o, "expireDate").compareTo(now()) < 0) cancel(b, o);
        if (f == 4 && (long) num(o, "paidAt") + SHIP_DELAY <= System.currentTimeMillis()) {
            o.put("handOverFlag", 5);
            o.put("shipTime", now());
            o.put("expressNo", "SF" + (1_000_000_000L + Long.parseLong(str(o, "orderId"))));
        }
        return o;
    }

    static void cancel(ShopBackend b, Map<String, Object> o) {
        o.put("handOverFlag", 3);
        for (var l : lines(o)) {
            var p = b.prod(str(l, "productId"));
            if (inum(l, "giveFlag") == 0) p.put("stock", inum(p, "stock") + inum(l, "proNumber"));
        }
        var c = map(o.get("couponRef"));
        if (!c.isEmpty()) c.put("used", 0);
    }

    /** The order lines a confirm or submit request names, by confirmType. */
    static List<Map<String, Object>> orderLines(ShopBackend b, U u, Req r) {
        int type = r.i("confirmType", 2);
        List<Map<String, Object>> ls = new ArrayList<>();
        if (type == 1) {
            for (var l : u.cart)
                if (inum(l, "checked") == 1) ls.add(pl(b, str(l, "productId"), inum(l, "proNumber"), -1));
        } else if (type == 4) {
            var v = Shop.vipProduct(b, r.s("mallVipProductId"));
            if (inum(Shop.vipGood(b, u, v), "receiveFlag") != 1) throw new Fail(400, "当前会员等级不可领取或已领取");
            ls.add(pl(b, str(v, "productId"), 1, num(v, "price")));
        } else if (type == 9) {
            String mixId = r.has("mallMixId") ? r.s("mallMixId") : str(map(r.p.get("product")), "productId");
            var x = More.mix(b, mixId);
            if (inum(More.condition(b, u, x), "result") != 1) throw new Fail(400, "未满足组合购条件");
            for (Object it : list(x.get("items"))) {
                int n = u.mix.getOrDefault(mixId, Map.of()).getOrDefault(String.valueOf(list(it).get(0)), 0);
                if (n > 0) ls.add(pl(b, String.valueOf(list(it).get(0)), n, nv(list(it).get(1))));
            }
        } else if (type == 10 || type == 11) {
            for (var x : maps(r.p.get("productList"))) {
                if (type == 11) {
                    var f = maps(b.cat.get("flash")).stream().filter(y -> str(y, "mallFlashProductId").equals(str(x, "productId")))
                            .findFirst().orElseThrow(() -> new Fail(400, "秒杀商品不存在"));
                    if (qty(x) > inum(f, "canBuyNum")) throw new Fail(400, "超过最大可买数量");
                    if (qty(x) < Math.max(1, inum(f, "minNum"))) throw new Fail(400, "最低" + Math.max(1, inum(f, "minNum")) + "起卖");
                    ls.add(pl(b, str(f, "productId"), qty(x), num(f, "flashPrice")));
                } else ls.add(pl(b, str(x, "productId"), qty(x), -1));
            }
        } else {
            var x = map(r.p.get("product"));
            double price = -1;
            if (type == 8) for (var f : maps(b.cat.get("freshman")))
                if (str(f, "productId").equals(str(x, "productId"))) {
                    if (qty(x) > inum(f, "limitNum")) throw new Fail(400, "新人专享限购" + inum(f, "limitNum") + "件");
                    price = num(f, "price");
                }
            ls.add(pl(b, str(x, "productId"), qty(x), price));
        }
        for (Object id : r.l("productModuleProductIdList")) {
            var p = b.prod(String.valueOf(id));
            ls.add(pl(b, String.valueOf(id), inum(p, "minQuantity"), -1));
        }
        for (var x : maps(r.p.get("countedProductList"))) ls.add(pl(b, str(x, "productId"), qty(x), -1));
        ls.removeIf(l -> inum(l, "proNumber") <= 0);
        if (ls.isEmpty()) throw new Fail(400, "请先选择商品");
        return ls;
    }

    static Map<String, Object> pl(ShopBackend b, String id, int n, double price) {
        var p = b.prod(id);
        return m("productId", id, "proNumber", n, "price", price >= 0 ? price : num(p, "proPrice"));
    }

    /** Totals of a set of lines: zone reductions and gifts, coupon, VIP discount, freight. */
    static Map<String, Object> price(ShopBackend b, U u, List<Map<String, Object>> ls, String couponId) {
        double origin = 0;
        for (var l : ls) origin += num(l, "price") * inum(l, "proNumber");
        double action = 0;
        List<Map<String, Object>> promos = new ArrayList<>();
        for (var z : maps(b.cat.get("zones"))) {
            var ids = list(z.get("productIds"));
            double sub = 0;
            int cnt = 0;
            List<String> match = new ArrayList<>();
            for (var l : ls)
                if (ids.contains(str(l, "productId"))) { sub += num(l, "price") * inum(l, "proNumber"); cnt += inum(l, "proNumber"); match.add(str(l, "productId")); }
            if (match.isEmpty()) continue;
            boolean mj = str(z, "actionType").equals("MJ_AMOUNT_AC");
            double amount = mj && sub >= num(z, "ruleAmount") ? num(z, "actionAmount") : 0;
            int gifts = !mj && num(z, "ruleNum") > 0 ? cnt / inum(z, "ruleNum") * inum(z, "giftNum") : 0;
            action += amount;
            var g = mj ? null : b.prods.get(str(z, "giftId"));
            promos.add(m("promotionActivityId", str(z, "promotionActivityId"), "promotionActivityName", str(z, "name"),
                    "actionType", str(z, "actionType"), "actionAmount", amount, "matchProductIds", match,
                    "actionSkuDtos", gifts == 0 || g == null ? List.of() : List.of(m("actionProductId", str(g, "productId"),
                            "actionProductName", str(g, "proName"), "actionProductBrand", str(g, "proBrand"), "actionProductIconUrl", Shop.icon(g),
                            "actionProductSpec", str(g, "proModel"), "actionProductNum", gifts))));
        }
        Map<String, Object> coupon = null;
        double couponPrice = 0;
        if (couponId != null && !couponId.isEmpty()) {
            coupon = u.coupons.stream().filter(c -> str(c, "couponId").equals(couponId) && Shop.valid(c)).findFirst()
                    .orElseThrow(() -> new Fail(400, "优惠券不可用"));
            double sub = applicable(b, coupon, ls);
            if (sub < num(coupon, "atLeast") || sub <= 0) throw new Fail(400, "未满足优惠券使用条件");
            couponPrice = inum(coupon, "couponClass") == 2 ? r2(sub * (10 - num(coupon, "discountNum")) / 10) : Math.min(num(coupon, "money"), sub);
        }
        double discount = u.vip > 0 ? num(Shop.level(b, u.vip), "discount") : 100;
        double base = Math.max(0, origin - action - couponPrice);
        double vipPrice = r2(base * (100 - discount) / 100);
        double express = base >= num(b.cat, "freeShipping") ? 0 : num(b.cat, "freight");
        return m("origin", r2(origin), "action", r2(action), "promos", promos, "coupon", coupon, "couponPrice", r2(couponPrice),
                "discount", discount, "vipPrice", vipPrice, "express", express, "pay", r2(base - vipPrice + express));
    }

    static double applicable(ShopBackend b, Map<String, Object> c, List<Map<String, Object>> ls) {
        return ls.stream().filter(l -> Shop.appliesTo(c, b.prod(str(l, "productId")))).mapToDouble(l -> num(l, "price") * inum(l, "proNumber")).sum();
    }

    static Map<String, Object> confirm(ShopBackend b, U u, Req r) {
        var ls = orderLines(b, u, r);
        for (var l : ls) checkQtyOrStock(b.prod(str(l, "productId")), inum(l, "proNumber"));
        var pr = price(b, u, ls, r.s("couponId"));
        String cid = b.id();
        u.confirms.put(cid, m("lines", ls));
        var plist = ls.stream().map(l -> {
            var p = b.prod(str(l, "productId"));
            // a freshman line's quantity is its deal's count, as on the goods detail (the app's least for confirm type 8)
            var fresh = r.i("confirmType", 2) == 8 ? one(maps(b.cat.get("freshman")), "productId", str(p, "productId"), null) : null;
            return m("productId", str(p, "productId"), "proName", str(p, "proName"), "proBrand", str(p, "proBrand"), "proModel", str(p, "proModel"),
                    "proIcon", Shop.icon(p), "proNumber", inum(l, "proNumber"), "quantity", fresh != null ? inum(fresh, "limitNum") : inum(p, "stock"), "proPrice", num(l, "price"),
                    "salePrice", num(l, "price"), "paidPrice", num(l, "price"), "discountedPrice", num(l, "price"), "showPrice", 0,
                    "minQuantity", inum(p, "minQuantity"), "multiplyQuantity", inum(p, "multiplyQuantity"), "orderLimit", inum(p, "stock"),
                    "userLimit", 0, "periodBuyTotal", 0, "transportType", 0, "anyProductFlag", 0, "countedProductFlag", 0,
                    "freshmanFlag", r.i("confirmType", 2) == 8 ? 1 : 0, "mallFlashFlag", r.i("confirmType", 2) == 11 ? 1 : 0,
                    "enableZTL", false, "pwpTierRuleName", "", "activitys", List.of());
        }).toList();
        var coupons = u.coupons.stream().filter(c -> Shop.valid(c) && applicable(b, c, ls) > 0
                && applicable(b, c, ls) >= num(c, "atLeast")).map(c -> Shop.couponBean(c, true)).toList();
        var co = map(b.cat.get("company"));
        return m("confirmOrderId", cid, "confirmType", r.i("confirmType", 2), "originPrice", pr.get("origin"), "commonOriginPrice", pr.get("origin"),
                "coldOriginPrice", 0, "discount", pr.get("discount"), "mallVipLevelId", String.valueOf(u.vip),
                "mallVipLevelName", str(Shop.level(b, u.vip), "name"), "onlyATL", false, "userIdentity", 1,
                "confirmActionAmount", pr.get("action"), "enableCoupons", coupons, "productList", plist, "promotionActivityList", pr.get("promos"),
                "companies", List.of(m("companyId", str(co, "companyId"), "companyName", str(co, "companyName"), "products", plist,
                        "shopPrice", money(num(pr, "origin") - num(pr, "action")), "promotionActionAmount", money(num(pr, "action")),
                        "shopCommonProductPrice", money(num(pr, "origin")), "shopColdProductPrice", "0",
                        "promotionActivityDtoList", pr.get("promos"), "activityDieJiaResDtos", List.of())));
    }

    static void checkQtyOrStock(Map<String, Object> p, int n) {
        if (n > inum(p, "stock")) throw new Fail(400, str(p, "proName") + " 库存不足，剩余" + inum(p, "stock"));
    }

    static String money(double v) { return Shop.money(v); }

    static Map<String, Object> productDto(ShopBackend b, Map<String, Object> l) {
        var p = b.prod(str(l, "productId"));
        return m("id", str(l, "id"), "productId", str(p, "productId"), "proName", str(p, "proName"), "proBrand", str(p, "proBrand"),
                "proModel", str(p, "proModel"), "proIcon", Shop.icon(p), "proPrice", money(num(l, "price")), "buyNumber", inum(l, "proNumber"),
                "showPrice", 0, "giveFlag", inum(l, "giveFlag"), "minQuantity", inum(p, "minQuantity"), "releaseFlag", 0, "prohibitSaleFlag", 0,
                "pwpTierRuleName", "", "paidPrice", num(l, "paid"), "originPrice", num(l, "price"), "alreadyRefundNum", inum(l, "refunded"));
    }

    static boolean refundable(U u, Map<String, Object> o) {
        int f = inum(o, "handOverFlag");
        return (f == 2 || f == 4 || f == 5) && lines(o).stream().anyMatch(l -> inum(l, "giveFlag") == 0 && inum(l, "refunded") < inum(l, "proNumber"))
                && u.refunds.stream().noneMatch(x -> str(x, "orderId").equals(str(o, "orderId")) && inum(x, "status") == 0);
    }

    /** OrderDetailResp.Data. */
    static Map<String, Object> orderDetail(ShopBackend b, U u, Map<String, Object> o) {
        int f = inum(o, "handOverFlag");
        var a = map(o.get("address"));
        var co = map(b.cat.get("company"));
        String[] n = Shop.regionNames(b, str(a, "provinceId"), str(a, "cityId"), str(a, "areaId"));
        var rf = one(u.refunds, "orderId", str(o, "orderId"), null);
        var cp = map(o.get("coupon"));
        return m("orderId", str(o, "orderId"), "orderNo", str(o, "orderNo"), "handOverFlag", f,
                "status", new String[]{"", "待支付", "已完成", "已取消", "待发货", "已发货", "售后中", "支付中"}[f], "orderStatus", f,
                "addTime", str(o, "addTime"), "expireDate", str(o, "expireDate"), "orderPrice", money(num(o, "orderPrice")),
                "originalPrice", money(num(o, "originPrice")), "expressPrice", money(num(o, "expressPrice")),
                "usedCouponPrice", num(o, "couponPrice"), "vipDiscount", inum(o, "vipDiscount"), "vipDiscountPrice", money(num(o, "vipPrice")),
                "mallVipLevelName", str(Shop.level(b, u.vip), "name"),
                "couponRes", cp.isEmpty() ? null : m("couponId", cp.get("couponId"), "money", money(num(o, "couponPrice")),
                        "couponName", cp.get("couponName"), "couponClass", cp.get("couponClass"), "discountNum", num(cp, "discountNum")),
                "promotionActivityOrders", maps(o.get("promos")).stream().map(x -> m("promotionActivityId", x.get("promotionActivityId"),
                        "actionType", x.get("actionType"), "name", x.get("promotionActivityName"), "manjianAmount", x.get("actionAmount"), "actionResult", x.get("promotionActivityName"),
                        "diejiaMultiple", 1)).toList(),
                "activityBoolean", !maps(o.get("promos")).isEmpty(), "toPay", f == 1, "isPay", f != 1 && f != 3, "isCancel", f == 1,
                "isComplete", f == 2, "isModify", f == 1, "isChange", false, "updateAddress", f == 1, "isUpdateAddress", f == 1,
                "updateComplete", f == 5, "toRefund", refundable(u, o), "allowRefund", refundable(u, o) ? 1 : 0,
                "applyForInvoice", false, "checkInvoice", f == 2,
                "logistics", f == 5 || f == 2, "aftermarket", rf != null, "updateOrder", f == 1, "history", 0, "progress", f,
                "refundPrice", rf == null ? "0" : money(num(rf, "refundAmount")), "wayCode", str(o, "wayCode"),
                "userReceiptAddressId", str(a, "userReceiptAddressId"), "provinceId", str(a, "provinceId"), "cityId", str(a, "cityId"),
                "areaId", str(a, "areaId"), "districtAddress", n[0] + (n[1].equals(n[0]) ? "" : n[1]) + n[2],
                "companyAddress", str(a, "receiptAddress"), "purchasingAgent", str(a, "receiptPersonName"),
                "purchasingAgentPhone", str(a, "receiptMobile"), "purchasingCompany", u.company, "remark", str(o, "remark"),
                "followPdfPrint", inum(o, "followPdfPrint"), "orderCategory", inum(o, "orderCategory"), "typeFlag", 0, "outputStatus", 0,
                "shipmentDownloadNo", 0, "expressNo", str(o, "expressNo"), "expressName", o.containsKey("expressNo") ? "顺丰速运" : "",
                "expressCode", o.containsKey("expressNo") ? "SF" : "", "companyId", str(co, "companyId"), "companyName", str(co, "companyName"),
                "companies", List.of(m("companyId", str(co, "companyId"), "companyName", str(co, "companyName"), "remark", str(o, "remark"),
                        "products", lines(o).stream().map(l -> productDto(b, l)).toList())));
    }

    /** OrderExpressListResponse data: one parcel once the order has shipped. */
    static List<Map<String, Object>> express(ShopBackend b, Map<String, Object> o) {
        if (!o.containsKey("expressNo")) return List.of();
        List<Map<String, Object>> items = new ArrayList<>();
        if (inum(o, "handOverFlag") == 2) items.add(m("acceptTime", str(o, "completeTime"), "remark", "已签收，感谢使用顺丰"));
        items.add(m("acceptTime", str(o, "shipTime"), "remark", "快件已从广州仓发出"));
        items.add(m("acceptTime", str(o, "shipTime"), "remark", "顺丰速运已收取快件"));
        return List.of(m("orderExpressId", str(o, "orderId"), "expressName", "顺丰速运", "expressCode", "SF", "expressNo", str(o, "expressNo"),
                "expressNum", lines(o).stream().mapToInt(l -> inum(l, "proNumber")).sum(), "expressItemList", items,
                "productResponseList", lines(o).stream().map(l -> productDto(b, l)).toList()));
    }

    // ---------------------------------------------------------------- refunds

    static void refunds(ShopBackend b) {
        b.on("mall/api/orderRefund/reason", r -> page(maps(b.cat.get("refundReasons")).stream().map(x -> m("id", str(x, "id"),
                "type", str(x, "type"), "name", str(x, "name"), "sort", inum(x, "id"), "createTime", "", "updateTime", "", "delFlag", 0))
                .toList(), r));
        b.on("mall/api/orderRefund/productRefundList", r -> {
            U u = me(r);
            var o = order(b, u, r.s("orderId"));
            if (!refundable(u, o)) throw new Fail(400, "该订单当前不可退款");
            return page(lines(o).stream().map(l -> refundGood(b, l, 0)).toList(), r);
        });
        b.on("mall/api/orderRefund/addBefore", r -> {
            U u = me(r);
            var o = order(b, u, r.s("orderId"));
            var req = refundLines(o, r);
            if (lines(o).stream().anyMatch(l -> inum(l, "giveFlag") == 1)) throw new Fail(400, "该商品涉及赠品，请联系客服退款退货");
            double amount = req.stream().mapToDouble(x -> nv(x.get("refundPrice")) * inum(x, "refundNum")).sum();
            var goods = req.stream().map(x -> refundGood(b, one(lines(o), "id", str(x, "orderDetailId"), null), inum(x, "refundNum"))).toList();
            var res = new LinkedHashMap<>(r.p);
            res.put("refundProductRes", req);
            return m("expressPrice", "0", "refundAmount", r2(amount), "shouldRefundAmount", r2(amount), "deductAmount", 0,
                    "refundProductList", goods, "refundRes", res);
        });
        b.on("mall/api/orderRefund/add", r -> {
            U u = me(r);
            var o = order(b, u, r.s("orderId"));
            if (!refundable(u, o)) throw new Fail(400, "该订单当前不可退款");
            if (!r.has("refundWhy")) throw new Fail(400, "请选择退款原因");
            var req = refundLines(o, r);
            double amount = req.stream().mapToDouble(x -> nv(x.get("refundPrice")) * inum(x, "refundNum")).sum();
            for (var x : req) {
                var l = one(lines(o), "id", str(x, "orderDetailId"), null);
                l.put("refunded", inum(l, "refunded") + inum(x, "refundNum"));
            }
            boolean ret = r.s("refundType").equals("RETURN_PRODUCT");
            String id = b.id();
            var progress = new ArrayList<>(List.of(step(id, "提交申请")));
            if (ret) progress.add(step(id, "审核通过"));
            u.refunds.add(0, m("refundId", id, "refundNo", "RF" + id, "orderId", str(o, "orderId"), "refundType", r.s("refundType"),
                    "refundTypeName", ret ? "退货退款" : "仅退款", "refundWhy", r.s("refundWhy"), "whySupplement", r.s("whySupplement"),
                    "remark", r.s("remark"), "picSupplements", r.l("picSupplements"), "lines", req, "createTime", now(), "status", 0,
                    "userUpdate", ret ? 1 : 0, "progress", progress, "refundAmount", r2(amount), "orderFlag", inum(o, "handOverFlag")));
            o.put("handOverFlag", 6);
            return null;
        });
        b.on("mall/api/orderRefund/list", r -> {
            U u = me(r);
            List<Map<String, Object>> l = new ArrayList<>();
            for (var x : u.refunds) {
                if (r.has("orderId") && !str(x, "orderId").equals(r.s("orderId"))) continue;
                var o = order(b, u, str(x, "orderId"));
                List<Map<String, Object>> ps = new ArrayList<>();
                int sum = 0;
                for (var y : maps(x.get("lines"))) {
                    var ol = one(lines(o), "id", str(y, "orderDetailId"), null);
                    var p = b.prod(str(ol, "productId"));
                    ps.add(m("proBrand", str(p, "proBrand"), "proIcon", Shop.icon(p), "proModel", str(p, "proModel"), "proName", str(p, "proName"),
                            "productId", str(p, "productId"), "refundProductId", str(y, "orderDetailId")));
                    sum += inum(y, "refundNum");
                }
                l.add(m("orderId", str(x, "orderId"), "refundId", str(x, "refundId"), "refundNo", str(x, "refundNo"), "createTime", str(x, "createTime"),
                        "status", inum(x, "status"), "refundAmount", num(x, "refundAmount"), "productSumNumber", sum, "productList", ps,
                        "productIconList", ps.stream().map(p -> p.get("proIcon")).toList(), "refundProductNumberList", List.of()));
            }
            return page(l, r);
        });
        b.on("mall/api/orderRefund/detail", r -> {
            U u = me(r);
            var x = refund(u, r.s("refundId"));
            var o = order(b, u, str(x, "orderId"));
            List<Map<String, Object>> ps = new ArrayList<>();
            for (var y : maps(x.get("lines"))) {
                var ol = one(lines(o), "id", str(y, "orderDetailId"), null);
                var p = b.prod(str(ol, "productId"));
                ps.add(m("orderDetailId", str(y, "orderDetailId"), "refundPrice", str(y, "refundPrice"), "refundNum", inum(y, "refundNum"),
                        "productName", str(p, "proName"), "productCode", "P" + str(p, "productId"), "productIcon", Shop.icon(p),
                        "productModel", str(p, "proModel"), "productBrand", str(p, "proBrand"), "activityViewList", List.of(), "pwpTierRuleName", ""));
            }
            return m("refundId", str(x, "refundId"), "refundNo", str(x, "refundNo"), "refundType", str(x, "refundType"),
                    "refundTypeName", str(x, "refundTypeName"), "refundWhy", str(x, "refundWhy"), "whySupplement", str(x, "whySupplement"),
                    "picSupplement", "", "picSupplements", x.get("picSupplements"), "expressName", str(x, "expressName"),
                    "expressNo", str(x, "expressNo"), "expressCode", str(x, "expressCode"), "expressPhone", "", "expressDetail", "",
                    "detailProductRes", ps, "createTime", str(x, "createTime"), "userUpdate", inum(x, "userUpdate"), "eventRemarks", "",
                    "remark", str(x, "remark"), "eventNode", maps(x.get("progress")).size(), "status", inum(x, "status"), "eventNodeOperation", "",
                    "progress", x.get("progress"), "deductAmount", 0, "shouldRefundAmount", num(x, "refundAmount"), "refundAmount", num(x, "refundAmount"));
        });
        b.on("mall/api/orderRefund/cancel", r -> {
            U u = me(r);
            var x = refund(u, r.s("refundId"));
            if (inum(x, "status") != 0) throw new Fail(400, "当前退款状态不可撤销");
            x.put("status", 5);
            var o = order(b, u, str(x, "orderId"));
            o.put("handOverFlag", inum(x, "orderFlag"));
            for (var y : maps(x.get("lines")))
                for (var l : lines(o))
                    if (str(l, "id").equals(str(y, "orderDetailId"))) l.put("refunded", inum(l, "refunded") - inum(y, "refundNum"));
            return null;
        });
        b.on("mall/api/orderRefund/update", r -> {
            var x = refund(me(r), r.s("refundId"));
            if (!r.has("expressName")) throw new Fail(400, "请选择物流公司");
            if (!r.has("expressNo")) throw new Fail(400, "请填写物流单号");
            x.putAll(m("expressName", r.s("expressName"), "expressCode", r.s("expressCode"), "expressNo", r.s("expressNo"), "userUpdate", 2));
            list(x.get("progress")).add(step(str(x, "refundId"), "退回商品"));
            return null;
        });
        b.on("mall/api/orderRefund/returnAddress", r -> { me(r); return b.cat.get("returnAddress"); });
    }

    static Map<String, Object> step(String refundId, String name) {
        return m("id", refundId + name.hashCode(), "valrefundId", refundId, "progressName", name, "createTime", now(),
                "updateTime", now(), "delFlag", 0, "active", 1);
    }

    static Map<String, Object> refund(U u, String id) {
        return one(u.refunds, "refundId", id, "退款单不存在");
    }

    static List<Map<String, Object>> refundLines(Map<String, Object> o, Req r) {
        List<Map<String, Object>> req = new ArrayList<>();
        for (var x : maps(r.p.get("refundProductRes"))) {
            if (inum(x, "refundNum") <= 0) continue;
            var l = one(lines(o), "id", str(x, "orderDetailId"), "订单商品不存在");
            if (inum(x, "refundNum") > inum(l, "proNumber") - inum(l, "refunded")) throw new Fail(400, "超过可退数量");
            req.add(m("orderDetailId", str(x, "orderDetailId"), "refundNum", inum(x, "refundNum"), "giveFlag", str(x, "giveFlag"),
                    "refundPrice", money(num(l, "paid"))));
        }
        if (req.isEmpty()) throw new Fail(400, "请选择需要退款的商品");
        return req;
    }

    /** RefundGoodBean of an order line. */
    static Map<String, Object> refundGood(ShopBackend b, Map<String, Object> l, int n) {
        var p = b.prod(str(l, "productId"));
        int left = inum(l, "proNumber") - inum(l, "refunded");
        return m("orderDetailId", str(l, "id"), "productId", str(p, "productId"), "productName", str(p, "proName"),
                "productCode", "P" + str(p, "productId"), "proIconUrl", Shop.icon(p), "proBrand", str(p, "proBrand"), "proModel", str(p, "proModel"),
                "proPrice", money(num(l, "price")), "paidPrice", money(num(l, "paid")), "paidStatus", "1", "showPrice", 0,
                "buyNumber", inum(l, "proNumber"), "totalQuantity", inum(l, "proNumber"), "refundNumSum", inum(l, "refunded"),
                "alreadyRefundNum", inum(l, "refunded"), "notAlreadyRefundNum", left, "remain", left, "giveFlag", str(l, "giveFlag"),
                "productMngId", str(p, "productId"), "storeId", "1", "productPosition", "", "isSelected", n > 0, "refundNum", n,
                "minQuantity", 1, "activityViewList", List.of(), "pwpTierRuleName", "");
    }
}
