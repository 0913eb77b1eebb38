// Stand-in for the shop's HTTP backend (see ShopBackend): coupons, promotion zones, combination
// deals, full-discount tiers, IOU (白条), the shop owner's backend figures and invoices.
package shopstub;

import java.util.*;
import java.util.stream.Collectors;

import static shopstub.ShopBackend.*;

final class More {
    private More() { }

    static void routes(ShopBackend b) {
        coupons(b);
        zones(b);
        mixes(b);
        tiers(b);
        iou(b);
        backend(b);
    }

    // ---------------------------------------------------------------- coupons

    static List<Map<String, Object>> templates(ShopBackend b) { return maps(b.cat.get("coupons")); }

    static Map<String, Object> template(ShopBackend b, String id) {
        return one(templates(b), "couponTypeId", id, "优惠券不存在");
    }

    static List<Map<String, Object>> productsOf(ShopBackend b, Map<String, Object> c) {
        return b.prods.values().stream().filter(p -> Shop.appliesTo(c, p)).toList();
    }

    static void coupons(ShopBackend b) {
        b.on("mall/api/couponUser/coupons", r -> {
            U u = me(r);
            int st = r.i("status", 12);
            var l = u.coupons.stream().filter(c -> {
                boolean ok = Shop.valid(c);
                // unusable: used "1" the used ones, "2" the expired unused ones
                if (st == 3) return !ok && (!r.has("used") || r.s("used").equals("1") == (inum(c, "used") == 1));
                // couponClass filter: "2" discount coupons, "10" cash coupons (class 1 or 0)
                String cc = r.s("couponClass");
                return ok && (st == 12 || st == inum(c, "rangeType")) && (cc.isEmpty() || cc.equals("0") || cc.equals(str(c, "couponClass"))
                        || cc.equals("10") && inum(c, "couponClass") <= 1);
            }).map(c -> Shop.couponBean(c, true)).collect(Collectors.toCollection(ArrayList::new));
            // discountNum / endTime: "1" ascending, "2" descending (face value: the discount of a discount coupon, else the money)
            Comparator<Map<String, Object>> by = r.has("discountNum")
                    ? Comparator.comparingDouble(c -> inum(c, "couponClass") == 2 ? num(c, "discountNum") : num(c, "money"))
                    : r.has("endTime") ? Comparator.comparing(c -> str(c, "endTime")) : null;
            if (by != null) l.sort(r.s(r.has("discountNum") ? "discountNum" : "endTime").equals("2") ? by.reversed() : by);
            return page(l, r);
        });
        b.on("mall/api/couponUser/mergeCoupon", r -> {
            U u = me(r);
            var ids = r.l("couponIdList");
            var cs = u.coupons.stream().filter(c -> ids.contains(str(c, "couponId"))).toList();
            if (cs.size() < 2) throw new Fail(400, "请选择至少两张优惠券!");
            for (var c : cs)
                if (!Shop.valid(c) || inum(c, "couponClass") > 1 || inum(c, "rangeType") != 1) throw new Fail(400, "只有通用现金券可以合并");
            var x = m("couponId", b.id(), "couponTypeId", "merged", "couponName", "商城通用现金券", "couponClass", 1,
                    "money", r2(cs.stream().mapToDouble(c -> num(c, "money")).sum()), "atLeast", r2(cs.stream().mapToDouble(c -> num(c, "money")).sum() + 0.01),
                    "rangeType", 1, "mergeType", 1, "used", 0, "startTime", now(),
                    "endTime", cs.stream().map(c -> str(c, "endTime")).min(String::compareTo).get());
            u.coupons.removeAll(cs);
            u.coupons.add(0, x);
            return null;
        });
        b.on("mall/api/mallProduct/availableCoupon", r -> {
            var p = b.prod(r.s("productId"));
            return page(templates(b).stream().filter(t -> Shop.appliesTo(t, p))
                    .map(t -> Shop.couponBean(t, r.user != null && Shop.claimed(r.user, t))).toList(), r);
        });
        b.on("mall/api/mallProduct/claimedCoupon", r -> {
            var p = b.prod(r.s("productId"));
            return page(r.user == null ? List.of() : r.user.coupons.stream().filter(c -> Shop.valid(c) && Shop.appliesTo(c, p))
                    .map(c -> Shop.couponBean(c, true)).toList(), r);
        });
        b.on("mall/api/coupon/receive", r -> {
            U u = me(r);
            var t = template(b, r.s("couponId"));
            if (Shop.claimed(u, t)) throw new Fail(400, "您已领取过该优惠券");
            Shop.claim(b, u, t);
            return null;
        });
        for (String path : new String[]{"mall/api/coupon/listUniversalCoupons", "mall/api/coupon/listProductCoupons"}) {
            int range = path.endsWith("UniversalCoupons") ? 1 : 2;
            b.on(path, r -> {
                List<Map<String, Object>> l = new ArrayList<>();
                for (var t : templates(b)) {
                    if (inum(t, "rangeType") != range || inum(t, "couponClass") == 3) continue;
                    var ps = b.find(r, p -> Shop.appliesTo(t, p));
                    if (range == 2 && ps.isEmpty()) continue;
                    l.add(m("couponId", str(t, "couponTypeId"), "couponName", str(t, "couponName"), "atLeast", num(t, "atLeast"),
                            "money", inum(t, "couponClass") == 2 ? num(t, "discountNum") : num(t, "money"), "icon", "img/coupon.png",
                            "receiveStatus", r.user != null && Shop.claimed(r.user, t) ? 1 : 0, "startTime", now(),
                            "endTime", time((long) num(t, "days") * 86400_000L),
                            "couponsProductList", range == 1 ? List.of() : ps.stream().limit(6).map(p -> m("productId", str(p, "productId"),
                                    "icon", Shop.icon(p), "price", str(p, "proPrice"))).toList()));
                }
                return page(l, r);
            });
        }
        b.on("mall/api/coupon/productCategoryList", r -> Shop.subCats(b, productCouponProducts(b)));
        b.on("mall/api/coupon/productBrandList", r -> Shop.brands(productCouponProducts(b)));
        b.on("mall/api/couponUser/couponProductCategoryList", r -> m("categoryList", Shop.subCats(b, productsOf(b, template(b, r.s("couponTypeId"))))));
        b.on("mall/api/couponUser/couponProductBrandList", r -> m("brandList", Shop.brands(productsOf(b, template(b, r.s("couponTypeId"))))
                .stream().map(x -> m("brand", x)).toList()));
        b.on("mall/api/couponUser/couponProductList", r -> {
            var t = template(b, r.s("couponTypeId"));
            return page(Shop.details(b, b.find(r, p -> Shop.appliesTo(t, p)), r.user), r);
        });
        b.on("mall/api/invoices/invoicesDetail", r -> {
            U u = me(r);
            var o = u.orders.stream().filter(x -> str(x, "orderNo").equals(r.s("outOrder")) || str(x, "orderId").equals(r.s("outOrder")))
                    .findFirst().orElseThrow(() -> new Fail(400, "暂无发票信息"));
            if (inum(o, "handOverFlag") != 2) throw new Fail(400, "订单完成后开具发票");
            return m("invoicesCompanyName", u.company, "invoicesTaxNum", "91440101MA5" + u.mobile.substring(4), "invoicesType", 1,
                    "invoicesMethod", 1, "orderPrice", num(o, "orderPrice") - num(o, "expressPrice"), "expressPrice", num(o, "expressPrice"),
                    "receiveMobile", u.mobile, "receiveEmail", "", "registeredAddress", "", "officeNumber", "", "bankName", "", "bankAccount", "",
                    "status", 1, "picUrlList", List.of("img/invoice_" + str(o, "orderId") + ".png"));
        });
    }

