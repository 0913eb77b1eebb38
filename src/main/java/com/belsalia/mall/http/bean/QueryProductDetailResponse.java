/*
 * Holds the decoded reply of a product-detail query and turns its payload into a CommonGoodsBean.
 * The fields are laid out for Gson, which is imported here: field names are the JSON keys, and
 * SerializedName alternates let one field accept either of two keys. resolveData reads a few Data
 * fields (icon, price, name, brand, model, product id, quantity rules, release flag) and builds a
 * new bean. While doing so it prefers the sale icon over the plain icon and raises the minimum
 * quantity to at least 1. The nested static classes only hold data for activities, flash items,
 * coupons, SPU entries, mix info, materials and union items, through getters and setters.
 */
package com.belsalia.mall.http.bean;

import com.blankj.utilcode.util.StringUtils;
import com.google.gson.annotations.SerializedName;
import com.belsalia.mall.http.CommonResponse;
import com.belsalia.mall.ui.goods.CommonGoodsBean;

import java.util.List;

/**
 * 根据商品id查询商品数据
 */
public class QueryProductDetailResponse extends CommonResponse {
    /**
     * The payload object. It stays null when the JSON has no "data" key, and nothing in this class
     * fills it in.
     */
    private Data data;


    /**
     * Returns the payload with no null check. A caller must check it before handing it to
     * resolveData, which dereferences its argument at once.
     */
    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    /**
     * Builds a new CommonGoodsBean from one payload. It works out the start quantity m and the
     * icon URL first, then passes them with the raw Data values to the constructor, and then
     * copies the release flag. The data argument must be non-null. Its minQuantity and
     * multiplyQuantity must also be non-null, because both are unboxed with intValue(), which
     * throws NullPointerException on a null Integer. The Data object itself is only read, never
     * changed.
     */
    public static CommonGoodsBean resolveData(Data data) {

        // Start quantity used when the server gives no positive minimum. For example, minQuantity
        // 5 gives m = 5, while minQuantity 0 or -2 leaves m = 1.
        int m = 1;
        // Only a value greater than zero replaces the default, so the bean never gets a minimum
        // below 1 from this method.
        if(data.getMinQuantity().intValue()>0){
            m  = data.getMinQuantity().intValue();
        }
        // 优先使用销售图片，为空时退回商品图片
        String iconUrl = data.getProIconUrl();
        // StringUtils.isEmpty counts both null and "" as empty, so either one falls back to
        // iconUrl. A string of only spaces is not empty and is kept as the URL. If both URLs are
        // missing, the bean gets iconUrl's value, which may itself be null.
        if (StringUtils.isEmpty(iconUrl)) {
            iconUrl = data.getIconUrl();
        }
        // Passes, in order: icon, proPrice, proName, proBrand, proModel, productId, m and the
        // unboxed multiplyQuantity. For example, minQuantity 3 and multiplyQuantity 2 give the
        // constructor 3 and 2, while minQuantity 0 with multiplyQuantity 2 gives 1 and 2. proPrice
        // is a primitive, so a missing price reaches the bean as 0.0.
        CommonGoodsBean bean = new CommonGoodsBean(iconUrl, data.getProPrice(), data.getProName(),
                data.getProBrand(), data.getProModel(), data.getProductId(), m, data.getMultiplyQuantity().intValue());
        // Reads the private field directly, which Java allows because Data is nested in this
        // class. The boxed Integer is handed over unchanged, so a null flag stays null.
        bean.setReleaseFlag(data.releaseFlag);
        bean.setMixInfo(bean.getMixInfo());
        // Each call returns a fresh bean. Two calls on the same Data give two separate objects
        // with equal inputs.
        return bean;
    }


    /**
     * Mirrors the "data" object of the product-detail JSON. Boxed types (Integer, Float, Boolean)
     * are null when a key is absent, so absence can be told apart from zero. Primitive float
     * fields fall back to 0.0 instead. Several fields have only a getter, so their values come
     * only from decoding.
     */
    public static class Data {

        private float latelyPrice;
        /**
         * Groups the activity, flash and coupon details. It is null when the reply has none, and
         * each of its three parts can be null on its own.
         */
        private ActivityDTO activity;
        /**
         * Has no setter, so the list exists only when the JSON carries it. Otherwise the getter
         * returns null, not an empty list.
         */
        private List<ActivityViewListDTO> activityViewList;
        /**
         * Boxed, so callers must check for null before comparing it with a quantity.
         */
        private Integer canBuyNum;
        private String companyId;
        private String companyName;
        private Integer delFlag;
        /**
         * A Float rather than a float, so a missing coupon price reads as null, not 0. Unboxing it
         * without a check throws.
         */
        private Float firstOrderCouponPrice;
        private String flashId;
        private Integer formType;

        private Integer deliveryType;

