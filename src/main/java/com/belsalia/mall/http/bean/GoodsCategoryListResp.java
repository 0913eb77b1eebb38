/*
 * Holds the three-level category tree returned for a category request. data lists the top
 * categories, each lists CategoryChildren2 entries, and their children are plain BaseCategoryChild
 * id/name pairs, so a reader walks it top-down through the getters. Nothing here fills in empty
 * lists, so an absent list reads as null.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * The category tree: top categories, their second-level categories, and those categories'
 * children.
 */
public class GoodsCategoryListResp extends CommonResponse {

    private List<CategoryChildren> data;

    public List<CategoryChildren> getData() {
        return data;
    }

    /**
     * A top-level category.
     */
    public static class CategoryChildren {
        private String id;
        private String pid;
        private String name;
        private String icon;
        /**
         * Typed as CategoryChildren2, not CategoryChildren, so the tree always ends at the third
         * level with BaseCategoryChild, which has no children.
         */
        private List<CategoryChildren2> children;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }

        public List<CategoryChildren2> getChildren() {
            return children;
        }
    }

    /**
     * A second-level category; a third-level one is a BaseCategoryChild.
     */
    public static class CategoryChildren2 extends BaseCategoryChild {
        /**
         * Inherits id and name from BaseCategoryChild and adds only the parent id and its own
         * children list.
         */
        private String pid;
        private List<BaseCategoryChild> children;

        public String getPid() {
            return pid;
        }

        public void setPid(String pid) {
            this.pid = pid;
        }

        public List<BaseCategoryChild> getChildren() {
            return children;
        }

        public void setChildren(List<BaseCategoryChild> children) {
            this.children = children;
        }
    }

    /**
     * The leaf of the tree, holding only id and name. Unlike the top-level class it has setters,
     * so code can build or change entries by hand.
     */
    public static class BaseCategoryChild {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
