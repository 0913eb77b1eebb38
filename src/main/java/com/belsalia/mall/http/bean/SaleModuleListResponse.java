/*
 * Lists the home page's sale modules, each with an on switch and a sort key. A caller can keep the
 * open modules, order them by sort and request each module's images by mallSaleModuleId.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * The sale modules of the home page.
 */
public class SaleModuleListResponse extends CommonResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private List<OneModule> list;

        public List<OneModule> getList() {
            return list;
        }

        public static class OneModule {
            private String mallSaleModuleId;
            /**
             * 1 when the module is switched on.
             */
            private int isOpen;
            /**
             * An int sort key; no ordering is applied here.
             */
            private int sort;

            public String getMallSaleModuleId() {
                return mallSaleModuleId;
            }

            public int getIsOpen() {
                return isOpen;
            }

            public int getSort() {
                return sort;
            }
        }
    }
}
