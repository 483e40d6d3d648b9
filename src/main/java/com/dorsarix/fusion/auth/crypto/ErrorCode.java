/*
 * Error codes of the SM2 and SM4 routines, each with the text that AuthException puts after the
 * code's name.
 */
package com.dorsarix.fusion.auth.crypto;

public enum ErrorCode {
    E10200("SM2 invalid cipher text"),
    E10204("SM4 encrypt failed"),
    E10205("SM4 decrypt failed"),
    E10400("input is null"),
    E10403("public key does not start with 0x04"),
    E10406("SM2 cipher text too short"),
    E10408("plain text is empty"),
    /**
     * These lengths match SM4's 16-byte block, key and IV.
     */
    E10409("cipher text length is not a multiple of 16"),
    E10410("key length is not 16"),
    E10411("iv length is not 16"),
    E10415("SM2 plain text is empty"),
    E10416("public key cannot be parsed"),
    E10417("public key length is not 65");

    public final String message;

    ErrorCode(String message) {
        this.message = message;
    }
}
