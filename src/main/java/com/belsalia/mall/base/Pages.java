/*
 * Mutable paging state a list screen carries between requests; only total and currentPage change.
 */
package com.belsalia.mall.base;

import com.belsalia.mall.http.Common;

/**
 * Paging state of a list: the page last loaded, the total the server reports, and the page size
 * sent as "limit".
 */
public class Pages {

    private int total;
    /**
     * Starts at 0, so a first load has no page counted yet.
     */
    private int currentPage;
    /**
     * Has no setter, so every list uses Common.PAGE_SIZE as its limit.
     */
    private int limit = Common.PAGE_SIZE;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getLimit() {
        return limit;
    }
}
