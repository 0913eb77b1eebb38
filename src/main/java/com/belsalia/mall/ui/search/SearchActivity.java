/*
 * Runs the search screen. Static launchers put a title style, an optional keyword and an optional
 * category into the Intent, and processLogic reads them to pick one of two title bars and the
 * first fragment to show. All content sits in fl_container as tagged fragments: the history and
 * hot-word SearchFragment, the suggestion SearchTagListFragment and the result SearchListFragment.
 * Each is found by its tag and reused rather than added twice. Text typed into either input goes
 * through one shared TextWatcher to the ViewModel for suggestions, and that ViewModel's LiveData
 * shows or removes the suggestion fragment. processInput runs a search and records the word
 * through SearchHelper.
 */
package com.belsalia.mall.ui.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.KeyboardUtils;
import com.belsalia.mall.R;
import com.belsalia.mall.base.BaseActivity;
import com.belsalia.mall.base.GlobalData;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.databinding.ActivitySearchBinding;
import com.belsalia.mall.ui.home.HomePageActivity;
import com.belsalia.mall.uiutils.FragmentUtils;
import com.belsalia.mall.uiutils.UIUtils;

public class SearchActivity extends BaseActivity {

    /**
     * Inflated in doSetContentView. setListener, processLogic and onTicket all dereference it, so
     * it must be set before any of them runs.
     */
    ActivitySearchBinding binding;
    /**
     * This ViewModel belongs to the activity. SearchFragment gets its own instance through
     * ViewModelProvider on the fragment, so the two do not share state.
     */
    SearchListViewModel searchListViewModel;
    private static final String TAG = "SearchActivity";
    /**
     * Read only on the two-line title path in processLogic.
     */
    public static final String PARAM_TITLE = "title";
    public static final String PARAM_CATEGORY = "category";

    /**
     * Opens the screen with the single-line title bar. A non-empty keyword makes processLogic
     * search it at once; otherwise history and hot words are shown. FLAG_ACTIVITY_CLEAR_TOP
     * finishes any activities stacked above an existing search screen in the task.
     */
    public static void toSearchActivity(Activity activity, String keyword) {
        LogHelper.i(TAG, "jumpToSearchCategory " + keyword);
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(PARAMS_TITLE_TYPE, TYPE_TITLE_DEFAULT);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(PARAMS_INIT_SEARCH, keyword);
        activity.startActivity(intent);
    }

    /**
     * Same as toSearchActivity, but with the two-line bar showing the title. In processLogic the
     * keyword still wins over any category.
     */
    public static void toSearchActivityTwoLine(Activity activity, String title, String keyword) {
        LogHelper.i(TAG,"jumpToSearchCategory " + keyword);
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.putExtra(PARAMS_TITLE_TYPE, TYPE_TITLE_TWO_LINE);
        intent.putExtra(PARAM_TITLE, title);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(PARAMS_INIT_SEARCH, keyword);
        activity.startActivity(intent);
    }

