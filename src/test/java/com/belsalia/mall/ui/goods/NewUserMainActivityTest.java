package com.belsalia.mall.ui.goods;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class NewUserMainActivityTest {
    private HomePageActivity home;

    @Before
    public void setUp() {
        AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.fl_login_psw).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.et_input_psw)).setText("abc12345");
        login.findViewById(R.id.fl_privacy).performClick();
        login.findViewById(R.id.tv_login).performClick();
        assertTrue(AppRun.waitFor(() -> SPUtil.getInstance().isLogin(), 10000));
        home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ; // the login's own start of home
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Taps the view showing this text (or its nearest ancestor that takes taps). */
    static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        AppRun.settle(300);
    }

    /** Waits for the next screen the activity starts (after a reply) and opens it. */
    static <T extends android.app.Activity> T next(android.app.Activity from, Class<T> c) {
        assertTrue(AppRun.waitFor(() -> {
            android.content.Intent i;
            while ((i = shadowOf(from).peekNextStartedActivity()) != null && i.getComponent() == null) shadowOf(from).getNextStartedActivity();
            return i != null;
        }, 10000));
        return AppRun.follow(from, c);
    }

    @Test
    public void newcomerProductGoesToCheckoutAsNewcomerOrder() {
        View go = home.findViewById(R.id.tv_go_buy);
        assertTrue(AppRun.waitFor(go::isShown, 10000));
        go.performClick();
        NewUserMainActivity zone = AppRun.follow(home, NewUserMainActivity.class);
        View list = zone.findViewById(R.id.rv_new_user);
        assertTrue(AppRun.waitFor(() -> texts(list).containsAll(List.of("冠能幼猫奶糕粮", "贝思倍健营养猫条", "皇家小型幼犬粮")), 10000));
        tap(list, "冠能幼猫奶糕粮");
        GoodsDetailActivity detail = AppRun.follow(zone, GoodsDetailActivity.class);
        TextView buy = detail.findViewById(R.id.tv_to_buy_one_item);
        assertTrue(AppRun.waitFor(() -> buy.isShown() && "去抢购".contentEquals(buy.getText()), 10000));
        buy.performClick();
        com.belsalia.mall.ui.goods.pay.GoodsPayActivity pay = next(detail, com.belsalia.mall.ui.goods.pay.GoodsPayActivity.class);
        assertTrue(pay.getIntent().getStringExtra("goodsPayParams").contains("\"fromType\":8"));
        assertTrue(AppRun.waitFor(() -> texts(pay.getWindow().getDecorView()).containsAll(List.of("冠能幼猫奶糕粮", "158.0")), 10000)); // 2 x 新人价 79
    }
}
