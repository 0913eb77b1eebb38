// Stand-in for the shop's HTTP backend (see ShopBackend): the path table and the JSON each path
// answers with, shaped after the app's response beans (bean/*, http/bean/*).
package shopstub;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.*;
import javax.imageio.ImageIO;

import static shopstub.ShopBackend.*;

/**
 * Registers handlers for the shop's account, home, VIP and product paths on a ShopBackend through
 * b.on, then hands the same backend to Trade.routes and More.routes. Each handler reads request
 * fields through r.s, r.i and r.has, finds the caller with me(r) or r.user, and answers with
 * nested maps and lists built by m, page and the helpers below, or with null; bad input throws
 * Fail with status 400 and a message. All state is held by the backend: catalogue data in b.cat,
 * products in b.prods, category links in b.parent and b.catNode, and per-user records (orders,
 * coupons, favourites, reminders, addresses, VIP level) on U objects reached through b.users and
 * b.sessions. Helpers such as detail, vipGood, monthSpent and the coupon functions derive their
 * values from that state on every request, so answers change as orders and coupons are added. png
 * draws a plain 120x120 image whose colour comes from the hash of the path.
 */
final class Shop {
    private Shop() { }

    static void routes(ShopBackend b) {
        accounts(b);
        home(b);
        products(b);
        Trade.routes(b);
        More.routes(b);
    }

    // ---------------------------------------------------------------- accounts (sso/*, admin/*)

    static void accounts(ShopBackend b) {
        b.on("sso/password/rsaPublicKey", r -> b.rsaKey());
        b.on("admin/api/appUpdate/last", r -> {
            var x = new LinkedHashMap<>(b.release);
            x.putAll(m("url", b.base() + "apk/mall.apk", "packagename", r.s("packagename")));
            return x;
        });
        b.on("sso/api/mobile/sysxSendsms", r -> { b.sendSms(r.s("mobile"), r.has("type") ? r.s("type") : "login"); return null; });
        b.on("sso/password/sendSms", r -> { b.sendSms(r.s("mobile"), "reset"); return null; });
        b.on("sso/api/mobile/loginByMobile", r -> {
            b.checkSms(r.s("mobile"), "login", r.s("checkCode"));
            return b.login(b.users.get(r.s("mobile")));
        });
        b.on("sso/password/login", r -> {
            U u = b.users.get(r.s("mobile"));
            if (!r.has("password")) throw new Fail(400, "请输入密码");
            String pwd = b.decryptPassword(r.s("password"));
            if (u == null || u.pwd == null || !u.pwd.equals(pwd)) throw new Fail(400, "手机号或密码错误");
            return b.login(u);
        });
        b.on("sso/api/mobile/oneClickLogin", r -> { // the token is the GY stand-in's carrier token: "gy:" + Base64(number)
            String t = r.s("token"), mobile = "";
            try {
                if (t.startsWith("gy:")) mobile = new String(Base64.getUrlDecoder().decode(t.substring(3)), java.nio.charset.StandardCharsets.UTF_8);
            } catch (IllegalArgumentException ignored) { }
            U u = b.users.get(mobile);
            if (u == null) throw new Fail(400, "一键登录失败，请使用验证码登录");
            return b.login(u);
        });
        b.on("sso/api/mobile/register", r -> {
            if (!r.has("companyName")) throw new Fail(400, "请填写机构名称");
            if (!r.has("areaId")) throw new Fail(400, "请选择您的地址");
            b.checkSms(r.s("mobile"), "register", r.s("checkCode"));
            U u = b.newUser(r.s("mobile"), r.s("companyName"), r.s("provinceId"), r.s("cityId"), r.s("areaId"));
            u.shopType = r.i("shopType", 0);
            return b.login(u);
        });
        b.on("sso/password/reset", r -> {
            if (!r.has("password")) throw new Fail(400, "请输入登录密码");
            b.checkSms(r.s("mobile"), "reset", r.s("code"));
            String pwd = b.decryptPassword(r.s("password"));
            if (pwd.length() < 6) throw new Fail(400, "密码至少6位");
            b.users.get(r.s("mobile")).pwd = pwd;
            return null;
        });
        b.on("sso/api/kickOut/kickOutByToken", r -> {
            U u = b.sessions.remove(r.s("ssoToken"));
            if (u != null) b.ended.put(r.s("ssoToken"), u);
            return null;
        });
        b.on("sso/api/userInfo/refreshLoginTime", r -> { me(r); return null; });
        b.on("sso/api/userInfo/updateDevice", r -> {
            // An empty device token unbinds; the app sends it with the token of the session just closed.
            U u = r.user != null ? r.user : r.s("deviceToken").isEmpty() ? b.ended.get(r.token) : null;
            if (u != null) { u.deviceToken = r.s("deviceToken"); u.deviceType = r.i("deviceType", 0); }
            return null;
        });
        b.on("sso/api/userInfo/info", r -> {
            U u = me(r);
            return m("userId", u.id, "mobile", u.mobile, "companyId", u.id, "companyName", u.company, "avatar", u.avatar,
                    "certificationType", u.cert, "openBackendFlag", u.backend, "openFinanceFlag", u.finance,
                    "mallVipLevelId", u.vip, "shopType", u.shopType);
        });
        b.on("sso/api/sysx/addEnterprise", r -> {
            U u = me(r);
            for (String k : new String[]{"gongshangName", "legalPerson", "businessLicense", "companyAddress", "businessLicenseUrl"})
                if (!r.has(k)) throw new Fail(400, "资料不完整: " + k);
            u.company = r.s("gongshangName");
            u.cert = 1; // the stand-in approves at once
            return null;
        });
        b.on("admin/api/sysOss/getPolicy", r -> m("accessKeyId", "stub", "policy", "stub", "signature", "stub",
                "dir", "upload/", "host", b.base() + "oss", "expire", System.currentTimeMillis() / 1000 + 3600));
        b.on("admin/api/ocr/businessLicense", r -> {
            U u = me(r);
            if (!r.has("fileUrl")) throw new Fail(400, "识别失败");
            return m("gongshangName", u.company, "legalPerson", "张三", "businessLicense", "91440101MA5" + u.mobile.substring(4),
                    "companyAddress", region(b, u.provinceId, u.cityId, u.areaId) + "示例路1号");
        });
        b.on("admin/adminCommon/district/allcity", r -> b.cat.get("cities"));
        b.on("admin/api/addressSmartParse/parseAddress", r -> parseAddress(b, r.s("address")));
        b.on("admin/Notice/api/orderStatus", r -> null);
        b.on("users/repos", r -> null);
    }

