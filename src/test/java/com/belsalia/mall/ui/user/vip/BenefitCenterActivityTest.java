package com.belsalia.mall.ui.user.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
public class BenefitCenterActivityTest {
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

    private com.belsalia.mall.ui.user.benefit.BenefitCenterActivity openCentre() {
        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(300);
        View comp = home.getSupportFragmentManager().findFragmentByTag("mineFragment").requireView().findViewById(R.id.fl_vip_yes);
        assertTrue(AppRun.waitFor(comp::isShown, 10000));
        comp.findViewById(R.id.to_detail).performClick();
        return AppRun.follow(home, com.belsalia.mall.ui.user.benefit.BenefitCenterActivity.class);
    }

    @Test
    public void memberCentreShowsLevelsClaimsAndGifts() {
        com.belsalia.mall.ui.user.benefit.BenefitCenterActivity centre = openCentre();
        TextView count = centre.findViewById(R.id.tv_receive_count);
        assertTrue(AppRun.waitFor(() -> "本月剩余可领1/1次".contentEquals(count.getText()), 10000));
        assertTrue(texts(centre.findViewById(R.id.app_bar_layout)).contains("VIP1"));
        RecyclerView levels = centre.findViewById(R.id.rv_vip);
        assertEquals(5, levels.getAdapter().getItemCount());
        assertTrue(texts(levels).contains("当前等级"));
        View gifts = centre.findViewById(R.id.refresh_layout);
        assertTrue(AppRun.waitFor(() -> texts(gifts).contains("贝思倍健复合维生素"), 10000));
        assertTrue(AppRun.waitFor(() -> AppRun.dialog(centre, "BenefitVipTipFragment") != null, 10000));
    }

    @Test
    public void vipGiftDetailClaimsThroughCheckout() {
        com.belsalia.mall.ui.user.benefit.BenefitCenterActivity centre = openCentre();
        View gifts = centre.findViewById(R.id.refresh_layout);
        assertTrue(AppRun.waitFor(() -> texts(gifts).contains("贝思倍健复合维生素"), 10000));
        tap(gifts, "贝思倍健复合维生素");
        VipGoodDetailActivity detail = AppRun.follow(centre, VipGoodDetailActivity.class);
        TextView claim = detail.findViewById(R.id.btn_handle);
        assertTrue(AppRun.waitFor(() -> "¥0.0 立即领取".contentEquals(claim.getText()), 10000));
        claim.performClick();
        com.belsalia.mall.ui.goods.pay.GoodsPayActivity pay = AppRun.follow(detail, com.belsalia.mall.ui.goods.pay.GoodsPayActivity.class);
        assertEquals(4, new com.google.gson.Gson().fromJson(pay.getIntent().getStringExtra("goodsPayParams"), com.google.gson.JsonObject.class)
                .get("fromType").getAsInt());
        View list = pay.findViewById(R.id.rv_buy_list);
        assertTrue(AppRun.waitFor(() -> texts(list).containsAll(List.of("贝思倍健复合维生素", "x1")), 10000));
    }
}
