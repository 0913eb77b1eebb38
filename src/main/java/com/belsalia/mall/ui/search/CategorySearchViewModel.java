/*
 * Loads pages of goods for one tag and the tag's category and brand options, and posts the results
 * to LiveData for the screen to observe. doNewSearch builds a query from tagId, the page number,
 * PAGE_SIZE and the current FilterParam, then sends it to one of two MallApi endpoints chosen by
 * isFirstDiscount. Only the latest search is kept running. getCategoryList posts two option lists,
 * each starting with an "全部" entry. setTagId and setIsFirstDiscount are read when each request is
 * built, so they must be called before the first request. Every request is held in mDisposable,
 * which onCleared empties.
 */
package com.belsalia.mall.ui.search;

import android.app.Activity;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belsalia.mall.bean.FilterParam;
import com.belsalia.mall.bean.MallCategoryInfo;
import com.belsalia.mall.bean.OptionItem;
import com.belsalia.mall.bean.QueryProductResponse;
import com.belsalia.mall.bean.SecondCategoryResp;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Goods list of one tag (CategorySearchActivity, first-order screens) narrowed by filterParam,
 * and the category / brand options of that tag. The first-order screens (isFirstDiscount) list
 * the tag's recommended goods, the others search the catalogue.
 */
public class CategorySearchViewModel extends ViewModel {
    /**
     * Sent as "limit" with every page; the caller picks the page number.
     */
    private static final int PAGE_SIZE = 20;

    /**
     * Holds every request still running, so onCleared can unsubscribe all of them at once.
     */
    private final CompositeSubscription mDisposable = new CompositeSubscription();
    /**
     * Read once, when doNewSearch builds its query; a null value sends no filter keys.
     */
    private final MutableLiveData<FilterParam> filterParam = new MutableLiveData<>();
    private final MutableLiveData<List<QueryProductDetailResponse.Data>> goodListLiveData = new MutableLiveData<>();
    /**
     * This class only ever posts true here, and only from the two error callbacks of doNewSearch.
     */
    private final MutableLiveData<Boolean> loadFailLiveData = new MutableLiveData<>();
    private final MutableLiveData<List<OptionItem>> brandOptions = new MutableLiveData<>();
    private final MutableLiveData<List<OptionItem>> categoryOptions = new MutableLiveData<>();
    /**
     * The request of the latest doNewSearch call; each new call replaces it.
     */
    private Subscription searchSubscription;
    /**
     * An empty or null tagId leaves the "tagId" key out of both kinds of request.
     */
    private String tagId = "";
    /**
     * True selects the recommended-goods endpoint; false selects the catalogue search.
     */
    private boolean isFirstDiscount = false;

    public MutableLiveData<FilterParam> getFilterParam() {
        return filterParam;
    }

    public MutableLiveData<List<QueryProductDetailResponse.Data>> getGoodListLiveData() {
        return goodListLiveData;
    }

    /**
     * Posted when a page of goods could not be loaded (a network or server error).
     */
    public MutableLiveData<Boolean> getLoadFailLiveData() {
        return loadFailLiveData;
    }

    public MutableLiveData<List<OptionItem>> getBrandOptions() {
        return brandOptions;
    }

    public MutableLiveData<List<OptionItem>> getCategoryOptions() {
        return categoryOptions;
    }

    public String getTagId() {
        return tagId;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }

    public void setIsFirstDiscount(boolean isFirstDiscount) {
        this.isFirstDiscount = isFirstDiscount;
    }