    /** "Name 13812345678 广东省广州市天河区某路1号" -> the fields of an address. */
    static Map<String, Object> parseAddress(ShopBackend b, String text) {
        if (text.isBlank()) throw new Fail(400, "请输入地址");
        var a = m();
        java.util.regex.Matcher mm = java.util.regex.Pattern.compile("1\\d{10}").matcher(text);
        if (mm.find()) a.put("receiptMobile", mm.group());
        String rest = text.replaceAll("1\\d{10}", " ").trim();
        for (var p : maps(b.cat.get("cities")))
            for (var c : maps(p.get("children")))
                for (var d : maps(c.get("children"))) {
                    String dn = str(d, "label");
                    if (!rest.contains(dn)) continue;
                    a.putAll(m("provinceId", str(p, "value"), "provinceName", str(p, "label"), "cityId", str(c, "value"),
                            "cityName", str(c, "label"), "areaId", str(d, "value"), "areaName", dn));
                    String street = rest.substring(rest.indexOf(dn) + dn.length()).trim();
                    a.put("receiptAddress", street);
                    rest = rest.substring(0, rest.indexOf(dn));
                    for (String s : new String[]{str(p, "label"), str(c, "label")}) rest = rest.replace(s, "");
                }
        a.put("receiptPersonName", rest.replaceAll("[,，\\s]+", " ").trim());
        return a;
    }

    static String region(ShopBackend b, String prov, String city, String area) {
        String[] n = regionNames(b, prov, city, area);
        return n[0] + (n[1].equals(n[0]) ? "" : n[1]) + n[2];
    }

    static String[] regionNames(ShopBackend b, String prov, String city, String area) {
        String[] n = {"", "", ""};
        for (var p : maps(b.cat.get("cities"))) {
            if (!str(p, "value").equals(prov)) continue;
            n[0] = str(p, "label");
            for (var c : maps(p.get("children"))) {
                if (!str(c, "value").equals(city)) continue;
                n[1] = str(c, "label");
                for (var d : maps(c.get("children"))) if (str(d, "value").equals(area)) n[2] = str(d, "label");
            }
        }
        return n;
    }

    // ---------------------------------------------------------------- home, VIP

