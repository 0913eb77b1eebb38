/*
 * Holder for the stored search words; words stays null until set, so readers must allow for a
 * missing list.
 */
package com.belsalia.mall.ui.search;

import java.util.List;

/**
 * Search history kept in SP as JSON (see SearchHelper); the newest word is last.
 */
public class HistoryData {
    private List<String> words;

    public List<String> getWords() {
        return words;
    }

    public void setWords(List<String> words) {
        this.words = words;
    }
}
