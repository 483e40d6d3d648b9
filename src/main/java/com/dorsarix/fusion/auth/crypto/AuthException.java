/*
 * Unchecked error carrying an ErrorCode; its message is name and text, e.g. "E10400: input is
 * null".
 */
package com.dorsarix.fusion.auth.crypto;

public class AuthException extends RuntimeException {
    public final ErrorCode code;

    public AuthException(ErrorCode code) {
        this(code, null);
    }

    public AuthException(ErrorCode code, Exception cause) {
        super(code.name() + ": " + code.message, cause);
        this.code = code;
    }
}