    static void home(ShopBackend b) {
        b.on("mall/api/mallSaleModule/list", r -> page(maps(b.cat.get("modules")).stream().map(x -> m(
                "mallSaleModuleId", str(x, "mallSaleModuleId"), "isOpen", x.containsKey("isOpen") ? inum(x, "isOpen") : 1,
                "sort", inum(x, "sort"))).toList(), r));
        b.on("mall/api/mallSaleModule/imageMiniappList", r -> {
            for (var x : maps(b.cat.get("modules")))
                if (str(x, "mallSaleModuleId").equals(r.s("mallSaleModuleId"))) {
                    List<Map<String, Object>> l = new ArrayList<>();
                    for (var i : maps(x.get("list"))) {
                        var c = new LinkedHashMap<>(i);
                        if ("#products".equals(c.get("imageValueMiniapp"))) c.put("imageValueMiniapp", String.valueOf(b.prods.size()));
                        c.putIfAbsent("imageValue", str(c, "imageValueAndroid"));
                        c.putIfAbsent("imageValueMiniapp", str(c, "imageValueAndroid"));
                        c.putIfAbsent("displayStyle", 0);
                        c.putIfAbsent("imageUrl", "");
                        c.putIfAbsent("imageValueAndroid", "");
                        l.add(c);
                    }
                    return m("moduleId", str(x, "mallSaleModuleId"), "list", l);
                }
            return m("moduleId", r.s("mallSaleModuleId"), "list", List.of());
        });
        b.on("mall/api/mallProduct/hotSearch", r -> list(b.cat.get("hotWords")).stream().map(w -> m("search", w)).toList());
        b.on("mall/api/couponUser/homeDisplay", r -> {
            U u = me(r);
            var soon = u.coupons.stream().filter(c -> valid(c) && str(c, "endTime").compareTo(time(3 * 86400_000L)) < 0)
                    .findFirst().orElse(null);
            if (soon != null) return m("type", 1, "money", str(soon, "money"), "endTime", str(soon, "endTime"));
            double free = maps(b.cat.get("coupons")).stream().filter(t -> !claimed(u, t)).mapToDouble(t -> num(t, "money")).sum();
            return free > 0 ? m("type", 2, "money", sv(free), "endTime", "") : m("type", 0, "money", "0", "endTime", "");
        });
        b.on("mall/api/areaManager/info", r -> { me(r); return b.cat.get("areaManager"); });
        b.on("mall/api/user/center/vipLevelAll", r -> m("list", b.cat.get("vipLevels")));
        b.on("mall/api/user/center/vip/member", r -> vipInfo(b, me(r)));
        b.on("mall/api/user/center/vip/homePopup", r -> vipPopup(b, me(r), me(r).vip == 0));
        b.on("mall/api/user/center/vip/homePopupDays", r -> {
            U u = me(r);
            var p = vipPopup(b, u, u.vipNotice && u.vipSince.equals(now().substring(0, 10))); // shown on the day the membership was received
            return p;
        });
        b.on("mall/api/user/center/vip/receiveAutomatic", r -> {
            U u = me(r);
            if (u.vip == 0) { u.vip = 1; u.vipNotice = true; u.vipSince = now().substring(0, 10); }
            return null;
        });
        b.on("mall/api/mallOrder/vipAfterPricePopUp", r -> {
            U u = me(r);
            var lv = level(b, 1);
            var p = vipPopup(b, u, u.vip == 0);
            p.put("saved", (int) Math.round(r.d("confirmPrice") * (100 - num(lv, "discount")) / 100));
            return p;
        });
        b.on("mall/api/user/center/vip/vipPopUpDowngrading", r -> { // a level above the first is kept by spending its start this month
            U u = me(r);
            var lv = level(b, u.vip);
            Calendar c = Calendar.getInstance();
            int left = c.getActualMaximum(Calendar.DAY_OF_MONTH) - c.get(Calendar.DAY_OF_MONTH);
            boolean warn = u.vip > 1 && monthSpent(u) < num(lv, "start");
            return m("popUpStatus", warn ? 1 : 0, "daysRemaining", left, "monthStart", str(lv, "start"), "monthEnd", str(lv, "end"));
        });
        b.on("mall/api/user/center/vip/slide", r -> me(r).vip > 0);
        b.on("mall/api/user/center/vip/memberCenter", r -> {
            U u = me(r);
            String spent = money(monthSpent(u));
            return maps(b.cat.get("vipLevels")).stream().map(l -> m("mallVipLevelId", inum(l, "id"), "mallVipLevelName", str(l, "name"),
                    "monthConsume", spent, "monthPetfectConsume", "0", "monthRevenueConsume", "0", "accumulatedSaved", money(saved(u)),
                    "expirationTime", time(30 * 86400_000L).substring(0, 10), "start", str(l, "start"), "end", str(l, "end"),
                    "petfectStart", str(l, "petfectStart"), "petfectEnd", str(l, "petfectEnd"), "revenueStart", str(l, "revenueStart"),
                    "revenueEnd", str(l, "revenueEnd"), "currentLevel", inum(l, "id") == u.vip ? 1 : 0, "discount", inum(l, "discount")))
                    .toList();
        });
        b.on("mall/api/mallVipLimit/detail", r -> {
            U u = me(r);
            int used = (int) u.orders.stream().filter(o -> inum(o, "confirmType") == 4 && inum(o, "handOverFlag") != 3).count();
            return m("mallVipLevelId", u.vip, "mallVipLevelName", str(level(b, u.vip), "name"), "mallVipActivityId", "1",
                    "num", u.vip > 0 ? 1 : 0, "surplusNum", Math.max(0, (u.vip > 0 ? 1 : 0) - used), "userId", u.id, "companyId", u.id);
        });
        b.on("mall/api/mallVipProduct/list", r -> {
            U u = me(r);
            return page(maps(b.cat.get("vipProducts")).stream().map(v -> vipGood(b, u, v)).toList(), r);
        });
        b.on("mall/api/mallVipProduct/detail", r -> {
            U u = me(r);
            var v = vipProduct(b, r.s("mallVipProductId"));
            var d = detail(b, b.prod(str(v, "productId")), u);
            d.put("receiveFlag", inum(vipGood(b, u, v), "receiveFlag"));
            d.put("salePrice", num(v, "price"));
            d.put("proPrice", num(v, "price"));
            return d;
        });
    }

