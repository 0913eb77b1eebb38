/*
 * Returns suggestions for typed text. Each SearchTag has the plain name to search with and a
 * marked-up copy for display.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * Search suggestions for typed text.
 */
public class SearchTagListResp extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<SearchTag> list;

        public List<SearchTag> getList() {
            return list;
        }

        public static class SearchTag {
            private String searchTagName;
            /**
             * The name with the matched part in a &lt;font&gt; style tag.
             */
            private String searchTagNameHighLight;

            public String getSearchTagName() {
                return searchTagName;
            }

            /**
             * This text contains markup, so it must go through an HTML parser before display; set
             * as plain text, the tags would show literally.
             */
            public String getSearchTagNameHighLight() {
                return searchTagNameHighLight;
            }
        }
    }
}
