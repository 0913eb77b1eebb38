/*
 * Backs the search screen with LiveData for search history, hot words, keyword tag suggestions,
 * product results and the current filter choice, plus plain brand and category lists used to build
 * filter menus. Each request goes through MallApi with a CustomSubscriber whose onSuccess posts to
 * the matching LiveData, and every Subscription is added to one CompositeSubscription that
 * onCleared clears. Product search pages through the shared Pages object: a refresh restarts at
 * the first page and replaces the list, while a non-refresh call appends the next page. Tag
 * suggestion replies are checked against the most recent keyword so that a slow reply for an older
 * keyword is dropped.
 */
package com.belsalia.mall.ui.search;

import android.app.Activity;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belsalia.mall.base.GlobalData;
import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.base.Pages;
import com.belsalia.mall.bean.NewFilterLiveDataBean;
import com.belsalia.mall.bean.QueryProductResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.HotSearchResp;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.http.bean.SearchBrandListResp;
import com.belsalia.mall.http.bean.SearchTagListResp;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class SearchListViewModel extends ViewModel {
    private static final String TAG = "SearchListViewModel";
    //分类列表
    private final MutableLiveData<List<SearchTagListResp.Data.SearchTag>> searchTagLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<QueryProductDetailResponse.Data>> productLiveData = new MutableLiveData<>();
    //筛选结果
    private final MutableLiveData<FilterResultBean> filterResultLiveData = new MutableLiveData<>(new FilterResultBean());

    /**
     * Filled only by getBrandList, which rebuilds both lists on each non-empty reply with a
     * leading "全部" entry; they are not observable, so callers read them after the reply arrives.
     */
    List<SearchFilterBean> brands = new ArrayList<>();
    List<SearchFilterBean> category = new ArrayList<>();
    private final CompositeSubscription mDisposable;
    
    /**
     * Tracks the one live tag request so that a newer keyword can unsubscribe it before starting
     * another.
     */
    private Subscription searchTagSubscription;
    /**
     * Tracks the latest product request so that a refresh can drop a page that is still loading.
     */
    private Subscription productSubscription;
    /**
     * Keyword of the newest tag request; onSuccess compares against it to discard replies for
     * older keywords.
     */
    private String latestSearchTagKeyword = "";
    private final MutableLiveData<HistoryData> historyLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<HotSearchResp.HotWord>> hotWordLiveData = new MutableLiveData<>();
    /**
     * Paging state shared by every doNewSearch call and updated from each successful reply.
     */
    protected Pages pages;

    public SearchListViewModel()
    {
        LogHelper.i(TAG,"SearchListViewModel init");
        mDisposable = new CompositeSubscription();
        pages = new Pages();
    }
 
    public MutableLiveData<FilterResultBean> getFilterResultLiveData() {
        return filterResultLiveData;
    }

    public MutableLiveData<List<QueryProductDetailResponse.Data>> getProductLiveData() {
        return productLiveData;
    }

    public MutableLiveData<HistoryData> getHistoryLiveData() {
        return historyLiveData;
    }

    public MutableLiveData<List<HotSearchResp.HotWord>> getHotWordLiveData() {
        return hotWordLiveData;
    }

    public MutableLiveData<List<SearchTagListResp.Data.SearchTag>> getSearchTagLiveData() {
            return searchTagLiveData;
    }

    public void requestHistoryData(Activity activity) {
        // Posts only when SearchHelper has stored history; when it has none, the LiveData keeps
        // whatever it held before.
        SearchHelper.getSearchHistory().ifPresent(new Consumer<HistoryData>() {
            @Override
            public void accept(HistoryData historyData) {
                historyData.setWords(historyData.getWords());
                historyLiveData.postValue(historyData);
            }
        });
    }

    public void clearSearchHistory(Activity activity) {
        // Posts null so observers clear the history view at once, before the stored history is
        // removed.
        historyLiveData.postValue(null);
        SearchHelper.clearSearchHistory();
    }

    public void requestHotWords(Activity activity) {
        Subscription subscription = MallApi.hotSearch().subscribe(new CustomSubscriber<HotSearchResp>(activity) {
            @Override
            protected void onSuccess(HotSearchResp hotSearchResp) {
                // A null body, null data or empty list all post an empty list, so observers always
                // get a non-null list; only a non-empty reply is also stored in GlobalData under
                // "hotWord".
                if (hotSearchResp != null && hotSearchResp.getData() != null &&hotSearchResp.getData().size()!= 0) {
                    LogHelper.i("SearchListViewModel","requestHotWords back");
                    hotWordLiveData.postValue(hotSearchResp.getData());
                    GlobalData.getInstance().updateData("hotWord",hotSearchResp);
                } else {
                    LogHelper.i("SearchListViewModel","requestHotWords back but empty");
                    hotWordLiveData.postValue(new ArrayList<HotSearchResp.HotWord>());
                }
            }
        });

        mDisposable.add(subscription);
    }

    public void doNewSearch(Activity activity, String proName) {
        doNewSearch(activity,proName,true);
    }

    /**
     * refresh true starts from the first page and replaces the shown list; false asks for the page
     * after Pages' current one and appends it.
     */
    public void doNewSearch(Activity activity, String proName, boolean refresh) {
        HashMap<String, Object> params = new HashMap<>();
        if(refresh)
        {
            // Because the request uses currentPage + 1, setting 0 here makes a refresh ask for
            // page 1.
            pages.setCurrentPage(0);
            if (productSubscription != null) {
                // CompositeSubscription.remove also unsubscribes, so a page still in flight cannot
                // append its items to the fresh list.
                mDisposable.remove(productSubscription);
                productSubscription = null;
            }
        }
        params.put("limit",pages.getLimit());
        // Pages holds the last page number the server returned, so a reply with pageNumber 2 makes
        // the next non-refresh call send page 3.
        params.put("page",pages.getCurrentPage()+1);

        if (!TextUtils.isEmpty(proName)) {
            params.put("proName", proName);
        }
        if (getFilterResultLiveData().getValue() != null) {
            FilterResultBean filterResultBean = getFilterResultLiveData().getValue();
            // A category or brand named "全部" means no restriction, so no parameter is sent for it.
            if (filterResultBean.filterCategory != null && !TextUtils.equals("全部",filterResultBean.filterCategory.getName())) {
                params.put("proCategoryId", filterResultBean.filterCategory.getTagId());
            }
            if (filterResultBean.filterBrand != null&&!TextUtils.equals("全部",filterResultBean.filterBrand.getName())) {
                params.put("proBrand", filterResultBean.filterBrand.getName());
            }
            if(filterResultBean.filterProBrands != null)
            {
                // The proBrands filter stores several brands in one comma-joined name; "A,B"
                // becomes the array ["A", "B"].
                String[] brands = filterResultBean.filterProBrands.getName().split(",");
                params.put("proBrands",brands);
            }
            // A value of 1 sorts ascending and any other non-zero value descending; 0 means no
            // sort on that field.
            if (filterResultBean.filterSale!= null && filterResultBean.filterSale.getVal() != 0) {
                params.put("orderType", "SALE_NUM");
                params.put("orderWay", filterResultBean.filterSale.getVal() == 1 ? "ASC" : "DESC");
            }
            // Checked after the sales sort, so when both are set the price sort overwrites
            // orderType and orderWay.
            if (filterResultBean.filterPrice!= null && filterResultBean.filterPrice.getVal() != 0) {
                params.put("orderType", "PRICE");
                params.put("orderWay", filterResultBean.filterPrice.getVal() == 1 ? "ASC" : "DESC");
            }
            if (filterResultBean.filterCustom!= null && !TextUtils.equals("全部商品",filterResultBean.filterCustom.getName())) {
                params.put("tagId", filterResultBean.filterCustom.getTagId());
            }
        }


        Subscription subscription = MallApi.queryProductListSearch(params).subscribe(new CustomSubscriber<QueryProductResponse>(activity) {
            @Override
            protected void onSuccess(QueryProductResponse productResponse) {
                if (productResponse != null&&productResponse.getData()!= null &&productResponse.getData().getList()!=null ) {
                    LogHelper.i("SearchListViewModel","doNewSearch back");
                    // A refresh reply replaces the list, while a later page is appended to the
                    // current LiveData value, or to a new list if none is set yet.
                    if (refresh) {
                        productLiveData.postValue(productResponse.getData().getList());
                    }else
                    {
                        List<QueryProductDetailResponse.Data> list = productLiveData.getValue();
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        list.addAll(productResponse.getData().getList());
                        productLiveData.postValue(list);
                    }
                    // Paging state is updated only on a non-empty reply, so a failed or empty page
                    // leaves the next request at the same page number.
                    pages.setCurrentPage(productResponse.getData().getPageNumber());
                    pages.setTotal(productResponse.getData().getTotal());
                } else {
                    LogHelper.i("SearchListViewModel","doNewSearch back but empty");
                    // An empty reply clears the list only on refresh; an empty later page keeps
                    // the results already shown.
                    if (refresh) {
                        productLiveData.postValue(new ArrayList<QueryProductDetailResponse.Data>());
                    }
                }
            }
        });

        productSubscription = subscription;
        mDisposable.add(subscription);
    }


    public void doSearchTagList(Activity activity, String proName) {
        // Null is treated as an empty keyword, and the keyword is recorded before cancelling so
        // that any reply still arriving is measured against the newest one.
        final String requestKeyword = proName == null ? "" : proName;
        latestSearchTagKeyword = requestKeyword;
        cancelSearchTagSubscription();

        // An empty keyword sends no request and shows an empty suggestion list.
        if (TextUtils.isEmpty(requestKeyword)) {
            searchTagLiveData.postValue(new ArrayList<SearchTagListResp.Data.SearchTag>());
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        // A limit of 9999 on page 1 fetches all suggestions in one reply, with no paging.
        params.put("limit", 9999);
        params.put("page", 1);
        params.put("keyWords", requestKeyword);

        Subscription subscription = MallApi.searchTagList(params).subscribe(new CustomSubscriber<SearchTagListResp>(activity) {
            @Override
            protected void onSuccess(SearchTagListResp searchTagListResp) {
                // If the user typed "ab" and then "abc", the reply for "ab" no longer matches and
                // is ignored.
                if (!TextUtils.equals(requestKeyword, latestSearchTagKeyword)) {
                    LogHelper.i("SearchListViewModel","doSearchTagList back but outdated");
                    return;
                }
                if (searchTagListResp != null&&searchTagListResp.getData()!= null&&searchTagListResp.getData().getList()!=null) {
                    LogHelper.i("SearchListViewModel","doSearchTagList back");
                    searchTagLiveData.postValue(searchTagListResp.getData().getList());
                } else {
                    LogHelper.i("SearchListViewModel","doSearchTagList back but empty");
                    searchTagLiveData.postValue(new ArrayList<SearchTagListResp.Data.SearchTag>());
                }
            }
        });

        searchTagSubscription = subscription;
        mDisposable.add(subscription);
    }

    public void cancelSearchTagList() {
        // Resetting the keyword makes any reply for a non-empty keyword that still arrives fail
        // the match in onSuccess.
        latestSearchTagKeyword = "";
        cancelSearchTagSubscription();
        searchTagLiveData.postValue(new ArrayList<SearchTagListResp.Data.SearchTag>());
    }

    private void cancelSearchTagSubscription() {
        if (searchTagSubscription != null && !searchTagSubscription.isUnsubscribed()) {
            searchTagSubscription.unsubscribe();
        }
        // Cleared either way so that later calls treat the slot as free.
        searchTagSubscription = null;
    }

    //刷新筛选条件的品牌
    public void refreshFilterBrand(Activity activity, String proName) {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(proName)) {
            params.put("proName", proName);
        }
        if (filterResultLiveData.getValue() != null && filterResultLiveData.getValue().filterCategory!= null) {
            // A tagId holding commas is split and sent as proBrands, so "3,7" becomes ["3", "7"];
            // a single id is sent as proCategoryId.
            if (!TextUtils.isEmpty(filterResultLiveData.getValue().filterCategory.getTagId())) {
                String tagId = filterResultLiveData.getValue().filterCategory.getTagId();
                if (tagId.contains(",")) {
                    String[] allTagIds = tagId.split(",");
                    params.put("proBrands", Arrays.stream(allTagIds).toArray());
                } else {
                    params.put("proCategoryId", filterResultLiveData.getValue().filterCategory.getTagId());
                }
            }
        }
        getBrandList(activity, params);
    }

    //刷新品牌
    public void refreshFilterBrand(Activity activity,NewFilterLiveDataBean filterResultBean) {
        HashMap<String, Object> params = new HashMap<>();
        // Type 0 sends a comma-split brand list, type 1 one brand string, types 2 and 3 one brand
        // wrapped in an array, all with the category id; any other type sends no parameters.
        switch (filterResultBean.getNewFilterType()) {
            case 0:
                params.put("proBrands", filterResultBean.getProBrand().split(","));
                params.put("proCategoryId", filterResultBean.getCategoryId());
                break;
            case 1:
                params.put("proBrand", filterResultBean.getProBrand());
                params.put("proCategoryId", filterResultBean.getCategoryId());
                break;
            case 2:
            case 3:
                params.put("proCategoryId", filterResultBean.getCategoryId());
                params.put("proBrands", new String[]{filterResultBean.getProBrand()});
                break;
            default:
                break;
        }

        getBrandList(activity, params);
    }

    private void getBrandList(Activity activity, HashMap<String, Object> params) {
        Subscription subscription = MallApi.searchBrandList(params).subscribe(new CustomSubscriber<SearchBrandListResp>(activity) {
            @Override
            protected void onSuccess(SearchBrandListResp brandListResponse) {
                if (brandListResponse != null&&brandListResponse.getData()!=null&&brandListResponse.getData().getBrandList()!=null) {
                    LogHelper.i("SearchListViewModel","refreshBranch back isRequestBrandFirst ");
                    // Both lists are rebuilt from scratch with "全部" first, so index 0 is always
                    // that entry after a good reply; an empty reply leaves the previous lists as
                    // they were.
                    brands.clear();
                    brands.add(new SearchFilterBean("全部"));
                    for (int i = 0; i < brandListResponse.getData().getBrandList().size(); i++) {
                        SearchFilterBean filterBean = new SearchFilterBean(brandListResponse.getData().getBrandList().get(i));
                        brands.add(filterBean);
                    }
                    category.clear();
                    category.add(new SearchFilterBean("全部"));
                    // The category list is optional in the reply; without it, category holds only
                    // the "全部" entry.
                    if (brandListResponse.getData().getMallCategoryList() != null) {
                        for (int i = 0; i < brandListResponse.getData().getMallCategoryList().size(); i++) {
                            SearchFilterBean filterBean = new SearchFilterBean(brandListResponse.getData().getMallCategoryList().get(i).getName(),
                                    brandListResponse.getData().getMallCategoryList().get(i).getId());
                            category.add(filterBean);
                        }
                    }
                    LogHelper.i("SearchListViewModel","refreshBranch back");
                }else
                {
                    LogHelper.i("SearchListViewModel","refreshBranch back but empty");
                }
            }
        });

        mDisposable.add(subscription);
    }

    @Override
    protected void onCleared() {
        LogHelper.i(TAG,"HomeViewModel onCleared");
        // Unsubscribes every pending request so no callback posts to LiveData after the ViewModel
        // is gone.
        mDisposable.clear();
        super.onCleared();
    }
}
