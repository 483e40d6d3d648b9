/*
 * SM2 public-key encryption on the sm2p256v1 curve with Bouncy Castle: encrypt checks its inputs,
 * rebuilds the key point from raw bytes, encrypts with a fresh random source and returns the
 * ciphertext as C1||C3||C2. Each failure surfaces as an unchecked AuthException carrying an
 * ErrorCode.
 */
package com.dorsarix.fusion.auth.crypto;

import java.math.BigInteger;
import java.security.SecureRandom;

import lombok.SneakyThrows;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.params.ParametersWithRandom;
import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.bouncycastle.math.ec.ECPoint;

public final class Sm2Encryptor {

    static {
        // Set in the static initialiser, so the property is in place before any encrypt call
        // creates Bouncy Castle objects.
        System.setProperty("org.bouncycastle.asn1.allow_unsafe_integer", "true");
    }

    /**
     * Returns a new object on every call; encrypt is static and needs no instance.
     */
    public static Sm2Encryptor getInstance() {
        return new Sm2Encryptor();
    }

    @SneakyThrows
    public static byte[] encrypt(byte[] publicKey, byte[] plainText) {
        if (publicKey == null) {
            throw new AuthException(ErrorCode.E10400);
        }
        if (plainText == null) {
            throw new AuthException(ErrorCode.E10400);
        }
        if (plainText.length == 0) {
            throw new AuthException(ErrorCode.E10415);
        }
        // The key must be an uncompressed point: one 0x04 prefix byte, then 32-byte X and 32-byte
        // Y, 65 bytes in all.
        if (publicKey.length != 65) {
            throw new AuthException(ErrorCode.E10417);
        }
        if (publicKey[0] != 4) {
            throw new AuthException(ErrorCode.E10403);
        }
        ECPublicKeyParameters publicKeyParameters = null;
        try {
            byte[] xBytes = new byte[32];
            byte[] yBytes = new byte[32];
            // X comes from bytes 1 to 32 and Y from bytes 33 to 64, both read as unsigned
            // big-endian.
            System.arraycopy(publicKey, 1, xBytes, 0, 32);
            System.arraycopy(publicKey, 33, yBytes, 0, 32);
            BigInteger x = new BigInteger(1, xBytes);
            BigInteger y = new BigInteger(1, yBytes);
            ECPoint point = ECNamedCurveTable.getParameterSpec("sm2p256v1").getCurve().createPoint(x, y);
            ECParameterSpec parameterSpec = ECNamedCurveTable.getParameterSpec("sm2p256v1");
            publicKeyParameters = new ECPublicKeyParameters(point, new ECDomainParameters(parameterSpec.getCurve(), parameterSpec.getG(), parameterSpec.getN(), parameterSpec.getH(), parameterSpec.getSeed()));
        } catch (Exception e) {
            // Any error while building the point or the domain parameters is reported as E10416.
            throw new AuthException(ErrorCode.E10416);
        }
        SM2Engine engine = new SM2Engine();
        // true selects encryption; the SecureRandom supplies a new ephemeral key per call, so
        // equal inputs give different ciphertexts.
        engine.init(true, new ParametersWithRandom(publicKeyParameters, new SecureRandom()));
        try {
            byte[] cipherText = engine.processBlock(plainText, 0, plainText.length);
            // The engine's default output is 65-byte C1, then C2 as long as the plaintext, then
            // 32-byte C3. For 10 plaintext bytes that is 107 bytes: C1 stays at 0..64, C3 moves
            // from 75..106 to 65..96, and C2 moves from 65..74 to 97..106.
            if (cipherText != null && cipherText.length >= 97) {
                // Reorder C1||C2||C3 into C1||C3||C2
                byte[] result = new byte[cipherText.length];
                System.arraycopy(cipherText, 0, result, 0, 65);
                System.arraycopy(cipherText, cipherText.length - 32, result, 65, 32);
                System.arraycopy(cipherText, 65, result, 97, cipherText.length - 97);
                return result;
            }
            throw new AuthException(ErrorCode.E10406);
        } catch (InvalidCipherTextException e) {
            throw new AuthException(ErrorCode.E10200, e);
        }
    }
}