    static Map<String, Object> vipProduct(ShopBackend b, String id) {
        return one(maps(b.cat.get("vipProducts")), "mallVipProductId", id, "会员商品不存在");
    }

    static Map<String, Object> vipGood(ShopBackend b, U u, Map<String, Object> v) {
        var p = b.prod(str(v, "productId"));
        boolean got = u.orders.stream().anyMatch(o -> str(o, "mallVipProductId").equals(str(v, "mallVipProductId")) && inum(o, "handOverFlag") != 3);
        boolean allowed = list(v.get("levels")).stream().anyMatch(l -> (int) nv(l) == u.vip);
        return m("mallVipProductId", str(v, "mallVipProductId"), "mallProductId", str(p, "productId"), "productCode", "P" + str(p, "productId"),
                "productName", str(p, "proName"), "brand", str(p, "proBrand"), "specifications", str(p, "proModel"),
                "iconUrl", "img/p" + str(p, "productId") + ".png", "price", str(v, "price"), "stock", inum(p, "stock"),
                "storeId", "1", "storeName", "广州仓", "proCategoryId", str(p, "cat"), "productMngId", str(p, "productId"),
                "supplierMngId", "1", "productPosition", "",
                "receiveNum", got ? 1 : 0, "limitNum", inum(v, "limitNum"), "buyNum", got ? 1 : 0, "mallVipLevelIds", v.get("levels"),
                "mallVipLevelId", String.valueOf(u.vip), "receiveFlag", allowed && !got ? 1 : 0, "transportType", 0);
    }

    static Map<String, Object> level(ShopBackend b, int id) {
        return maps(b.cat.get("vipLevels")).stream().filter(l -> inum(l, "id") == id).findFirst().orElse(m("discount", 100, "name", ""));
    }

    static Map<String, Object> vipPopup(ShopBackend b, U u, boolean show) {
        var lv = level(b, Math.max(1, u.vip));
        return m("popUpStatus", show ? 1 : 0, "discount", inum(lv, "discount"), "mallVipLevelId", inum(lv, "id"),
                "mallVipLevelName", str(lv, "name"), "saved", (int) Math.round(saved(u)), "vipDrawStatus", u.vip > 0 ? 1 : 0);
    }

    static Map<String, Object> vipInfo(ShopBackend b, U u) {
        var lv = level(b, u.vip);
        var next = level(b, Math.min(5, u.vip + 1));
        String spent = money(monthSpent(u));
        List<Map<String, Object>> consume = new ArrayList<>();
        for (String t : u.vip == 0 ? new String[0] : new String[]{"OTHER", "REVENUE", "PETFECT"}) { // no cards before a shop is a member
            String pre = t.equals("OTHER") ? "" : t.equals("REVENUE") ? "revenue" : "petfect";
            consume.add(m("monthConsume", t.equals("OTHER") ? spent : "0", "consumeType", t,
                    "startConsume", str(lv, pre.isEmpty() ? "start" : pre + "Start"), "endConsume", str(lv, pre.isEmpty() ? "end" : pre + "End")));
        }
        return m("mallVipLevelId", u.vip, "mallVipLevelName", str(lv, "name"), "discount", inum(lv, "discount"), "accumulatedSaved", money(saved(u)),
                "nextLevel", str(next, "name"), "consumeList", consume, "monthRevenueConsume", "0",
                "revenueStart", str(lv, "revenueStart"), "revenueEnd", str(lv, "revenueEnd"),
                "expirationTime", time(30 * 86400_000L).substring(0, 10));
    }

    static boolean paid(Map<String, Object> o) { int f = inum(o, "handOverFlag"); return f == 2 || f == 4 || f == 5 || f == 6; }

    static double monthSpent(U u) {
        String month = now().substring(0, 7);
        return u.orders.stream().filter(o -> paid(o) && str(o, "addTime").startsWith(month)).mapToDouble(o -> num(o, "orderPrice")).sum();
    }

    static double saved(U u) { return u.orders.stream().filter(Shop::paid).mapToDouble(o -> num(o, "vipPrice")).sum(); }

    static String money(double v) { return String.format(Locale.ROOT, "%.2f", v); }

    // ---------------------------------------------------------------- catalogue and products