        private FreshmanActivityProductDTO freshmanActivityProduct;
        private String iconUrl; // 商品图片
        private String videoUrl; // 视频url
        private String id;
        private Integer isCollection;
        /**
         * Gson maps this field to the JSON key "isStrict" and leaves it null when the key is
         * missing. The getter getIsStrict returns the boxed value, so using it directly in a
         * condition unboxes and can throw.
         */
        private Boolean isStrict;
        /**
         * Null unless the reply carries a mix entry. resolveData does not read it.
         */
        private MallMixProductInfoDTO mallMixProductInfo;
        private String marketName;
        /**
         * Read by resolveData, which replaces zero or negative values with 1. The getter still
         * returns the raw value, including null.
         */
        private Integer minQuantity;
        /**
         * Unboxed by resolveData with no fallback, so it must be present whenever that method
         * runs.
         */
        private Integer multiplyQuantity;


        /**
         * A primitive, so a missing or JSON-null key leaves 0.0. This cannot be told apart from a
         * real zero price.
         */
        private float originPrice;
        private Float paymentAmount;
        private String paymentDayStatus;
        private Integer paymentNum;
        private String productId;
        private List<String> proAfterInformation;
        private String proApprovalNum;
        private String proBrand;
        private List<String> proCategoryIds;
        private String proCode;
        private List<String> proDetail;
        /**
         * Gson writes this field as "saleIconUrl" and accepts either "saleIconUrl" or "proIconUrl"
         * when reading. If both keys arrive, the one Gson reads last wins. resolveData tries this
         * value before iconUrl.
         */
        @SerializedName(value = "saleIconUrl",alternate = "proIconUrl")
        private String proIconUrl;
        private String proModel;

        /**
         * The primary key is "proName" and "saleName" is also accepted when reading. Both map to
         * the same field, so the name passed into the bean can come from either key.
         */
        @SerializedName(value = "proName",alternate = "saleName")
        private String proName;
        /**
         * The primary key is "proPrcUrls2" and the plain "proPrcUrls" is the alternate. Both fill
         * this one list, and the list is null if neither key is present.
         */
        @SerializedName(value = "proPrcUrls2",alternate = "proPrcUrls")
        private List<String> proPrcUrls;
        private float proPrice; // 商品售价
        private List<String> proTechnicalParameter;
        private String productModuleId;
        private String purchaseLimitRemark;
        private Integer quantity;

        private Integer receiveFlag;
        /**
         * resolveData copies this flag into the bean through direct field access, not through
         * getReleaseFlag.
         */
        private Integer releaseFlag;
        private float salePrice;
        /**
         * Kept as a String, unlike the float price fields. The text is taken as sent, so no
         * arithmetic can be done on it here.
         */
        private String showPrice;
        /**
         * Entries describing related SPU items. Each carries its own quantities and price,
         * separate from the top-level ones that resolveData uses.
         */
        private List<SpuProductListDTO> spuProductList;
        private Integer storeTotal;
        private Integer subtractFlag;
        private float subtractPrice;// 立减金额
        private float suggestPrice; // 建议售价
        private List<String> tagIds;
        private List<?> tagNameList;
        /**
         * Union item entries with their own code, icon, model, name and price. A null list means
         * the key was absent.
         */
        private List<UnionItemResDtosDTO> unionItemResDtos;
        private String unitName;
        private String validityPeriod;
        private String videoCode;
        private MaterialInfo mallProductMaterialInfo; // 素材url

        /**
         * Has no SerializedName, so Gson uses the field name "isJump" as its key. The value stays
         * false when that key is missing, because the initializer runs in Data's implicit
         * no-argument constructor.
         */
        public boolean isJump() {
            return isJump;
        }

        public void setJump(boolean jump) {
            isJump = jump;
        }

        /**
         * Declared after its accessors, which Java allows. Its initial value is false.
         */
        private boolean isJump = false;

        /**
         * This is the id that resolveData passes into the bean. The separate id field returned by
         * getId is not used there.
         */
        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        /**
         * There is no setter, so the only source is decoding from "saleIconUrl" or "proIconUrl".
         */
        public String getProIconUrl() {
            return proIconUrl;
        }

        public List<ActivityViewListDTO> getActivityViewList() {
            return activityViewList;
        }

        public Float getFirstOrderCouponPrice() {
            return firstOrderCouponPrice;
        }

        /**
         * A primitive with no setter. It reads 0.0 when the reply omits it.
         */
        public float getSalePrice() {
            return salePrice;
        }

        /**
         * Null when the reply has no material block. Callers must check it before reading the
         * picture, video or text lists.
         */
        public MaterialInfo getMallProductMaterialInfo() {
            return mallProductMaterialInfo;
        }

        /**
         * Boxed and getter-only, so it is null when the key is missing.
         */
        public Integer getReceiveFlag() {
            return receiveFlag;
        }

        /**
         * Getter-only. It returns the decoded list itself, so changes made through it affect this
         * Data object.
         */
        public List<String> getProCategoryIds() {
            return proCategoryIds;
        }

        /**
         * May return null. The nested parts of ActivityDTO need their own null checks.
         */
        public ActivityDTO getActivity() {
            return activity;
        }

        public void setActivity(ActivityDTO activity) {
            this.activity = activity;
        }

        public Integer getCanBuyNum() {
            return canBuyNum;
        }

        public void setCanBuyNum(Integer canBuyNum) {
            this.canBuyNum = canBuyNum;
        }

