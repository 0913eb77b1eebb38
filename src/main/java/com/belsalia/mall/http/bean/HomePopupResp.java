/*
 * Carries a response payload in the nested Data bean: a discount, a saved amount, popup and draw
 * status codes, and a VIP level id and name, while the outer class adds only the data field to
 * CommonResponse. Every field is boxed or typed Object and starts as null, so each getter can
 * return null when nothing was set.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

public class HomePopupResp  extends CommonResponse{

    private Data data;

    public Data getData() {
        return data;
    }

    public void setData(Data data) {
        this.data = data;
    }

    public static class Data {

        private Integer discount;
        /**
         * Id and name are typed Object here, unlike the Integer and String used for the same names
         * in VipInfoResponse.VipInfo, so a caller must check the runtime type with instanceof
         * before casting or a ClassCastException follows.
         */
        private Object mallVipLevelId;
        private Object mallVipLevelName;
        private Integer popUpStatus;
        private Integer saved;
        private Integer vipDrawStatus;

        public Integer getPopUpStatus() {
            return popUpStatus;
        }

        public void setPopUpStatus(Integer popUpStatus) {
            this.popUpStatus = popUpStatus;
        }

        public Integer getDiscount() {
            return discount;
        }

        public void setDiscount(Integer discount) {
            this.discount = discount;
        }

        public Integer getSaved() {
            return saved;
        }

        public void setSaved(Integer saved) {
            this.saved = saved;
        }

        public Integer getVipDrawStatus() {
            return vipDrawStatus;
        }

        public void setVipDrawStatus(Integer vipDrawStatus) {
            this.vipDrawStatus = vipDrawStatus;
        }

        public Object getMallVipLevelName() {
            return mallVipLevelName;
        }

        public void setMallVipLevelName(Object mallVipLevelName) {
            this.mallVipLevelName = mallVipLevelName;
        }

        public Object getMallVipLevelId() {
            return mallVipLevelId;
        }

        public void setMallVipLevelId(Object mallVipLevelId) {
            this.mallVipLevelId = mallVipLevelId;
        }
    }
}
