package web.core.common.page.config;

import vch.qqf.common.utils.QfqStringUtil;

/**
 * How a web page shows itself; toString gives it as the JSON of the page-config extra.
 */
public class PageConfig {

    /**
     * A new config shows both bars; only the setters turn them off.
     */
    public boolean titleBarVisible = true;
    public boolean statusBarVisible = true;

    public void setTitleBarVisible(boolean titleBarVisible) {
        this.titleBarVisible = titleBarVisible;
    }

    public void setStatusBarVisible(boolean statusBarVisible) {
        this.statusBarVisible = statusBarVisible;
    }

    @Override
    public String toString() {
        return QfqStringUtil.toJson(this);
    }
}
