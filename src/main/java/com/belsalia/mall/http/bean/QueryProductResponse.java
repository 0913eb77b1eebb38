/*
 * Response bean for a paged product query, built on the shared fields of CommonResponse. Its
 * fields are filled from JSON by Gson, and each field name serves as the JSON key unless
 * @SerializedName overrides it. The data object maps to Data, which holds the paging counters and
 * one page of OneProduct entries. Each product may also hold ActivityViewListDTO entries.
 */
package com.belsalia.mall.http.bean;

import com.google.gson.annotations.SerializedName;
import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * The getters and setters add no logic, so any value that Gson did not fill stays at its Java
 * default.
 */
public class QueryProductResponse extends CommonResponse {

    /**
     * The counters and flags are boxed, so a key missing from the payload reads as null rather
     * than 0 or false. Unboxing one, as in int n = getTotal(), throws NullPointerException in that
     * case.
     */
    public static class Data {

        /**
         * ExtraDataDTO declares no fields, so Gson skips whatever keys the extraData object holds.
         * Only whether the object was present (non-null) survives.
         */
        private ExtraDataDTO extraData;
        private List<OneProduct> list;
        private Integer pageNumber;
        private Integer pageSize;
        /**
         * total, totalPage and totalRow are stored exactly as received. No code here derives one
         * from another or checks that they agree with pageSize.
         */
        private Integer total;
        private Integer totalPage;
        private Integer totalRow;
        private Boolean firstPage;
        private Boolean lastPage;


        public ExtraDataDTO getExtraData() {
            return extraData;
        }

        public void setExtraData(ExtraDataDTO extraData) {
            this.extraData = extraData;
        }

        public Boolean getFirstPage() {
            return firstPage;
        }

        public void setFirstPage(Boolean firstPage) {
            this.firstPage = firstPage;
        }

        public Boolean getLastPage() {
            return lastPage;
        }

        public void setLastPage(Boolean lastPage) {
            this.lastPage = lastPage;
        }

        public List<OneProduct> getList() {
            return list;
        }

        public void setList(List<OneProduct> list) {
            this.list = list;
        }

        public Integer getPageNumber() {
            return pageNumber;
        }

        public void setPageNumber(Integer pageNumber) {
            this.pageNumber = pageNumber;
        }

        public Integer getPageSize() {
            return pageSize;
        }

        public void setPageSize(Integer pageSize) {
            this.pageSize = pageSize;
        }

