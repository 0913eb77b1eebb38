/*
 * Holds the filters chosen on the search screen. The custom filter starts as the "全部商品" entry with
 * an empty value, while the other filters start as null.
 */
package com.belsalia.mall.ui.search;

public class FilterResultBean {
  public SearchFilterBean filterCategory;
  public SearchFilterBean filterBrand;
  public SearchFilterBean filterPrice;
  public SearchFilterBean filterSale;
  public SearchFilterBean filterProBrands;
  public SearchFilterBean filterCustom = new SearchFilterBean("全部商品","");

  public static final String IGNORE_SHOW = "ignoreName";
  public FilterResultBean() {

  }


}
