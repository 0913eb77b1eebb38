/*
 * Keeps two kinds of state as SPUtil string entries: the home category list as Gson JSON, and a
 * pending route made of a module type and a name. saveCategoryList writes the list; findByName
 * parses the stored JSON again on each call and returns the first bean whose trimmed name matches
 * exactly, or else the first whose name contains the search text. savePending stores the pair,
 * getPending returns it only when both parts are non-empty, and clearPending blanks both so that
 * later getPending calls return null. All members are static and the class cannot be instantiated.
 */
package com.belsalia.mall.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.http.bean.SaleModuleImageListResponse;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * 首页分类跳转信息缓存：
 * <pre>
 * 缓存分类列表，以及待跳转分类的 module_type 与 name。
 * </pre>
 */
public final class HomeCategoryRouteCache {

    private static final String TAG = "HomeCategoryRouteCache";
    private static final String KEY_HOME_CATEGORY_LIST = "key_home_category_route_list";
    private static final String KEY_PENDING_MODULE_TYPE = "key_home_category_pending_module_type";
    private static final String KEY_PENDING_NAME = "key_home_category_pending_name";

    private static final Gson GSON = new Gson();
    /**
     * The TypeToken keeps the generic element type, so Gson rebuilds ModuleImageBean objects
     * rather than generic maps.
     */
    private static final Type CATEGORY_LIST_TYPE =
            new TypeToken<List<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean>>() {
            }
                    .getType();

    private HomeCategoryRouteCache() {
    }

    /**
     * 持久化分类列表。
     */
    public static void saveCategoryList(List<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean> categoryList) {
        // A null list leaves the previously stored JSON untouched. An empty list is stored as
        // "[]", which hasCategoryList still counts as present.
        if (categoryList == null) {
            LogHelper.w(TAG, "saveCategoryList list null");
            return;
        }
        String json = GSON.toJson(categoryList, CATEGORY_LIST_TYPE);
        SPUtil.getInstance().putString(KEY_HOME_CATEGORY_LIST, json);
        LogHelper.i(TAG, "saveCategoryList size " + categoryList.size());
    }

    public static boolean hasCategoryList() {
        // Checks only that a non-empty string is stored, without parsing it, so JSON that fails to
        // parse still returns true while findByName finds nothing.
        return !TextUtils.isEmpty(SPUtil.getInstance().getString(KEY_HOME_CATEGORY_LIST));
    }

    /**
     * 根据名称命中分类，先精确再模糊。
     */
    public static SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean findByName(
            String name) {
        if (TextUtils.isEmpty(name)) {
            LogHelper.w(TAG, "findByName name empty");
            return null;
        }

        // A name of only spaces trims to "". The exact pass then matches a null bean or a blank
        // name, and the contains pass matches the first non-empty name.
        String target = name.trim();
        List<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean> list = getCategoryList();

        // 先全量精确
        for (SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean bean : list) {
            String beanName = bean == null ? "" : safeTrim(bean.getName());
            if (TextUtils.equals(target, beanName)) {
                return bean;
            }
        }
        // 再做包含匹配
        for (SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean bean : list) {
            String beanName = bean == null ? "" : safeTrim(bean.getName());
            // The contains match is case-sensitive and returns the first hit in stored order;
            // empty names are skipped.
            if (!TextUtils.isEmpty(beanName) && beanName.contains(target)) {
                return bean;
            }
        }
        LogHelper.w(TAG, "findByName not found name " + target + " cacheSize " + list.size());
        return null;
    }

    public static void savePending(String moduleType, String name) {
        // Nulls are stored as "", which getPending treats as absent.
        SPUtil.getInstance().putString(KEY_PENDING_MODULE_TYPE, moduleType == null ? "" : moduleType);
        SPUtil.getInstance().putString(KEY_PENDING_NAME, name == null ? "" : name);
        LogHelper.i(TAG, "savePending moduleType "
                + moduleType + " name " + name);
    }

    public static PendingRoute getPending() {
        String moduleType = SPUtil.getInstance().getString(KEY_PENDING_MODULE_TYPE);
        String name = SPUtil.getInstance().getString(KEY_PENDING_NAME);
        // Both parts are required, so a pending route with only one part stored counts as none.
        if (TextUtils.isEmpty(moduleType) || TextUtils.isEmpty(name)) {
            LogHelper.i(TAG, "getPending empty moduleType "
                    + moduleType + " name " + name);
            return null;
        }
        return new PendingRoute(moduleType, name);
    }

    /**
     * Writes empty strings instead of removing the keys; getPending's emptiness check treats that
     * as no pending route.
     */
    public static void clearPending() {
        SPUtil.getInstance().putString(KEY_PENDING_MODULE_TYPE, "");
        SPUtil.getInstance().putString(KEY_PENDING_NAME, "");
    }

    /**
     * Every failure path (no stored string, JSON that parses to null, or any parse exception)
     * returns an immutable empty list, so findByName can always iterate.
     */
    private static List<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean> getCategoryList() {
        String json = SPUtil.getInstance().getString(KEY_HOME_CATEGORY_LIST);
        if (TextUtils.isEmpty(json)) {
            LogHelper.w(TAG, "getCategoryList cache empty");
            return Collections.emptyList();
        }
        try {
            List<SaleModuleImageListResponse.ModuleImageParent.ModuleImageBean> list =
                    GSON.fromJson(json, CATEGORY_LIST_TYPE);
            if (list == null) {
                LogHelper.w(TAG, "getCategoryList parse null");
                return Collections.emptyList();
            }
            return list;
        } catch (Exception e) {
            LogHelper.w(TAG, "getCategoryList error " + e);
            return Collections.emptyList();
        }
    }

    private static String safeTrim(String value) {
        return value == null ? "" : value.trim();
    }

    /**
     * Immutable pair. The private constructor means only getPending creates one, and always with
     * both fields non-empty.
     */
    public static class PendingRoute {

        public final String moduleType;
        public final String name;

        private PendingRoute(String moduleType, String name) {
            this.moduleType = moduleType;
            this.name = name;
        }
    }
}