        public Integer getTotal() {
            return total;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public Integer getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(Integer totalPage) {
            this.totalPage = totalPage;
        }

        public Integer getTotalRow() {
            return totalRow;
        }

        public void setTotalRow(Integer totalRow) {
            this.totalRow = totalRow;
        }

        public static class ExtraDataDTO {
        }

        /**
         * This class mixes primitive and boxed fields. A missing key leaves a primitive at zero,
         * so an absent minQuantity reads as 0 and looks the same as a real 0. A missing boxed
         * field reads as null.
         */
        public static class OneProduct {

            private List<ActivityViewListDTO> activityViewList;
            private Integer companyId;
            private Integer deliveryType;
            private Float firstOrderCouponPrice;
            private String flashId;
            /**
             * Gson reads the field itself, so the JSON key is isStrict even though the getter is
             * named getIsStrict.
             */
            private Boolean isStrict;
            /**
             * latelyPrice, proPrice, salePrice and subtractPrice are primitive float. A missing
             * price reads as 0.0f, and a decimal amount such as 19.99 is held only as the nearest
             * binary float.
             */
            private float latelyPrice;
            private int minQuantity;
            private Integer multiplyQuantity;
            private Integer paymentDayStatus;
            private String proBrand;
            private String proCode;
            /**
             * 入参可能是saleIconUrl字段，也可能是proIconUrl字段
             */
            @SerializedName(value = "saleIconUrl", alternate = {"proIconUrl"})
            private String proIconUrl;
            private String proModel;
            /**
             * 入参可能是proName字段，也可能是saleName字段
             */
            @SerializedName(value = "proName", alternate = {"saleName"})
            private String proName;
            private float proPrice;
            private String productId;
            private Integer productModuleId;
            private Integer releaseFlag;
            private float salePrice;
            private Integer showPrice;
            private Integer subtractFlag;
            private float subtractPrice;
            /**
             * Both tag lists declare no element type, so Gson builds each element with its default
             * mapping: strings stay String, numbers become Double and objects become maps. A tag
             * id sent as 7 therefore arrives as 7.0 and must be cast by the caller.
             */
            private List<?> tagIds;
            private List<?> tagNameList;

            public float getSalePrice() {
                return salePrice;
            }

            public Integer getMultiplyQuantity() {
                return multiplyQuantity;
            }

            public void setMultiplyQuantity(Integer multiplyQuantity) {
                this.multiplyQuantity = multiplyQuantity;
            }

            /**
             * The getter returns the stored list itself, so a caller that changes it also changes
             * this bean. The list stays null when the key is absent, so check for null before
             * iterating.
             */
            public List<ActivityViewListDTO> getActivityViewList() {
                return activityViewList;
            }

            public void setActivityViewList(List<ActivityViewListDTO> activityViewList) {
                this.activityViewList = activityViewList;
            }

            public Integer getCompanyId() {
                return companyId;
            }

            public void setCompanyId(Integer companyId) {
                this.companyId = companyId;
            }

            public Integer getDeliveryType() {
                return deliveryType;
            }

            public void setDeliveryType(Integer deliveryType) {
                this.deliveryType = deliveryType;
            }

            /**
             * The value is boxed, so a missing key gives null instead of 0.0f. Unboxing it into a
             * float without a check throws NullPointerException.
             */
            public Float getFirstOrderCouponPrice() {
                return firstOrderCouponPrice;
            }

            public String getFlashId() {
                return flashId;
            }

            public void setFlashId(String flashId) {
                this.flashId = flashId;
            }

            public Boolean getIsStrict() {
                return isStrict;
            }

            public void setIsStrict(Boolean isStrict) {
                this.isStrict = isStrict;
            }

            public float getLatelyPrice() {
                return latelyPrice;
            }

            public void setLatelyPrice(float latelyPrice) {
                this.latelyPrice = latelyPrice;
            }

            public int getMinQuantity() {
                return minQuantity;
            }

            public void setMinQuantity(int minQuantity) {
                this.minQuantity = minQuantity;
            }

            public Integer getPaymentDayStatus() {
                return paymentDayStatus;
            }

            public void setPaymentDayStatus(Integer paymentDayStatus) {
                this.paymentDayStatus = paymentDayStatus;
            }

            public String getProBrand() {
                return proBrand;
            }

            public void setProBrand(String proBrand) {
                this.proBrand = proBrand;
            }

            public String getProCode() {
                return proCode;
            }

            public void setProCode(String proCode) {
                this.proCode = proCode;
            }

            /**
             * When writing JSON, Gson always uses the key saleIconUrl, never proIconUrl. A round
             * trip therefore renames a value that arrived as proIconUrl. If a payload carries both
             * keys, the later one read overwrites the earlier.
             */
            public String getProIconUrl() {
                return proIconUrl;
            }

            public void setProIconUrl(String proIconUrl) {
                this.proIconUrl = proIconUrl;
            }

            public String getProModel() {
                return proModel;
            }

            public void setProModel(String proModel) {
                this.proModel = proModel;
            }

            /**
             * The name is written back under proName even if it was read from saleName. When both
             * keys appear, the last one parsed wins.
             */
            public String getProName() {
                return proName;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }

            public float getProPrice() {
                return proPrice;
            }

            public void setProPrice(float proPrice) {
                this.proPrice = proPrice;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public Integer getProductModuleId() {
                return productModuleId;
            }

            public void setProductModuleId(Integer productModuleId) {
                this.productModuleId = productModuleId;
            }

            public Integer getReleaseFlag() {
                return releaseFlag;
            }

            public void setReleaseFlag(Integer releaseFlag) {
                this.releaseFlag = releaseFlag;
            }

            public Integer getShowPrice() {
                return showPrice;
            }

            public void setShowPrice(Integer showPrice) {
                this.showPrice = showPrice;
            }

            public Integer getSubtractFlag() {
                return subtractFlag;
            }

            public void setSubtractFlag(Integer subtractFlag) {
                this.subtractFlag = subtractFlag;
            }

            public float getSubtractPrice() {
                return subtractPrice;
            }

            public void setSubtractPrice(float subtractPrice) {
                this.subtractPrice = subtractPrice;
            }

            public List<?> getTagIds() {
                return tagIds;
            }

            public void setTagIds(List<?> tagIds) {
                this.tagIds = tagIds;
            }

            public List<?> getTagNameList() {
                return tagNameList;
            }

            public void setTagNameList(List<?> tagNameList) {
                this.tagNameList = tagNameList;
            }

            /**
             * Holds one activity entry, a name plus an Integer type code. The type code reads as
             * null when missing.
             */
            public static class ActivityViewListDTO {
                private String activityViewName;
                private Integer activityViewType;

                public String getActivityViewName() {
                    return activityViewName;
                }

                public void setActivityViewName(String activityViewName) {
                    this.activityViewName = activityViewName;
                }

                public Integer getActivityViewType() {
                    return activityViewType;
                }

                public void setActivityViewType(Integer activityViewType) {
                    this.activityViewType = activityViewType;
                }
            }
        }
    }

    /**
     * Holds null when the response has no data key or sends data as null. Callers must check it
     * before calling getList or reading any counter.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }
}