    /**
     * Sets a category but no keyword, so processLogic reaches the processCategory branch. For
     * example, title "Shoes" with category "boots" ends in processCategory("boots").
     */
    public static void toSearchActivityCategory(Activity activity, String title, String category) {
        LogHelper.i(TAG,"toSearchActivityCategory " + category);
        Intent intent = new Intent(activity, SearchActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(PARAMS_TITLE_TYPE, TYPE_TITLE_TWO_LINE);
        intent.putExtra(PARAM_TITLE, title);
        intent.putExtra(PARAM_CATEGORY, category);
        activity.startActivity(intent);
    }

    /**
     * processLogic acts only on titleType 0 or 1. Any other value matches no branch, so no
     * fragment is added and neither title bar's visibility is set.
     */
    public static final String PARAMS_TITLE_TYPE = "initTitleType";
    public static final int TYPE_TITLE_DEFAULT = 0;
    public static final int TYPE_TITLE_TWO_LINE = 1;
    public static final String PARAMS_INIT_SEARCH = "initSearch";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The ViewModel is fetched before super.onCreate. setListener and the text watcher both
        // dereference it, so it must already be set when either runs.
        searchListViewModel = new ViewModelProvider(this).get(SearchListViewModel.class);
        super.onCreate(savedInstanceState);
        setStatusBarLight(true);


    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onTicket() {
        super.onTicket();
        // Copies the cart count from GlobalData onto the badges of both title bars, because either
        // bar may be the visible one. A count of 3 shows "3" on each badge; zero or a negative
        // count hides both.
        int num = GlobalData.getInstance().getInt("shipCartNum");
        if (num > 0) {
            binding.tvTabShopCartNum.setVisibility(View.VISIBLE);
            binding.tvTabShopCartNum.setText("" + num);

            binding.tvTabShopCartNumCategory.setVisibility(View.VISIBLE);
            binding.tvTabShopCartNumCategory.setText("" + num);
        } else {
            binding.tvTabShopCartNum.setVisibility(View.GONE);
            binding.tvTabShopCartNumCategory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_add) {

        }
    }

    @Override
    public void doSetContentView() {
        // setListener and processLogic read views through binding, so this must run before them.
        binding = ActivitySearchBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initView() {
        FragmentUtils.removeAllFragments(getSupportFragmentManager());

    }

    @Override
    protected void setListener() {
        // The back arrow takes the same path as the system back action.
        binding.imgActionLeftDefault.setOnClickListener(v -> onBackPressed());

        // A search runs on IME Next or Done, or on a hardware Enter key-down. event is checked for
        // null because IME actions arrive without a KeyEvent. Returning true consumes the action;
        // false leaves every other action to the system.
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_DONE)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
                ) {
                    String txt = v.getText().toString();
                    processInput(txt);
                    return true;
                }

                return false;
            }
        });


        // Same handling for the category bar's input, which is the one shown with the two-line
        // title.
        binding.searchInputCategory.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_NEXT) || (actionId == EditorInfo.IME_ACTION_DONE)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN)
                ) {
                    String txt = v.getText().toString();
                    processInput(txt);
                    return true;
                }

                return false;
            }
        });


        setTextChangeListener();



        // A null or empty suggestion list removes the suggestion fragment. Any other list shows
        // it, adding it the first time.
        searchListViewModel.getSearchTagLiveData().observe(this, data -> {
            if (data == null || data.size() == 0) {
                toggleTagFragment(false);
                return;
            }
            toggleTagFragment(true);
        });

        // The cart shortcut opens HomePageActivity with showType 3 and CLEAR_TOP, which clears
        // activities above an existing home screen. The category bar's button below does the same.
        binding.flShopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchActivity.this, HomePageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("showType", 3);
                startActivity(intent);
            }
        });
        binding.flShopCardCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SearchActivity.this, HomePageActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("showType", 3);
                startActivity(intent);
            }
        });
    }

    /**
     * One watcher instance is shared by both inputs so that it can be removed by reference. Only
     * afterTextChanged acts.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Empty text cancels the pending suggestion request and removes the suggestion
            // fragment, so suggestions for earlier text are not left on screen.
            if (TextUtils.isEmpty(s)) {
                searchListViewModel.cancelSearchTagList();
                toggleTagFragment(false);
                return;
            }
            // Whitespace-only text also asks for suggestions, because this path does not trim as
            // processInput does.
            searchListViewModel.doSearchTagList(SearchActivity.this, s.toString());
        }
    };

    private void setTextChangeListener() {
        // Removing first leaves exactly one registration per input. A TextView calls a watcher
        // once for each time it was added, so adding it twice would make it fire twice.
        removeTextChangeListener();
        binding.searchInput.addTextChangedListener(textWatcher);

        binding.searchInputCategory.addTextChangedListener(textWatcher);
    }

    private void removeTextChangeListener() {
        binding.searchInput.removeTextChangedListener(textWatcher);

        binding.searchInputCategory.removeTextChangedListener(textWatcher);

    }

    private static final String SEARCH_FRAGMENT_NAME = "searchFragment";

    /**
     * Shows the history and hot-word fragment, reusing the one tagged searchFragment or adding a
     * new one to fl_container. With needShow false, a reused fragment is left as it is and a new
     * one is added without an explicit show. commitAllowingStateLoss avoids the exception a plain
     * commit throws after state is saved, but the change can then be lost on restore. Focus and
     * the keyboard always go to the default input.
     */
    private void initSearchFragment(boolean needShow) {
        LogHelper.i(TAG,"initSearchFragment show " + needShow);
        FragmentManager fragmentManager = getSupportFragmentManager();

        Fragment fragment = fragmentManager.findFragmentByTag(SEARCH_FRAGMENT_NAME);
        if (fragment instanceof SearchFragment) {
            if (needShow) {
                fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            }
        } else {
            fragment = new SearchFragment();
            FragmentTransaction transaction = fragmentManager.beginTransaction().
                    add(R.id.fl_container, fragment, SEARCH_FRAGMENT_NAME);
            if (needShow) {
                transaction.show(fragment);
            }
            transaction.commitAllowingStateLoss();
        }
        binding.searchInput.requestFocus();
        KeyboardUtils.showSoftInput(binding.searchInput);
    }

    @Override
    protected void processLogic(Bundle savedInstanceState) {
        LogHelper.i(TAG,"processLogic");

        Intent intent = getIntent();

        if (intent != null) {
            int titleType = intent.getIntExtra(PARAMS_TITLE_TYPE, TYPE_TITLE_DEFAULT);
            // On the single-line bar, a non-empty keyword searches at once and skips the history
            // fragment.
            if (titleType == TYPE_TITLE_DEFAULT) {
                binding.llTitleDefault.setVisibility(View.VISIBLE);
                binding.llTitleCategory.setVisibility(View.GONE);
                String keyword = intent.getStringExtra(PARAMS_INIT_SEARCH);
                if (!TextUtils.isEmpty(keyword)) {

                    processInput(keyword);
                    return;
                }
                initSearchFragment(true);
            } else if (titleType == TYPE_TITLE_TWO_LINE) {
                binding.llTitleDefault.setVisibility(View.GONE);
                binding.llTitleCategory.setVisibility(View.VISIBLE);
                String title = intent.getStringExtra(PARAM_TITLE);
                String category = intent.getStringExtra(PARAM_CATEGORY);
                initTitle(title);
                String keyword = intent.getStringExtra(PARAMS_INIT_SEARCH);
                if (!TextUtils.isEmpty(keyword)) {
                    processInput(keyword);
                    return;
                }
                if (!TextUtils.isEmpty(category)) {
                    processCategory(category);
                    return;
                }
                initSearchFragment(true);
            }
        } else {
            initSearchFragment(true);
        }
    }


    private static final String SEARCH_TAG_LIST_FRAGMENT = "SearchTagListFragment";

    /**
     * Showing reuses the tagged suggestion fragment or adds one. Hiding removes it from the
     * manager entirely, so the next show creates a fresh instance.
     */
    private void toggleTagFragment(boolean show) {
        LogHelper.i(TAG,"toggleTagFragment show " + show);
        if (show) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            Fragment fragment = fragmentManager.findFragmentByTag(SEARCH_TAG_LIST_FRAGMENT);
            if (fragment instanceof SearchTagListFragment) {
                LogHelper.i(TAG,"toggleTagFragment show already add");
                fragmentManager.beginTransaction().show(fragment).
                        commitAllowingStateLoss();
            } else {
                LogHelper.i(TAG,"toggleTagFragment show add and show");
                fragment = new SearchTagListFragment();
                fragmentManager.beginTransaction().add(R.id.fl_container, fragment, SEARCH_TAG_LIST_FRAGMENT).
                        show(fragment).
                        commitAllowingStateLoss();
            }
        } else {
            FragmentUtils.removeFragment(getSupportFragmentManager(), SEARCH_TAG_LIST_FRAGMENT);
        }
    }

    public void processInput(String txt) {
        LogHelper.i(TAG,"processInput text " + txt);

        // "  red dress " becomes "red dress". Whitespace-only input returns here and changes
        // nothing.
        txt = txt.trim();
        if (TextUtils.isEmpty(txt)) {
            return;
        }


        // A submitted search replaces suggestions: the pending request is cancelled and the
        // suggestion fragment is removed.
        searchListViewModel.cancelSearchTagList();
        toggleTagFragment(false);


        // The watcher is detached while both fields are rewritten. Otherwise setText would fire
        // afterTextChanged, request suggestions for the text just submitted and bring the
        // suggestion fragment back over the results. It is reattached at the end.
        removeTextChangeListener();
        // Both inputs get the same text, so the query matches whichever title bar is visible.
        binding.searchInput.setText(txt);
        binding.searchInputCategory.setText(txt);
        KeyboardUtils.hideSoftInput(this);

        // The cursor is moved only in an input that is visible.
        if (binding.searchInput.getVisibility() == View.VISIBLE) {
            UIUtils.moveCursorToEnd(binding.searchInput);
        }

        if (binding.searchInputCategory.getVisibility() == View.VISIBLE) {
            UIUtils.moveCursorToEnd(binding.searchInputCategory);
        }

        // Everything in the container is hidden first, so only the result fragment is left shown.
        FragmentUtils.hideAllFragments(getSupportFragmentManager());

        final String TAG_SEARCH_LIST = "searchList";

        // An existing result fragment is shown and asked to search the new text. A new one
        // receives the text through setDefaultSearchTxt before it is added.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_SEARCH_LIST);
        if (fragment instanceof SearchListFragment) {
            getSupportFragmentManager().beginTransaction()
                    .show(fragment)
                    .commitAllowingStateLoss();
            SearchListFragment searchListFragment = (SearchListFragment) fragment;
            searchListFragment.processInput(txt);
        } else {
            fragment = new SearchListFragment();
            SearchListFragment searchListFragment = (SearchListFragment) fragment;
            searchListFragment.setDefaultSearchTxt(txt);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, fragment, TAG_SEARCH_LIST)
                    .show(fragment)
                    .commitAllowingStateLoss();

        }
        // Only non-empty, trimmed searches reach the history.
        SearchHelper.addSearchHistory(txt);

        setTextChangeListener();
    }

    /**
     * Works like processInput but for a category. It trims, ignores empty input, and shows or
     * creates the result fragment, but leaves the inputs, the suggestions and the history alone.
     */
    public void processCategory(String category) {
        LogHelper.i(TAG,"processCategory " + category);
        category = category.trim();
        if (TextUtils.isEmpty(category)) {
            return;
        }

        FragmentUtils.hideAllFragments(getSupportFragmentManager());

        final String TAG_SEARCH_LIST = "searchList";
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(TAG_SEARCH_LIST);

        if (fragment instanceof SearchListFragment) {
            getSupportFragmentManager().beginTransaction()
                    .show(fragment)
                    .commitAllowingStateLoss();
            SearchListFragment searchListFragment = (SearchListFragment) fragment;
            searchListFragment.processCategory(category);
        } else {
            fragment = SearchListFragment.newInstance(true, category);
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, fragment, TAG_SEARCH_LIST)
                    .show(fragment)
                    .commitAllowingStateLoss();
        }

        // setTextChangeListener removes before adding, so calling it here does not register the
        // watcher twice.
        setTextChangeListener();
    }

    @Override
    protected boolean runTicket() {
        return true;
    }

    /**
     * Reads only the default input. processInput writes the same text into both inputs, so after a
     * search either one holds the query.
     */
    public String getSearchTxt() {
        return binding.searchInput.getText().toString();
    }

}
