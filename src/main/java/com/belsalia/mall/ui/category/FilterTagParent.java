/*
 * Holds a chip's display name and tag id, both fixed at construction, and a checked flag that the
 * filter UI flips through setCheck.
 */
package com.belsalia.mall.ui.category;

/**
 * A tag (or category) chip of the filter drawers; an empty tagId means "all".
 */
public class FilterTagParent {
    private String name;
    private String tagId;
    private boolean check;

    /**
     * Leaves check false, so chips built this way start unselected.
     */
    public FilterTagParent(String name, String tagId) {
        this.name = name;
        this.tagId = tagId;
    }

    public FilterTagParent(String name, String tagId, boolean check) {
        this.name = name;
        this.tagId = tagId;
        this.check = check;
    }

    /** The "全部商品" entry, checked, as in CategoryViewModel's default list. */
    public static FilterTagParent getDefault() {
        // Returns a new instance on each call, so changing the returned chip's check never alters
        // later defaults.
        return new FilterTagParent("全部商品", "", true);
    }

    public String getName() {
        return name;
    }

    public String getTagId() {
        return tagId;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
