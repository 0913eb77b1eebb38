/*
 * Keeps recent search words as JSON in SPUtil under one key, ordered oldest first and capped at
 * ten. addSearchHistory reads the history through getSearchHistory, updates it, then writes it
 * back with saveSearchHistory.
 */
package com.belsalia.mall.ui.search;

import com.azhon.appupdate.utils.LogUtil;
import com.blankj.utilcode.util.GsonUtils;
import com.belsalia.mall.utils.SPUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

public class SearchHelper {

    private static final String TAG = "SearchHelper";

    private static final String KEY_SEARCH_HISTORY = "searchHistory";

    private static final int MAX_HISTORY_NUM = 10;


    public static Optional<HistoryData> getSearchHistory() {
        String str = SPUtil.getInstance().getString(KEY_SEARCH_HISTORY);
        LogUtil.d(TAG, "getSearchHistory " + str);
        // A null parse result comes back as an empty Optional.
        return Optional.ofNullable(GsonUtils.fromJson(str, HistoryData.class));
    }

    public static void saveSearchHistory(HistoryData data) {
        SPUtil.getInstance().putString(KEY_SEARCH_HISTORY, GsonUtils.toJson(data));
    }

    public static void clearSearchHistory() {
        SPUtil.getInstance().putString(KEY_SEARCH_HISTORY, "");
    }


    /**
     * An existing word is moved to the end instead of being stored twice. When the list grows past
     * ten, only the newest ten are kept. For example, with a through j stored, adding k gives
     * eleven entries, and subList(1, 11) keeps b through k. With nothing stored, a new single-word
     * HistoryData is saved.
     */
    public static void addSearchHistory(final String newString) {
        getSearchHistory().ifPresentOrElse(data -> {
            List<String> strings = data.getWords();
            if (strings == null) {
                strings = new ArrayList<>();
            } else if (strings.contains(newString)) {
                // move an existing entry to the end as the newest one
                strings.remove(newString);
            }

            strings.add(newString);
            if (strings.size() > MAX_HISTORY_NUM) {
                data.setWords(new ArrayList<>(strings.subList(strings.size() - MAX_HISTORY_NUM, strings.size())));
            }
            saveSearchHistory(data);
        }, () -> {
            HistoryData data = new HistoryData();
            List<String> list = new ArrayList<>();
            list.add(newString);
            data.setWords(list);
            saveSearchHistory(data);
        });
    }
}
