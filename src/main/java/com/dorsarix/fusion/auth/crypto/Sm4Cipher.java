/*
 * SM4 in CBC mode with PKCS5 padding through the Bouncy Castle JCE provider; crypt checks key, IV
 * and data length, then encrypts or decrypts in one call, mapping each failure to an
 * AuthException.
 */
package com.dorsarix.fusion.auth.crypto;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import lombok.SneakyThrows;
import org.bouncycastle.jce.provider.BouncyCastleProvider;

public final class Sm4Cipher {

    @SneakyThrows
    public static byte[] crypt(byte[] key, byte[] iv, byte[] data, int mode) {
        if (key == null || key.length != 16) {
            throw new AuthException(ErrorCode.E10410);
        }
        if (data == null) {
            throw new AuthException(ErrorCode.E10400);
        }
        if (iv == null) {
            throw new AuthException(ErrorCode.E10411);
        }
        int length = data.length;
        if (mode == Cipher.ENCRYPT_MODE) {
            if (length <= 0) {
                throw new AuthException(ErrorCode.E10408);
            }
        } else if (length <= 0 || data.length % 16 != 0) {
            throw new AuthException(ErrorCode.E10409);
        }
        if (iv.length != 16) {
            throw new AuthException(ErrorCode.E10411);
        }
        IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
        try {
            // The lookup by provider name fails unless Bouncy Castle is already registered, and
            // that failure lands in the catch below.
            Cipher cipher = Cipher.getInstance("SM4/CBC/PKCS5Padding", BouncyCastleProvider.PROVIDER_NAME);
            cipher.init(mode, new SecretKeySpec(key, "SM4"), ivParameterSpec);
            return cipher.doFinal(data);
        } catch (Exception e) {
            if (mode == Cipher.ENCRYPT_MODE) {
                throw new AuthException(ErrorCode.E10204, e);
            }
            throw new AuthException(ErrorCode.E10205, e);
        }
    }
}
