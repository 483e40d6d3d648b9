package vch.qqf.common_library.model;

/**
 * The WeChat mini program that binds WeChat: its id and page.
 */
public class MicrAppConfig {
    /**
     * Both fields are plain and null until filled.
     */
    public String url;
    public String micrAppId;
}
