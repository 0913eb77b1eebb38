/*
 * Runs push on a Xiaomi phone. It also provides the static helpers the other vendor tests share.
 * reported logs in and polls the backend's device record until a token of the given type appears.
 * reportedThenUnbound then logs out from the mine tab and waits for the token to be cleared.
 * deliver passes a broadcast to a manifest receiver and returns the screen that DeepLinkActivity
 * opens for it.
 */
package com.belsalia.mall.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.base.DeepLinkActivity;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.login.LoginActivityTest;
import com.belsalia.mall.ui.search.SearchActivity;
import com.belsalia.mall.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;

import shopstub.ShopBackend;

/**
 * Push on a Xiaomi phone. The vendor is picked once per app process, so this phone gets a
 * process of its own: naming its SDK package gives the class its own Robolectric sandbox.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.xiaomi.mipush.sdk")
public class XiaomiPushTest {
    private ShopBackend backend;

    @Before
    public void setUp() {
        backend = AppRun.backend();
        ShadowBuild.setBrand("Xiaomi");
        ShadowBuild.setManufacturer("Xiaomi");
        // Privacy is agreed in advance so login is not held up by the consent dialog.
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    /** Logs in and waits for the token the device reports. */
    static HomePageActivity reported(ShopBackend backend, int deviceType) {
        HomePageActivity home = LoginActivityTest.smsLogin(backend, AppRun.DEMO);
        // The record must read the type, a colon and at least eight word characters. For device
        // type 3, "3:abcd1234" matches but "3:" does not.
        assertTrue(AppRun.waitFor(() -> backend.device(AppRun.DEMO).matches(deviceType + ":\\w{8,}"), 15000));
        return home;
    }

    /** Logs in, waits for the token the device reports, logs out and waits for the unbind. */
    static void reportedThenUnbound(ShopBackend backend, int deviceType) {
        HomePageActivity home = reported(backend, deviceType);
        // The logout button is on the mine tab, so the tab is opened and given time to lay out
        // before the click.
        home.findViewById(R.id.fl_tab_mine).performClick();
        AppRun.settle(300);
        home.findViewById(R.id.tv_logout).performClick();
        // After logout the record keeps the type with an empty token, for example "3:".
        assertTrue(AppRun.waitFor(() -> backend.device(AppRun.DEMO).equals(deviceType + ":"), 5000));
    }

    /** What the system does with the SDK's broadcast: the manifest's receiver gets it. */
    static Intent deliver(android.content.BroadcastReceiver receiver, Intent broadcast) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // getReceiverInfo throws for a receiver the manifest does not declare, so this is the
        // registration check.
        app.getPackageManager().getReceiverInfo(new ComponentName(app, receiver.getClass()), 0); // registered
        receiver.onReceive(app, broadcast);
        Intent deepLink = shadowOf(app).getNextStartedActivity();
        assertEquals(DeepLinkActivity.class.getName(), deepLink.getComponent().getClassName());
        // The receiver starts the activity from the application context, and Android requires
        // FLAG_ACTIVITY_NEW_TASK outside an activity.
        assertTrue((deepLink.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        DeepLinkActivity route = Robolectric.buildActivity(DeepLinkActivity.class, deepLink).setup().get();
        assertTrue(route.isFinishing());
        return shadowOf(route).getNextStartedActivity();
    }

    @Test
    public void tokenIsReportedAfterLoginAndUnboundAtLogOut() {
        reportedThenUnbound(backend, 3);
    }

    @Test
    public void notificationClickOpensItsPage() throws Exception {
        Bundle payload = new Bundle();
        // The SDK's click extra is a Bundle whose "intent" entry holds the link to open.
        payload.putString("intent", "sysx://com.belsalia.mall/jump?page=ui.search.SearchActivity&initSearch=猫粮");
        Intent target = deliver(new XiaomiPushReceiver(), new Intent().putExtra("messageId", "m1").putExtra("clicked", payload));
        assertEquals(SearchActivity.class.getName(), target.getComponent().getClassName());
        assertEquals("猫粮", target.getStringExtra("initSearch"));
    }
}
