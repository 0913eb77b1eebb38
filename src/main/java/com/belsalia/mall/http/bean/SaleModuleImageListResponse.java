/*
 * Carries the images of one home-page sale module: data wraps the list and a moduleId that the app
 * fills in itself. Each ModuleImageBean gives the picture, a tap type and its targets. imageValue,
 * imageValueAndroid or imageValueMiniapp is read depending on the type.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

import java.util.List;

/**
 * The images (banners, entries, notices) of one sale module.
 */
public class SaleModuleImageListResponse extends CommonResponse {

    private ModuleImageParent data;

    public ModuleImageParent getData() {
        return data;
    }

    public static class ModuleImageParent {
        /**
         * Not sent by the server; set by the app to the module the images were asked for.
         */
        private String moduleId;
        private List<ModuleImageBean> list;

        public String getModuleId() {
            return moduleId;
        }

        /**
         * Set after parsing so the result can be tied back to the module it was requested for.
         */
        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public List<ModuleImageBean> getList() {
            return list;
        }

        public static class ModuleImageBean {
            private String name;
            private String imageUrl;
            /**
             * What a tap does: 1 web page (imageValue), 2 brand, 3 goods detail, 4 category or
             * text search, 5 deep link (imageValueAndroid).
             */
            private int imageType;
            /**
             * For types 2 and 4: 1 opens a search, anything else the filter screen.
             */
            private Integer displayStyle;
            private String imageValue;
            private String imageValueAndroid;
            private String imageValueMiniapp;

            public String getName() {
                return name;
            }

            public String getImageUrl() {
                return imageUrl;
            }

            /**
             * A primitive int, so an absent type reads 0, which matches none of the listed types.
             */
            public int getImageType() {
                return imageType;
            }

            /**
             * A boxed Integer, so it is null when absent; null is not 1, so it falls into the
             * "anything else" case.
             */
            public Integer getDisplayStyle() {
                return displayStyle;
            }

            public String getImageValue() {
                return imageValue;
            }

            public String getImageValueAndroid() {
                return imageValueAndroid;
            }

            public String getImageValueMiniapp() {
                return imageValueMiniapp;
            }
        }
    }
}
