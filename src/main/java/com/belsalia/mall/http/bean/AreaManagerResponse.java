/*
 * Carries a VipAreaManager payload on top of the shared CommonResponse fields, stored and returned
 * unchanged.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.bean.VipAreaManager;
import com.belsalia.mall.http.CommonResponse;

public class AreaManagerResponse extends CommonResponse {
    private VipAreaManager data;

    public VipAreaManager getData() {
        return data;
    }

    public void setData(VipAreaManager data) {
        this.data = data;
    }
}