    static void products(ShopBackend b) {
        b.on("mall/api/productMallCategory/boss/generations", r -> tree(maps(b.cat.get("categories")), "0"));
        b.on("mall/api/mallProduct/categoryTags", r -> {
            var tags = map(b.cat.get("categoryTags"));
            for (String c = r.s("categoryId"); c != null && !c.equals("0"); c = b.parent.get(c))
                if (tags.containsKey(c)) return tags.get(c);
            return List.of();
        });
        for (String path : new String[]{"mall/api/mallProduct/search", "mall/api/mallProductModule/productList",
                "mall/api/mallProduct/recommendProductList"})
            b.on(path, r -> page(details(b, b.find(r, null), r.user), r));
        b.on("mall/api/mallProduct/subtractPriceList", r -> page(details(b, b.find(r, p -> num(p, "originPrice") > num(p, "proPrice")), r.user), r));
        b.on("mall/api/mallProduct/searchTagList", r -> {
            String kw = firstOf(r, "keyWords", "proName");
            Set<String> names = new LinkedHashSet<>();
            for (var p : b.prods.values())
                for (String n : new String[]{str(p, "proBrand"), str(p, "proName")}) if (!kw.isEmpty() && n.contains(kw)) names.add(n);
            return m("list", names.stream().map(n -> m("searchTagName", n, "searchTagNameHighLight",
                    n.replace(kw, "<font style='color:#1084D1;'>" + kw + "</font>"))).toList());
        });
        b.on("mall/api/mallProduct/detail", r -> detail(b, b.prod(r.s("productId")), r.user));
        b.on("mall/api/mallProduct/spuProductDetail", r -> detail(b, b.prod(r.s("productId")), r.user));
        b.on("mall/api/mallProduct/categoryBrand", r -> {
            var ps = b.find(r, null);
            return m("brandList", brands(ps), "mallCategoryList", subCats(b, ps));
        });
        b.on("mall/api/mallProduct/brand", r -> {
            Map<String, Set<String>> g = new LinkedHashMap<>();
            for (var p : b.find(r, null))
                g.computeIfAbsent(str(b.catNode.get(b.catChain(p).get(0)), "name"), k -> new LinkedHashSet<>()).add(str(p, "proBrand"));
            return g.entrySet().stream().map(e -> m("brandFatherName", e.getKey(), "brandList", new ArrayList<>(e.getValue())))
                    .toList();
        });
        b.on("mall/api/mallProduct/category", r -> {
            var ps = b.find(r, null);
            List<Map<String, Object>> out = new ArrayList<>();
            for (var c : subCats(b, ps)) {
                var kids = maps(b.catNode.get(str(c, "id")).get("children")).stream()
                        .filter(k -> ps.stream().anyMatch(p -> b.inCat(p, str(k, "id"))))
                        .map(k -> m("id", str(k, "id"), "pid", str(c, "id"), "name", str(k, "name"))).toList();
                out.add(m("id", str(c, "id"), "pid", str(c, "pid"), "name", str(c, "name"), "icon", "", "children", kids));
            }
            return out;
        });
        b.on("mall/api/mallProduct/spuTagGroupList", r -> {
            var sib = spu(b, b.prod(r.s("productId")));
            List<Map<String, Object>> out = new ArrayList<>();
            for (String t : new String[]{"t1", "t2"}) {
                Map<String, Object> tags = new LinkedHashMap<>();
                for (var p : sib) if (p.get(t) != null) tags.put(sv(list(p.get(t)).get(0)), tag(p, t));
                if (!tags.isEmpty()) out.add(m("spuTagGroupId", t, "spuTagGroupName", t.equals("t1") ? "款式" : "规格", "spuTagList", new ArrayList<>(tags.values())));
            }
            return out;
        });
        b.on("mall/api/mallProduct/secondLevelSpuTagList", r -> b.prods.values().stream()
                .filter(p -> p.get("t2") != null && tagId(p, "t1").equals(r.s("firstLevelTagId"))).map(p -> tag(p, "t2")).toList());
        b.on("mall/api/mallProduct/getProductIdBySpuTag", r -> b.prods.values().stream()
                .filter(p -> tagId(p, "t1").equals(r.s("firstLevelTagId")) && (!r.has("secondLevelTagId") || tagId(p, "t2").equals(r.s("secondLevelTagId"))))
                .map(p -> str(p, "productId")).findFirst().orElseThrow(() -> new Fail(400, "该规格暂无商品")));
        b.on("mall/api/mallProduct/spuProductList", r -> spu(b, b.prod(r.s("productId"))).stream().map(p -> m(
                "mallProductId", str(p, "productId"), "iconUrl", icon(p), "proPrice", str(p, "proPrice"), "minQuantity", inum(p, "minQuantity"),
                "multiplyQuantity", inum(p, "multiplyQuantity"), "releaseFlag", release(p), "firstLevelTagId", tagId(p, "t1"),
                "firstLevelTagName", tagName(p, "t1"), "secondLevelTagId", tagId(p, "t2"), "secondLevelTagName", tagName(p, "t2"),
                "sort", 0, "reminderFlag", r.user != null && r.user.reminders.contains(str(p, "productId")) ? 2 : 1, "proNumber", 0))
                .toList());
        // reminderFlag as the detail page reads it: 2 reminder set, 1 not set
        b.on("mall/api/mallProduct/getArrivalReminder", r -> m("mallProductId", r.s("mallProductId"),
                "reminderFlag", me(r).reminders.contains(r.s("mallProductId")) ? 2 : 1));
        b.on("mall/api/mallProduct/setArrivalReminder", r -> {
            U u = me(r);
            b.prod(r.s("mallProductId"));
            if (r.i("reminderFlag", 1) == 2) u.reminders.add(r.s("mallProductId")); else u.reminders.remove(r.s("mallProductId"));
            return null;
        });
        b.on("mall/api/userCollection/add", r -> { me(r).favs.add(str(b.prod(r.s("productId")), "productId")); return null; });
        b.on("mall/api/userCollection/delete/*", r -> { me(r).favs.remove(r.s("*")); return null; });
        b.on("mall/api/freshmanActivity/productList", r -> page(maps(b.cat.get("freshman")).stream().map(f -> {
            var p = b.prod(str(f, "productId"));
            return m("freshmanActivityProductId", str(f, "freshmanActivityProductId"), "productId", str(p, "productId"), "name", str(p, "proName"),
                    "originName", str(p, "proName"), "model", str(p, "proModel"), "proBrand", str(p, "proBrand"), "picUrl", icon(p),
                    "price", str(f, "price"), "originPrice", num(p, "proPrice"), "quantity", inum(f, "limitNum"), "canBuyNum", inum(f, "limitNum"),
                    "endDate", time(7 * 86400_000L));
        }).toList(), r));
        b.on("mall/api/mallFlash/productList", r -> page(maps(b.cat.get("flash")).stream().map(f -> {
            var p = b.prod(str(f, "productId"));
            return m("mallFlashProductId", str(f, "mallFlashProductId"), "productId", str(p, "productId"), "name", str(p, "proName"),
                    "originName", str(p, "proName"), "model", str(p, "proModel"), "proBrand", str(p, "proBrand"), "picUrl", icon(p),
                    "flashPrice", str(f, "flashPrice"), "price", str(p, "proPrice"), "originPrice", num(p, "originPrice"),
                    // quantity: the least one may buy (the app shows "最低N起卖" under it)
                    "quantity", Math.max(1, inum(f, "minNum")), "canBuyNum", Math.min(inum(f, "canBuyNum"), inum(p, "stock")),
                    "minQuantity", Math.max(1, inum(f, "minNum")), "endDate", now().substring(0, 10) + " 23:59:59");
        }).toList(), r));
    }

