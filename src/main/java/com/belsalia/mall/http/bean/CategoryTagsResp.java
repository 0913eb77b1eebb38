/*
 * Category-tag reply: a list of tags with an id, a name and a sort number.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * The tags of a category.
 */
public class CategoryTagsResp extends CommonResponse {

    private List<TagData> data;

    public List<TagData> getData() {
        return data;
    }

    public static class TagData {
        private String categoryTagsId;
        private String name;
        /**
         * 0 when missing; the list arrives as the server orders it.
         */
        private int sortNum;

        public String getCategoryTagsId() {
            return categoryTagsId;
        }

        /**
         * The setters let the client change a tag's id and name after parsing.
         */
        public void setCategoryTagsId(String categoryTagsId) {
            this.categoryTagsId = categoryTagsId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getSortNum() {
            return sortNum;
        }
    }
}