        public String getCompanyId() {
            return companyId;
        }

        public void setCompanyId(String companyId) {
            this.companyId = companyId;
        }

        public String getCompanyName() {
            return companyName;
        }

        public void setCompanyName(String companyName) {
            this.companyName = companyName;
        }


        public Integer getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Integer delFlag) {
            this.delFlag = delFlag;
        }

        public Integer getFormType() {
            return formType;
        }

        public void setFormType(Integer formType) {
            this.formType = formType;
        }

        public FreshmanActivityProductDTO getFreshmanActivityProduct() {
            return freshmanActivityProduct;
        }

        public void setFreshmanActivityProduct(FreshmanActivityProductDTO freshmanActivityProduct) {
            this.freshmanActivityProduct = freshmanActivityProduct;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        /**
         * A separate field from productId. resolveData uses productId, so the two can differ
         * without affecting the bean.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Returns the boxed value. Comparing it with == against another Integer compares
         * references outside the small cached range, so equals or unboxing is needed.
         */
        public Integer getIsCollection() {
            return isCollection;
        }

        public void setIsCollection(Integer isCollection) {
            this.isCollection = isCollection;
        }

        /**
         * Can return null. Writing "if (data.getIsStrict())" then throws on unboxing.
         */
        public Boolean getIsStrict() {
            return isStrict;
        }

        public void setIsStrict(Boolean isStrict) {
            this.isStrict = isStrict;
        }

        public MallMixProductInfoDTO getMallMixProductInfo() {
            return mallMixProductInfo;
        }

        public void setMallMixProductInfo(MallMixProductInfoDTO mallMixProductInfo) {
            this.mallMixProductInfo = mallMixProductInfo;
        }


        public String getMarketName() {
            return marketName;
        }

        public void setMarketName(String marketName) {
            this.marketName = marketName;
        }

        /**
         * The raw server value, which may be null, zero or negative. Only resolveData applies the
         * "at least 1" rule.
         */
        public Integer getMinQuantity() {
            return minQuantity;
        }

        public void setMinQuantity(Integer minQuantity) {
            this.minQuantity = minQuantity;
        }

        public Integer getMultiplyQuantity() {
            return multiplyQuantity;
        }

        public void setMultiplyQuantity(Integer multiplyQuantity) {
            this.multiplyQuantity = multiplyQuantity;
        }


        /**
         * Returns 0.0 when the key was absent, since the field is a primitive.
         */
        public float getOriginPrice() {
            return originPrice;
        }

        public void setOriginPrice(float originPrice) {
            this.originPrice = originPrice;
        }


        public Float getPaymentAmount() {
            return paymentAmount;
        }

        public void setPaymentAmount(Float paymentAmount) {
            this.paymentAmount = paymentAmount;
        }

        public String getPaymentDayStatus() {
            return paymentDayStatus;
        }

        public void setPaymentDayStatus(String paymentDayStatus) {
            this.paymentDayStatus = paymentDayStatus;
        }

        public Integer getPaymentNum() {
            return paymentNum;
        }

        public void setPaymentNum(Integer paymentNum) {
            this.paymentNum = paymentNum;
        }


        public List<String> getProAfterInformation() {
            return proAfterInformation;
        }

        public void setProAfterInformation(List<String> proAfterInformation) {
            this.proAfterInformation = proAfterInformation;
        }

        public String getProApprovalNum() {
            return proApprovalNum;
        }

        public void setProApprovalNum(String proApprovalNum) {
            this.proApprovalNum = proApprovalNum;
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

        public List<String> getProDetail() {
            return proDetail;
        }

        public void setProDetail(List<String> proDetail) {
            this.proDetail = proDetail;
        }


        public String getProModel() {
            return proModel;
        }

        public void setProModel(String proModel) {
            this.proModel = proModel;
        }

        public String getProName() {
            return proName;
        }

        public void setProName(String proName) {
            this.proName = proName;
        }

        /**
         * May be null. Iterate only after a null check.
         */
        public List<String> getProPrcUrls() {
            return proPrcUrls;
        }

        public void setProPrcUrls(List<String> proPrcUrls) {
            this.proPrcUrls = proPrcUrls;
        }

        public float getProPrice() {
            return proPrice;
        }

        public void setProPrice(float proPrice) {
            this.proPrice = proPrice;
        }

        public List<String> getProTechnicalParameter() {
            return proTechnicalParameter;
        }

        public void setProTechnicalParameter(List<String> proTechnicalParameter) {
            this.proTechnicalParameter = proTechnicalParameter;
        }

        public String getProductModuleId() {
            return productModuleId;
        }

        public void setProductModuleId(String productModuleId) {
            this.productModuleId = productModuleId;
        }

        public String getPurchaseLimitRemark() {
            return purchaseLimitRemark;
        }

        public void setPurchaseLimitRemark(String purchaseLimitRemark) {
            this.purchaseLimitRemark = purchaseLimitRemark;
        }

        public Integer getQuantity() {
            return quantity;
        }

        public void setQuantity(Integer quantity) {
            this.quantity = quantity;
        }

        /**
         * Same value that resolveData copies into the bean. Null when absent.
         */
        public Integer getReleaseFlag() {
            return releaseFlag;
        }

        public void setReleaseFlag(Integer releaseFlag) {
            this.releaseFlag = releaseFlag;
        }


        /**
         * Text as sent, with no formatting applied here.
         */
        public String getShowPrice() {
            return showPrice;
        }

        public void setShowPrice(String showPrice) {
            this.showPrice = showPrice;
        }

        public List<SpuProductListDTO> getSpuProductList() {
            return spuProductList;
        }

        public void setSpuProductList(List<SpuProductListDTO> spuProductList) {
            this.spuProductList = spuProductList;
        }

        public Integer getStoreTotal() {
            return storeTotal;
        }

        public void setStoreTotal(Integer storeTotal) {
            this.storeTotal = storeTotal;
        }

        public Integer getSubtractFlag() {
            return subtractFlag;
        }

        public void setSubtractFlag(Integer subtractFlag) {
            this.subtractFlag = subtractFlag;
        }


        /**
         * A primitive, so an absent key reads as 0.0.
         */
        public float getSubtractPrice() {
            return subtractPrice;
        }

        public void setSubtractPrice(float subtractPrice) {
            this.subtractPrice = subtractPrice;
        }

        public float getSuggestPrice() {
            return suggestPrice;
        }

        public void setSuggestPrice(float suggestPrice) {
            this.suggestPrice = suggestPrice;
        }

        public List<String> getTagIds() {
            return tagIds;
        }

        public void setTagIds(List<String> tagIds) {
            this.tagIds = tagIds;
        }


        /**
         * Returns the decoded list directly, or null.
         */
        public List<UnionItemResDtosDTO> getUnionItemResDtos() {
            return unionItemResDtos;
        }

        public void setUnionItemResDtos(List<UnionItemResDtosDTO> unionItemResDtos) {
            this.unionItemResDtos = unionItemResDtos;
        }

        public String getUnitName() {
            return unitName;
        }

        public void setUnitName(String unitName) {
            this.unitName = unitName;
        }

        public String getValidityPeriod() {
            return validityPeriod;
        }

        public void setValidityPeriod(String validityPeriod) {
            this.validityPeriod = validityPeriod;
        }

        public String getVideoCode() {
            return videoCode;
        }

        public void setVideoCode(String videoCode) {
            this.videoCode = videoCode;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }


        /**
         * One holder for the three kinds of activity detail on a product. Each field is decoded on
         * its own and any of them may be null.
         */
        public static class ActivityDTO {

            /**
             * A list, so one product can carry several action details at once.
             */
            private List<ActivityActionDetailResDTO> activityActionDetailRes;
            private MallFlashDetailResDTO mallFlashDetailRes;
            private ProductReturnCouponItemResDTO productReturnCouponItemRes;

            public List<ActivityActionDetailResDTO> getActivityActionDetailRes() {
                return activityActionDetailRes;
            }

            public void setActivityActionDetailRes(List<ActivityActionDetailResDTO> activityActionDetailRes) {
                this.activityActionDetailRes = activityActionDetailRes;
            }

            public MallFlashDetailResDTO getMallFlashDetailRes() {
                return mallFlashDetailRes;
            }

            public void setMallFlashDetailRes(MallFlashDetailResDTO mallFlashDetailRes) {
                this.mallFlashDetailRes = mallFlashDetailRes;
            }

            public ProductReturnCouponItemResDTO getProductReturnCouponItemRes() {
                return productReturnCouponItemRes;
            }

            public void setProductReturnCouponItemRes(ProductReturnCouponItemResDTO productReturnCouponItemRes) {
                this.productReturnCouponItemRes = productReturnCouponItemRes;
            }

            /**
             * Coupon return details. Times are kept as unparsed Strings and money is a Float that
             * can be null.
             */
            public static class ProductReturnCouponItemResDTO {

                /**
                 * Boxed state code. Null when the key is missing.
                 */
                private Integer activityState;
                private String couponTypeId;
                private String createTime;
                private String endTime;
                /**
                 * Has a getter but no setter, so it is filled only by decoding.
                 */
                private Float money;
                private String proCode;
                private String proName;
                private String rangeType;
                private String startTime;
                private String status;

                public Integer getActivityState() {
                    return activityState;
                }

                public void setActivityState(Integer activityState) {
                    this.activityState = activityState;
                }

                public String getCouponTypeId() {
                    return couponTypeId;
                }

                public void setCouponTypeId(String couponTypeId) {
                    this.couponTypeId = couponTypeId;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public String getEndTime() {
                    return endTime;
                }

                public void setEndTime(String endTime) {
                    this.endTime = endTime;
                }

                /**
                 * Returns null when the reply omits money. Unbox only after a check.
                 */
                public Float getMoney() {
                    return money;
                }


                public String getProCode() {
                    return proCode;
                }

                public void setProCode(String proCode) {
                    this.proCode = proCode;
                }

                public String getProName() {
                    return proName;
                }

                public void setProName(String proName) {
                    this.proName = proName;
                }

                public String getRangeType() {
                    return rangeType;
                }

                public void setRangeType(String rangeType) {
                    this.rangeType = rangeType;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getStatus() {
                    return status;
                }

                public void setStatus(String status) {
                    this.status = status;
                }
            }

            /**
             * Flash detail with String dates, a boxed status and a list of per-product flash
             * entries.
             */
            public static class MallFlashDetailResDTO {

                private String endDate;
                private String flashId;
                /**
                 * Each entry describes one product's flash price, stock and limit.
                 */
                private List<FlashProductDetailResDTO> flashProductDetailRes;
                private String startDate;
                /**
                 * Boxed, so a missing status is null, not 0.
                 */
                private Integer status;
                private String title;

                public String getEndDate() {
                    return endDate;
                }

                public void setEndDate(String endDate) {
                    this.endDate = endDate;
                }

                public String getFlashId() {
                    return flashId;
                }

                public void setFlashId(String flashId) {
                    this.flashId = flashId;
                }

                public List<FlashProductDetailResDTO> getFlashProductDetailRes() {
                    return flashProductDetailRes;
                }

                public void setFlashProductDetailRes(List<FlashProductDetailResDTO> flashProductDetailRes) {
                    this.flashProductDetailRes = flashProductDetailRes;
                }

                public String getStartDate() {
                    return startDate;
                }

                public void setStartDate(String startDate) {
                    this.startDate = startDate;
                }

                public Integer getStatus() {
                    return status;
                }

                public void setStatus(Integer status) {
                    this.status = status;
                }

                public String getTitle() {
                    return title;
                }

                public void setTitle(String title) {
                    this.title = title;
                }

                /**
                 * One product inside a flash entry. Only flashPrice is numeric. mallProductPrice
                 * and quantity arrive as Strings, so comparing them with flashPrice needs parsing
                 * first.
                 */
                public static class FlashProductDetailResDTO {

                    /**
                     * Boxed limit. Null means the key was absent.
                     */
                    private Integer flashLimit;
                    private String flashPic;
                    /**
                     * A primitive, so 0.0 when missing.
                     */
                    private float flashPrice;
                    private Integer flashStock;
                    private String mallProductCode;
                    private String mallProductId;
                    private String mallProductModel;
                    private String mallProductName;
                    /**
                     * Kept as a String, unlike the float flashPrice.
                     */
                    private String mallProductPrice;
                    /**
                     * Also a String here, while Data.quantity is an Integer.
                     */
                    private String quantity;

                    public Integer getFlashLimit() {
                        return flashLimit;
                    }

                    public void setFlashLimit(Integer flashLimit) {
                        this.flashLimit = flashLimit;
                    }

                    public String getFlashPic() {
                        return flashPic;
                    }

                    public void setFlashPic(String flashPic) {
                        this.flashPic = flashPic;
                    }

                    public float getFlashPrice() {
                        return flashPrice;
                    }

                    public void setFlashPrice(float flashPrice) {
                        this.flashPrice = flashPrice;
                    }

                    public Integer getFlashStock() {
                        return flashStock;
                    }

                    public void setFlashStock(Integer flashStock) {
                        this.flashStock = flashStock;
                    }

                    public String getMallProductCode() {
                        return mallProductCode;
                    }

                    public void setMallProductCode(String mallProductCode) {
                        this.mallProductCode = mallProductCode;
                    }

                    public String getMallProductId() {
                        return mallProductId;
                    }

                    public void setMallProductId(String mallProductId) {
                        this.mallProductId = mallProductId;
                    }

                    public String getMallProductModel() {
                        return mallProductModel;
                    }

                    public void setMallProductModel(String mallProductModel) {
                        this.mallProductModel = mallProductModel;
                    }

                    public String getMallProductName() {
                        return mallProductName;
                    }

                    public void setMallProductName(String mallProductName) {
                        this.mallProductName = mallProductName;
                    }

                    public String getMallProductPrice() {
                        return mallProductPrice;
                    }

                    public void setMallProductPrice(String mallProductPrice) {
                        this.mallProductPrice = mallProductPrice;
                    }

                    public String getQuantity() {
                        return quantity;
                    }

                    public void setQuantity(String quantity) {
                        this.quantity = quantity;
                    }
                }
            }

            /**
             * One action detail of an activity: the action amount, rule amount, SKU lists,
             * category list and scope fields.
             */
            public static class ActivityActionDetailResDTO {

                /**
                 * A primitive float, while ruleAmount below is a boxed Double. A missing
                 * actionAmount reads 0.0, but a missing ruleAmount reads null.
                 */
                private float actionAmount;
                private List<ActionSkuEntryListDTO> actionSkuEntryList;
                private String actionType;
                private String activityId;
                private String beginTime;
                private List<CategoryResponseListDTO> categoryResponseList;
                private String companyId;
                private String endedTime;
                /**
                 * Boxed flag. Null when absent.
                 */
                private Integer isSuperimposed;
                private String name;
                /**
                 * Double, not float, so it carries more precision than the float amounts elsewhere
                 * in this file.
                 */
                private Double ruleAmount;
                /**
                 * SKU entries tied to the rule. It is null rather than empty when absent.
                 */
                private List<RuleSkuEntryListDTO> ruleSkuEntryList;
                /**
                 * Boxed count. Null when absent.
                 */
                private Integer ruleSkuNum;
                private String ruleType;
                private String scopeBrandName;
                private String scopeCategoryId;
                /**
                 * Boxed, so null when absent.
                 */
                private Integer searchScope;

                public float getActionAmount() {
                    return actionAmount;
                }

                public void setActionAmount(float actionAmount) {
                    this.actionAmount = actionAmount;
                }

                public List<ActionSkuEntryListDTO> getActionSkuEntryList() {
                    return actionSkuEntryList;
                }

                public void setActionSkuEntryList(List<ActionSkuEntryListDTO> actionSkuEntryList) {
                    this.actionSkuEntryList = actionSkuEntryList;
                }

                public String getActionType() {
                    return actionType;
                }

                public void setActionType(String actionType) {
                    this.actionType = actionType;
                }

                public String getActivityId() {
                    return activityId;
                }

                public void setActivityId(String activityId) {
                    this.activityId = activityId;
                }

                public String getBeginTime() {
                    return beginTime;
                }

                public void setBeginTime(String beginTime) {
                    this.beginTime = beginTime;
                }

                public List<CategoryResponseListDTO> getCategoryResponseList() {
                    return categoryResponseList;
                }

                public void setCategoryResponseList(List<CategoryResponseListDTO> categoryResponseList) {
                    this.categoryResponseList = categoryResponseList;
                }

                public String getCompanyId() {
                    return companyId;
                }

                public void setCompanyId(String companyId) {
                    this.companyId = companyId;
                }

                public String getEndedTime() {
                    return endedTime;
                }

                public void setEndedTime(String endedTime) {
                    this.endedTime = endedTime;
                }

                public Integer getIsSuperimposed() {
                    return isSuperimposed;
                }

                public void setIsSuperimposed(Integer isSuperimposed) {
                    this.isSuperimposed = isSuperimposed;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public Double getRuleAmount() {
                    return ruleAmount;
                }

                public void setRuleAmount(Double ruleAmount) {
                    this.ruleAmount = ruleAmount;
                }

                public List<RuleSkuEntryListDTO> getRuleSkuEntryList() {
                    return ruleSkuEntryList;
                }

                public void setRuleSkuEntryList(List<RuleSkuEntryListDTO> ruleSkuEntryList) {
                    this.ruleSkuEntryList = ruleSkuEntryList;
                }

                public Integer getRuleSkuNum() {
                    return ruleSkuNum;
                }

                public void setRuleSkuNum(Integer ruleSkuNum) {
                    this.ruleSkuNum = ruleSkuNum;
                }

                public String getRuleType() {
                    return ruleType;
                }

                public void setRuleType(String ruleType) {
                    this.ruleType = ruleType;
                }

                public String getScopeBrandName() {
                    return scopeBrandName;
                }

                public void setScopeBrandName(String scopeBrandName) {
                    this.scopeBrandName = scopeBrandName;
                }

                public String getScopeCategoryId() {
                    return scopeCategoryId;
                }

                public void setScopeCategoryId(String scopeCategoryId) {
                    this.scopeCategoryId = scopeCategoryId;
                }

                public Integer getSearchScope() {
                    return searchScope;
                }

                public void setSearchScope(Integer searchScope) {
                    this.searchScope = searchScope;
                }

                /**
                 * A SKU entry for an action, with a numeric float price and a boxed count.
                 */
                public static class ActionSkuEntryListDTO {

                    /**
                     * Null when the key is missing.
                     */
                    private Integer actionSkuNum;
                    private String mallProductBrand;
                    private String mallProductIconUrl;
                    private String mallProductId;
                    private String mallProductName;
                    /**
                     * A float here, while the flash entry stores its product price as a String.
                     */
                    private float mallProductPrice;
                    private String mallProductSpec;

                    public Integer getActionSkuNum() {
                        return actionSkuNum;
                    }

                    public void setActionSkuNum(Integer actionSkuNum) {
                        this.actionSkuNum = actionSkuNum;
                    }

                    public String getMallProductBrand() {
                        return mallProductBrand;
                    }

                    public void setMallProductBrand(String mallProductBrand) {
                        this.mallProductBrand = mallProductBrand;
                    }

                    public String getMallProductIconUrl() {
                        return mallProductIconUrl;
                    }

                    public void setMallProductIconUrl(String mallProductIconUrl) {
                        this.mallProductIconUrl = mallProductIconUrl;
                    }

                    public String getMallProductId() {
                        return mallProductId;
                    }

                    public void setMallProductId(String mallProductId) {
                        this.mallProductId = mallProductId;
                    }

                    public String getMallProductName() {
                        return mallProductName;
                    }

                    public void setMallProductName(String mallProductName) {
                        this.mallProductName = mallProductName;
                    }

                    public float getMallProductPrice() {
                        return mallProductPrice;
                    }

                    public void setMallProductPrice(float mallProductPrice) {
                        this.mallProductPrice = mallProductPrice;
                    }

                    public String getMallProductSpec() {
                        return mallProductSpec;
                    }

                    public void setMallProductSpec(String mallProductSpec) {
                        this.mallProductSpec = mallProductSpec;
                    }
                }

                /**
                 * A category entry with String ids, a boxed sort value and a boxed hide flag. Any
                 * of them can be null.
                 */
                public static class CategoryResponseListDTO {

                    private Integer hideFlag;
                    private String icon;
                    private String productMngCategoryId;
                    private String productMngCategoryPid;
                    /**
                     * Boxed, so sorting by it needs a null check or a comparator that handles
                     * null.
                     */
                    private Integer sort;
                    private String title;

                    public Integer getHideFlag() {
                        return hideFlag;
                    }

                    public void setHideFlag(Integer hideFlag) {
                        this.hideFlag = hideFlag;
                    }

                    public String getIcon() {
                        return icon;
                    }

                    public void setIcon(String icon) {
                        this.icon = icon;
                    }

                    public String getProductMngCategoryId() {
                        return productMngCategoryId;
                    }

                    public void setProductMngCategoryId(String productMngCategoryId) {
                        this.productMngCategoryId = productMngCategoryId;
                    }

                    public String getProductMngCategoryPid() {
                        return productMngCategoryPid;
                    }

                    public void setProductMngCategoryPid(String productMngCategoryPid) {
                        this.productMngCategoryPid = productMngCategoryPid;
                    }

                    public Integer getSort() {
                        return sort;
                    }

                    public void setSort(Integer sort) {
                        this.sort = sort;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public void setTitle(String title) {
                        this.title = title;
                    }
                }

                /**
                 * A SKU entry for a rule, with a float price and a boxed count.
                 */
                public static class RuleSkuEntryListDTO {

                    private String mallProductId;
                    private String mallProductName;
                    /**
                     * A primitive, so 0.0 when missing.
                     */
                    private float mallProductPrice;
                    private Integer ruleSkuNum;

                    public String getMallProductId() {
                        return mallProductId;
                    }

                    public void setMallProductId(String mallProductId) {
                        this.mallProductId = mallProductId;
                    }

                    public String getMallProductName() {
                        return mallProductName;
                    }

                    public void setMallProductName(String mallProductName) {
                        this.mallProductName = mallProductName;
                    }

                    public float getMallProductPrice() {
                        return mallProductPrice;
                    }

                    public void setMallProductPrice(float mallProductPrice) {
                        this.mallProductPrice = mallProductPrice;
                    }

                    public Integer getRuleSkuNum() {
                        return ruleSkuNum;
                    }

                    public void setRuleSkuNum(Integer ruleSkuNum) {
                        this.ruleSkuNum = ruleSkuNum;
                    }
                }
            }
        }



        /**
         * 贸易商品的素材信息
         */
        public static class MaterialInfo {
            /**
             * MaterialInfo has getters only, so its three lists come only from decoding. Each list
             * is null when its key is missing.
             */
            public List<String> getPicList() {
                return picList;
            }

            /**
             * Declared after its getter. Gson maps it by the field name "picList".
             */
            private List<String> picList;

            public List<String> getVideoList() {
                return videoList;
            }

            /**
             * Maps to the key "videoList". Null when absent.
             */
            private List<String> videoList;

            public List<String> getTextList() {
                return textList;
            }

            /**
             * Maps to the key "textList". Null when absent.
             */
            private List<String> textList;
        }

        /**
         * One SPU entry with its own quantities, price, flags, tags and sort order. It uses the
         * same field names as Data for some values, but resolveData reads only Data's.
         */
        public static class SpuProductListDTO {

            private String firstLevelTagId;
            private String firstLevelTagName;
            private String iconUrl;
            /**
             * The key is "isSelect", and it is exposed as getSelect/setSelect. Boxed, so it can be
             * null.
             */
            private Boolean isSelect;
            private String mallProductId;
            /**
             * Not used by resolveData. Any rule that raises it to at least 1 would have to be
             * applied by the caller.
             */
            private Integer minQuantity;
            private Integer multiplyQuantity;
            /**
             * A primitive, so 0.0 when missing.
             */
            private float proPrice;
            private Integer releaseFlag;
            private Integer reminderFlag;
            private String secondLevelTagId;
            private String secondLevelTagName;
            /**
             * Boxed order value. Null when absent.
             */
            private Integer sort;

            public Boolean getSelect() {
                return isSelect;
            }

            public void setSelect(Boolean select) {
                isSelect = select;
            }

            public String getFirstLevelTagId() {
                return firstLevelTagId;
            }

            public void setFirstLevelTagId(String firstLevelTagId) {
                this.firstLevelTagId = firstLevelTagId;
            }

            public String getFirstLevelTagName() {
                return firstLevelTagName;
            }

            public void setFirstLevelTagName(String firstLevelTagName) {
                this.firstLevelTagName = firstLevelTagName;
            }

            public String getIconUrl() {
                return iconUrl;
            }

            public void setIconUrl(String iconUrl) {
                this.iconUrl = iconUrl;
            }

            public String getMallProductId() {
                return mallProductId;
            }

            public void setMallProductId(String mallProductId) {
                this.mallProductId = mallProductId;
            }

            public Integer getMinQuantity() {
                return minQuantity;
            }

            public void setMinQuantity(Integer minQuantity) {
                this.minQuantity = minQuantity;
            }

            public Integer getMultiplyQuantity() {
                return multiplyQuantity;
            }

            public void setMultiplyQuantity(Integer multiplyQuantity) {
                this.multiplyQuantity = multiplyQuantity;
            }

            public float getProPrice() {
                return proPrice;
            }

            public void setProPrice(float proPrice) {
                this.proPrice = proPrice;
            }

            public Integer getReleaseFlag() {
                return releaseFlag;
            }

            public void setReleaseFlag(Integer releaseFlag) {
                this.releaseFlag = releaseFlag;
            }

            public Integer getReminderFlag() {
                return reminderFlag;
            }

            public void setReminderFlag(Integer reminderFlag) {
                this.reminderFlag = reminderFlag;
            }

            public String getSecondLevelTagId() {
                return secondLevelTagId;
            }

            public void setSecondLevelTagId(String secondLevelTagId) {
                this.secondLevelTagId = secondLevelTagId;
            }

            public String getSecondLevelTagName() {
                return secondLevelTagName;
            }

            public void setSecondLevelTagName(String secondLevelTagName) {
                this.secondLevelTagName = secondLevelTagName;
            }

            public Integer getSort() {
                return sort;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }
        }

        /**
         * Mix entry with an id, a name and a float price.
         */
        public static class MallMixProductInfoDTO {

            private String mallMixId;
            /**
             * A primitive, so a missing price reads 0.0.
             */
            private float mixPrice;
            private String name;

            public String getMallMixId() {
                return mallMixId;
            }

            public void setMallMixId(String mallMixId) {
                this.mallMixId = mallMixId;
            }

            public float getMixPrice() {
                return mixPrice;
            }

            public void setMixPrice(float mixPrice) {
                this.mixPrice = mixPrice;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Product entry with String code and time, Integer ids and a limit, and float prices.
         */
        public static class FreshmanActivityProductDTO {

            private String code;
            private String createTime;
            /**
             * Integer ids here, while most ids elsewhere in this file are Strings.
             */
            private Integer freshmanActivityId;
            private Integer freshmanActivityProductId;
            /**
             * Boxed. Null when the key is missing.
             */
            private Integer limitNum;
            private String model;
            private String name;
            private String originName;
            /**
             * Both originPrice and price are primitives, so each reads 0.0 when absent.
             */
            private float originPrice;
            private String picUrl;
            private float price;
            private String productId;
            private String storeName;

            public String getCode() {
                return code;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public Integer getFreshmanActivityId() {
                return freshmanActivityId;
            }

            public void setFreshmanActivityId(Integer freshmanActivityId) {
                this.freshmanActivityId = freshmanActivityId;
            }

            public Integer getFreshmanActivityProductId() {
                return freshmanActivityProductId;
            }

            public void setFreshmanActivityProductId(Integer freshmanActivityProductId) {
                this.freshmanActivityProductId = freshmanActivityProductId;
            }

            public Integer getLimitNum() {
                return limitNum;
            }

            public void setLimitNum(Integer limitNum) {
                this.limitNum = limitNum;
            }

            public String getModel() {
                return model;
            }

            public void setModel(String model) {
                this.model = model;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getOriginName() {
                return originName;
            }

            public void setOriginName(String originName) {
                this.originName = originName;
            }

            public float getOriginPrice() {
                return originPrice;
            }

            public void setOriginPrice(float originPrice) {
                this.originPrice = originPrice;
            }

            public String getPicUrl() {
                return picUrl;
            }

            public void setPicUrl(String picUrl) {
                this.picUrl = picUrl;
            }

            public float getPrice() {
                return price;
            }

            public void setPrice(float price) {
                this.price = price;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }
        }

        /**
         * A name and a boxed type code for one view entry of Data.activityViewList.
         */
        public static class ActivityViewListDTO {

            private String activityViewName;
            /**
             * Null when absent. Compare it with equals, not ==.
             */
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

        /**
         * Union item with its own code, icon, model, name and float price, separate from the
         * top-level Data values.
         */
        public static class UnionItemResDtosDTO {

            /**
             * A String id. Null when the key is missing.
             */
            private String otherId;
            private String proCode;
            private String proIconUrl;
            private String proModel;
            private String proName;
            private float proPrice;

            public String getOtherId() {
                return otherId;
            }

            public void setOtherId(String otherId) {
                this.otherId = otherId;
            }

            public String getProCode() {
                return proCode;
            }

            public void setProCode(String proCode) {
                this.proCode = proCode;
            }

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

            public String getProName() {
                return proName;
            }

            public void setProName(String proName) {
                this.proName = proName;
            }

            /**
             * Returns 0.0 when the key was absent.
             */
            public float getProPrice() {
                return proPrice;
            }

            public void setProPrice(float proPrice) {
                this.proPrice = proPrice;
            }
        }




    }


}
