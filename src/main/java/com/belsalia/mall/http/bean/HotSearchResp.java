/*
 * Wraps the hot search list: data holds HotWord entries, and each entry's search text is the word
 * to show or run.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * The hot search words.
 */
public class HotSearchResp extends CommonResponse {

    private List<HotWord> data;

    public List<HotWord> getData() {
        return data;
    }

    public static class HotWord {
        private String search;

        public String getSearch() {
            return search;
        }
    }
}
