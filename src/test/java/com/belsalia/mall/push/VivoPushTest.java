/*
 * Runs push on a vivo phone. setUp sets the brand before any test logs in. The token test reuses
 * XiaomiPushTest's login, report and logout flow with device type 6. A click broadcast that
 * carries only a message id is routed through DeepLinkActivity to the home screen.
 */
package com.belsalia.mall.push;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import shopstub.ShopBackend;

/** Push on a vivo phone, in a process (sandbox) of its own as in {@link XiaomiPushTest}. */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.vivo.push")
public class VivoPushTest {
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = AppRun.backend();
        // The brand must be set before login, when the app picks its push vendor.
        ShadowBuild.setBrand("vivo");
        ShadowBuild.setManufacturer("vivo");
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    @Test
    public void tokenIsReportedAfterLoginAndUnboundAtLogOut() {
        XiaomiPushTest.reportedThenUnbound(backend, 6);
    }

    @Test
    public void notificationClickOpensHome() throws Exception {
        // The click carries a long message id and no link, and the route falls back to home with
        // showType 0.
        Intent target = XiaomiPushTest.deliver(new VivoPushReceiver(), new Intent().putExtra("clickedMsgId", 7L));
        assertEquals(HomePageActivity.class.getName(), target.getComponent().getClassName());
        assertEquals(0, target.getIntExtra("showType", -1));
    }
}
