/*
 * Asserts nothing: it builds TabHostActivity through Robolectric's full lifecycle and optionally
 * switches to the tab named by the tab system property. It then prints each module's title and
 * name, the current module's page class, and for a WebFragment the URL its WebView loaded last.
 */
package host.platform.main;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import vch.qqf.common.module.IQfqModule;
import webapp.kit.ui.page.fragment.web.WebFragment;

/**
 * The README's start (not one of the tests): Robolectric boots MainApplication and TabHostActivity,
 * then this prints the tab titles and the page shown (after switchTab(-Dtab=name) when given).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        TabHostActivity activity = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        if (System.getProperty("tab") != null) {
            // An unknown name leaves the current tab unchanged, as TabHostActivityTest checks, so
            // a wrong property just prints the first tab.
            activity.switchTab(System.getProperty("tab"));
        }
        List<String> titles = new ArrayList<>();
        for (IQfqModule module : activity.modules) {
            titles.add(module.getConfig().getTitle() + " (" + module.getConfig().getName() + ")");
        }
        IQfqModule current = activity.getCurrentModule();
        // The page may be null; the output then says "no page" instead of failing.
        Fragment page = current.getFragment();
        System.out.println("Tabs: " + String.join(", ", titles));
        System.out.println("Shown: " + current.getConfig().getTitle() + " -> "
                + (page == null ? "no page" : page.getClass().getName())
                + (page instanceof WebFragment ? " at " + Shadows.shadowOf(((WebFragment) page).webView).getLastLoadedUrl() : ""));
    }
}