    static List<Map<String, Object>> productCouponProducts(ShopBackend b) {
        return b.prods.values().stream().filter(p -> templates(b).stream().anyMatch(t -> inum(t, "rangeType") == 2 && Shop.appliesTo(t, p)))
                .toList();
    }

    // ---------------------------------------------------------------- promotion zones

    static List<Map<String, Object>> zones(ShopBackend b, Req r) {
        return maps(b.cat.get("zones")).stream().filter(z -> (!r.has("actionType") || r.s("actionType").equals(str(z, "actionType")))
                && !b.find(r, p -> list(z.get("productIds")).contains(str(p, "productId"))).isEmpty()).toList();
    }

    static Map<String, Object> zone(ShopBackend b, String id) {
        return one(maps(b.cat.get("zones")), "promotionActivityId", id, "活动不存在或已结束");
    }

    static List<Map<String, Object>> zoneProducts(ShopBackend b, Map<String, Object> z) {
        return list(z.get("productIds")).stream().map(id -> b.prod(String.valueOf(id))).toList();
    }

    /** NewAreaListResp.NewAreaListInfo. */
    static Map<String, Object> zoneInfo(ShopBackend b, Map<String, Object> z) {
        boolean mj = str(z, "actionType").equals("MJ_AMOUNT_AC");
        var g = mj ? null : b.prod(str(z, "giftId"));
        return m("promotionActivityId", str(z, "promotionActivityId"), "name", str(z, "name"), "ruleType", str(z, "ruleType"),
                "ruleAmount", str(z, "ruleAmount"), "ruleNum", inum(z, "ruleNum"), "actionType", str(z, "actionType"),
                "actionAmount", str(z, "actionAmount"), "endedTime", time(30 * 86400_000L),
                "manjianDescribe", mj ? "满" + str(z, "ruleAmount") + "元减" + str(z, "actionAmount") + "元" : "",
                "manzengDescribeList", mj ? List.of() : List.of("满" + inum(z, "ruleNum") + "件赠" + str(g, "proName") + "×" + inum(z, "giftNum")),
                "ruleProductList", zoneProducts(b, z).stream().map(p -> m("productId", str(p, "productId"), "proIconUrl", Shop.icon(p),
                        "proName", str(p, "proName"), "actionNum", 0)).toList(),
                "actionProductList", g == null ? List.of() : List.of(m("productId", str(g, "productId"), "proIconUrl", Shop.icon(g),
                        "proName", str(g, "proName"), "actionNum", inum(z, "giftNum"))));
    }

