/*
 * Models a VIP information response: the outer class adds one VipInfo payload to CommonResponse,
 * and VipInfo carries a level id and name, a discount, the next level, an accumulated saving, a
 * revenue window, an expiry time and a list of ConsumeListDTO entries. Every accessor reads or
 * writes exactly one field, with no checks or conversion. Amounts and times stay as Strings, so
 * callers parse them and must handle null or non-numeric text.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

public class VipInfoResponse extends CommonResponse {

    /**
     * Null until setData runs; getData().getDiscount() throws NullPointerException when it is
     * unset.
     */
    private VipInfo data;

    public VipInfo getData() {
        return data;
    }

    public void setData(VipInfo data) {
        this.data = data;
    }

    public static class VipInfo {

        private String accumulatedSaved;
        /**
         * Boxed Integer: an unset discount is null, and using it in arithmetic unboxes and throws.
         */
        private Integer discount;
        /**
         * Integer here while HomePopupResp.Data declares mallVipLevelId as Object, so equals
         * between the two is true only if the other side also holds an Integer of the same value.
         */
        private Integer mallVipLevelId;
        private String  mallVipLevelName ;
        private String nextLevel;
        /**
         * Returned and stored by reference, without a copy; null rather than empty when never set.
         */
        private List<ConsumeListDTO> consumeList;

        private String monthRevenueConsume;

        /**
         * revenueStart, revenueEnd and expirationTime are plain Strings; nothing here checks their
         * format or that the start precedes the end.
         */
        private String revenueStart;
        private String revenueEnd;

        private String expirationTime;


        public String getNextLevel() {
            return nextLevel;
        }

        public void setNextLevel(String nextLevel) {
            this.nextLevel = nextLevel;
        }

        public Integer getMallVipLevelId() {
            return mallVipLevelId;
        }

        public void setMallVipLevelId(Integer mallVipLevelId) {
            this.mallVipLevelId = mallVipLevelId;
        }

        public String getMallVipLevelName() {
            return mallVipLevelName;
        }

        public void setMallVipLevelName(String mallVipLevelName) {
            this.mallVipLevelName = mallVipLevelName;
        }


        public String getExpirationTime() {
            return expirationTime;
        }

        public void setExpirationTime(String expirationTime) {
            this.expirationTime = expirationTime;
        }


        public String getAccumulatedSaved() {
            return accumulatedSaved;
        }

        public void setAccumulatedSaved(String accumulatedSaved) {
            this.accumulatedSaved = accumulatedSaved;
        }

        public Integer getDiscount() {
            return discount;
        }

        public void setDiscount(Integer discount) {
            this.discount = discount;
        }

        public String getMonthRevenueConsume() {
            return monthRevenueConsume;
        }

        public void setMonthRevenueConsume(String monthRevenueConsume) {
            this.monthRevenueConsume = monthRevenueConsume;
        }

        public String getRevenueStart() {
            return revenueStart;
        }

        public void setRevenueStart(String revenueStart) {
            this.revenueStart = revenueStart;
        }

        public String getRevenueEnd() {
            return revenueEnd;
        }

        public void setRevenueEnd(String revenueEnd) {
            this.revenueEnd = revenueEnd;
        }

        public List<ConsumeListDTO> getConsumeList() {
            return consumeList;
        }

        public void setConsumeList(List<ConsumeListDTO> consumeList) {
            this.consumeList = consumeList;
        }

        /**
         * One consumption entry whose four values are Strings stored as given, with no parsing or
         * validation.
         */
        public static class ConsumeListDTO {

            private  String monthConsume;
            private String startConsume;
            private String endConsume;
            private String consumeType;

            public String getMonthConsume() {
                return monthConsume;
            }

            public void setMonthConsume(String monthConsume) {
                this.monthConsume = monthConsume;
            }

            public String getStartConsume() {
                return startConsume;
            }

            public void setStartConsume(String startConsume) {
                this.startConsume = startConsume;
            }

            public String getEndConsume() {
                return endConsume;
            }

            public void setEndConsume(String endConsume) {
                this.endConsume = endConsume;
            }

            public String getConsumeType() {
                return consumeType;
            }

            public void setConsumeType(String consumeType) {
                this.consumeType = consumeType;
            }
        }
    }
}
