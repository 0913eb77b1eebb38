package com.belsalia.mall.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.belsalia.mall.http.bean.SaleModuleImageListResponse;
import com.belsalia.mall.ui.goods.GoodsDetailActivity;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.home.NewFilterActivity;
import com.belsalia.mall.utils.HomeCategoryRouteCache;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * DeepLink入口页：只负责按协议字段跳转目标页，自己不承载业务UI。
 * <p>
 * 协议示例：
 * 1. 固定页面：sysx://com.belsalia.mall/jumpInner?page=GoodsDetailActivity&productID=xxx
 * 2. 带附加参数：sysx://com.belsalia.mall/jump?page=xxx&k1=v1
 * 3. 固定页面无参数：sysx://com.belsalia.mall/jumpNoParam?page=xxx
 */
public class DeepLinkActivity extends BaseActivity {

    /**
     * isValidDeepLink compares scheme and host exactly, and jumpInner builds its URIs from the
     * same two values, so its links always pass that check.
     */
    private static final String DEEP_LINK_SCHEME = "sysx";
    private static final String DEEP_LINK_HOST = "com.belsalia.mall";
    private static final String KEY_PAGE = "page";
    private static final String KEY_MODULE_TYPE = "moduleType";
    private static final String KEY_MODULE_ID = "moduleId";
    private static final String KEY_ID = "id";
    private static final String MODULE_TYPE_HOME = "home";
    private static final String MODULE_TYPE_SEARCH_LIST_CATEGORY = "searchListCategory";
    private static final String MODULE_TYPE_SEARCH_LIST_BRAND = "searchListBrand";
    private static final String LOG_TAG = "DeepLinkActivity";
    /**
     * Kept with its leading slash so it can be compared with Uri.getPath(); jumpInner strips the
     * slash before appendPath, which adds its own separator.
     */
    private static final String PATH_JUMP_INNER = "/jumpInner";
    /**
     * Route pages and link page names are class names relative to this prefix;
     * findInnerTargetClass also uses it to keep only this package's manifest activities.
     */
    private static final String APP_CLASS_PREFIX = "com.belsalia.mall.";

    /**
     * Filled once in the static block and only read afterwards; keys are moduleType values.
     * isLinkPage reads it as the allow list for every class-name jump.
     */
    private static final Map<String, ModuleRoute> MODULE_ROUTES = new HashMap<>();

    static {
        // Both keys point to the same screen, so either moduleType value opens it.
        MODULE_ROUTES.put("falshSale", ModuleRoute.noParam("ui.goods.LimitedTimeSeckillActivity"));
        MODULE_ROUTES.put("flashSale", ModuleRoute.noParam("ui.goods.LimitedTimeSeckillActivity"));
        MODULE_ROUTES.put("newZone", ModuleRoute.noParam("ui.goods.NewUserMainActivity"));
        MODULE_ROUTES.put("firstoffer", ModuleRoute.noParam("ui.goods.first_discount.FirstDiscount1Activity"));
        MODULE_ROUTES.put("homeCouponCenter", ModuleRoute.noParam("ui.user.coupon_center.CouponCenterActivity"));
        // withModuleId routes reject the link when no module value is found; the value is sent as
        // the extra named here, e.g. moduleId=5 gives extra param=5.
        MODULE_ROUTES.put("productDetail", ModuleRoute.withModuleId("ui.goods.GoodsDetailActivity", "param"));
        // The two area routes open the same screen and differ only in the fixed extra param; the
        // module value goes into param2.
        MODULE_ROUTES.put("Mzzq", ModuleRoute.withModuleId("ui.goods.area.NewAreaDetailActivity", "param2", mapOf("param", "ZS_SKU_NUM_AC")));
        MODULE_ROUTES.put("Ljzq", ModuleRoute.withModuleId("ui.goods.area.NewAreaDetailActivity", "param2", mapOf("param", "MJ_AMOUNT_AC")));
        // Optional value: read from the moduleId query, else from id, and sent as initSearch;
        // initTitleType is always sent as the string "0".
        MODULE_ROUTES.put("searchResult", ModuleRoute.optionalValue("ui.search.SearchActivity", "initSearch", KEY_MODULE_ID, mapOf("initTitleType", String.valueOf(0))));
    }

    /**
     * These overrides are empty because the activity shows no UI; it only routes and finishes.
     */
    @Override
    public void doSetContentView() {

    }