    static List<Map<String, Object>> tree(List<Map<String, Object>> nodes, String pid) {
        return nodes.stream().map(n -> m("id", str(n, "id"), "pid", pid, "name", str(n, "name"), "icon", str(n, "icon"),
                "children", tree(maps(n.get("children")), str(n, "id")))).toList();
    }

    static List<String> brands(List<Map<String, Object>> ps) {
        return ps.stream().map(p -> str(p, "proBrand")).distinct().toList();
    }

    /** Second-level categories holding the products, as MallCategoryInfo. */
    static List<Map<String, Object>> subCats(ShopBackend b, List<Map<String, Object>> ps) {
        Set<String> ids = new LinkedHashSet<>();
        for (var p : ps) { List<String> c = b.catChain(p); if (c.size() > 1) ids.add(c.get(1)); }
        return ids.stream().map(id -> m("id", id, "pid", b.parent.get(id), "name", str(b.catNode.get(id), "name"),
                "hideFlag", 0, "icon", "", "sort", 0)).toList();
    }

    static List<Map<String, Object>> spu(ShopBackend b, Map<String, Object> p) {
        if (!p.containsKey("spu")) return new ArrayList<>(List.of(p));
        return b.prods.values().stream().filter(x -> str(x, "spu").equals(str(p, "spu"))).toList();
    }

    static String tagId(Map<String, Object> p, String t) { return p.get(t) == null ? "" : sv(list(p.get(t)).get(0)); }

    static String tagName(Map<String, Object> p, String t) { return p.get(t) == null ? "" : String.valueOf(list(p.get(t)).get(1)); }

    static Map<String, Object> tag(Map<String, Object> p, String t) { return m("spuTagId", tagId(p, t), "spuTagName", tagName(p, t)); }

    static String icon(Map<String, Object> p) { return "img/p" + str(p, "productId") + ".png"; }

    /** releaseFlag: 1 on sale, 3 pre-sale (out of stock, arrival reminder); the detail page sells 1 and 3 only. */
    static int release(Map<String, Object> p) { return inum(p, "stock") > 0 ? 1 : 3; }

    static List<Map<String, Object>> details(ShopBackend b, List<Map<String, Object>> ps, U u) {
        return ps.stream().map(p -> detail(b, p, u)).toList();
    }

