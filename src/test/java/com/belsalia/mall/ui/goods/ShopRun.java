/*
 * Gives shop tests a fresh account and a way to read or seed that account's backend state. login
 * registers a random mobile number through the backend API, then signs it in by SMS code on the
 * real login screen. After that, api sends every call with the token the app saved. cart, inCart,
 * putInCart and addAddress are all built on api, so they must run after a login.
 */
package com.belsalia.mall.ui.goods;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.utils.SPUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Shared steps of the goods / cart / checkout tests: logging a fresh account in through the app's
 * login screen, and reading or setting up that account's state in the backend stand-in over its
 * HTTP API with the token the app saved.
 */
public final class ShopRun {
    /**
     * Only static helpers, so the class is never instantiated.
     */
    private ShopRun() {
    }

    /** Logs a fresh account in on the LoginActivity that {@code from} started. */
    public static void loginFrom(Activity from) {
        login(AppRun.follow(from, LoginActivity.class));
    }

    /** Logs a fresh account in on the app's own login screen, opened on its own. */
    public static void login() {
        // Builds the login screen directly instead of reaching it from another screen.
        org.robolectric.android.controller.ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        login(c.get());
        // The activity is torn down only if logging in finished it.
        if (c.get().isFinishing()) c.pause().stop().destroy();
    }

    /**
     * Registers a fresh shop account in the stand-in (its SMS code read from the stand-in) and logs
     * it in on the login screen by SMS code. Each test thus has its own cart, coupons (only the
     * new-shop one) and addresses (none), whatever other tests do to the demo account.
     */
    private static void login(LoginActivity login) {
        // Gives an 11-digit number: "139" plus a value from 10000000 to 99999998, e.g. nextInt
        // returning 234 gives 13910000234.
        String mobile = "139" + (10000000 + new java.util.Random().nextInt(89999999));
        Map<String, Object> b = new HashMap<>();
        b.put("mobile", mobile);
        b.put("type", "register");
        // The register-type SMS request has to come first, so the backend holds a code for this
        // number that the register call can present.
        api("sso/api/mobile/sysxSendsms", b);
        b = new HashMap<>();
        b.put("mobile", mobile);
        b.put("checkCode", AppRun.backend().smsCode(mobile));
        // substring(7) keeps the last four digits, so 13910000234 names the shop with suffix 0234.
        b.put("companyName", "测试宠物店" + mobile.substring(7));
        b.put("provinceId", "440000");
        b.put("cityId", "440100");
        b.put("areaId", "440106");
        api("sso/api/mobile/register", b);
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        // Requests a login code through the app itself, then waits up to 10 s for the backend to
        // hold a code for the number.
        login.findViewById(R.id.tv_get_code).performClick();
        assertTrue("sms", AppRun.waitFor(() -> AppRun.backend().smsCode(mobile) != null, 10000));
        ((EditText) login.findViewById(R.id.et_code)).setText(AppRun.backend().smsCode(mobile));
        // The privacy agreement box is ticked before login is pressed.
        login.findViewById(R.id.fl_privacy).performClick();
        login.findViewById(R.id.tv_login).performClick();
        // Login counts as done only once the app's stored state says so, within 15 s.
        assertTrue("login", AppRun.waitFor(() -> SPUtil.getInstance().isLogin(), 15000));
        AppRun.settle(300);
    }

    /** An address saved for the account (as on the add-address screen); the first one is the default. */
    public static void addAddress(String person, String mobile, String street) {
        // Uses the same fixed province, city and area ids as registration.
        Map<String, Object> a = new HashMap<>();
        a.put("receiptPersonName", person);
        a.put("receiptMobile", mobile);
        a.put("receiptAddress", street);
        a.put("provinceId", "440000");
        a.put("cityId", "440100");
        a.put("areaId", "440106");
        api("mall/api/userReceiptAddress/addAndUpdate", a);
    }

    /** Calls the stand-in as the logged-in app would; returns the reply's "data". */
    @SuppressWarnings("unchecked")
    public static Object api(String path, Map<String, Object> body) {
        try {
            // A URL built from the backend's local port and the given path.
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + AppRun.backend().port() + "/" + path).openConnection();
            String token = SPUtil.getInstance().getToken();
            // The token header is sent only when one is stored, so the register calls made before
            // login go without it.
            if (token != null && !token.isEmpty()) c.setRequestProperty("sso-token", token);
            // A null body means a plain GET; otherwise the map is sent as a JSON POST.
            if (body != null) {
                c.setRequestMethod("POST");
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                try (OutputStream o = c.getOutputStream()) {
                    o.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = c.getInputStream()) {
                // Gson reads the reply into plain maps, so JSON numbers come back as Double and
                // callers cast through Number.
                Map<String, Object> r = new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8),
                        new TypeToken<Map<String, Object>>() { }.getType());
                return r.get("data");
            }
        } catch (Exception e) {
            // Any failure, including an HTTP error status that makes getInputStream throw, fails
            // the calling test.
            throw new AssertionError(e);
        }
    }

    /** The cart lines the stand-in holds (CartProducts maps). */
    @SuppressWarnings("unchecked")
    public static List<Map<String, Object>> cart() {
        Map<String, Object> d = (Map<String, Object>) api("mall/api/shoppingCart/list", null);
        List<Map<String, Object>> cos = (List<Map<String, Object>>) d.get("cartCompanies");
        // Only the first company's lines are read, and an empty list is returned when the cart has
        // no companies.
        return cos.isEmpty() ? new ArrayList<>() : (List<Map<String, Object>>) cos.get(0).get("cartProducts");
    }

    /** Quantity of a product in the stand-in's cart, 0 when absent. */
    public static int inCart(String productId) {
        for (Map<String, Object> l : cart())
            if (productId.equals(l.get("productId"))) return ((Number) l.get("proNumber")).intValue();
        return 0;
    }

    /** Puts a line in the stand-in's cart (test set-up for the screens that read the cart). */
    public static void putInCart(String productId, int n) {
        Map<String, Object> b = new HashMap<>();
        b.put("productId", productId);
        b.put("proNumber", n);
        api("mall/api/shoppingCart/add", b);
    }

    /** Types into the screen's search box and presses the keyboard's done key. */
    public static void search(Activity a, String text) {
        // Works on any screen that uses the category search box id.
        EditText input = a.findViewById(R.id.search_input_category);
        input.setText(text);
        input.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_DONE);
        AppRun.settle(300);
    }

    public static String toast() {
        // Null when no toast has been shown yet; otherwise its text as a String.
        CharSequence t = ShadowToast.getTextOfLatestToast();
        return t == null ? null : t.toString();
    }
}
