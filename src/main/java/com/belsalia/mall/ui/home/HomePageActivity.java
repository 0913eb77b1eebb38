/*
 * Hosts the app's five bottom tabs (home, category, VIP web page, shopping cart, user centre) in
 * one container, and shows the home-level popups and permission requests. Each tab's fragment is
 * added under a fixed tag; switching tabs hides every tagged tab fragment and shows the chosen
 * one. The other tabs are added hidden in the background shortly after start. The selected tab is
 * held in type, which comes from the launch intent, onNewIntent or a tab click; onTabChange then
 * redraws the bar and swaps fragments. Observed view-model data decides between the auth dialog
 * and the VIP popups, all queued through dialogManager.
 */
package com.belsalia.mall.ui.home;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.databinding.ActivityHomePageBinding;
import com.belsalia.mall.http.bean.HomePopupResp;
import com.belsalia.mall.ui.category.CategoryFragment;
import com.belsalia.mall.ui.dialog.AuthDialogFragment;
import com.belsalia.mall.ui.dialog.VipEquityDialogFragment;
import com.belsalia.mall.ui.dialog.VipGetDialogFragment;
import com.belsalia.mall.ui.home.fragment.HomeNewFragment;
import com.belsalia.mall.ui.login.LoginActivity;
import com.belsalia.mall.ui.model.UpdateViewModel;
import com.belsalia.mall.ui.model.VipViewModel;
import com.belsalia.mall.ui.shopcart.ShopCartFragment;
import com.belsalia.mall.ui.user.UserCenterFragment;
import com.belsalia.mall.ui.user.UserViewModel;
import com.belsalia.mall.ui.webview.HomeWebFragment;
import com.belsalia.mall.uiutils.ToastUtil;
import com.belsalia.mall.utils.NewStatusbarUtilKt;
import com.belsalia.mall.utils.RequestPermission;
import com.belsalia.mall.utils.SPUtil;

public class HomePageActivity extends BaseActivity {

    public static final int SHOW_TYPE_HOME = 0;
    public static final int SHOW_TYPE_CATEGORY = 1;
    public static final int SHOW_TYPE_VIP = 2;
    public static final int SHOW_TYPE_SHOP_CART = 3;
    public static final int SHOW_TYPE_MINE = 4;
    public static final String PARAM_SHOW_TYPE = "showType";
    /**
     * Fragment tags for the five tabs, in SHOW_TYPE order; they are the same strings that
     * showFragment and preloadFragment pass, so showFragment can find and hide every tab by tag.
     */
    private static final String[] TAB_TAGS = new String[]{"homeFragment", "categoryFragment", "vipFragment", "shopCartFragment", "mineFragment"};
    private static final int REQUEST_POST_NOTIFICATIONS = 12033;

    ActivityHomePageBinding binding;

    DialogManager dialogManager;

    /**
     * Currently selected tab, one of the SHOW_TYPE values; onTabChange reads it.
     */
    int type = SHOW_TYPE_HOME;

    HomeNewFragment homeFragment = new HomeNewFragment();

    CategoryFragment categoryFragment = new CategoryFragment();

    HomeWebFragment webFragment = HomeWebFragment.newInstance();

    ShopCartFragment shopCartFragment = new ShopCartFragment();

    UserCenterFragment userCenterFragment = new UserCenterFragment();
    VipViewModel vipViewModel;
    UpdateViewModel updateViewModel;

