/*
 * Launches the app the way the system would, by asking the package manager for the launcher
 * activity instead of naming it, then agrees to the privacy dialog and follows into the home
 * screen. It then clicks each remaining bottom tab in turn. After every step the main looper runs
 * for a while through AppRun.settle before AppRun.screenshot captures the screen. Each step
 * depends on the state the previous one left, so the order of backend, launch, dialog, follow and
 * tabs must stay as it is.
 */
package com.belsalia.mall;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.DialogFragment;
import org.robolectric.RuntimeEnvironment;

import com.belsalia.mall.ui.home.HomePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (README): Robolectric, the app's host here, launches the manifest's launcher
 * activity with the backend stand-in running, agrees to the privacy dialog, and walks the five home
 * tabs, writing a PNG of each screen under target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class AppStart {

    @Test
    public void start() throws Exception {
        // The backend is started before the launcher is built, so anything the launcher requests
        // during setup finds it running.
        AppRun.backend();
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage returns null when the manifest declares no launcher activity,
        // which would fail on the next line.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        // setup() drives the activity through create, start, post-create, resume and becoming
        // visible.
        Activity splash = Robolectric.buildActivity(launcher, launch).setup().get();
        AppRun.settle(500);
        AppRun.screenshot(splash, "01-splash");

        // The dialog helper takes a FragmentActivity, so a launcher that is not one fails here
        // with a ClassCastException.
        DialogFragment privacy = AppRun.dialog((androidx.fragment.app.FragmentActivity) splash, "privacy");
        privacy.getDialog().findViewById(R.id.tv_agree).performClick();
        HomePageActivity home = AppRun.follow(splash, HomePageActivity.class);
        AppRun.settle(3000);
        AppRun.screenshot(home, "02-home");

        // tabs and names are parallel arrays, so index i of one matches index i of the other. Home
        // is left out because its screen was already captured.
        int[] tabs = {R.id.fl_tab_category, R.id.fl_tab_vip, R.id.fl_tab_shop_cart, R.id.fl_tab_mine};
        String[] names = {"03-category", "04-vip", "05-cart", "06-mine"};
        for (int i = 0; i < tabs.length; i++) {
            home.findViewById(tabs[i]).performClick();
            AppRun.settle(2000);
            Intent started = null, last;
            // Drains every intent the tab click started and keeps the last one that has an
            // explicit component. For example, if the click starts activity A and then an implicit
            // intent B, started stays A.
            do {
                last = org.robolectric.Shadows.shadowOf(home).getNextStartedActivity();
                if (last != null && last.getComponent() != null) started = last;
            } while (last != null);
            if (started != null) {
                // The tab opened another screen, so that activity is built from its own intent and
                // captured under names[i] plus its simple class name.
                Activity next = Robolectric.buildActivity(
                        Class.forName(started.getComponent().getClassName()).asSubclass(Activity.class), started).setup().get();
                AppRun.settle(1000);
                AppRun.screenshot(next, names[i] + "-" + next.getClass().getSimpleName());
            } else {
                // The tab switched content inside home, so home itself is captured.
                AppRun.screenshot(home, names[i]);
            }
        }
        System.out.println("screens written to target/screens/");
    }
}