    @Override
    protected void initView() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void onClick(View v) {

    }

    //--------------------协议调用区-----------------

    /**
     * 内部跳转协议入口。
     * <p>
     * 解析出的 k/v 通过 Uri.Builder 拼接到 deeplink query 后发起跳转。
     * <p>
     * 协议格式：
     * scheme://host/jumpInner?page=className&key=val&key2=val2
     * <p>
     * 使用示例：
     * DeepLinkActivity.jumpInner(context, "page=GoodsDetailActivity&productID=xxx");
     *
     * @param context     调用方上下文
     * @param argsContent 内部协议参数内容，支持形如 "page=xxx&k=v&k2=v2"。
     *                    含 "?" 时只取 "?" 之后的部分。
     */
    public static void jumpInner(Context context, String argsContent) {
        // Every bad input is logged and the method returns without throwing, so the caller is
        // never told that no screen opened.
        if (context == null) {
            LogHelper.w(LOG_TAG, "jumpInner context null");
            return;
        }
        if (TextUtils.isEmpty(argsContent)) {
            LogHelper.w(LOG_TAG, "jumpInner args empty");
            return;
        }

        String realArgsContent = argsContent;
        // Keeps only the text after "?": "x?page=A" gives "page=A", "a?b?c" fails with three
        // parts, and "page=A?" fails because split drops the trailing empty part.
        if (realArgsContent.contains("?")) {
            String[] firstSplit = realArgsContent.split("\\?");
            if (firstSplit.length != 2) {
                LogHelper.w(LOG_TAG, "jumpInner args format error");
                return;
            }
            realArgsContent = firstSplit[1];
            if (TextUtils.isEmpty(realArgsContent)) {
                LogHelper.w(LOG_TAG, "jumpInner args format error");
                return;
            }
        }
        Map<String, String> innerArgMap = parseInnerArgs(realArgsContent);
        // page is required here so that a link with no page is never sent.
        if (TextUtils.isEmpty(innerArgMap.get(KEY_PAGE))) {
            LogHelper.w(LOG_TAG, "jumpInner page empty args " + realArgsContent);
            return;
        }

        try {
            // Scheme, host and path match what handleDeepLinkUri expects, so the link lands in its
            // jumpInner branch.
            Uri.Builder builder = new Uri.Builder()
                    .scheme(DEEP_LINK_SCHEME)
                    .authority(DEEP_LINK_HOST)
                    .appendPath(PATH_JUMP_INNER.substring(1));
            // The LinkedHashMap keeps the caller's pair order in the query string.
            for (Map.Entry<String, String> entry : innerArgMap.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            Uri targetUri = builder.build();
            // Naming this class explicitly sends the VIEW intent straight here instead of through
            // intent resolution.
            Intent intent = new Intent(Intent.ACTION_VIEW, targetUri, context, DeepLinkActivity.class);
            if (!(context instanceof Activity)) {
                // Android requires a new task when an activity is started from a context that is
                // not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            LogHelper.i(LOG_TAG, "jumpInner start " + targetUri);
            context.startActivity(intent);
        } catch (Exception e) {
            LogHelper.w(LOG_TAG, "jumpInner start error args " + realArgsContent + " error " + e);
        }
    }

    /**
     * Splits "k=v&k2=v2" into an ordered map, splitting each pair at its first '=' so "a=b=c"
     * gives key a with value "b=c"; a repeated key keeps its last value.
     */
    private static Map<String, String> parseInnerArgs(String argsContent) {
        Map<String, String> argMap = new LinkedHashMap<>();
        String[] pairs = argsContent.split("&");
        for (String pair : pairs) {
            if (TextUtils.isEmpty(pair)) {
                continue;
            }
            int idx = pair.indexOf('=');
            // Drops pairs with no key or no value: in "page=X&=y&k=" only page survives, since
            // "=y" has '=' at index 0 and "k=" has it at the last index.
            if (idx <= 0 || idx >= pair.length() - 1) {
                LogHelper.w(LOG_TAG, "parseInnerArgs skip invalid pair " + pair);
                continue;
            }
            String key = pair.substring(0, idx).trim();
            String value = pair.substring(idx + 1).trim();
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(value)) {
                LogHelper.w(LOG_TAG, "parseInnerArgs skip empty key or value " + pair);
                continue;
            }
            argMap.put(key, value);
        }
        return argMap;
    }

    /**
     * Routes the launching intent's URI; on success this activity finishes at once, otherwise the
     * fallback opens the home screen and finishes.
     */
    @Override
    protected void processLogic(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent == null) {
            openHomeFallback("intent null");
            return;
        }
        if (!handleDeepLinkUri(intent.getData())) {
            openHomeFallback("handle failed");
            return;
        }
        // Only reached on success; openHomeFallback calls finish itself.
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stored so any later getIntent() returns this intent and not the one that first launched
        // the activity.
        setIntent(intent);
        if (intent == null) {
            openHomeFallback("new intent null");
            return;
        }
        if (!handleDeepLinkUri(intent.getData())) {
            openHomeFallback("handle new intent failed");
            return;
        }
        finish();
    }

