/*
 * Loads RSA keys from Base64 or PEM text and encrypts or decrypts UTF-8 strings with
 * RSA/ECB/PKCS1Padding, giving ciphertext as unwrapped Base64. Each public method reloads its key
 * and builds a new Cipher on every call, so nothing is kept between calls. The chunked pair cuts
 * long input into one RSA block per chunk and joins the blocks, and decryptByPrivateKey depends on
 * that layout. The short pair runs a single doFinal, so it only fits data within one block.
 */
package com.belsalia.mall.utils

import android.util.Base64
import java.io.ByteArrayOutputStream
import java.security.KeyFactory
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher
import kotlin.math.min
import kotlin.text.Regex

object RSAEncryptor {

    // 算法 & 填充方式
    private const val RSA_ALGORITHM = "RSA"
    private const val TRANSFORMATION = "RSA/ECB/PKCS1Padding"

    // ===== 工具：从 PEM 中提取纯 Base64 字符串 =====
    private fun extractBase64FromPem(pem: String): String {
        // Drops the armor lines at both ends and all whitespace, leaving only the Base64 body; any
        // label between BEGIN and END is accepted.
        return pem
            .replace(Regex("-----BEGIN [^-]+-----"), "")
            .replace(Regex("-----END [^-]+-----"), "")
            .replace(Regex("\\s"), "")  // 去掉换行、空格等
    }

    // ===== 工具：加载公钥 / 私钥 =====

    /**
     * 从 Base64 或 PEM 字符串中加载公钥（X509）
     */
    fun loadPublicKey(publicKeyStr: String): PublicKey {
        // Only text holding this exact header is stripped; any other input goes to the decoder as
        // raw Base64.
        val base64 = if (publicKeyStr.contains("BEGIN PUBLIC KEY"))
            extractBase64FromPem(publicKeyStr) else publicKeyStr

        val keyBytes = Base64.decode(base64, Base64.DEFAULT)
        // The decoded bytes must be an X.509 SubjectPublicKeyInfo encoding, or generatePublic
        // throws.
        val keySpec = X509EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(RSA_ALGORITHM)
        return keyFactory.generatePublic(keySpec)
    }

    /**
     * 从 Base64 或 PEM 字符串中加载私钥（PKCS8）
     */
    fun loadPrivateKey(privateKeyStr: String): PrivateKey {
        val base64 = if (privateKeyStr.contains("BEGIN PRIVATE KEY"))
            extractBase64FromPem(privateKeyStr) else privateKeyStr

        val keyBytes = Base64.decode(base64, Base64.DEFAULT)
        // The decoded bytes must be PKCS#8, or generatePrivate throws.
        val keySpec = PKCS8EncodedKeySpec(keyBytes)
        val keyFactory = KeyFactory.getInstance(RSA_ALGORITHM)
        return keyFactory.generatePrivate(keySpec)
    }

    // ===== 加密：公钥加密 =====

    /**
     * 使用公钥加密，返回 Base64 字符串
     *
     * @param plainText UTF-8 明文
     * @param publicKeyStr Base64 公钥或 PEM 公钥字符串
     * @return Base64 字符串（不换行）
     */
    fun encryptByPublicKey(plainText: String, publicKeyStr: String): String {
        val publicKey = loadPublicKey(publicKeyStr)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)

        val data = plainText.toByteArray(Charsets.UTF_8)
        // Each chunk leaves room for padding: if blockSize is 256, as with a 2048-bit key, chunks
        // hold at most 245 bytes, so 600 bytes of UTF-8 go out as 245, 245 and 110, each becoming
        // one 256-byte block.
        val blockSize = cipher.blockSize - 11  // PKCS1 填充会占用 11 字节

        val outStream = ByteArrayOutputStream()
        var offSet = 0
        while (offSet < data.size) {
            val length = min(data.size - offSet, blockSize)
            // doFinal returns the cipher to its initialized state, so the same instance encrypts
            // the next chunk.
            val encrypted = cipher.doFinal(data, offSet, length)
            outStream.write(encrypted)
            offSet += length
        }
        val encryptedBytes = outStream.toByteArray()

        // 纯 Base64（不换行）
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }


    // ===== 解密：私钥解密 =====

    /**
     * 使用私钥解密，输入为 Base64 字符串，输出 UTF-8 明文
     *
     * @param cipherTextBase64 Base64 密文
     * @param privateKeyStr Base64 私钥或 PEM 私钥字符串
     * @return UTF-8 明文
     */
    fun decryptByPrivateKey(cipherTextBase64: String, privateKeyStr: String): String {
        val privateKey = loadPrivateKey(privateKeyStr)

        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, privateKey)

        val data = Base64.decode(cipherTextBase64, Base64.DEFAULT)
        // Ciphertext is cut into whole blocks of the full block size, matching the blocks
        // encryptByPublicKey wrote; a truncated or misaligned input makes doFinal throw.
        val blockSize = cipher.blockSize

        val outStream = ByteArrayOutputStream()
        var offSet = 0
        while (offSet < data.size) {
            val length = min(data.size - offSet, blockSize)
            val decryptedBlock = cipher.doFinal(data, offSet, length)
            outStream.write(decryptedBlock)
            offSet += length
        }

        val plainBytes = outStream.toByteArray()
        return plainBytes.toString(Charsets.UTF_8)
    }


    // ===== （可选）单块加密 / 解密，适合“短字符串”场景 =====

    /**
     * 单块方式：简单直接，明文长度不能超过单个 RSA 块（密钥字节数 - 11）
     */
    fun encryptShortByPublicKey(plainText: String, publicKeyStr: String): String {
        val publicKey = loadPublicKey(publicKeyStr)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, publicKey)
        // Plaintext longer than one block minus the padding makes doFinal throw instead of being
        // split.
        val encryptedBytes = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
        return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
    }

    fun decryptShortByPrivateKey(cipherTextBase64: String, privateKeyStr: String): String {
        val privateKey = loadPrivateKey(privateKeyStr)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, privateKey)
        val encryptedBytes = Base64.decode(cipherTextBase64, Base64.DEFAULT)
        val plainBytes = cipher.doFinal(encryptedBytes)
        return plainBytes.toString(Charsets.UTF_8)
    }

}
