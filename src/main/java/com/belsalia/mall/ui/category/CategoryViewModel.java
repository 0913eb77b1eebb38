/*
 * Holds the state of a category browsing screen and turns it into server requests. This state is a
 * three-level category tree with selected positions, category tags, a base sort mode, and a filter
 * of one parent tag plus brands. requestCategory fills the tree, and getCategoryID walks it with
 * the top, left and left-child positions to find the category id that doRequestList sends.
 * doRequestList builds a paged product query from the current category, tag, sort and saved
 * filter, then replaces or appends to productLiveData and records the returned page in pages. The
 * filter panel lists come from getDefaultFilterParentList and refreshBranch; getSelectFilter reads
 * their checked items into a SelectFilterBean, which setSelectFilterBean stores for later queries.
 * Subscriptions are kept in two composites, so list loads can be cancelled apart from the rest,
 * and both are cleared in onCleared.
 */
package com.belsalia.mall.ui.category;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belsalia.mall.base.LogHelper;
import com.belsalia.mall.base.Pages;
import com.belsalia.mall.bean.AddShopCart;
import com.belsalia.mall.bean.QueryProductResponse;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.http.CustomSubscriber;
import com.belsalia.mall.http.MallApi;
import com.belsalia.mall.http.bean.CategoryTagsResp;
import com.belsalia.mall.http.bean.GoodsCategoryListResp;
import com.belsalia.mall.http.bean.QueryProductDetailResponse;
import com.belsalia.mall.http.bean.SearchBrandListResp;
import com.belsalia.mall.uiutils.DialogUtils;
import com.belsalia.mall.uiutils.ToastUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

public class CategoryViewModel extends ViewModel {