    //-----------路由核心逻辑-------------------

    private boolean handleDeepLinkUri(Uri uri) {
        // Returns false only for links it cannot route, which sends callers to the home fallback.
        if (uri == null) {
            LogHelper.w(TAG, "handleDeepLinkUri uri null");
            return false;
        }
        LogHelper.i(TAG, "handleDeepLinkUri " + uri);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        LogHelper.i(TAG, "handleDeepLinkUri scheme " + scheme + " host " + host);
        if (!isValidDeepLink(scheme, host)) {
            LogHelper.w(TAG, "handleDeepLinkUri invalid scheme " + scheme + " host " + host);
            return false;
        }
        String path = uri.getPath();
        LogHelper.i(TAG, "handleDeepLinkUri path " + path);
        // The jumpInner path is checked first, so such links never reach the moduleType check even
        // when they carry a moduleType.
        if (TextUtils.equals(path, PATH_JUMP_INNER)) {
            if (!jumpToInnerPage(uri)) {
                LogHelper.w(TAG, "handleDeepLinkUri jumpInner failed " + uri);
            }
            // Returns true even when the inner jump fails, so no home fallback opens for jumpInner
            // links.
            return true;
        }
        // A module link takes precedence over the /jump and /jumpNoParam paths.
        if (hasModuleType(uri)) {
            return jumpByModule(uri);
        }
        if (TextUtils.equals(path, "/jump")) {
            return jumpToTargetPage(uri.getQueryParameter(KEY_PAGE), uri);
        }
        if (TextUtils.equals(path, "/jumpNoParam")) {
            return jumpToPageNoParam(uri.getQueryParameter(KEY_PAGE));
        }
        LogHelper.w(TAG, "handleDeepLinkUri unsupported path " + path);
        return false;
    }

