/*
 * Routes an in-app jump string to a screen. Category search ids open the category search page, and
 * keys in a fixed table open the mapped activity directly. Anything else is wrapped into the app's
 * own sysx deep link and sent as a VIEW intent. One lazily created instance holds the table, which
 * innerJumper reads on each call.
 */
package com.belsalia.mall.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.ui.goods.first_discount.FirstDiscountActivity;
import com.belsalia.mall.ui.goods.mix.MixMainActivity;
import com.belsalia.mall.ui.search.CategorySearchActivity;
import com.belsalia.mall.ui.user.coupon_center.CouponCenterActivity;
import com.belsalia.mall.ui.user.vip.VipQuickMainActivity;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class InnerJumperUtils {


    private static final String TAG = "InnerJumperUtils";
    private static InnerJumperUtils instance;

    /**
     * Keys are the short name "FirstDiscountActivity" for one entry and fully qualified class
     * names for the other three, so the url must match one exactly.
     */
    public HashMap<String, Class<?>> map;

    /**
     * A new list is built on every call; the url must equal one of these entries exactly to reach
     * category search.
     */
    private List<String> getInnerModuleIds() {
        return Arrays.asList(
                "376",
                "377",
                "281",
                "275",
                "虎跃",
                "贝思倍健",
                "1555083666416340993"
        );
    }

    private InnerJumperUtils() {
        map = new HashMap<>();
        map.put("FirstDiscountActivity", FirstDiscountActivity.class);
        map.put(MixMainActivity.class.getName(), MixMainActivity.class);
        map.put(VipQuickMainActivity.class.getName(), VipQuickMainActivity.class);
        map.put(CouponCenterActivity.class.getName(), CouponCenterActivity.class);
    }

    /**
     * Double-checked locking creates the single instance on first use.
     */
    public static InnerJumperUtils getInstance() {
        if (instance == null) {
            synchronized (InnerJumperUtils.class) {
                if (instance == null) {
                    instance = new InnerJumperUtils();
                }
            }
        }
        return instance;
    }

    public void innerJumper(Context context, String url) {
        // The id list is checked before the map, so a string present in both would go to category
        // search.
        if (getInnerModuleIds().contains(url)) {
            CategorySearchActivity.Companion.startActivity(context, url);
        } else {

            Class<?> targetClass = map.get(url);
            if (targetClass != null) {
                Intent intent = new Intent(context, targetClass);
                context.startActivity(intent);
            } else {
                jumpToSelfDeepLink(context, url);
            }
        }
    }

    private void jumpToSelfDeepLink(Context context, String link) {
        if (TextUtils.isEmpty(link)) {
            LogHelper.i(TAG, "jumpToSelfDeepLink empty");
            return;
        }
        String jumpLink = !link.startsWith("sysx") ? "sysx://com.belsalia.mall/jump?" + link : link;
        LogHelper.i(TAG, "jumpToSelfDeepLink " + jumpLink);
        try {
            Uri uri = Uri.parse(jumpLink);
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(uri);
            // NEW_TASK lets a non-Activity context start the intent; CLEAR_TOP finishes activities
            // above an existing instance of the target.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(intent);
        } catch (Exception e) {
            LogHelper.e(TAG, "jumpToSelfDeepLink " + e.getMessage());
        }
    }
}
