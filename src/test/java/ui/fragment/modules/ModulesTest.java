/*
 * Robolectric tests of how fragment modules turn a JSON module config into a page. The init helper
 * parses the config with QfqStringUtil into a QfqModuleConfig and calls init with the application,
 * and page then asks for getFragment. The tests check which fragment class comes back, or null,
 * and the arguments it carries. VersionTabModule is tested through the Tab subclass, whose
 * delegate is one fixed fragment, so assertSame can tell delegation from a page built by name.
 */
package ui.fragment.modules;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.review.health.store.HealthStore;
import app.review.module.HealthDetailModule;
import app.review.module.HealthModule;
import app.review.module.WebModule;
import app.webmodule.WebFragmentModule;
import base.platform.common.legacy.LegacyArgs;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.common_library.reward.QfqUserAccountFragment;
import vch.qqf.common_library.setting.SettingFragment;
import vch.qqf.walk.review.health.MusicFragment;
import vch.qqf.walk.review.health.SummaryFragment;
import vch.qqf.z_common_character.web.GameWebFragment;

@RunWith(RobolectricTestRunner.class)
public class ModulesTest {
    /**
     * Argument key under which web pages get the page config as JSON text.
     */
    private static final String PAGE_CONFIG = "ext_webView_pageconfig";

    private static <M extends QfqFragmentModule> M init(M module, String config) {
        module.init(RuntimeEnvironment.getApplication(), QfqStringUtil.fromJson(config, QfqModuleConfig.class));
        return module;
    }

    private static Fragment page(QfqFragmentModule module, String config) {
        return init(module, config).getFragment();
    }

    @Test
    public void healthModulesPickThePageByName() {
        // Clears the HealthStore singleton so that v2 mode left by another test can't satisfy the
        // check below.
        HealthStore.instance = null;
        assertTrue(page(new HealthModule(), "{name:'native_health_summary_v2'}") instanceof SummaryFragment);
        // Opening the summary_v2 page has switched the store into v2 mode.
        assertTrue(HealthStore.getInstance().isV2Mode());
        assertTrue(page(new HealthModule(), "{name:'native_health_music'}") instanceof MusicFragment);
        // HealthModule has no page for the plain summary name and returns null, while
        // HealthDetailModule serves it; for summary_v2 it is the other way round.
        assertNull(page(new HealthModule(), "{name:'native_health_summary'}"));
        assertTrue(page(new HealthDetailModule(), "{name:'native_health_summary'}") instanceof SummaryFragment);
        Fragment music = page(new HealthDetailModule(), "{name:'native_health_music_v2'}");
        // On the detail module the music_v2 name gives a MusicFragment whose boolean argument
        // MusicFragment is true.
        assertTrue(music instanceof MusicFragment && music.getArguments().getBoolean("MusicFragment"));
        assertNull(page(new HealthDetailModule(), "{name:'native_health_summary_v2'}"));
    }

    @Test
    public void webModulesPassTheUrlAndThePageConfig() {
        // A config without a url gives no web page.
        assertNull(page(new WebModule(), "{name:'web'}"));
        // darkTheme true with an empty ext yields the page config {"isDark":true}. When ext
        // already holds isDark, that value wins, as the next case shows with false.
        Fragment web = page(new WebModule(), "{url:'page/a', darkTheme:true, ext:{}}");
        assertEquals("page/a", web.getArguments().getString("ext_webView_from_url"));
        assertEquals("{\"isDark\":true}", web.getArguments().getString(PAGE_CONFIG));
        web = page(new WebModule(), "{url:'page/a', darkTheme:true, ext:{isDark:false}}");
        assertEquals("{\"isDark\":false}", web.getArguments().getString(PAGE_CONFIG));
        // Without ext, no page config argument is put at all, not even an empty object.
        assertFalse(page(new WebModule(), "{url:'page/a'}").getArguments().containsKey(PAGE_CONFIG));

        // WebFragmentModule builds a GameWebFragment and passes ext through as the page config.
        Fragment game = page(new WebFragmentModule(), "{url:'page/g', ext:{a:'b'}}");
        assertTrue(game instanceof GameWebFragment);
        assertEquals("{\"a\":\"b\"}", game.getArguments().getString(PAGE_CONFIG));
        assertFalse(page(new WebFragmentModule(), "{url:'page/g'}").getArguments().containsKey(PAGE_CONFIG));
    }

    @Test
    public void userCenterIsNewOnlyForBooleanTrue() {
        // Only the JSON boolean true picks the new user center. False, the string 'yes' and a
        // missing ext all give the legacy page, whose tab type and page type arguments are both
        // 65.
        assertTrue(page(new UserCenterModule(), "{ext:{useNewUserCenter:true}}") instanceof QfqUserAccountFragment);
        for (String config : new String[]{"{ext:{useNewUserCenter:false}}", "{ext:{useNewUserCenter:'yes'}}", "{}"}) {
            Fragment legacy = page(new UserCenterModule(), config);
            assertFalse(legacy instanceof QfqUserAccountFragment);
            assertEquals(65, legacy.getArguments().getInt(LegacyArgs.ARG_TAB_TYPE));
            assertEquals(65, legacy.getArguments().getInt(LegacyArgs.ARG_PAGE_TYPE));
        }
    }

    @Test
    public void versionTabMergesTheLastEntryForThisVersionAndDelegatesByName() {
        // Of the three versionTab entries, the two for 1.0.0 apply in this run and 9.9 does not.
        // The last matching entry wins, so the name becomes native_setting and the title New,
        // replacing v and Old, and getFragment builds the SettingFragment for that name.
        Tab tab = init(new Tab(), "{name:'v', title:'Old', url:'page/old', ext:{versionTab:["
                + "{version:'1.0.0', tab:{name:'native_weight', url:''}}, {version:'9.9', tab:{name:'native_habit', url:''}},"
                + "{version:'1.0.0', tab:{name:'native_setting', title:'New', url:''}}]}}");
        assertEquals("native_setting", tab.getConfig().getName());
        assertEquals("New", tab.getConfig().getTitle());
        assertTrue(tab.getFragment() instanceof SettingFragment);

        // A name with no known page falls back to createDelegateFragment.
        tab = init(new Tab(), "{name:'v', url:'page/old', ext:{versionTab:[{version:'1.0.0', tab:{name:'unknown', url:''}}]}}");
        assertEquals("unknown", tab.getConfig().getName());
        assertSame(tab.own, tab.getFragment());

        // A matching entry with a non-empty url makes the tab delegate even when its name is a
        // known native page.
        tab = init(new Tab(), "{name:'v', url:'page/old', ext:{versionTab:[{version:'1.0.0', tab:{name:'native_setting', url:'page/new'}}]}}");
        assertEquals("page/new", tab.getConfig().getUrl());
        assertSame(tab.own, tab.getFragment());

        // No entry for 2.0 applies, so the config keeps its own name and url and the tab
        // delegates.
        tab = init(new Tab(), "{name:'v', url:'page/old', ext:{versionTab:[{version:'2.0', tab:{name:'native_setting', url:''}}]}}");
        assertEquals("v", tab.getConfig().getName());
        assertEquals("page/old", tab.getConfig().getUrl());
        assertSame(tab.own, tab.getFragment());
    }

    /**
     * Returns one fixed fragment so assertSame can tell a delegated page from one built by name.
     */
    public static class Tab extends VersionTabModule {
        public final Fragment own = new Fragment();

        @Override
        public Fragment createDelegateFragment() {
            return own;
        }
    }
}