    /**
     * Sends every non-empty query value except page as a string extra, after resolving page to a
     * manifest activity that isLinkPage also accepts.
     */
    private boolean jumpToInnerPage(Uri uri) {
        String pageName = uri.getQueryParameter(KEY_PAGE);
        if (TextUtils.isEmpty(pageName)) {
            LogHelper.w(TAG, "jumpToInnerPage page empty uri " + uri);
            return false;
        }
        Map<String, String> innerParams = new LinkedHashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            if (TextUtils.equals(name, KEY_PAGE)) {
                continue;
            }
            String value = uri.getQueryParameter(name);
            if (TextUtils.isEmpty(value)) {
                LogHelper.w(TAG, "jumpToInnerPage skip empty param " + name + " page " + pageName);
                continue;
            }
            innerParams.put(name, value);
        }
        try {
            // The manifest lookup runs before the allow-list check; a ClassNotFoundException lands
            // in the catch below and yields false.
            Class<?> targetClass = findInnerTargetClass(pageName);
            if (!isLinkPage(targetClass.getName())) {
                LogHelper.w(TAG, "jumpToInnerPage page not open to links " + pageName);
                return false;
            }
            Intent intent = new Intent(this, targetClass);
            for (Map.Entry<String, String> entry : innerParams.entrySet()) {
                intent.putExtra(entry.getKey(), entry.getValue());
                LogHelper.i(TAG, "jumpToInnerPage key " + entry.getKey() + " val " + entry.getValue());
            }
            LogHelper.i(TAG, "jumpToInnerPage page " + pageName + " target " + targetClass.getName());
            startActivity(intent);
            return true;
        } catch (Exception e) {
            LogHelper.w(TAG, "jumpToInnerPage page " + pageName + " params " + innerParams + " error " + e);
            return false;
        }
    }

    /**
     * Searches the app's own manifest activities with the prefix, matching the page as a full
     * name, a name relative to the prefix, or a trailing simple name.
     */
    private Class<?> findInnerTargetClass(String pageName) throws ClassNotFoundException {
        PackageManager packageManager = getPackageManager();
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), PackageManager.GET_ACTIVITIES);
            ActivityInfo[] activities = packageInfo.activities;
            if (activities == null || activities.length == 0) {
                throw new ClassNotFoundException("No registered activities found");
            }
            // E.g. page "ui.goods.GoodsDetailActivity" becomes
            // "com.belsalia.mall.ui.goods.GoodsDetailActivity"; page "GoodsDetailActivity" matches
            // that name through the endsWith test instead.
            String fullClassNameWithPrefix = APP_CLASS_PREFIX + pageName;

            for (ActivityInfo activityInfo : activities) {
                if (activityInfo == null || TextUtils.isEmpty(activityInfo.name)) {
                    continue;
                }
                String activityName = activityInfo.name;
                // 只接受本包内页面。
                if (!activityName.startsWith(APP_CLASS_PREFIX)) {
                    continue;
                }
                // 兼容 page=XxxActivity / 全类名 / 去掉包名前缀的页面名。
                if (TextUtils.equals(activityName, pageName)
                        || TextUtils.equals(activityName, fullClassNameWithPrefix)
                        || activityName.endsWith("." + pageName)) {
                    // The first match in manifest order wins when two activities share a simple
                    // name.
                    return Class.forName(activityName);
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new ClassNotFoundException("Cannot read activities from manifest", e);
        }
        throw new ClassNotFoundException("Cannot resolve registered activity for page: " + pageName);
    }

    private boolean hasModuleType(Uri uri) {
        // The text test is true when "moduleType" appears anywhere in the URI, even in a path or
        // another value; a route is then tried and fails if the query has no moduleType.
        return uri.toString().contains(KEY_MODULE_TYPE) || !TextUtils.isEmpty(uri.getQueryParameter(KEY_MODULE_TYPE));
    }

    private boolean jumpByModule(Uri uri) {
        String moduleType = uri.getQueryParameter(KEY_MODULE_TYPE);
        // Falls back to the id query when moduleId is absent or empty, so both moduleId=5 and id=5
        // give "5".
        String moduleId = uri.getQueryParameter(KEY_MODULE_ID);
        if (TextUtils.isEmpty(moduleId)) {
            moduleId = uri.getQueryParameter(KEY_ID);
        }
        LogHelper.i(TAG, "jumpByModule moduleType " + moduleType + " moduleId " + moduleId);
        if (TextUtils.isEmpty(moduleType)) {
            LogHelper.w(TAG, "jumpByModule moduleType empty");
            return false;
        }
        // home and the two search-list types are handled before the table lookup, because they
        // need the home screen or the category cache and not a fixed page.
        if (TextUtils.equals(moduleType, MODULE_TYPE_HOME)) {
            return openHomeByModule();
        }
        if (isHomeFilterModule(moduleType)) {
            return jumpToHomeFilter(moduleType, moduleId);
        }
        ModuleRoute moduleRoute = MODULE_ROUTES.get(moduleType);
        if (moduleRoute == null) {
            LogHelper.w(TAG, "unknown moduleType " + moduleType);
            return false;
        }
        // Checks the same value that jumpToRoute will send, so a required route never starts
        // without its extra.
        if (moduleRoute.valueRequired && TextUtils.isEmpty(getRouteValue(uri, moduleRoute, moduleId))) {
            LogHelper.w(TAG, "moduleId required but empty moduleType " + moduleType);
            return false;
        }
        return jumpToRoute(moduleRoute, uri, moduleId);
    }

    private boolean isHomeFilterModule(String moduleType) {
        return TextUtils.equals(moduleType, MODULE_TYPE_SEARCH_LIST_CATEGORY)
                || TextUtils.equals(moduleType, MODULE_TYPE_SEARCH_LIST_BRAND);
    }

    /**
     * Looks up the cached category entry by name; on a hit it opens the filter screen directly.
     */
    private boolean jumpToHomeFilter(String moduleType, String moduleId) {
        if (TextUtils.isEmpty(moduleId)) {
            LogHelper.w(TAG, "jumpToHomeFilter moduleId required but empty moduleType " + moduleType);
            return false;
        }
        // moduleId here holds a name used as the cache key, not a numeric id.
        SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean routeItem = HomeCategoryRouteCache.findByName(moduleId);
        if (routeItem != null) {
            LogHelper.i(TAG, "jumpToHomeFilter hit moduleType " + moduleType + " name " + moduleId);
            try {
                NewFilterActivity.Companion.startActivity(this, routeItem);
                return true;
            } catch (Exception e) {
                LogHelper.w(TAG, "jumpToHomeFilter start error moduleType " + moduleType + " name " + moduleId + " error " + e);
                return false;
            }
        }
        LogHelper.w(TAG, "jumpToHomeFilter cache miss moduleType " + moduleType + " name " + moduleId);
        // On a miss the pair is stored in HomeCategoryRouteCache and the home screen opens; the
        // result is that of opening home.
        HomeCategoryRouteCache.savePending(moduleType, moduleId);
        return openHomeByModule();
    }

    /**
     * Same home intent as openHomeFallback, but it reports success and leaves finishing to the
     * caller.
     */
    private boolean openHomeByModule() {
        try {
            Intent intent = new Intent(this, HomePageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("showType", 0);
            startActivity(intent);
            return true;
        } catch (Exception e) {
            LogHelper.w(TAG, "openHomeByModule error " + e);
            return false;
        }
    }

    /**
     * A link, from outside the app too, may open only the screens that the module routes name.
     */
    private static boolean isLinkPage(String className) {
        // E.g. "com.belsalia.mall.ui.goods.GoodsDetailActivity" passes because the productDetail
        // route names it; any screen not named by a route fails.
        for (ModuleRoute route : MODULE_ROUTES.values()) {
            if (TextUtils.equals(className, APP_CLASS_PREFIX + route.page)) {
                return true;
            }
        }
        return false;
    }

    private boolean isValidDeepLink(String scheme, String host) {
        return TextUtils.equals(scheme, DEEP_LINK_SCHEME) && TextUtils.equals(host, DEEP_LINK_HOST);
    }

    /**
     * Opens the page with no extras; the page must still be relative to the prefix and accepted by
     * isLinkPage.
     */
    private boolean jumpToPageNoParam(String pageName) {
        if (TextUtils.isEmpty(pageName)) {
            LogHelper.w(TAG, "jumpToPageNoParam page empty");
            return false;
        }
        return startActivityByPage(pageName, null);
    }

    private boolean jumpToTargetPage(String pageName, Uri uri) {
        LogHelper.i(TAG, "jumpToTargetPage path " + pageName);
        if (TextUtils.isEmpty(pageName)) {
            LogHelper.w(TAG, "jumpToTargetPage page empty");
            return false;
        }
        // Every non-empty query value goes through as an extra, page included, unlike
        // jumpToInnerPage; the HashMap does not keep query order.
        Map<String, String> extraParams = new HashMap<>();
        for (String name : uri.getQueryParameterNames()) {
            String val = uri.getQueryParameter(name);
            if (!TextUtils.isEmpty(val)) {
                extraParams.put(name, val);
                LogHelper.i(TAG, "jumpToTargetPage key " + name + " val " + val);
            }
        }
        return startActivityByPage(pageName, extraParams);
    }

    /**
     * Builds the extras from the route's fixed params plus the module value, e.g. Ljzq with
     * moduleId=7 gives param "MJ_AMOUNT_AC" and param2 "7".
     */
    private boolean jumpToRoute(ModuleRoute route, Uri uri, String moduleId) {
        // Copied so that adding the module value never changes the route's shared fixed map.
        Map<String, String> params = new HashMap<>(route.fixedParams);
        String routeValue = getRouteValue(uri, route, moduleId);
        if (!TextUtils.isEmpty(route.valueParamName) && !TextUtils.isEmpty(routeValue)) {
            params.put(route.valueParamName, routeValue);
        }
        return startActivityByPage(route.page, params);
    }

    /**
     * noParam routes have an empty query name and get moduleId back, but jumpToRoute then drops it
     * because their extra name is empty too.
     */
    private String getRouteValue(Uri uri, ModuleRoute route, String moduleId) {
        if (TextUtils.isEmpty(route.valueQueryName)) {
            return moduleId;
        }
        String value = uri.getQueryParameter(route.valueQueryName);
        // The fallback applies only when the query is moduleId, so the id value set in
        // jumpByModule still reaches routes like searchResult.
        if (TextUtils.isEmpty(value) && TextUtils.equals(route.valueQueryName, KEY_MODULE_ID)) {
            return moduleId;
        }
        return value;
    }

    /**
     * Turns a relative page name into a class and starts it with non-empty string extras; any
     * failure, including an unknown class or unresolvable activity, returns false.
     */
    private boolean startActivityByPage(String pageName, Map<String, String> params) {
        if (TextUtils.isEmpty(pageName)) {
            LogHelper.w(TAG, "startActivityByPage page empty");
            return false;
        }
        try {
            String fullClassName = APP_CLASS_PREFIX + pageName;
            LogHelper.i(TAG, "startActivityByPage " + fullClassName);
            // The allow list is checked before Class.forName, so a refused name is never loaded.
            if (!isLinkPage(fullClassName)) {
                LogHelper.w(TAG, "startActivityByPage page not open to links " + pageName);
                return false;
            }
            Class targetClass = Class.forName(fullClassName);
            Intent intent = new Intent(this, targetClass);
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    if (!TextUtils.isEmpty(entry.getValue())) {
                        intent.putExtra(entry.getKey(), entry.getValue());
                        LogHelper.i(TAG, "startActivityByPage key " + entry.getKey() + " val " + entry.getValue());
                    }
                }
            }
            startActivity(intent);
            return true;
        } catch (Exception e) {
            LogHelper.w(TAG, "startActivityByPage page " + pageName + " error " + e);
            return false;
        }
    }

    /**
     * Always finishes, even when starting the home screen throws, so the routing activity never
     * stays open.
     */
    private void openHomeFallback(String reason) {
        LogHelper.w(TAG, "openHomeFallback " + reason);
        try {
            Intent intent = new Intent(this, HomePageActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("showType", 0);
            startActivity(intent);
        } catch (Exception e) {
            LogHelper.w(TAG, "openHomeFallback error " + e);
        }
        finish();
    }

    private void jumpToGoodsDetailActivity(Uri mUri) {
        String productID = mUri.getQueryParameter("productID");
        LogHelper.i(TAG, "jumpToGoodsDetailActivity productID " + productID);
        if (!TextUtils.isEmpty(productID)) {
            GoodsDetailActivity.toDetail(this, productID);
        }
    }

    private void jumpToMainActivity() {
    }

    private void jumpToUserCenterActivity(String intentValue) {

    }

    /**
     * One module route: the page relative to the prefix, whether a module value is required, the
     * extra name it is sent under, the query name it is read from, and extras sent on every jump.
     */
    private static class ModuleRoute {
        private final String page;
        private final boolean valueRequired;
        private final String valueParamName;
        private final String valueQueryName;
        /**
         * Never null after construction; jumpToRoute copies it before adding anything.
         */
        private final Map<String, String> fixedParams;

        private ModuleRoute(String page, boolean valueRequired, String valueParamName, String valueQueryName, Map<String, String> fixedParams) {
            this.page = page;
            this.valueRequired = valueRequired;
            this.valueParamName = valueParamName;
            this.valueQueryName = valueQueryName;
            // A null map becomes an empty one so callers can iterate it without checks.
            this.fixedParams = fixedParams == null ? new HashMap<>() : fixedParams;
        }

        private static ModuleRoute noParam(String page) {
            return new ModuleRoute(page, false, "", "", null);
        }

        private static ModuleRoute withModuleId(String page, String valueParamName) {
            return new ModuleRoute(page, true, valueParamName, KEY_MODULE_ID, null);
        }

        private static ModuleRoute withModuleId(String page, String valueParamName, Map<String, String> fixedParams) {
            return new ModuleRoute(page, true, valueParamName, KEY_MODULE_ID, fixedParams);
        }

        private static ModuleRoute optionalValue(String page, String valueParamName, String valueQueryName, Map<String, String> fixedParams) {
            return new ModuleRoute(page, false, valueParamName, valueQueryName, fixedParams);
        }
    }

    /**
     * Builds a single-entry mutable HashMap for a route's fixed params.
     */
    private static Map<String, String> mapOf(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

}