    /** QueryProductDetailResponse.Data of a product (also the list item of every product list). */
    static Map<String, Object> detail(ShopBackend b, Map<String, Object> p, U u) {
        String id = str(p, "productId");
        double price = num(p, "proPrice"), origin = num(p, "originPrice");
        var tagNames = map(b.cat.get("tagNames"));
        var tags = list(p.get("tagIds"));
        var d = m("productId", id, "id", id, "proName", str(p, "proName"), "proBrand", str(p, "proBrand"),
                "proModel", str(p, "proModel"), "proCode", "P" + id, "proIconUrl", icon(p), "iconUrl", icon(p),
                "proPrcUrls", List.of(icon(p), "img/p" + id + "_2.png"), "proDetail", List.of("img/p" + id + "_d.png"),
                "proTechnicalParameter", List.of("品牌：" + str(p, "proBrand"), "规格：" + str(p, "proModel")),
                "proAfterInformation", List.of("7天无理由退换"), "proApprovalNum", "", "unitName", "件", "validityPeriod", "24个月",
                "marketName", str(p, "proBrand"), "proPrice", price, "salePrice", price, "originPrice", origin, "latelyPrice", price,
                "suggestPrice", origin, "subtractFlag", origin > price ? 1 : 0, "subtractPrice", r2(origin - price), "showPrice", "0",
                "minQuantity", inum(p, "minQuantity"), "multiplyQuantity", inum(p, "multiplyQuantity"), "quantity", inum(p, "stock"),
                "storeTotal", inum(p, "stock"), "canBuyNum", inum(p, "stock"), "releaseFlag", release(p), "delFlag", 0, "isStrict", false,
                "companyId", str(map(b.cat.get("company")), "companyId"), "companyName", str(map(b.cat.get("company")), "companyName"),
                "tagIds", tags, "tagNameList", tags.stream().map(t -> tagNames.getOrDefault(String.valueOf(t), t)).toList(),
                "proCategoryIds", b.catChain(p), "deliveryType", 0, "formType", 0, "paymentDayStatus", "0", "paymentNum", 0,
                "isCollection", u != null && u.favs.contains(id) ? 1 : 0, "receiveFlag", 0, "reminderFlag", u != null && u.reminders.contains(id) ? 2 : 1,
                "activityViewList", views(b, p), "unionItemResDtos", List.of(), "sales", inum(p, "sales"),
                "mallProductMaterialInfo", m("picList", List.of(icon(p)), "videoList", List.of(), "textList", List.of(str(p, "proName"))));
        if (Boolean.TRUE.equals(p.get("module"))) d.put("productModuleId", MODULE_PICK);
        if (tags.contains("361")) for (var c : maps(b.cat.get("coupons")))  // first-order price after the new-shop coupon
            if (num(c, "couponClass") == 3 && price >= num(c, "atLeast")) d.put("firstOrderCouponPrice", r2(price - num(c, "money")));
        d.put("spuProductList", spu(b, p).stream().filter(x -> x.containsKey("spu")).map(x -> m("mallProductId", str(x, "productId"),
                "iconUrl", icon(x), "isSelect", x == p, "minQuantity", inum(x, "minQuantity"), "multiplyQuantity", inum(x, "multiplyQuantity"),
                "proPrice", num(x, "proPrice"), "releaseFlag", release(x), "reminderFlag", 0, "sort", 0,
                "firstLevelTagId", tagId(x, "t1"), "firstLevelTagName", tagName(x, "t1"), "secondLevelTagId", tagId(x, "t2"),
                "secondLevelTagName", tagName(x, "t2"))).toList());
        List<Map<String, Object>> acts = new ArrayList<>();
        for (var z : zonesOf(b, p)) {
            boolean mj = str(z, "actionType").equals("MJ_AMOUNT_AC");
            var gift = mj ? null : b.prods.get(str(z, "giftId"));
            acts.add(m("activityId", str(z, "promotionActivityId"), "name", str(z, "name"), "actionType", str(z, "actionType"),
                    "ruleType", str(z, "ruleType"), "ruleAmount", num(z, "ruleAmount"), "ruleSkuNum", inum(z, "ruleNum"),
                    "actionAmount", num(z, "actionAmount"), "isSuperimposed", 0, "searchScope", 1, "beginTime", now(), "endedTime", time(30 * 86400_000L),
                    "actionSkuEntryList", gift == null ? List.of() : List.of(m("actionSkuNum", inum(z, "giftNum"), "mallProductId", str(gift, "productId"),
                            "mallProductName", str(gift, "proName"), "mallProductBrand", str(gift, "proBrand"), "mallProductIconUrl", icon(gift),
                            "mallProductPrice", num(gift, "proPrice"), "mallProductSpec", str(gift, "proModel")))));
        }
        var fresh = one(maps(b.cat.get("freshman")), "productId", id, null);
        if (fresh != null) {
            d.put("formType", 1);
            d.put("quantity", inum(fresh, "limitNum"));
            d.put("freshmanActivityProduct", m("freshmanActivityProductId", inum(fresh, "freshmanActivityProductId"), "freshmanActivityId", 1,
                    "productId", id, "name", str(p, "proName"), "originName", str(p, "proName"), "model", str(p, "proModel"), "code", "P" + id,
                    "picUrl", icon(p), "price", num(fresh, "price"), "originPrice", price, "limitNum", inum(fresh, "limitNum"), "createTime", now()));
        }
        if (!acts.isEmpty() || fresh != null)
            d.put("activity", m("activityActionDetailRes", acts, "mallFlashDetailRes", fresh == null ? null : m("flashId", "1",
                    "title", "新人专享", "status", 1, "startDate", now(), "endDate", time(7 * 86400_000L), "flashProductDetailRes", List.of())));
        for (var x : maps(b.cat.get("mixes")))
            for (Object it : list(x.get("items")))
                if (String.valueOf(list(it).get(0)).equals(id))
                    d.put("mallMixProductInfo", m("mallMixId", str(x, "mallMixId"), "name", str(x, "name"), "mixPrice", nv(list(it).get(1))));
        return d;
    }

