/*
 * Plain holder for one filter entry: a display name, an id kept in tagId, a checked flag that only
 * the three-argument constructor sets, and an int val that callers read and write freely. Any
 * field a constructor does not take keeps its Java default, so tagId starts as null and check as
 * false.
 */
package com.belsalia.mall.ui.search;

/**
 * One filter option (brand, category, custom tag) or a sort state holder.
 * val is the sort state cycled by the lists: 0 none, 1 and 2 the two directions.
 */
public class SearchFilterBean {
    private String name;
    private String tagId;
    private boolean check;
    private int val;

    public SearchFilterBean(String name) {
        this.name = name;
    }

    public SearchFilterBean(String name, String tagId) {
        this.name = name;
        this.tagId = tagId;
    }

    public SearchFilterBean(String name, String tagId, boolean check) {
        this.name = name;
        this.tagId = tagId;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public int getVal() {
        return val;
    }

    public void setVal(int val) {
        this.val = val;
    }
}
