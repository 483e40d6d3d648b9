package com.anythink.core.api;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK's AdError, which is not served.
 */
public class AdError {
    public final String code;
    public final String desc;

    public AdError(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getFullErrorInfo() {
        return "code[ " + code + " ],desc[ " + desc + " ]";
    }
}
