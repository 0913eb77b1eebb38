/*
 * Gives the filters a search can be narrowed by: brands as plain name strings and categories as
 * id/name pairs.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * The brands and categories a search can be narrowed to.
 */
public class SearchBrandListResp extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        /**
         * Brands arrive as bare names with no id.
         */
        private List<String> brandList;
        private List<Category> mallCategoryList;

        public List<String> getBrandList() {
            return brandList;
        }

        public List<Category> getMallCategoryList() {
            return mallCategoryList;
        }
    }

    public static class Category {
        private String id;
        private String name;

        /**
         * Category is the only class here with a constructor, so code can also build entries by
         * hand instead of only parsing them.
         */
        public Category(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
