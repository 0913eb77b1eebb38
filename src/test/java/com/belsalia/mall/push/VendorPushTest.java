/*
 * Runs push on several vendors' phones by setting the device brand before the app picks its
 * vendor. Each test then checks the token reaches the backend prefixed by that vendor's device
 * type. Huawei's token arrives through a service the test starts by hand, while Honor and OPPO
 * reuse XiaomiPushTest's login-and-wait helper. The Getui test drives DemoIntentService's
 * callbacks directly and reads the log.
 */
package com.belsalia.mall.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.service.DemoIntentService;
import com.belsalia.mall.ui.login.LoginActivityTest;
import com.belsalia.mall.utils.SPUtil;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.nio.charset.StandardCharsets;

import shopstub.ShopBackend;

/**
 * Push on Huawei, Honor and OPPO phones and Getui's service. The vendor is picked once per
 * app process, so each phone gets a sandbox of its own (as in {@link XiaomiPushTest}) by naming its
 * SDK package. A notification click of these vendors is the system opening the link the push carries,
 * which the manifest routes to DeepLinkActivity (DeepLinkActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class VendorPushTest {
    private ShopBackend backend;
    /**
     * Robolectric makes a new test instance in each test's sandbox, so this is that test's
     * application.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        backend = AppRun.backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
    }

    /**
     * Both brand and manufacturer are set so that the vendor check sees the phone whichever of the
     * two fields it reads.
     */
    private static void phone(String brand) {
        ShadowBuild.setBrand(brand);
        ShadowBuild.setManufacturer(brand);
    }

    /** HMS hands its token to the manifest's HmsMessageService: the test plays the system starting it. */
    @Test
    @Config(instrumentedPackages = "com.huawei.hms.push")
    public void huaweiTokenComesThroughItsServiceAndIsReported() throws Exception {
        phone("HUAWEI");
        // Logging in makes the app start the push service. The first started service must be the
        // Huawei one.
        LoginActivityTest.smsLogin(backend, AppRun.DEMO);
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(HuaweiPushService.class.getName(), start.getComponent().getClassName());
        // getServiceInfo throws NameNotFoundException for a service the manifest does not declare,
        // so this call is the registration check.
        app.getPackageManager().getServiceInfo(start.getComponent(), 0); // registered
        // The service is given the exact intent the app started, with flags 0 and start id 1.
        Robolectric.buildService(HuaweiPushService.class, start).create().startCommand(0, 1);
        // The backend must end up with device type 2 joined by a colon to the token the intent
        // carried.
        assertTrue(AppRun.waitFor(() -> backend.device(AppRun.DEMO).equals("2:" + start.getStringExtra("token")), 10000));
    }

    @Test
    @Config(instrumentedPackages = "com.hihonor.push.sdk")
    public void honorTokenIsReported() {
        phone("HONOR");
        // The helper logs in and waits for a token of at least eight word characters under device
        // type 4.
        XiaomiPushTest.reported(backend, 4);
    }

    @Test
    @Config(instrumentedPackages = "com.heytap.msp.push")
    public void oppoTokenIsReported() {
        phone("OPPO");
        // The same as Honor, with device type 5.
        XiaomiPushTest.reported(backend, 5);
    }

    /** Getui calls the manifest's DemoIntentService; the app only logs what it is given. */
    @Test
    public void getuiCallbacksReachItsService() throws Exception {
        app.getPackageManager().getServiceInfo(new ComponentName(app, DemoIntentService.class), 0); // registered
        DemoIntentService service = Robolectric.buildService(DemoIntentService.class).create().get();
        service.onReceiveClientId(app, "cid42");
        // The payload is passed as UTF-8 bytes, and the service must log it back as the same text.
        service.onReceiveMessageData(app, new GTTransmitMessage("t1", "m1", "{\"k\":1}".getBytes(StandardCharsets.UTF_8)));
        service.onNotificationMessageClicked(app, new GTNotificationMessage());
        // All log messages are concatenated with no separator, so the checks below look for
        // substrings anywhere in the joined text.
        String logs = ShadowLog.getLogs().stream().map(l -> l.msg).reduce("", String::concat);
        assertTrue(logs, logs.contains("clientid = cid42") && logs.contains("payload = {\"k\":1}"));
    }
}
