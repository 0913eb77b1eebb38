/*
 * Holds one filter choice: a selected tag parent and a list of brands. A new instance starts with
 * FilterTagParent.getDefault() and an empty list, so neither is null unless a setter passes null.
 */
package com.belsalia.mall.ui.category;

import java.util.ArrayList;
import java.util.List;

public class SelectFilterBean {
    private FilterTagParent selectTagParent = FilterTagParent.getDefault();
    private List<FilterTagBrand> brands = new ArrayList<>();

    public FilterTagParent getSelectTagParent() {
        return selectTagParent;
    }

    public void setSelectTagParent(FilterTagParent selectTagParent) {
        this.selectTagParent = selectTagParent;
    }

    public List<FilterTagBrand> getBrands() {
        return brands;
    }

    public void setBrands(List<FilterTagBrand> brands) {
        this.brands = brands;
    }
}