    static void zones(ShopBackend b) {
        b.on("mall/api/promotionActivity/list", r -> page(zones(b, r).stream().map(z -> zoneInfo(b, z)).toList(), r));
        b.on("mall/api/promotionActivity/categoryList", r -> page(Shop.subCats(b, zones(b, r).stream().flatMap(z -> zoneProducts(b, z).stream())
                .distinct().toList()).stream().map(c -> m("id", c.get("id"), "name", c.get("name"))).toList(), r));
        b.on("mall/api/promotionActivity/brandList", r -> Shop.brands(zones(b, r).stream().flatMap(z -> zoneProducts(b, z).stream())
                .distinct().toList()));
        b.on("mall/api/promotionActivity/detailTop", r -> zoneInfo(b, zone(b, r.s("promotionActivityId"))));
        b.on("mall/api/promotionActivity/detailProductList", r -> {
            var z = zone(b, r.s("promotionActivityId"));
            return page(Shop.details(b, b.find(r, p -> list(z.get("productIds")).contains(str(p, "productId"))), r.user), r);
        });
        b.on("mall/api/promotionActivity/detailCategoryList", r -> page(Shop.subCats(b, zoneProducts(b, zone(b, r.s("promotionActivityId"))))
                .stream().map(c -> m("id", c.get("id"), "name", c.get("name"))).toList(), r));
        b.on("mall/api/promotionActivity/detailBrandList", r -> page(Shop.brands(zoneProducts(b, zone(b, r.s("promotionActivityId"))))
                .stream().map(x -> m("brand", x)).toList(), r));
        b.on("mall/api/promotionActivity/homeProductList", r -> {
            Set<Object> ids = maps(b.cat.get("zones")).stream().filter(z -> str(z, "actionType").equals(r.s("actionType")))
                    .flatMap(z -> list(z.get("productIds")).stream()).collect(Collectors.toSet());
            Req q = new Req();
            q.p.putAll(r.p);
            q.p.remove("actionType");
            return page(Shop.details(b, b.find(q, p -> ids.contains(str(p, "productId"))), r.user), r);
        });
    }

    // ---------------------------------------------------------------- combination deals (mallMix)

    static Map<String, Object> mix(ShopBackend b, String id) {
        return one(maps(b.cat.get("mixes")), "mallMixId", id, "组合不存在或已结束");
    }