    UserViewModel userViewModel;
    /**
     * Time of the last back press that showed the exit toast; 0 until the first press.
     */
    long lastBackTime = 0L;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned before super.onCreate so that any overridden hook the base onCreate calls
        // already has the dialog manager, view models and starting tab.
        dialogManager = new DialogManager(this);
        vipViewModel = new ViewModelProvider(this).get(VipViewModel.class);
        updateViewModel = new ViewModelProvider(this).get(UpdateViewModel.class);
        userViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        if (getIntent() != null) {
            // With no showType extra the home tab is selected.
            type = getIntent().getIntExtra(PARAM_SHOW_TYPE, SHOW_TYPE_HOME);
        }
        super.onCreate(savedInstanceState);
        NewStatusbarUtilKt.setTransparentStatusBar(this, true);
        updateViewModel.requestAppInfo(this);
        requestNotificationPermissionIfNeeded();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears queued dialogs after the base teardown so none are shown for a destroyed
        // activity.
        dialogManager.clearAllDialogs();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        LogHelper.i(TAG, "onRequestPermissionsResult end requestCode " + requestCode);
        // Request code 1 opens the extra permission manager; any other code, including the
        // notification request, skips this step.
        if (requestCode == 1) {
            RequestPermission.startExtraManager(this);
        }
        // Once every permission the helper checks has been granted, app info is requested again,
        // as onCreate does.
        if (RequestPermission.isAllPermissionPass(this)) {
            updateViewModel.requestAppInfo(this);
        }
    }

    @Override
    public void doSetContentView() {
        binding = ActivityHomePageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void setListener() {
    }

    @Override
    protected void initView() {
        binding.flTabHome.setOnClickListener(this);
        binding.flTabCategory.setOnClickListener(this);
        binding.flTabVip.setOnClickListener(this);
        binding.flTabShopCart.setOnClickListener(this);
        binding.flTabMine.setOnClickListener(this);
        // Shows the tab chosen in onCreate first; the remaining tabs are then added hidden by
        // schedulePreloadTabs.
        onTabChange();
        schedulePreloadTabs();
    }

    /**
     * Staggers the background adds 200 ms apart (200, 400, 600, 800 ms) rather than adding all
     * four fragments in one pass; the home tab is not listed because onTabChange has already added
     * it.
     */
    private void schedulePreloadTabs() {
        preloadAt(200, categoryFragment, "categoryFragment");
        preloadAt(400, webFragment, "vipFragment");
        preloadAt(600, shopCartFragment, "shopCartFragment");
        preloadAt(800, userCenterFragment, "mineFragment");
    }

    private void preloadAt(long delay, Fragment fragment, String tag) {
        handler.postDelayed(() -> {
            // The delayed task can fire after the activity is closing or being recreated, so it
            // stops before touching the fragment manager.
            if (isFinishing() || isDestroyed() || isChangingConfigurations()) {
                return;
            }
            preloadFragment(fragment, tag);
        }, delay);
    }

    private void preloadFragment(Fragment fragment, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        // Skips a tab that is already present, either restored by tag after recreation or already
        // added by a tab click that beat the timer, so no fragment is added twice.
        if (fm.findFragmentByTag(tag) != null || fragment.isAdded()) {
            return;
        }
        // Added and hidden in one transaction so the fragment never shows; commitAllowingStateLoss
        // avoids an exception if state has already been saved.
        fm.beginTransaction()
                .add(R.id.fl_container, fragment, tag)
                .hide(fragment)
                .commitAllowingStateLoss();
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        // A popup response can carry two parts; the no-VIP part leads to the VIP-get popup and the
        // received part to the equity popup, and each shows only when its popUpStatus is 1.
        vipViewModel.getHomePopupLiveData().observe(this, popup -> {
            handleVipPopup(popup.getNoVipInfo(), false);
            handleVipPopup(popup.getReceivedInfo(), true);
        });
        // onResume requests user info each time, so this runs again after every resume; with
        // certification type 1 all VIP data is requested, and any other non-null type queues the
        // auth dialog.
        userViewModel.getUserInfoMutableLiveData().observe(this, userInfo -> {
            if (userInfo == null || userInfo.getCertificationType() == null) {
                return;
            }
            if (userInfo.getCertificationType() == 1) {
                vipViewModel.requestAll(this);
            } else if (userInfo.getCertificationType() != 1) {
                showAuthDialog();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        userViewModel.requestUserInfo(this);
        adjustNavigationBar();
    }

    private void jumpToSelfDeepLink() {
        Uri uri = Uri.parse("sysx://com.belsalia.mall/jump?page=ui.search.SearchActivity&initTitleType=1&title=你好&initSearch=猫");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        String intentStr = intent.toUri(Intent.URI_INTENT_SCHEME);
        LogHelper.i(TAG, "jumpToSelfDeepLink" + intentStr);
        startActivity(intent);
    }

    /**
     * Posted 31 ms later instead of run at once; it then gives the bottom tab bar the same bottom
     * padding that flEmptyBottom has at that moment.
     */
    private void adjustNavigationBar() {
        handler.postDelayed(() -> {
            LogHelper.i(TAG, "adjustNavigationBar getPaddingBottom " + binding.flEmptyBottom.getPaddingBottom());
            binding.llBottomTabs.setPadding(0, 0, 0, binding.flEmptyBottom.getPaddingBottom());
        }, 31);
    }

    public void showAuthDialog() {
        AuthDialogFragment authDialogFragment = new AuthDialogFragment();
        // Uses the two-argument addDialog with 10, while the VIP popups use the one-argument form.
        dialogManager.addDialog(authDialogFragment, 10);
    }

    public int getTabType() {
        return type;
    }

    private void handleVipPopup(HomePopupResp.Data data, boolean isReceived) {
        // Returns unless popUpStatus is exactly 1; null data or a null status also returns.
        if (data == null || data.getPopUpStatus() == null || data.getPopUpStatus() != 1) {
            return;
        }
        if (isReceived) {
            showVipReceivedPopup(data);
        } else {
            showVipGetPopup();
        }
    }

    private void requestNotificationPermissionIfNeeded() {
        // POST_NOTIFICATIONS is a runtime permission only on Android 13 (TIRAMISU) and later, so
        // older devices are skipped; the request is also skipped when it is already granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            return;
        }
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.POST_NOTIFICATIONS},
                REQUEST_POST_NOTIFICATIONS
        );
    }

    private void showVipReceivedPopup(HomePopupResp.Data data) {
        VipEquityDialogFragment dialogFragment = VipEquityDialogFragment.Companion.newInstance(data);
        dialogManager.addDialog(dialogFragment);
    }

    private void showVipGetPopup() {
        VipGetDialogFragment dialogFragment = new VipGetDialogFragment();
        dialogManager.addDialog(dialogFragment);
        // Confirming the popup asks the VIP view model to grant VIP automatically, with null as
        // the second argument.
        dialogFragment.setSureClickListener(v -> vipViewModel.receiveVipAuto(this, null));
    }

    public DialogManager getDialogManager() {
        return dialogManager;
    }

    public void onShipCartNumberChange(int number) {
        // A count of 0 or below hides the badge; for example 3 shows "3".
        if (number <= 0) {
            binding.tvTabShopCartNum.setVisibility(View.GONE);
        } else {
            binding.tvTabShopCartNum.setVisibility(View.VISIBLE);
            binding.tvTabShopCartNum.setText(number + "");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would keep returning the first launch intent.
        setIntent(intent);
        if (getIntent() != null) {
            // The current type is the default, so a new intent without showType keeps the tab that
            // is already open.
            type = getIntent().getIntExtra(PARAM_SHOW_TYPE, type);
            onTabChange();
        }
    }

    @Override
    protected void onTicket() {
        super.onTicket();
        //个人中心也要倒计时
        Fragment mine = tabFragment(userCenterFragment, "mineFragment");
        if (mine instanceof UserCenterFragment && mine.isVisible()) {
            ((UserCenterFragment) mine).onTicket();
        }
        Fragment home = tabFragment(homeFragment, "homeFragment");
        if (home instanceof HomeNewFragment && home.isVisible()) {
            ((HomeNewFragment) home).onTick();
        }
        Fragment category = tabFragment(categoryFragment, "categoryFragment");
        if (category instanceof CategoryFragment && category.isVisible()) {
            ((CategoryFragment) category).onTick();
        }
    }

    /**
     * After recreation the fields hold new, unattached fragments while the live ones are found by
     * tag, so a tagged fragment wins and the field is the fallback.
     */
    private Fragment tabFragment(Fragment field, String tag) {
        Fragment restored = getSupportFragmentManager().findFragmentByTag(tag);
        return restored != null ? restored : field;
    }

    @Override
    protected boolean runTicket() {
        return true;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The shopping cart tab needs a logged-in user; otherwise the login screen opens and the
        // selected tab stays as it was.
        if (!SPUtil.getInstance().isLogin() && id == R.id.fl_tab_shop_cart) {
            LoginActivity.toLogin(this);
            return;
        }
        if (id == R.id.fl_tab_home) {
            type = SHOW_TYPE_HOME;
            onTabChange();
        } else if (id == R.id.fl_tab_category) {
            type = SHOW_TYPE_CATEGORY;
            onTabChange();
        } else if (id == R.id.fl_tab_vip) {
            type = SHOW_TYPE_VIP;
            onTabChange();
        } else if (id == R.id.fl_tab_shop_cart) {
            type = SHOW_TYPE_SHOP_CART;
            onTabChange();
        } else if (id == R.id.fl_tab_mine) {
            type = SHOW_TYPE_MINE;
            onTabChange();
        }
    }

    private void showFragment(Fragment target, String tag) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // A fragment found by tag is preferred to the target field so that a restored or preloaded
        // instance is reused rather than added again.
        Fragment targetExisting = fm.findFragmentByTag(tag);
        for (String existingTag : TAB_TAGS) {
            Fragment fragment = fm.findFragmentByTag(existingTag);
            // Hides every other tab found by tag in the same transaction, so only one tab is
            // visible once it commits.
            if (fragment != null && fragment != targetExisting) {
                ft.hide(fragment);
            }
        }
        if (targetExisting != null) {
            ft.show(targetExisting);
        } else if (!target.isAdded()) {
            ft.add(R.id.fl_container, target, tag);
        } else {
            ft.show(target);
        }
        ft.commitAllowingStateLoss();
    }

    private void onTabChange() {
        // Resets all five icons and labels to their normal look first, so only the tab picked by
        // the switch ends up highlighted; a type outside 0 to 4 leaves every tab normal and
        // changes no fragment.
        binding.ivTabHome.setImageResource(R.drawable.ic_tab_home_normal);
        binding.ivTabCategory.setImageResource(R.drawable.ic_tab_category);
        binding.ivTabVip.setImageResource(R.drawable.ic_tab_vip);
        binding.ivTabShopCart.setImageResource(R.drawable.ic_tab_shop_cart);
        binding.ivTabMine.setImageResource(R.drawable.ic_tab_mine);
        int normalTxtColor = getResources().getColor(R.color.tab_txt_normal, getTheme());
        binding.tvTabHome.setTextColor(normalTxtColor);
        binding.tvTabCategory.setTextColor(normalTxtColor);
        binding.tvTabVip.setTextColor(normalTxtColor);
        binding.tvTabShopCart.setTextColor(normalTxtColor);
        binding.tvTabMine.setTextColor(normalTxtColor);
        int selectTxtColor = getResources().getColor(R.color.tab_txt_select, getTheme());
        switch (type) {
            case SHOW_TYPE_HOME:
                showFragment(homeFragment, "homeFragment");
                binding.ivTabHome.setImageResource(R.drawable.ic_tab_home_select);
                binding.tvTabHome.setTextColor(selectTxtColor);
                break;
            case SHOW_TYPE_CATEGORY:
                showFragment(categoryFragment, "categoryFragment");
                binding.ivTabCategory.setImageResource(R.drawable.ic_tab_category_select);
                binding.tvTabCategory.setTextColor(selectTxtColor);
                break;
            case SHOW_TYPE_VIP:
                // The VIP tab shows the web fragment under the tag vipFragment, matching the tag
                // used in schedulePreloadTabs.
                showFragment(webFragment, "vipFragment");
                binding.ivTabVip.setImageResource(R.drawable.ic_tab_vip_select);
                binding.tvTabVip.setTextColor(selectTxtColor);
                break;
            case SHOW_TYPE_SHOP_CART:
                showFragment(shopCartFragment, "shopCartFragment");
                binding.ivTabShopCart.setImageResource(R.drawable.ic_tab_shop_cart_select);
                binding.tvTabShopCart.setTextColor(selectTxtColor);
                break;
            case SHOW_TYPE_MINE:
                showFragment(userCenterFragment, "mineFragment");
                binding.ivTabMine.setImageResource(R.drawable.ic_tab_mine_select);
                binding.tvTabMine.setTextColor(selectTxtColor);
                break;
        }
    }

    public VipViewModel getVipViewModel() {
        return vipViewModel;
    }

    /**
     * Opens the home page on a given tab, for example toHomePage(activity, SHOW_TYPE_CATEGORY);
     * the tab is passed as the showType extra.
     */
    public static void toHomePage(Activity context, int showType) {
        Intent intent = new Intent(context, HomePageActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(PARAM_SHOW_TYPE, showType);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        long currTime = System.currentTimeMillis();
        long margin = 5 * 1000;
        // Two presses within 5000 ms exit. Because lastBackTime starts at 0, the first press only
        // shows the toast; if it is at t and the next at t+3000 ms, 3000 < 5000 and the activity
        // exits, while a next press at t+6000 ms shows the toast again and restarts the window.
        if ((currTime - lastBackTime) < margin) {
            super.onBackPressed();
        } else {
            ToastUtil.showLongToastCenter("再按一次退出");
            lastBackTime = System.currentTimeMillis();
        }
    }
}
