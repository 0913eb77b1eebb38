/*
 * Carries one address as this response's data, typed as the OneAddress class nested in
 * AddressListResponse, stored and returned unchanged.
 */
package com.belsalia.mall.http.bean;

import com.belsalia.mall.http.CommonResponse;

public class DefaultAddressResponse extends CommonResponse{

    private AddressListResponse.OneAddress data;

    public AddressListResponse.OneAddress getData() {
        return data;
    }

    public void setData(AddressListResponse.OneAddress data) {
        this.data = data;
    }
}
