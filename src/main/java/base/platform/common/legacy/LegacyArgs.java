package base.platform.common.legacy;

/**
 * Argument keys of the legacy user-center page.
 */
public class LegacyArgs {

    /**
     * Keys of entries in the legacy page's argument Bundle.
     */
    public static final String ARG_TAB_TYPE = "tab_type";
    public static final String ARG_PAGE_TYPE = "page_type";
}
