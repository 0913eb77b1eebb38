package com.belsalia.mall;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.utils.SPUtil;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import shopstub.ShopBackend;

/**
 * Test helper: the backend stand-in on 127.0.0.1, the main looper driven while replies arrive, logging in
 * on the app's own login screen, finding and tapping what a screen shows, screenshots.
 */
public final class AppRun {
    /** The stand-in's demo account (password abc12345). */
    public static final String DEMO = "13800000000";
    private static ShopBackend backend;

    private AppRun() {
    }

    /**
     * Starts the backend stand-in once per Robolectric sandbox and points the app at it (the setting is the
     * JVM's, and a test class whose tests run in several sandboxes has one stand-in in each).
     */
    public static ShopBackend backend() {
        if (backend == null) {
            // Under native graphics the first pixel copy through a buffer loads the graphics library's JNI
            // classes (java.nio buffers): done here on the test thread, not first by a background image
            // load, which can't find them and aborts the JVM.
            Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).copyPixelsToBuffer(java.nio.ByteBuffer.allocate(4));
            backend = ShopBackend.start(0);
        }
        System.setProperty("mall.api.url", "http://127.0.0.1:" + backend.port() + "/");
        return backend;
    }

    /** Runs the main looper (and its delayed tasks) until the condition holds or the time is up. */
    public static boolean waitFor(BooleanSupplier done, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    /** Lets network replies and posted work settle for a while. */
    public static void settle(long millis) {
        waitFor(() -> false, millis);
    }

    /** Launches the activity the given activity started last, as Android would. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        ActivityController<T> controller = Robolectric.buildActivity(expected, next).setup();
        return controller.get();
    }

    public static DialogFragment dialog(FragmentActivity activity, String tag) {
        Fragment f = activity.getSupportFragmentManager().findFragmentByTag(tag);
        return f instanceof DialogFragment ? (DialogFragment) f : null;
    }

    /** Writes what the activity shows (its window, then the dialogs and popup over it where they stand) to target/screens/NAME.png. */
    public static void screenshot(Activity activity, String name) {
        try {
            View root = activity.getWindow().getDecorView().getRootView();
            int w = root.getWidth() > 0 ? root.getWidth() : 1080, h = root.getHeight() > 0 ? root.getHeight() : 1920;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            root.draw(canvas);
            List<View> over = new ArrayList<>();
            for (Dialog d : ShadowDialog.getShownDialogs())
                if (d.isShowing() && owner(d.getContext()) == activity) over.add(d.getWindow().getDecorView());
            PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (popup != null && popup.isShowing() && owner(popup.getContentView().getContext()) == activity)
                over.add(popup.getContentView().getRootView());
            for (View v : over) {
                WindowManager.LayoutParams lp = (WindowManager.LayoutParams) v.getLayoutParams();
                if ((lp.flags & WindowManager.LayoutParams.FLAG_DIM_BEHIND) != 0) canvas.drawColor(Color.argb(Math.round(lp.dimAmount * 255), 0, 0, 0));
                int[] at = new int[2];
                v.getLocationOnScreen(at);
                canvas.save();
                canvas.translate(at[0], at[1]);
                v.draw(canvas);
                canvas.restore();
            }
            File dir = new File("target/screens");
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        } catch (Exception e) {
            System.out.println("screenshot " + name + " failed: " + e);
        }
    }

    private static Context owner(Context c) {
        while (!(c instanceof Activity) && c instanceof ContextWrapper) c = ((ContextWrapper) c).getBaseContext();
        return c;
    }

    /** Logs the account in by password on the app's own login screen; drops the screens that login starts. */
    public static void login(String mobile) {
        backend();
        SPUtil.getInstance().saveIsAgreePrivacy(true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.fl_login_psw).performClick();
        ((EditText) login.findViewById(R.id.et_phone)).setText(mobile);
        ((EditText) login.findViewById(R.id.et_input_psw)).setText("abc12345");
        login.findViewById(R.id.fl_privacy).performClick();
        login.findViewById(R.id.tv_login).performClick();
        if (!waitFor(() -> SPUtil.getInstance().isLogin(), 10000)) throw new AssertionError("login " + mobile);
        while (shadowOf(login).getNextStartedActivity() != null) ;
    }

    /** The home screen, the demo account logged in (the screens it started itself dropped). */
    public static HomePageActivity demoHome() {
        login(DEMO);
        HomePageActivity home = Robolectric.buildActivity(HomePageActivity.class).setup().get();
        while (shadowOf(home).getNextStartedActivity() != null) ;
        return home;
    }

    /** The texts shown under the view, in order. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        return out;
    }

    /** The shown text view under v that shows exactly this text, or null. */
    public static View find(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** Taps the view showing this text (or its nearest ancestor that takes taps). */
    public static void tap(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle(300);
    }

    /**
     * Taps the screen where the text shows, as a finger does: the touch goes to whatever stands at that place
     * in the window, so a control that measures 0 px, or whose word stands beside it, is not reached.
     */
    public static void press(View root, String text) {
        View v = find(root, text);
        if (v == null) throw new AssertionError("no view shows " + text + " in " + texts(root));
        press(v);
    }

    /** Where the view stands on the screen: its left and top. */
    public static int[] at(View v) {
        int[] a = new int[2];
        v.getLocationOnScreen(a);
        return a;
    }

    /** Taps the screen at the middle of the view (it must stand, with a size, inside its window). */
    public static void press(View v) {
        View window = v.getRootView();
        int[] at = at(v), origin = at(window);
        float x = at[0] - origin[0] + v.getWidth() / 2f, y = at[1] - origin[1] + v.getHeight() / 2f;
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0 || x < 0 || y < 0 || x > window.getWidth() || y > window.getHeight())
            throw new AssertionError(v + " does not stand on the screen");
        long t = android.os.SystemClock.uptimeMillis();
        android.view.MotionEvent down = android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0);
        android.view.MotionEvent up = android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0);
        window.dispatchTouchEvent(down);
        window.dispatchTouchEvent(up);
        down.recycle();
        up.recycle();
        settle(300);
    }

    /** Drags the list up from its middle, as a finger does at a list's end to load more; the replies are not waited for. */
    public static void pullUp(View list) {
        View window = list.getRootView();
        int[] at = at(list), origin = at(window);
        float x = at[0] - origin[0] + list.getWidth() / 2f, y = at[1] - origin[1] + list.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        for (int i = 0; i <= 11; i++) {
            int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : i == 11 ? android.view.MotionEvent.ACTION_UP : android.view.MotionEvent.ACTION_MOVE;
            android.view.MotionEvent e = android.view.MotionEvent.obtain(t, t + i * 20L, action, x, y - Math.min(i, 10) * list.getHeight() / 25f, 0);
            window.dispatchTouchEvent(e);
            e.recycle();
        }
    }

    /** Taps the back arrow (navigation button) of the activity's toolbar where it stands. */
    public static void pressBackArrow(Activity a) {
        ViewGroup bar = a.findViewById(R.id.toolbar);
        for (int i = 0; i < bar.getChildCount(); i++)
            if (bar.getChildAt(i) instanceof android.widget.ImageButton) {
                press(bar.getChildAt(i));
                return;
            }
        throw new AssertionError("the toolbar has no back arrow");
    }

    /** Waits for the next screen the activity starts (after a reply) and opens it. */
    public static <T extends Activity> T next(Activity from, Class<T> c) {
        boolean started = waitFor(() -> {
            Intent i;
            while ((i = shadowOf(from).peekNextStartedActivity()) != null && i.getComponent() == null) shadowOf(from).getNextStartedActivity();
            return i != null;
        }, 10000);
        if (!started) throw new AssertionError("nothing started from " + from);
        return follow(from, c);
    }

    /** Waits for the activity to start one of cls (other intents it started are dropped) and returns that intent. */
    public static Intent started(Activity from, Class<?> cls) {
        Intent[] found = {null};
        waitFor(() -> {
            for (Intent next; (next = shadowOf(from).getNextStartedActivity()) != null; )
                if (found[0] == null && next.getComponent() != null && next.getComponent().getClassName().equals(cls.getName())) found[0] = next;
            return found[0] != null;
        }, 15000);
        if (found[0] == null) throw new AssertionError("expected " + cls.getSimpleName() + " to start");
        return found[0];
    }

    /** Waits for the activity to start one of cls (others it started are dropped) and opens it. */
    public static <T extends Activity> T open(Activity from, Class<T> cls) {
        return Robolectric.buildActivity(cls, started(from, cls)).setup().get();
    }

    /** The first visible text view under v whose text contains the given text (find wants all of it), or null. */
    public static View findContaining(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = findContaining(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        return null;
    }

    /** True when a text shown in the activity's window contains the given text. */
    public static boolean shows(Activity a, String text) {
        return findContaining(a.getWindow().getDecorView(), text) != null;
    }

    /** The title bar (txt_action_title) shows this title, readable on what is behind it. */
    public static boolean titleShows(Activity a, String title) {
        TextView t = a.findViewById(R.id.txt_action_title);
        return t != null && title.contentEquals(t.getText()) && readable(t);
    }

    /** The text is shown with a size, in a colour other than that of the first opaque colour behind it (else the window's white). */
    public static boolean readable(TextView t) {
        return t.isShown() && t.getWidth() != 0 && t.getHeight() != 0 && t.getCurrentTextColor() != behind(t);
    }

    /** The first opaque colour behind the view (a plain, shape or gradient fill of it or a parent), else the window's white. */
    public static int behind(View t) {
        for (View v = t; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            android.graphics.drawable.Drawable bg = v.getBackground();
            android.content.res.ColorStateList fill = bg instanceof ColorDrawable ? android.content.res.ColorStateList.valueOf(((ColorDrawable) bg).getColor())
                    : bg instanceof com.google.android.material.shape.MaterialShapeDrawable ? ((com.google.android.material.shape.MaterialShapeDrawable) bg).getFillColor()
                    : bg instanceof android.graphics.drawable.GradientDrawable ? ((android.graphics.drawable.GradientDrawable) bg).getColor() : null;
            if (fill != null && Color.alpha(fill.getDefaultColor()) == 255) return fill.getDefaultColor();
        }
        return Color.WHITE;
    }

    /** True when the views stand shown, with a size, top to bottom in this order on the screen. */
    public static boolean inOrder(Activity a, int... ids) {
        int last = Integer.MIN_VALUE;
        for (int id : ids) {
            View v = a.findViewById(id);
            int top = at(v)[1];
            if (!v.isShown() || v.getHeight() == 0 || top <= last) return false;
            last = top;
        }
        return true;
    }

    /** The list row that holds the view. */
    public static View row(View v) {
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
