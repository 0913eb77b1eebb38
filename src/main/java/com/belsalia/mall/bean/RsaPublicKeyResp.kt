/*
 * Response wrapper whose data carries an RSA public key as two string fields.
 */
package com.belsalia.mall.bean

import com.belsalia.mall.http.CommonResponse

data class RsaPublicKeyResp(
    val data: RsaKey
) : CommonResponse() {
    data class RsaKey(
        val publicKey: String,
        val publicKeyBase64: String
    )
}
