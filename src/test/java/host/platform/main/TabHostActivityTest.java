/*
 * Checks tab switching in TabHostActivity. It starts on the first module and switches by name to
 * every module in turn. At each step it checks that the current module changed, that its fragment
 * is added and visible while the previous one is hidden, and that the matching tab view is
 * selected with the module's title. It then checks that an unknown name is ignored and that
 * clicking a tab view also switches.
 */
package host.platform.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import vch.qqf.common.module.IQfqModule;

@RunWith(RobolectricTestRunner.class)
public class TabHostActivityTest {

    @Test
    public void startsOnTheFirstTabAndSwitchTabShowsEveryModulesPage() {
        TabHostActivity activity = Robolectric.buildActivity(TabHostActivity.class).setup().get();
        assertSame(activity.modules.get(0), activity.getCurrentModule());
        assertEquals(activity.readTabs().get(0).getTitle(), title(activity, 0));
        assertTrue(activity.tabBar.getChildAt(0).isSelected());

        Set<Class<?>> reached = new HashSet<>();
        // On the first pass the previous module is the current one, so the hidden check is skipped
        // there.
        for (int i = 0; i < activity.modules.size(); i++) {
            IQfqModule previous = activity.getCurrentModule();
            IQfqModule module = activity.modules.get(i);
            activity.switchTab(module.getConfig().getName());
            assertSame(module, activity.getCurrentModule());
            Fragment page = module.getFragment();
            assertTrue(module.getConfig().getName(), page.isAdded() && !page.isHidden());
            assertEquals(module.getConfig().getTitle(), title(activity, i));
            assertTrue(activity.tabBar.getChildAt(i).isSelected());
            if (previous != module) {
                assertTrue(previous.getFragment().isHidden());
            }
            reached.add(module.getClass());
        }
        // Every module class registered in moduleMap must have been reached through the tab list,
        // and no other.
        assertEquals(new HashSet<>(IQfqModule.moduleMap.values()), reached);

        IQfqModule current = activity.getCurrentModule();
        // An unknown name leaves the current module as it was.
        activity.switchTab("no_such_tab");
        assertSame(current, activity.getCurrentModule());
        activity.tabBar.getChildAt(0).performClick();
        assertSame(activity.modules.get(0), activity.getCurrentModule());
    }

    /**
     * Assumes each tab bar child is a TextView holding the title.
     */
    private static String title(TabHostActivity activity, int index) {
        return ((android.widget.TextView) activity.tabBar.getChildAt(index)).getText().toString();
    }
}