    /**
     * Requests one page of goods for the tag and the current filterParam; the page's goods are
     * posted to goodListLiveData (an empty list when there are none).
     */
    public void doNewSearch(Activity activity, int page) {
        // Only non-empty values go into the query: tagId "12", page 2, and a filter whose only set
        // field is categoryId "5" give {tagId=12, page=2, limit=20, proCategoryId=5}.
        HashMap<String, Object> params = new HashMap<>();
        if (tagId != null && !tagId.isEmpty()) {
            params.put("tagId", tagId);
        }
        params.put("page", page);
        params.put("limit", PAGE_SIZE);
        FilterParam filter = filterParam.getValue();
        if (filter != null) {
            putIfNotEmpty(params, "proCategoryId", filter.getCategoryId());
            putIfNotEmpty(params, "proBrand", filter.getProBrand());
            putIfNotEmpty(params, "orderType", filter.getOrderType());
            putIfNotEmpty(params, "orderWay", filter.getOrderWay());
            putIfNotEmpty(params, "proName", filter.getSearchKey());
        }
        // Both endpoints take the same params map, so the filter keys are sent either way.
        Observable<QueryProductResponse> request = isFirstDiscount
                ? MallApi.recommendProductList(params)
                : MallApi.queryProductListSearch(params);
        // A reply still on its way for an earlier search is dropped, so it cannot replace the
        // newer list.
        if (searchSubscription != null) {
            // CompositeSubscription.remove also unsubscribes the old request, and that is what
            // keeps its reply from being delivered.
            mDisposable.remove(searchSubscription);
        }
        searchSubscription = request.subscribe(new CustomSubscriber<QueryProductResponse>(activity) {
            @Override
            protected void onSuccess(QueryProductResponse response) {
                // A null data object and a null list both end as an empty list, so observers never
                // receive null for a finished page.
                List<QueryProductDetailResponse.Data> list = null;
                if (response.getData() != null) {
                    list = response.getData().getList();
                }
                goodListLiveData.postValue(list != null ? list : new ArrayList<>());
            }

            // Posts the failure without calling the superclass version, unlike the overload with a
            // message below.
            @Override
            protected void error(int code) {
                loadFailLiveData.postValue(true);
            }

            @Override
            protected void error(int code, String msg) {
                super.error(code, msg);
                loadFailLiveData.postValue(true);
            }
        });
        mDisposable.add(searchSubscription);
    }

    /**
     * Loads the category and brand options of the tag, each list headed by "全部" (empty value).
     */
    public void getCategoryList(Activity activity) {
        HashMap<String, Object> params = new HashMap<>();
        if (tagId != null && !tagId.isEmpty()) {
            params.put("tagId", tagId);
        }
        // This request is not kept in searchSubscription, so overlapping calls are not cancelled
        // and each one posts its own lists.
        mDisposable.add(MallApi.fetchDiscountCategories(params).subscribe(new CustomSubscriber<SecondCategoryResp>(activity) {
            @Override
            protected void onSuccess(SecondCategoryResp response) {
                // With no data, neither list is posted, and observers keep whatever options they
                // had before.
                if (response.getData() == null) {
                    return;
                }
                List<OptionItem> categories = new ArrayList<>();
                // The empty value matches the case putIfNotEmpty leaves out of a search query.
                categories.add(new OptionItem("全部", ""));
                if (response.getData().getMallCategoryList() != null) {
                    for (MallCategoryInfo info : response.getData().getMallCategoryList()) {
                        categories.add(new OptionItem(info.getName(), info.getId()));
                    }
                }
                categoryOptions.postValue(categories);
                List<OptionItem> brands = new ArrayList<>();
                brands.add(new OptionItem("全部", ""));
                if (response.getData().getBrandList() != null) {
                    for (String brand : response.getData().getBrandList()) {
                        // Brands arrive as plain strings, so the same string serves as both label
                        // and value.
                        brands.add(new OptionItem(brand, brand));
                    }
                }
                brandOptions.postValue(brands);
            }
        }));
    }

    /**
     * Null and "" are treated alike, so the server never receives a key with an empty value.
     */
    private static void putIfNotEmpty(HashMap<String, Object> params, String key, String value) {
        if (value != null && !value.isEmpty()) {
            params.put(key, value);
        }
    }

    @Override
    protected void onCleared() {
        // clear unsubscribes each held request, which stops their callbacks from posting to the
        // LiveData after the ViewModel ends.
        mDisposable.clear();
        super.onCleared();
    }
}
