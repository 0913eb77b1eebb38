/*
 * Template base for screens: onCreate fixes the call order of the subclass hooks and stores
 * mActivity first, so every hook can use it. onResume records the screen in MyActivityManager and,
 * when runTicket() is true, starts a self-repeating main-thread runnable; onPause stops it. That
 * runnable and the handler are the only state shared between the lifecycle methods. The remaining
 * methods are helpers for a title bar whose view ids may be missing, plus one status-bar helper.
 */
package com.belsalia.mall.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;

import com.belsalia.mall.R;

/**
 * Base of the app's screens. onCreate runs the template in this order: doSetContentView,
 * initView, processLogic, setListener (GoodsDetailActivity creates in processLogic the view model
 * its setListener observes; MyOrderActivity selects its page before the page callback exists).
 * While resumed, a screen whose runTicket() returns true gets onTicket() once a second on the
 * main thread.
 */
public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The interval is in milliseconds and is counted from the end of one onTicket to the next
     * post, so the real period is 1000 ms plus onTicket's run time.
     */
    private static final long TICKET_INTERVAL = 1000;

    /**
     * Built from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();
    protected Activity mActivity;
    /**
     * Bound to the main looper, so onTicket always runs on the UI thread.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    private final Runnable ticketRunnable = new Runnable() {
        @Override
        public void run() {
            onTicket();
            // The runnable reposts itself after every tick; the chain continues until
            // removeCallbacks runs in onPause.
            handler.postDelayed(this, TICKET_INTERVAL);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before the hooks below so that doSetContentView, initView, processLogic and
        // setListener can already use mActivity.
        mActivity = this;
        doSetContentView();
        initView();
        processLogic(savedInstanceState);
        setListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyActivityManager.getActivityManager().setCurrentActivity(this);
        if (runTicket()) {
            // Clears any chain already queued before posting, so a resume without a pause in
            // between never runs two chains. The first tick comes at once, not after 1000 ms.
            handler.removeCallbacks(ticketRunnable);
            handler.post(ticketRunnable);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // With this, ticks happen only while the screen is resumed.
        handler.removeCallbacks(ticketRunnable);
    }

    public abstract void doSetContentView();

    protected abstract void initView();

    protected abstract void setListener();

    protected abstract void processLogic(Bundle savedInstanceState);

    /**
     * Defaults to false, so screens that do not override it never tick.
     */
    protected boolean runTicket() {
        return false;
    }

    protected void onTicket() {
    }

    /**
     * Shows title in the title bar (view_title_bar) and makes its left arrow close the screen.
     */
    protected void initTitle(String title) {
        // Each view is null-checked, so screens whose layout lacks the title bar can still call
        // this.
        TextView txtTitle = findViewById(R.id.txt_action_title);
        if (txtTitle != null) {
            txtTitle.setText(title);
        }
        ImageView imgLeft = findViewById(R.id.img_action_left);
        if (imgLeft != null) {
            imgLeft.setOnClickListener(v -> finish());
        }
    }

    /**
     * Like initTitle(title); leftColor colours the title and the arrow, rightColor the right text.
     */
    protected void initTitle(String title, int leftColor, int rightColor) {
        // Applies the text and back click first; the colours below then affect only the views that
        // exist.
        initTitle(title);
        TextView txtTitle = findViewById(R.id.txt_action_title);
        if (txtTitle != null) {
            txtTitle.setTextColor(leftColor);
        }
        ImageView imgLeft = findViewById(R.id.img_action_left);
        if (imgLeft != null) {
            imgLeft.setColorFilter(leftColor);
        }
        TextView txtRight = findViewById(R.id.txt_action_right);
        if (txtRight != null) {
            txtRight.setTextColor(rightColor);
        }
    }

    protected void setRightText(String text, int color) {
        TextView txtRight = findViewById(R.id.txt_action_right);
        // Makes the right text visible, so the layout may start with it hidden; unlike initTitle,
        // this needs txt_action_right to exist.
        txtRight.setVisibility(View.VISIBLE);
        txtRight.setText(text);
        txtRight.setTextColor(color);
    }

    protected void setRightClickListener(View.OnClickListener listener) {
        findViewById(R.id.txt_action_right).setOnClickListener(listener);
    }

    /**
     * Draws the layout under a transparent status bar; light = true gives dark status bar icons.
     */
    protected void setStatusBarLight(boolean light) {
        Window window = getWindow();
        // false lets the content draw behind the system bars, so the layout must handle the insets
        // itself.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(light);
    }

    /**
     * Starts clazz with an explicit Intent from this screen.
     */
    protected void startActivity(Class<?> clazz) {
        startActivity(new Intent(this, clazz));
    }
}
