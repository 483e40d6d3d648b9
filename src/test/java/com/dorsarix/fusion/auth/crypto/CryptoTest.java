/*
 * Checks the SM2 and SM4 helpers and the TLS socket factory. The SM2 test encrypts for a freshly
 * generated sm2p256v1 key pair and decrypts with Bouncy Castle's SM2Engine in C1C3C2 mode, so
 * output in any other layout fails. Each bad-input case must throw AuthException with one specific
 * ErrorCode. ConscryptMode OFF makes Robolectric build the TLS sockets with the JDK provider.
 */
package com.dorsarix.fusion.auth.crypto;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.Arrays;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.engines.SM2Engine;
import org.bouncycastle.crypto.generators.ECKeyPairGenerator;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECKeyGenerationParameters;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.jce.ECNamedCurveTable;
import org.bouncycastle.jce.spec.ECParameterSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class CryptoTest {

    /**
     * Returns the code of the AuthException the call throws; any other exception type, or none,
     * fails the test.
     */
    private static ErrorCode code(Runnable call) {
        return assertThrows(AuthException.class, call::run).code;
    }

    @Test
    public void sm2EncryptsForTheKeyOwnerInC1C3C2Order() throws Exception {
        ECParameterSpec spec = ECNamedCurveTable.getParameterSpec("sm2p256v1");
        ECDomainParameters domain = new ECDomainParameters(spec.getCurve(), spec.getG(), spec.getN(), spec.getH());
        ECKeyPairGenerator generator = new ECKeyPairGenerator();
        generator.init(new ECKeyGenerationParameters(domain, new SecureRandom()));
        AsymmetricCipherKeyPair pair = generator.generateKeyPair();
        // getEncoded(false) gives the uncompressed point: a 0x04 byte, then X and Y, 65 bytes for
        // this 256-bit curve.
        byte[] publicKey = ((ECPublicKeyParameters) pair.getPublic()).getQ().getEncoded(false);
        byte[] plain = "hello sm2".getBytes(StandardCharsets.UTF_8);

        byte[] cipher = Sm2Encryptor.getInstance().encrypt(publicKey, plain);

        SM2Engine engine = new SM2Engine(SM2Engine.Mode.C1C3C2);
        engine.init(false, pair.getPrivate());
        assertArrayEquals(plain, engine.processBlock(cipher, 0, cipher.length));
    }

    @Test
    public void sm2RejectsBadInput() {
        // Only the length and the first byte are set. The cases differ in key length (64), first
        // byte (0 in a fresh 65-byte array) and data (null or empty).
        byte[] key = new byte[65];
        key[0] = 4;
        assertEquals(ErrorCode.E10400, code(() -> Sm2Encryptor.encrypt(null, new byte[1])));
        assertEquals(ErrorCode.E10400, code(() -> Sm2Encryptor.encrypt(key, null)));
        assertEquals(ErrorCode.E10415, code(() -> Sm2Encryptor.encrypt(key, new byte[0])));
        assertEquals(ErrorCode.E10417, code(() -> Sm2Encryptor.encrypt(new byte[64], new byte[1])));
        assertEquals(ErrorCode.E10403, code(() -> Sm2Encryptor.encrypt(new byte[65], new byte[1])));
        assertEquals(ErrorCode.E10416, code(() -> Sm2Encryptor.encrypt(key, new byte[1])));
    }

    @Test
    public void sm4RoundTripsAndRejectsBadInput() {
        byte[] key = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        byte[] iv = "fedcba9876543210".getBytes(StandardCharsets.UTF_8);
        byte[] plain = "some sm4 text".getBytes(StandardCharsets.UTF_8);

        // Mode 1 encrypts and mode 2 decrypts. The 13 bytes of plain text are padded to one
        // 16-byte block, hence a length of 16.
        byte[] cipher = Sm4Cipher.crypt(key, iv, plain, 1);
        assertEquals(16, cipher.length);
        assertArrayEquals(plain, Sm4Cipher.crypt(key, iv, cipher, 2));

        // Expected codes: a 15-byte key gives E10410; a null or 8-byte IV gives E10411; an empty
        // plain text gives E10408; 15 cipher bytes on decrypt give E10409.
        assertEquals(ErrorCode.E10410, code(() -> Sm4Cipher.crypt(new byte[15], iv, plain, 1)));
        assertEquals(ErrorCode.E10400, code(() -> Sm4Cipher.crypt(key, iv, null, 1)));
        assertEquals(ErrorCode.E10411, code(() -> Sm4Cipher.crypt(key, null, plain, 1)));
        assertEquals(ErrorCode.E10411, code(() -> Sm4Cipher.crypt(key, new byte[8], plain, 1)));
        assertEquals(ErrorCode.E10408, code(() -> Sm4Cipher.crypt(key, iv, new byte[0], 1)));
        assertEquals(ErrorCode.E10409, code(() -> Sm4Cipher.crypt(key, iv, new byte[15], 2)));
        // Flipping one bit of a copied key makes decryption of the real cipher text fail with
        // E10205.
        byte[] otherKey = Arrays.copyOf(key, 16);
        otherKey[0] ^= 1;
        assertEquals(ErrorCode.E10205, code(() -> Sm4Cipher.crypt(otherKey, iv, cipher, 2)));
    }

    @Test
    public void tlsSocketsEnableTls11And12() throws Exception {
        SSLContext context = SSLContext.getInstance("TLS");
        // Null arguments make the context use the default key managers, trust managers and random
        // source.
        context.init(null, null, null);
        TlsSocketFactory factory = new TlsSocketFactory(context.getSocketFactory());
        try (ServerSocket server = new ServerSocket(0);
             Socket plain = new Socket("127.0.0.1", server.getLocalPort());
             Socket socket = factory.createSocket(plain, "127.0.0.1", server.getLocalPort(), true)) {
            // The array must match exactly, so the order matters and no other protocol may be
            // enabled; no handshake is needed to read it.
            assertArrayEquals(new String[]{"TLSv1.1", "TLSv1.2"}, ((SSLSocket) socket).getEnabledProtocols());
        }
    }
}
