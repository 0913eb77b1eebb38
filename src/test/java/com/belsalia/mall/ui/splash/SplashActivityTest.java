/*
 * Checks the splash screen's privacy gate. On a first start, a non-cancelable "privacy" dialog
 * either saves consent and opens home, or just closes the splash. Once consent is stored, the
 * splash skips the dialog and opens home by itself after a delay.
 */
package com.belsalia.mall.ui.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.DialogFragment;

import com.belsalia.mall.AppRun;
import com.belsalia.mall.R;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.utils.SPUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Before
    public void setUp() {
        // Consent is not saved here, so each test is a first start unless it saves consent itself.
        AppRun.backend();
    }

    @Test
    public void firstStartAsksPrivacyAndAgreeOpensHome() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment privacy = AppRun.dialog(splash, "privacy");
        assertNotNull(privacy);
        assertFalse(privacy.isCancelable());

        privacy.getDialog().findViewById(R.id.tv_agree).performClick();
        AppRun.settle(200);

        assertTrue(SPUtil.getInstance().getIsAgreePrivacy());
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomePageActivity.class.getName(), next.getComponent().getClassName());
        // Home starts with show type 0 through PARAM_SHOW_TYPE.
        assertEquals(0, next.getIntExtra(HomePageActivity.PARAM_SHOW_TYPE, -1));
    }

    @Test
    public void disagreeClosesTheSplash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        AppRun.dialog(splash, "privacy").getDialog().findViewById(R.id.tv_cancel).performClick();
        AppRun.settle(200);

        assertTrue(splash.isFinishing());
        assertFalse(SPUtil.getInstance().getIsAgreePrivacy());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void laterStartOpensHomeAfterTwoSeconds() {
        SPUtil.getInstance().saveIsAgreePrivacy(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertNull(AppRun.dialog(splash, "privacy"));
        AppRun.settle(500);
        // Nothing has started at 500 ms, and peek leaves the queue as it is. Within a further 3 s
        // home must start and the splash must finish.
        assertNull(shadowOf(splash).peekNextStartedActivity());

        assertTrue(AppRun.waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null, 3000));
        assertEquals(HomePageActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
