/*
 * Process-wide SDK settings kept in public mutable static fields, plus fixed version strings; any
 * code can read or overwrite the fields.
 */
package com.dorsarix.fusion.auth.crypto;

public final class SdkConfig {
    public static boolean enabled;
    public static String digestAlgorithm;
    public static String gatewayHost;
    public static boolean useHttps;
    public static boolean useTls;

    public static String getVersion() {
        return "6.1.1BR001B1127";
    }

    public static String getBuildVersion() {
        return "6.1.1BR001B1127_20231130v1";
    }

    static {
        // Defaults are applied once, when the class is first initialised.
        useHttps = true;
        useTls = true;
        digestAlgorithm = "MD5";
        gatewayHost = "msv6.wosms.cn";
    }
}