    private static final String TAG = "CategoryViewModel";
    private static final int MSG_SHOW = 1;
    private static final int MSG_HIDE = 2;
    /**
     * Runs on the main looper, so dialog calls happen on the UI thread; both branches act only
     * when msg.obj is an Activity, and any other message is ignored.
     */
    private Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(msg.what == MSG_SHOW) {
                if(msg.obj instanceof Activity) {
                    LogHelper.i(TAG, "handler MSG_SHOW ");
                    DialogUtils.showLoadDialog((Activity) msg.obj);
                }
            }
            if(msg.what == MSG_HIDE) {
                if(msg.obj instanceof Activity) {
                    LogHelper.i(TAG, "handler MSG_HIDE");
                    DialogUtils.showLoadDialog((Activity) msg.obj);
                }
            }
        }
    };

    /**
     * mDisposable holds category, tag and brand requests; mListDisposable holds only the
     * product-list request, so doRequestList can drop an earlier page request without touching the
     * others.
     */
    private final CompositeSubscription mDisposable = new CompositeSubscription();
    private final CompositeSubscription mListDisposable = new CompositeSubscription();

    private final MutableLiveData<List<GoodsCategoryListResp.CategoryChildren>> categoryLiveData = new MutableLiveData<>();

    private final MutableLiveData<List<QueryProductDetailResponse.Data>> productLiveData = new MutableLiveData<>();

    /**
     * Base sort modes kept in filterTypeBase: doRequestList maps 1 and 2 to SALE_NUM and 3 and 4
     * to PRICE, odd values to DESC and even values to ASC, and 0 sends no order fields.
     */
    public static final int FILTER_BASE_TYPE_NONE = 0;
    public static final int FILTER_BASE_SALE_DESC = 1;
    public static final int FILTER_BASE_SALE_ASC = 2;
    public static final int FILTER_BASE_PRICE_DESC = 3;
    public static final int FILTER_BASE_PRICE_ASC = 4;

    /**
     * Indexes into categoryLiveData for the top level, its children and their children;
     * getCategoryID reads all three, and each starts at 0.
     */
    private final MutableLiveData<Integer> topSelectPos = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> leftSelectPos = new MutableLiveData<>(0);
    private final MutableLiveData<Integer> leftChildSelectPos = new MutableLiveData<>(0);

    private final MutableLiveData<Integer> filterTypeBase = new MutableLiveData<>(0);

    /**
     * Lists shown in the filter panel, whose check flags are the in-progress choice that
     * getSelectFilter copies out; selectFilterBean is the choice applied to product queries, and
     * null means no parent tag or brand filter.
     */
    private final MutableLiveData<List<FilterTagParent>> filterParentLiveData = new MutableLiveData<>(new ArrayList<>());
    private final MutableLiveData<List<FilterTagBrand>> filterBrandListView = new MutableLiveData<>(new ArrayList<>());
    private SelectFilterBean selectFilterBean = null;

    private final MutableLiveData<List<CategoryTagsResp.TagData>> categoryTagsLiveData = new MutableLiveData<>(new ArrayList<>());
    /**
     * Sent as categoryTagsId unless it is empty or "-1", the id of the extra first entry that
     * requestCategoryTags adds.
     */
    private String currentCategoryTagsId = "";
    public CategoryViewModel() {
        LogHelper.i(TAG, "CategoryViewModel  init");
        // Page 0 means nothing is loaded yet; doRequestList always asks for currentPage + 1.
        pages.setCurrentPage(0);
    }

    public MutableLiveData<List<CategoryTagsResp.TagData>> getCategoryTagsLiveData() {
        return categoryTagsLiveData;
    }

    public String getCurrentCategoryTagsId() {
        return currentCategoryTagsId;
    }

    public void setCurrentCategoryTagsId(String currentCategoryTagsId) {
        this.currentCategoryTagsId = currentCategoryTagsId;
    }

    /**
     * While true, the next successful refreshBranch pre-checks brands whose names match the saved
     * selection; any successful response, empty or not, sets it back to false.
     */
    private boolean isRequestBrandFirst = true;

    public void setRequestBrandFirst(boolean requestBrandFirst) {
        isRequestBrandFirst = requestBrandFirst;
    }

    public SelectFilterBean getSelectFilterBean() {
        return selectFilterBean;
    }

    public void setSelectFilterBean(SelectFilterBean selectFilterBean) {
        this.selectFilterBean = selectFilterBean;
        // Rebuilds the parent list so its check flags match the new selection; setValue requires
        // the main thread.
        filterParentLiveData.setValue(getDefaultFilterParentList());
    }

    private List<FilterTagParent> getDefaultFilterParentList() {
        List<FilterTagParent> list;
        list = new ArrayList<>();
        // With no saved parent, only the first entry, whose tag id is empty, starts checked; an
        // empty id is what getFilterParentTagId, resetFilter and doRequestList treat as no parent
        // filter.
        if (selectFilterBean == null || selectFilterBean.getSelectTagParent() == null) {
            list.add(new FilterTagParent("全部商品", "", true));
            list.add(new FilterTagParent("超值通货", "282"));
            list.add(new FilterTagParent("门店降本", "281"));
            list.add(new FilterTagParent("零售创收", "275"));
        } else {
            // A parent is checked when the saved name matches the string compared here, which is
            // its own label.
            list.add(new FilterTagParent("全部商品", "", TextUtils.equals(selectFilterBean.getSelectTagParent().getName(), "全部商品")));
            list.add(new FilterTagParent("超值通货", "282", TextUtils.equals(selectFilterBean.getSelectTagParent().getName(), "超值通货")));
            list.add(new FilterTagParent("门店降本", "281", TextUtils.equals(selectFilterBean.getSelectTagParent().getName(), "门店降本")));
            list.add(new FilterTagParent("零售创收", "275", TextUtils.equals(selectFilterBean.getSelectTagParent().getName(), "零售创收")));
        }
        return list;
    }

    public MutableLiveData<Integer> getFilterTypeBase() {
        return filterTypeBase;
    }

    public MutableLiveData<List<GoodsCategoryListResp.CategoryChildren>> getCategoryLiveData() {
        return categoryLiveData;
    }

    public MutableLiveData<List<QueryProductDetailResponse.Data>> getProductLiveData() {
        return productLiveData;
    }

    public MutableLiveData<Integer> getTopSelectPos() {
        return topSelectPos;
    }

    public MutableLiveData<Integer> getLeftSelectPos() {
        return leftSelectPos;
    }

    public MutableLiveData<Integer> getLeftChildSelectPos() {
        return leftChildSelectPos;
    }

    public MutableLiveData<List<FilterTagBrand>> getFilterBrandListView() {
        return filterBrandListView;
    }

    public MutableLiveData<List<FilterTagParent>> getFilterParentLiveData() {
        return filterParentLiveData;
    }

    /**
     * 查询商品分类列表
     */
    public void requestCategory(Activity activity) {
        LogHelper.i(TAG, "requestCategory start ");
        Subscription disposable = MallApi.queryGoodsCategoryList("0").subscribe(new CustomSubscriber<GoodsCategoryListResp>(activity) {
            @Override
            protected void onSuccess(GoodsCategoryListResp goodsCategoryListResp) {
                // A null response or null data leaves categoryLiveData as it was, so getCategoryID
                // keeps reading the previous tree.
                if (goodsCategoryListResp != null && goodsCategoryListResp.getData() != null) {
                    LogHelper.i(TAG, "requestCategory back ");
                    categoryLiveData.postValue(goodsCategoryListResp.getData());
                } else {
                    LogHelper.e(TAG, "requestCategory back  but empty");
                }
            }
        });
        mDisposable.add(disposable);
    }

    public void requestCategoryTags(Activity activity, String categoryId) {
        // An empty id clears the tag list at once, without a request.
        if(TextUtils.isEmpty(categoryId)) {
            LogHelper.i(TAG, "requestCategoryTags start but empty: " + categoryId);
            categoryTagsLiveData.postValue(new ArrayList<>());
            return;
        }
        LogHelper.i(TAG, "requestCategoryTags start categoryId: " + categoryId);
        Subscription disposable = MallApi.getCategoryTags(categoryId).subscribe(new CustomSubscriber<CategoryTagsResp>(activity) {
            @Override
            protected void onSuccess(CategoryTagsResp categoryTagsRespResp) {
                if (categoryTagsRespResp != null && categoryTagsRespResp.getData() != null) {
                    LogHelper.i(TAG, "requestCategoryTags back size: " + categoryTagsRespResp.getData().size());
                    List<CategoryTagsResp.TagData> list = new ArrayList<>();
                    for (CategoryTagsResp.TagData data : categoryTagsRespResp.getData()) {
                        list.add(data);
                    }
                    // Orders tags by ascending sortNum.
                    list.sort(new Comparator<CategoryTagsResp.TagData>() {
                        @Override
                        public int compare(CategoryTagsResp.TagData o1, CategoryTagsResp.TagData o2) {
                            if(o1.getSortNum() >= o2.getSortNum()) {
                                return 1;
                            }
                            return -1;
                        }
                    });

                    // The "全部" entry with id "-1" is put first only when at least one tag came
                    // back; doRequestList skips "-1", so choosing it drops the tag filter. For
                    // example, tags with sortNum 3 and 1 become [全部, sortNum 1, sortNum 3].
                    if(list.size() > 0) {
                        CategoryTagsResp.TagData allData = new CategoryTagsResp.TagData();
                        allData.setName("全部");
                        allData.setCategoryTagsId("-1");
                        list.add(0, allData);
                    }
                    categoryTagsLiveData.postValue(list);
                } else {
                    LogHelper.e(TAG, "requestCategoryTags back but empty");
                    // A null response or null data posts an empty list rather than keeping the old
                    // tags.
                    categoryTagsLiveData.postValue(new ArrayList<>());
                }
            }
        });
        mDisposable.add(disposable);
    }

    /**
     * currentPage is the last page loaded (0 before any), and limit is sent as the page size.
     */
    protected Pages pages = new Pages();

    public void doRequestList(Activity activity, boolean isRefresh) {
        doRequestList(activity, isRefresh, false);
    }

    public void doRequestList(Activity activity, boolean isRefresh, boolean showLoad) {
        HashMap map = new HashMap();
        // A refresh empties the visible list and restarts paging, so it asks for page 1; otherwise
        // it asks for the page after the last one loaded. For example, after a response with
        // pageNumber 2, the next call sends page 3.
        if (isRefresh) {
            productLiveData.postValue(new ArrayList<>());
            pages.setCurrentPage(0);
        }
        map.put("limit", pages.getLimit());
        map.put("page", pages.getCurrentPage() + 1);
        String cID = getCategoryID();
        // getCategoryID returns "" when the positions cannot be resolved, and then no category is
        // sent.
        if (!TextUtils.isEmpty(cID)) {
            map.put("proCategoryId", cID);
        }

        if(!TextUtils.isEmpty(currentCategoryTagsId) && !TextUtils.equals(currentCategoryTagsId, "-1")) {
            map.put("categoryTagsId", currentCategoryTagsId);
        }

        // A null value or FILTER_BASE_TYPE_NONE sends neither orderType nor orderWay.
        if ((filterTypeBase.getValue() != null && filterTypeBase.getValue() != FILTER_BASE_TYPE_NONE)) {
            String orderType;
            String orderWay;
            if (filterTypeBase.getValue() == FILTER_BASE_PRICE_ASC || filterTypeBase.getValue() == FILTER_BASE_PRICE_DESC) {
                orderType = "PRICE";
            } else {
                orderType = "SALE_NUM";
            }

            if (filterTypeBase.getValue() == FILTER_BASE_PRICE_ASC || filterTypeBase.getValue() == FILTER_BASE_SALE_ASC) {
                orderWay = "ASC";
            } else {
                orderWay = "DESC";
            }

            map.put("orderType", orderType);
            map.put("orderWay", orderWay);
        }

        // The saved filter decides tagId and proBrands, not the in-progress panel checks; brands
        // are sent as a list of names.
        if (selectFilterBean != null) {
            if (selectFilterBean.getSelectTagParent() != null && !TextUtils.isEmpty(selectFilterBean.getSelectTagParent().getTagId())) {
                map.put("tagId", selectFilterBean.getSelectTagParent().getTagId());
            }

            if (selectFilterBean.getBrands() != null && selectFilterBean.getBrands().size() > 0) {
                List<String> brands = new ArrayList<>();
                selectFilterBean.getBrands().forEach(new Consumer<FilterTagBrand>() {
                    @Override
                    public void accept(FilterTagBrand filterTagBrand) {
                        brands.add(filterTagBrand.getName());
                    }
                });
                map.put("proBrands", brands);
            }
        }

        LogHelper.i(TAG, "doRequestList in isRefresh " + isRefresh + " cID " + cID);
        // Unsubscribes any earlier list request first, so an older page cannot arrive after a
        // newer query has started.
        mListDisposable.clear();
        if (showLoad) {
            // Removes any pending show message before queueing one, so at most one waits.
            handler.removeMessages(MSG_SHOW);
            handler.sendEmptyMessageAtTime(MSG_SHOW, 800);
        }
        Subscription disposable = MallApi.queryProductListSearch(map).subscribe(new CustomSubscriber<QueryProductResponse>(activity, false) {
            @Override
            protected void onSuccess(QueryProductResponse queryProductResponse) {
                handler.removeMessages(MSG_SHOW);
                handler.sendEmptyMessage(MSG_HIDE);

                if (queryProductResponse != null && queryProductResponse.getData() != null && queryProductResponse.getData().getList() != null) {
                    LogHelper.i(TAG, "doRequestList back");
                    // A refresh replaces the list, while a later page appends to the current list
                    // object and posts it again; paging then follows the server's pageNumber and
                    // total, not a local count.
                    if (isRefresh) {
                        productLiveData.postValue(queryProductResponse.getData().getList());
                    } else {
                        List<QueryProductDetailResponse.Data> value = productLiveData.getValue();
                        if (value == null) {
                            value = new ArrayList<>();
                        }
                        value.addAll(queryProductResponse.getData().getList());
                        productLiveData.postValue(value);
                    }
                    pages.setCurrentPage(queryProductResponse.getData().getPageNumber());
                    pages.setTotal(queryProductResponse.getData().getTotal());
                } else {
                    LogHelper.i(TAG, "doRequestList back but empty");
                    // On a refresh an empty response posts an empty list; on a later page it
                    // leaves the list and paging unchanged, so the next call asks for the same
                    // page again.
                    if (isRefresh) {
                        productLiveData.postValue(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onCompleted() {
                super.onCompleted();
                handler.removeMessages(MSG_SHOW);
                handler.sendEmptyMessage(MSG_HIDE);
            }
        });
        mListDisposable.add(disposable);
    }

    public void addToShopCart(Activity activity, QueryProductDetailResponse.Data data) {
        HashMap map = new HashMap();
        map.put("proNumber", 1);
        map.put("productId", data.getProductId());
        // Adds one unit of the product; on success it shows a toast and posts an AddShopCart event
        // on the default EventBus for subscribers elsewhere.
        MallApi.shopCartAddOne(map).subscribe(new CustomSubscriber<CommonResponse>(activity) {
            @Override
            protected void onSuccess(CommonResponse commonResponse) {
                LogHelper.i(TAG, "addAndUpdateAddress back");
                ToastUtil.showShortToastCenter("已添加购物车");
                EventBus.getDefault().post(new AddShopCart());
            }
        });
    }

    @Override
    protected void onCleared() {
        LogHelper.i(TAG, "HomeViewModel onCleared");
        // Unsubscribes both composites, so no pending request delivers into this ViewModel after
        // it is cleared.
        mDisposable.clear();
        mListDisposable.clear();
        super.onCleared();
    }

    public void topCategorySelect(int position) {
        // Choosing the already selected top position does nothing; otherwise the left and child
        // positions reset to 0, because the old indexes pointed into another branch, and the base
        // sort resets to none.
        if(topSelectPos.getValue() == position) {
            return;
        }
        topSelectPos.setValue(position);
        leftSelectPos.setValue(0);
        leftChildSelectPos.setValue(0);
        filterTypeBase.postValue(0);
    }

    public void leftCategorySelect(int leftPosition, int leftChildPosition) {
        // Sets both left indexes together, so getCategoryID never pairs a new left position with
        // an old child position; it also resets the base sort.
        leftSelectPos.setValue(leftPosition);
        leftChildSelectPos.setValue(leftChildPosition);
        filterTypeBase.postValue(0);
    }

    public void clearFilterBase() {
        filterTypeBase.postValue(0);
    }

    public String getFilterParentTagId() {
        // Returns the tag id of the first checked parent in the panel list, or "" when the list is
        // null or nothing is checked; the first entry's own id is also "".
        List<FilterTagParent> values = filterParentLiveData.getValue();
        if (values == null) {
            return "";
        }
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i).isCheck()) {
                return values.get(i).getTagId();
            }
        }
        return "";
    }

    public String getCategoryID() {
        // Walks top, then left, then left child. A left node with a null children list gives its
        // own id; any null or out-of-range step gives "". For example, positions 1, 0, 2 give
        // value[1].children[0].children[2].id.
        List<GoodsCategoryListResp.CategoryChildren> value = categoryLiveData.getValue();
        Integer topPos = topSelectPos.getValue();
        Integer leftPos = leftSelectPos.getValue();
        Integer leftChildPos = leftChildSelectPos.getValue();

        if (topPos == null || leftPos == null || leftChildPos == null) {
            LogHelper.i(TAG, "getCategoryID pos null");
            return "";
        }

        if (value == null || value.size() == 0 || topPos >= value.size()) {
            LogHelper.i(TAG, "getCategoryID list null");
            return "";
        }

        GoodsCategoryListResp.CategoryChildren topC = value.get(topPos);
        if (topC == null || topC.getChildren() == null || leftPos >= topC.getChildren().size()) {
            LogHelper.i(TAG, "getCategoryID topC null");
            return "";
        }
        GoodsCategoryListResp.CategoryChildren2 leftC = topC.getChildren().get(leftPos);
        if (leftC == null) {
            LogHelper.i(TAG, "getCategoryID leftC null");
            return "";
        }

        if (leftC.getChildren() == null) {
            return leftC.getId();
        }

        if (leftChildPos >= leftC.getChildren().size()) {
            LogHelper.i(TAG, "getCategoryID leftChildPos big");
            return "";
        }

        if (leftC.getChildren().get(leftChildPos) == null) {
            LogHelper.i(TAG, "getCategoryID leftChildPos obj null");
            return "";
        }

        return leftC.getChildren().get(leftChildPos).getId();
    }

    public void requestNextPage(Activity activity) {
        doRequestList(activity, false);
    }

    public void refreshBranch(Activity activity, String categoryID) {
        // Loads brands for the given category and for the parent tag checked in the panel, not the
        // saved one; each brand starts unchecked unless the first-load pre-check below applies.
        HashMap map = new HashMap();
        map.put("tagId", getFilterParentTagId());
        map.put("proCategoryId", categoryID);
        Subscription disposable = MallApi.searchBrandList(map).subscribe(new CustomSubscriber<SearchBrandListResp>(activity) {
            @Override
            protected void onSuccess(SearchBrandListResp searchBrandListResp) {
                if (searchBrandListResp != null && searchBrandListResp.getData() != null && searchBrandListResp.getData().getBrandList() != null) {
                    LogHelper.i(TAG, "refreshBranch back isRequestBrandFirst " + isRequestBrandFirst);
                    List<FilterTagBrand> list = new ArrayList<>();
                    for (int i = 0; i < searchBrandListResp.getData().getBrandList().size(); i++) {
                        FilterTagBrand brand = new FilterTagBrand(searchBrandListResp.getData().getBrandList().get(i));

                        // Pre-checking matches by brand name and needs a saved parent tag as well
                        // as the saved brands.
                        if(isRequestBrandFirst && selectFilterBean != null && selectFilterBean.getSelectTagParent() != null) {
                            for (int k = 0; k < selectFilterBean.getBrands().size(); k++) {
                                if (brand.getName().equals(selectFilterBean.getBrands().get(k).getName())) {
                                    brand.setCheck(true);
                                }
                            }
                        }
                        list.add(brand);
                    }
                    filterBrandListView.postValue(list);
                    isRequestBrandFirst = false;
                    LogHelper.i(TAG, "refreshBranch back");
                } else {
                    LogHelper.i(TAG, "refreshBranch back but empty");
                    filterBrandListView.postValue(new ArrayList<>());
                    isRequestBrandFirst = false;
                }
            }
        });
        mDisposable.add(disposable);
    }

    public void resetFilter() {
        // With no parent tag checked in the panel, only the brand checks are cleared, in place,
        // and the same list is posted again. Otherwise the saved selection is dropped and the
        // parent list is rebuilt with only its first entry checked, and the brand checks stay as
        // they are.
        if (TextUtils.equals(getFilterParentTagId(), "")) {
            List<FilterTagBrand> values = filterBrandListView.getValue();
            if (values == null) {
                return;
            }
            for (int i = 0; i < values.size(); i++) {
                values.get(i).setCheck(false);
            }
            filterBrandListView.postValue(values);
        } else {
            selectFilterBean = null;
            filterParentLiveData.postValue(getDefaultFilterParentList());
        }
    }

    public void clickSaleSort() {
        // From a sale mode it flips between DESC and ASC; from none or a price mode it starts at
        // SALE_DESC. For example, SALE_DESC (1) becomes SALE_ASC (2), and PRICE_ASC (4) becomes
        // SALE_DESC (1).
        if (filterTypeBase.getValue() == null) {
            filterTypeBase.postValue(FILTER_BASE_SALE_DESC);
            return;
        }
        // 销量，价格初始无确定排序
        if (filterTypeBase.getValue() != FILTER_BASE_TYPE_NONE && filterTypeBase.getValue() != FILTER_BASE_PRICE_ASC && filterTypeBase.getValue() != FILTER_BASE_PRICE_DESC) {
            if (filterTypeBase.getValue() == FILTER_BASE_SALE_ASC) {
                filterTypeBase.postValue(FILTER_BASE_SALE_DESC);
            } else if (filterTypeBase.getValue() == FILTER_BASE_SALE_DESC) {
                filterTypeBase.postValue(FILTER_BASE_SALE_ASC);
            }
        } else {
            filterTypeBase.postValue(FILTER_BASE_SALE_DESC);
        }
    }

    public void clickPriceSort() {
        // Mirrors clickSaleSort for price: PRICE_DESC (3) and PRICE_ASC (4) swap, and none or a
        // sale mode starts at PRICE_DESC.
        if (filterTypeBase.getValue() == null) {
            filterTypeBase.postValue(FILTER_BASE_PRICE_DESC);
            return;
        }
        // 销量，价格初始无确定排序
        if (filterTypeBase.getValue() != FILTER_BASE_TYPE_NONE && filterTypeBase.getValue() != FILTER_BASE_SALE_ASC && filterTypeBase.getValue() != FILTER_BASE_SALE_DESC) {
            if (filterTypeBase.getValue() == FILTER_BASE_PRICE_ASC) {
                filterTypeBase.postValue(FILTER_BASE_PRICE_DESC);
            } else if (filterTypeBase.getValue() == FILTER_BASE_PRICE_DESC) {
                filterTypeBase.postValue(FILTER_BASE_PRICE_ASC);
            }
        } else {
            filterTypeBase.postValue(FILTER_BASE_PRICE_DESC);
        }
    }

    /**
     * Snapshots the panel as the first checked parent and every checked brand, and the bean holds
     * the same item objects as the panel lists. If either list is null, it returns a new bean
     * without calling either setter.
     */
    SelectFilterBean getSelectFilter() {
        SelectFilterBean filterBean = new SelectFilterBean();
        List<FilterTagParent> parents = filterParentLiveData.getValue();
        if (parents == null) {
            return filterBean;
        }
        List<FilterTagBrand> brands = filterBrandListView.getValue();
        if (brands == null) {
            return filterBean;
        }

        for (int i = 0; i < parents.size(); i++) {
            if (parents.get(i).isCheck()) {
                filterBean.setSelectTagParent(parents.get(i));
                break;
            }
        }

        List<FilterTagBrand> brandList = new ArrayList<>();
        for (int i = 0; i < brands.size(); i++) {
            if (brands.get(i).isCheck()) {
                brandList.add(brands.get(i));
            }
        }
        filterBean.setBrands(brandList);

        return filterBean;
    }
}