    /** A product's price less the new-shop first-order coupon, where the price reaches its threshold. */
    static double firstOrderPrice(ShopBackend b, Map<String, Object> p) {
        double price = num(p, "proPrice");
        for (var c : maps(b.cat.get("coupons")))
            if (num(c, "couponClass") == 3 && price >= num(c, "atLeast")) return r2(price - num(c, "money"));
        return price;
    }

    static List<Map<String, Object>> zonesOf(ShopBackend b, Map<String, Object> p) {
        return maps(b.cat.get("zones")).stream().filter(z -> list(z.get("productIds")).contains(str(p, "productId"))).toList();
    }

    /** ActivityViewListDTO: 1 full reduction (满减), 2 full gift (满赠), as bean.GoodActivityEnum. */
    static List<Map<String, Object>> views(ShopBackend b, Map<String, Object> p) {
        return zonesOf(b, p).stream().map(z -> m("activityViewName", str(z, "name"),
                "activityViewType", str(z, "actionType").equals("MJ_AMOUNT_AC") ? 1 : 2)).toList();
    }

    // ---------------------------------------------------------------- coupons (shared)

    static boolean valid(Map<String, Object> c) { return inum(c, "used") == 0 && str(c, "endTime").compareTo(now()) > 0; }

    static boolean claimed(U u, Map<String, Object> t) {
        return u.coupons.stream().anyMatch(c -> str(c, "couponTypeId").equals(str(t, "couponTypeId")) && valid(c));
    }

    static boolean appliesTo(Map<String, Object> c, Map<String, Object> p) {
        return inum(c, "rangeType") == 1 || list(c.get("brands")).contains(str(p, "proBrand"));
    }

    static Map<String, Object> claim(ShopBackend b, U u, Map<String, Object> t) {
        var c = new LinkedHashMap<>(t);
        c.put("couponId", b.id());
        c.put("startTime", now());
        c.put("endTime", time((long) num(t, "days") * 86400_000L));
        c.put("used", 0);
        c.put("mergeType", 0);
        u.coupons.add(c);
        return c;
    }

    /** OneCouponBean. */
    static Map<String, Object> couponBean(Map<String, Object> c, boolean received) {
        return m("couponId", str(c, "couponId").isEmpty() ? str(c, "couponTypeId") : str(c, "couponId"), "couponTypeId", str(c, "couponTypeId"),
                "couponName", str(c, "couponName"), "couponClass", inum(c, "couponClass"), "money", num(c, "money"),
                "discountNum", str(c, "discountNum"), "atLeast", num(c, "atLeast"), "rangeType", inum(c, "rangeType"),
                "mergeType", inum(c, "mergeType"), "hasReceive", received, "icon", "img/coupon.png", "invalidIcon", "img/coupon_off.png",
                "startTime", str(c, "startTime"), "endTime", str(c, "endTime"), "used", inum(c, "used"), "isSelected", false);
    }

    static byte[] png(String path) {
        try {
            BufferedImage im = new BufferedImage(120, 120, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = im.createGraphics();
            g.setColor(new Color(0x606060 | (path.hashCode() & 0x9f9f9f)));
            g.fillRect(0, 0, 120, 120);
            g.dispose();
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            ImageIO.write(im, "png", o);
            return o.toByteArray();
        } catch (Exception e) {
            return new byte[0];
        }
    }

    static Map<String, Object> saveAddress(ShopBackend b, U u, Map<String, Object> a) {
        String id = str(a, "userReceiptAddressId");
        var old = one(u.addrs, "userReceiptAddressId", id, null);
        for (String k : new String[]{"receiptPersonName", "receiptMobile", "receiptAddress", "areaId"})
            if (str(a, k).isBlank()) throw new Fail(400, k.equals("areaId") ? "请选择所在地区" : "请完善收货信息");
        if (!str(a, "receiptMobile").matches("1\\d{10}|0\\d{9,11}")) throw new Fail(400, "手机号码格式不正确");
        String[] n = regionNames(b, str(a, "provinceId"), str(a, "cityId"), str(a, "areaId"));
        var x = old != null ? old : m("userReceiptAddressId", b.id());
        x.putAll(m("receiptPersonName", str(a, "receiptPersonName"), "receiptMobile", str(a, "receiptMobile"),
                "receiptAddress", str(a, "receiptAddress"), "provinceId", str(a, "provinceId"), "cityId", str(a, "cityId"), "areaId", str(a, "areaId"),
                "province", m("provinceId", str(a, "provinceId"), "provinceName", n[0]), "city", m("cityId", str(a, "cityId"), "cityName", n[1]),
                "area", m("areaId", str(a, "areaId"), "areaName", n[2])));
        boolean def = inum(a, "isDefault") == 1 || u.addrs.isEmpty();
        if (def) u.addrs.forEach(y -> y.put("isDefault", 0));
        x.put("isDefault", def ? 1 : old != null ? inum(old, "isDefault") : 0);
        if (old == null) u.addrs.add(x);
        return x;
    }
}