    static List<Map<String, Object>> mixGoods(ShopBackend b, U u, Map<String, Object> x) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object it : list(x.get("items"))) {
            var p = b.prod(String.valueOf(list(it).get(0)));
            int n = u == null ? 0 : u.mix.getOrDefault(str(x, "mallMixId"), Map.of()).getOrDefault(str(p, "productId"), 0);
            l.add(m("mallProductId", str(p, "productId"), "proIcon", Shop.icon(p), "proCode", "P" + str(p, "productId"), "proName", str(p, "proName"),
                    "proBrand", str(p, "proBrand"), "proModel", str(p, "proModel"), "proPrice", str(p, "proPrice"),
                    "mixPrice", sv(list(it).get(1)), "num", n, "showPrice", 0));
        }
        return l;
    }

    static Map<String, Object> condition(ShopBackend b, U u, Map<String, Object> x) {
        int n = u.mix.getOrDefault(str(x, "mallMixId"), Map.of()).values().stream().mapToInt(Integer::intValue).sum();
        // 1 may be ordered, 2 the condition is not met yet, 3 more than the quota (quota 0: no limit)
        return m("result", n < num(x, "factorValue") ? 2 : num(x, "quota") > 0 && n > num(x, "quota") ? 3 : 1);
    }

    static void mixes(ShopBackend b) {
        b.on("mall/api/mallMix/list", r -> {
            var tags = r.l("tagIds");
            return page(maps(b.cat.get("mixes")).stream()
                    .filter(x -> (tags.isEmpty() || tags.contains(str(x, "tagId"))) && (!r.has("tagId") || r.s("tagId").equals(str(x, "tagId")))
                            && !b.find(r, p -> list(x.get("items")).stream().anyMatch(it -> String.valueOf(list(it).get(0)).equals(str(p, "productId")))).isEmpty())
                    .map(x -> m("mallMixId", str(x, "mallMixId"), "headImageUrl", str(x, "headImageUrl"), "name", str(x, "name"), "type", inum(x, "type"),
                            "factor", inum(x, "factor"), "factorValue", str(x, "factorValue"), "quota", inum(x, "quota"), "quotaNum", 0,
                            "gift", inum(x, "gift"), "rules", x.get("rules"), "productList", mixGoods(b, r.user, x))).toList(), r);
        });
        b.on("mall/api/mallMix/tagList", r -> page(maps(b.cat.get("mixes")).stream().map(x -> m("tagId", str(x, "tagId"), "tagName", str(x, "tagName")))
                .distinct().toList(), r));
        b.on("mall/api/mallMix/brandList", r -> Shop.brands(maps(b.cat.get("mixes")).stream().flatMap(x -> list(x.get("items")).stream())
                .map(it -> b.prod(String.valueOf(list(it).get(0)))).toList()));
        b.on("mall/api/mallMix/detail", r -> {
            var x = mix(b, r.s("mallMixId"));
            return m("mallMixId", str(x, "mallMixId"), "headImageUrl", str(x, "headImageUrl"), "name", str(x, "name"), "startTime", now(),
                    "endTime", time(30 * 86400_000L), "gift", inum(x, "gift"), "rules", x.get("rules"), "giftRule", "",
                    "giftProductList", List.of(), "mixProductList", mixGoods(b, r.user, x));
        });
        b.on("mall/api/mallMix/addCart", r -> {
            U u = me(r);
            var x = mix(b, r.s("mallMixId"));
            var p = b.prod(r.s("mallProductId"));
            int n = r.i("num", 0);
            if (n > inum(p, "stock")) throw new Fail(400, str(p, "proName") + " 库存不足");
            if (list(x.get("items")).stream().noneMatch(it -> String.valueOf(list(it).get(0)).equals(str(p, "productId"))))
                throw new Fail(400, "该商品不在组合内");
            u.mix.computeIfAbsent(str(x, "mallMixId"), k -> new HashMap<>()).put(str(p, "productId"), Math.max(0, n));
            return null;
        });
        b.on("mall/api/mallMix/cartCalculate", r -> {
            double total = 0, save = 0;
            for (var g : mixGoods(b, me(r), mix(b, r.s("mallMixId")))) {
                total += num(g, "mixPrice") * inum(g, "num");
                save += (num(g, "proPrice") - num(g, "mixPrice")) * inum(g, "num");
            }
            return m("totalPrice", Shop.money(total), "discountPrice", Shop.money(save));
        });
        b.on("mall/api/mallMix/isMeetCondition", r -> condition(b, me(r), mix(b, r.s("mallMixId"))));
        b.on("mall/api/mallMix/cartTotalPrice", r -> {
            double total = mixGoods(b, me(r), mix(b, r.s("mallMixId"))).stream().mapToDouble(g -> num(g, "mixPrice") * inum(g, "num")).sum();
            double free = num(b.cat, "freeShipping");
            // expressPriceFlag 1: a free-shipping threshold applies (the app then shows the gap, or that it is met)
            return m("expressPriceFlag", free > 0 ? 1 : 0, "freeShippingShortfall", r2(Math.max(0, free - total)));
        });
    }

    // ---------------------------------------------------------------- full-discount tiers (pwpTierRule), catalog "pwpTiers"
    // A tier is reached when the order's products add up to its price; then its offer products may
    // be bought at their offer price (offerProductList). Other products can be added at their own
    // price (countedProductList) to reach it.

    static void tiers(ShopBackend b) {
        b.on("mall/api/pwpTierRule/list", r -> page(maps(b.cat.get("pwpTiers")).stream().map(t -> {
            double sub = subtotal(b, maps(r.p.get("productList")));
            return m("pwpTierRuleId", (long) num(t, "pwpTierRuleId"), "name", str(t, "name"), "price", num(t, "price"),
                    "subtotal", r2(sub), "gapAmount", r2(Math.max(0, num(t, "price") - sub)), "reached", sub >= num(t, "price"),
                    "maxProductTypes", 99, "productModuleId", 0, "purchaseLimitType", 0, "createTime", now());
        }).toList(), r));
        b.on("mall/api/pwpTierRule/productList", r -> {
            var t = tier(b, r.s("pwpTierRuleId"));
            return page(list(t.get("offers")).stream().map(o -> {
                var p = b.prod(String.valueOf(list(o).get(0)));
                return m("productId", Long.parseLong(str(p, "productId")), "productName", str(p, "proName"), "proBrand", str(p, "proBrand"),
                        "proModel", str(p, "proModel"), "proIconUrl", Shop.icon(p), "proPrice", num(p, "proPrice"), "salePrice", nv(list(o).get(1)),
                        "minQuantity", inum(p, "minQuantity"), "multiplyQuantity", inum(p, "multiplyQuantity"), "orderLimit", inum(p, "stock"),
                        "paymentDayStatus", 0, "periodBuyTotal", 0, "pwpTierRuleName", str(t, "name"), "releaseFlag", 0, "showPrice", 0,
                        "userLimit", 0, "proNum", 0, "pwpTierRuleId", (long) num(t, "pwpTierRuleId"));
            }).toList(), r);
        });
        b.on("mall/api/pwpTierRule/check", r -> {
            var order = maps(r.p.get("productList"));
            offerLines(b, order.stream().map(x -> Trade.pl(b, str(x, "productId"), Trade.qty(x), -1)).toList(), maps(r.p.get("offerProductList")));
            return null;
        });
        b.on("mall/api/pwpTierRule/countedProductCategory", r -> m("categoryList", Shop.subCats(b, counted(b, r)).stream()
                .map(c -> m("id", c.get("id"), "pid", c.get("pid"), "title", c.get("name"), "icon", "", "sort", 0)).toList()));
        b.on("mall/api/pwpTierRule/countedProductList", r -> page(counted(b, r).stream().map(p -> m("productId", Long.parseLong(str(p, "productId")),
                "proName", str(p, "proName"), "proBrand", str(p, "proBrand"), "proModel", str(p, "proModel"), "proCode", "P" + str(p, "productId"),
                "proIconUrl", Shop.icon(p), "proPrice", num(p, "proPrice"), "salePrice", num(p, "proPrice"), "latelyPrice", num(p, "proPrice"),
                "minQuantity", inum(p, "minQuantity"), "multiplyQuantity", inum(p, "multiplyQuantity"), "orderLimit", inum(p, "stock"),
                "companyId", Long.parseLong(str(map(b.cat.get("company")), "companyId")), "deliveryType", 0, "firstOrderCouponPrice", 0,
                "flashId", 0, "isStrict", false, "paymentDayStatus", 0, "periodBuyTotal", 0, "productModuleId", 0, "releaseFlag", Shop.release(p),
                "showPrice", 0, "subtractFlag", 0, "subtractPrice", 0, "tagIds", List.of(), "tagNameList", List.of(), "userLimit", 0,
                "activityViewList", Shop.views(b, p))).toList(), r));
    }

    static Map<String, Object> tier(ShopBackend b, String id) {
        return one(maps(b.cat.get("pwpTiers")), "pwpTierRuleId", id, "满减档位不存在");
    }

    /** Order products at their list price. */
    static double subtotal(ShopBackend b, List<Map<String, Object>> products) {
        return products.stream().mapToDouble(x -> num(b.prod(str(x, "productId")), "proPrice") * Trade.qty(x)).sum();
    }

    /** Products that can be added at their own price to reach a tier: in stock, not one of its offers. */
    static List<Map<String, Object>> counted(ShopBackend b, Req r) {
        var t = tier(b, r.s("pwpTierRuleId"));
        Set<String> offers = list(t.get("offers")).stream().map(o -> String.valueOf(list(o).get(0))).collect(Collectors.toSet());
        return b.find(r, p -> inum(p, "stock") > 0 && !offers.contains(str(p, "productId")));
    }

    /**
     * Order lines for the offers bought (offerProductList: buyNumber, productId, pwpTierRuleId) at
     * their offer price; each offer's tier must be reached by the other lines.
     */
    static List<Map<String, Object>> offerLines(ShopBackend b, List<Map<String, Object>> lines, List<Map<String, Object>> offers) {
        double sub = lines.stream().mapToDouble(l -> num(l, "price") * inum(l, "proNumber")).sum();
        List<Map<String, Object>> out = new ArrayList<>();
        for (var x : offers) {
            var t = tier(b, str(x, "pwpTierRuleId"));
            if (sub < num(t, "price")) throw new Fail(400, "订单金额未满" + str(t, "price") + "元，不能购买" + str(t, "name") + "商品");
            var o = list(t.get("offers")).stream().filter(y -> String.valueOf(list(y).get(0)).equals(str(x, "productId"))).findFirst()
                    .orElseThrow(() -> new Fail(400, "该商品不在" + str(t, "name") + "中"));
            Trade.checkQty(b.prod(str(x, "productId")), Trade.qty(x));
            out.add(Trade.pl(b, str(x, "productId"), Trade.qty(x), nv(list(o).get(1))));
        }
        return out;
    }

    // ---------------------------------------------------------------- IOU (白条)

    static Map<String, Object> iou(ShopBackend b, String id) {
        return one(maps(b.cat.get("iou")), "financeShoppingId", id, "订单信息异常");
    }

    static U iouUser(Req r) {
        U u = me(r);
        if (!u.finance) throw new Fail(400, "未开通白条");
        return u;
    }

    static double iouGoods(ShopBackend b, Map<String, Object> f, String key) {
        return list(f.get(key)).stream().mapToDouble(it -> num(b.prod(String.valueOf(list(it).get(0))), "proPrice") * nv(list(it).get(1))).sum();
    }

    static void iou(ShopBackend b) {
        b.on("mall/api/financeShopping/list", r -> {
            iouUser(r);
            return page(maps(b.cat.get("iou")).stream().filter(f -> (!r.has("orderStatus") || r.s("orderStatus").equals(str(f, "orderStatus")))
                    && str(f, "financeShoppingNo").contains(r.s("financeShoppingNo"))).map(f -> m("financeShoppingId", str(f, "financeShoppingId"),
                    "financeShoppingNo", str(f, "financeShoppingNo"), "orderStatus", inum(f, "orderStatus"), "expressPrice", num(f, "expressPrice"),
                    "originalOrderPrice", iouGoods(b, f, "items"), "totalMoney", r2(iouTotal(b, f)))).toList(), r);
        });
        b.on("mall/api/financeShopping/detail", r -> {
            U u = iouUser(r);
            var f = iou(b, r.s("financeShoppingId"));
            var a = u.addrs.isEmpty() ? m() : u.addrs.get(0);
            String[] n = Shop.regionNames(b, str(a, "provinceId"), str(a, "cityId"), str(a, "areaId"));
            return m("financeShoppingId", str(f, "financeShoppingId"), "financeShoppingNo", str(f, "financeShoppingNo"),
                    "originalOrderPrice", Shop.money(iouGoods(b, f, "items")), "expressPrice", Shop.money(num(f, "expressPrice")),
                    "refundAmount", Shop.money(iouGoods(b, f, "refund")), "refundExpressPrice", "0.00", "totalMoney", Shop.money(iouTotal(b, f)),
                    "planRepaymentTime", str(f, "createTime").substring(0, 8) + "28", "realRepaymentTime", str(f, "repaidTime"),
                    "receiptAddress", str(a, "receiptAddress"), "receiptMobile", str(a, "receiptMobile"), "receiptPersonName", str(a, "receiptPersonName"),
                    "province", n[0], "provinceId", str(a, "provinceId"), "city", n[1], "cityId", str(a, "cityId"), "area", n[2], "areaId", str(a, "areaId"),
                    "remark", "", "orderStatus", inum(f, "orderStatus"), "expressName", "顺丰速运", "expressCode", "SF",
                    "expressNo", "SF2" + str(f, "financeShoppingId"), "productList", iouProducts(b, f));
        });
        b.on("mall/api/financeShopping/orderExpressList", r -> {
            iouUser(r);
            var f = iou(b, r.s("orderId"));
            return List.of(m("orderExpressId", str(f, "financeShoppingId"), "expressName", "顺丰速运", "expressCode", "SF",
                    "expressNo", "SF2" + str(f, "financeShoppingId"), "expressNum", 1,
                    "expressItemList", List.of(m("acceptTime", str(f, "createTime"), "remark", "快件已从广州仓发出")), "productResponseList", List.of()));
        });
        b.on("mall/api/financeShopping/refundList", r -> {
            iouUser(r);
            var f = iou(b, r.s("financeShoppingId"));
            var l = list(f.get("refund")).isEmpty() ? List.of() : List.of(m("refundId", str(f, "financeShoppingId") + "1",
                    "refundNo", "FR" + str(f, "financeShoppingNo"), "refundAmount", Shop.money(iouGoods(b, f, "refund")),
                    "refundProductList", iouProducts(b, m("items", f.get("refund"), "refund", f.get("refund")))));
            return page(l, r);
        });
    }

    static double iouTotal(ShopBackend b, Map<String, Object> f) {
        return iouGoods(b, f, "items") + num(f, "expressPrice") - iouGoods(b, f, "refund");
    }

    static List<Map<String, Object>> iouProducts(ShopBackend b, Map<String, Object> f) {
        List<Map<String, Object>> l = new ArrayList<>();
        for (Object it : list(f.get("items"))) {
            var p = b.prod(String.valueOf(list(it).get(0)));
            int n = (int) nv(list(it).get(1)), rn = 0;
            for (Object x : list(f.get("refund"))) if (String.valueOf(list(x).get(0)).equals(str(p, "productId"))) rn += (int) nv(list(x).get(1));
            l.add(m("code", "P" + str(p, "productId"), "proName", str(p, "proName"), "iconUrl", Shop.icon(p), "brand", str(p, "proBrand"),
                    "specifications", str(p, "proModel"), "unit", "件", "price", str(p, "proPrice"), "priceNum", n,
                    "priceTotal", Shop.money(num(p, "proPrice") * n), "refundNum", rn, "refundPrice", str(p, "proPrice"),
                    "refundTotal", Shop.money(num(p, "proPrice") * rn)));
        }
        return l;
    }

    // ---------------------------------------------------------------- shop owner's backend (boss/*)

    static List<Object> stock(ShopBackend b) { return list(b.backend.get("stock")); }

    static List<Object> stockItem(ShopBackend b, String id) {
        return stock(b).stream().map(ShopBackend::list).filter(s -> String.valueOf(s.get(0)).equals(id)).findFirst().orElseThrow();
    }

    static double orderTotal(ShopBackend b, Map<String, Object> o) {
        return list(o.get("items")).stream().mapToDouble(it -> nv(stockItem(b, String.valueOf(list(it).get(0))).get(5))
                * nv(list(it).get(1))).sum();
    }

    /** What the shop still owes for pending (paymentStatus 3) backend orders. */
    static double backendDue(ShopBackend b) {
        double due = maps(b.backend.get("orders")).stream().filter(o -> inum(o, "paymentStatus") == 3).mapToDouble(o -> orderTotal(b, o)).sum();
        return r2(Math.max(0, due - num(b.backend, "repaid")));
    }

    static Map<String, Object> stockBean(ShopBackend b, List<Object> s, int n) {
        double price = nv(s.get(5));
        return m("productMngId", String.valueOf(s.get(0)), "productMngCode", "M" + s.get(0), "productMngName", s.get(1), "brand", s.get(2),
                "categoryName", s.get(3), "specifications", s.get(4), "price", price, "salePrice", price, "productNum", n,
                "priceTotal", r2(price * n), "salePriceSum", r2(price * n), "consumeNum", 0, "takingNum", String.valueOf(n),
                "expiredDate", s.get(7), "thumbnail", "img/m" + s.get(0) + ".png", "unitName", "件", "paymentStatus", 1);
    }

    static U bossUser(Req r) {
        U u = me(r);
        if (!u.backend) throw new Fail(400, "未开通后仓");
        return u;
    }

    static void backend(ShopBackend b) {
        b.on("boss/api/backend/detail", r -> {
            U u = me(r);
            return m("companyId", u.id, "companyName", u.company, "isOpen", u.backend ? 1 : 0, "shoppingSubmitFlag", 1);
        });
        b.on("boss/api/backend/statistics", r -> {
            bossUser(r);
            double stockPrice = 0;
            int count = 0;
            for (Object x : stock(b)) { List<Object> s = list(x); int n = (int) nv(s.get(6)); count += n; stockPrice += nv(s.get(5)) * n; }
            double settled = maps(b.backend.get("orders")).stream().filter(o -> inum(o, "paymentStatus") == 4).mapToDouble(o -> orderTotal(b, o)).sum();
            return m("prepay", Shop.money(num(b.backend, "prepay")), "alreadySurplusPrice", Shop.money(Math.max(0, num(b.backend, "prepay") - settled)),
                    "repaymentTotalAll", Shop.money(backendDue(b)), "stockPrice", Shop.money(stockPrice), "stockProductCount", count,
                    "stockProductNum", stock(b).size());
        });
        b.on("boss/api/backend/storeDetail", r -> {
            bossUser(r);
            String kw = r.s("name").trim();
            return page(stock(b).stream().map(ShopBackend::list).filter(s -> kw.isEmpty() || String.valueOf(s.get(1)).contains(kw)
                    || ("M" + s.get(0)).equals(kw) || String.valueOf(s.get(2)).contains(kw))
                    .map(s -> stockBean(b, s, (int) nv(s.get(6)))).toList(), r);
        });
        b.on("boss/api/backend/orderList", r -> {
            bossUser(r);
            return page(maps(b.backend.get("orders")).stream().filter(o -> (!r.has("paymentStatus") || r.i("paymentStatus", 0) == inum(o, "paymentStatus"))
                    && (!r.has("serialId") || r.s("serialId").equals(str(o, "serialId")))).map(o -> {
                double total = orderTotal(b, o);
                return m("id", str(o, "id"), "orderNo", str(o, "orderNo"), "createTime", str(o, "createTime"), "paymentStatus", inum(o, "paymentStatus"),
                        "paymentStatusName", inum(o, "paymentStatus") == 3 ? "待结" : "已结", "money", r2(total), "totalMoney", r2(total),
                        "originalTotalMoney", r2(total), "productMngTypeNum", list(o.get("items")).size(),
                        "productMngNum", list(o.get("items")).stream().mapToInt(it -> (int) nv(list(it).get(1))).sum(),
                        "vipDiscount", 100, "vipDiscountBenefits", "", "vipDiscountPrice", 0, "vipLevelName", "", "payType", 1, "srcList", List.of(), "type", 0);
            }).toList(), r);
        });
        b.on("boss/api/backend/orderProductList", r -> {
            bossUser(r);
            var o = one(maps(b.backend.get("orders")), "id", r.s("orderId"), "订单不存在");
            return page(list(o.get("items")).stream().map(it -> {
                int n = (int) nv(list(it).get(1));
                var line = stockBean(b, stockItem(b, String.valueOf(list(it).get(0))), n);
                line.put("consumeNum", n);   // the statement's line: what the order took
                return line;
            }).toList(), r);
        });
        b.on("boss/api/backend/returnedMoneyList", r -> {
            bossUser(r);
            return page(maps(b.backend.get("returns")).stream().map(x -> m("returnedNo", str(x, "returnedNo"), "returnedTime", str(x, "returnedTime"),
                    "returnedMoney", num(x, "returnedMoney"), "payType", inum(x, "payType"), "proof1", "img/proof1.png", "proof2", "img/proof2.png"))
                    .toList(), r);
        });
        b.on("boss/api/backend/orderSettlementFlowList", r -> {
            bossUser(r);
            return page(maps(b.backend.get("settlements")).stream().map(s -> {
                var os = maps(b.backend.get("orders")).stream().filter(o -> str(o, "serialId").equals(str(s, "id"))).toList();
                return m("id", str(s, "id"), "orderSerialNo", str(s, "orderSerialNo"), "createTime", str(s, "createTime"), "orderNum", os.size(),
                        "settleTotal", r2(os.stream().mapToDouble(o -> orderTotal(b, o)).sum()), "discountTotal", 0);
            }).toList(), r);
        });
        b.on("boss/api/backend/monthlySummary", r -> {
            U u = bossUser(r);
            int types = stock(b).size(), count = stock(b).stream().mapToInt(x -> (int) nv(list(x).get(6))).sum();
            return m("biMonthlySummaryId", "1", "companyName", u.company, "mobile", u.mobile, "summaryYear", now().substring(0, 4),
                    "summaryMonthly", now().substring(5, 7), "productTypeEndMonth", types, "productStockEndMonth", String.valueOf(count),
                    "productTypeFirstMonth", types, "productStockFirstMonth", count, "productTypeChange", 0, "productStockChange", "0",
                    "inStoreProductType", 0, "inStoreProductNumber", 0, "inStoreMoney", "0.00", "outStoreProductType", 0, "outStoreProductNumber", 0,
                    "outStoreMoney", "0.00", "status", 1, "takingDetailInfo", List.of());
        });
    }
}
