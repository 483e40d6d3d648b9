/*
 * Builds the main page's tabs from the asset config on each create and switches among them.
 * onCreate reads the list, instantiates each mapped module class, and addTab puts the module and
 * its title view in the same position; switchTab finds a module by name, showModule swaps
 * fragments, and currentModule records what is on screen.
 */
package host.platform.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import app.core.SdkInitHelper;
import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common_library.R;

/**
 * The main page: one tab for each entry of assets/tabs.json whose name has a module in
 * IQfqModule.moduleMap, showing the current module's fragment above a bar of the tab titles.
 */
public class TabHostActivity extends FragmentActivity {

    /**
     * addTab appends to this list and to tabBar together, so module i is tab view i; switchTab
     * relies on that.
     */
    public final List<IQfqModule> modules = new ArrayList<>();
    public IQfqModule currentModule;
    public LinearLayout tabBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The tabs and their fragments are made afresh on every create: none are restored.
        super.onCreate(null);
        setContentView(R.layout.activity_tab_host);
        tabBar = findViewById(R.id.tab_bar);
        for (QfqModuleConfig config : readTabs()) {
            Class<? extends IQfqModule> moduleClass = IQfqModule.moduleMap.get(config.getName());
            if (moduleClass == null) {
                continue;
            }
            try {
                // The class needs a public no-argument constructor; a reflective failure skips
                // only that tab.
                IQfqModule module = moduleClass.newInstance();
                module.init(this, config);
                addTab(module);
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
            }
        }
        // The first configured tab opens; with none, the content stays empty and currentModule
        // stays null.
        if (!modules.isEmpty()) {
            switchTab(modules.get(0).getConfig().getName());
        }
        SdkInitHelper.requestConsent(this);
    }

    public List<QfqModuleConfig> readTabs() {
        try (Reader reader = new InputStreamReader(getAssets().open("tabs.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<QfqModuleConfig>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable asset stops onCreate with this exception.
            throw new IllegalStateException("assets/tabs.json", e);
        }
    }

    public void addTab(IQfqModule module) {
        modules.add(module);
        TextView tab = (TextView) getLayoutInflater().inflate(R.layout.item_tab, tabBar, false);
        tab.setText(module.getConfig().getTitle());
        // Two modules with one name would both open the first of them, since switchTab matches by
        // name.
        QfqFunctionUtil.setClickEvent(tab, () -> switchTab(module.getConfig().getName()));
        tabBar.addView(tab);
    }

    public IQfqModule getCurrentModule() {
        return currentModule;
    }

    /**
     * Shows the page of the tab with this name; a name with no tab changes nothing.
     */
    public void switchTab(String name) {
        // For tabs a, b, c, switchTab("b") stops at i = 1, shows b and selects only tab view 1.
        for (int i = 0; i < modules.size(); i++) {
            IQfqModule module = modules.get(i);
            if (TextUtils.equals(name, module.getConfig().getName())) {
                showModule(module);
                for (int j = 0; j < tabBar.getChildCount(); j++) {
                    tabBar.getChildAt(j).setSelected(j == i);
                }
                return;
            }
        }
    }

    public void showModule(IQfqModule module) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Fragments are hidden, not removed, so each keeps its state across switches.
        if (currentModule != null && currentModule.getFragment() != null) {
            transaction.hide(currentModule.getFragment());
        }
        Fragment fragment = module.getFragment();
        if (fragment != null) {
            if (fragment.isAdded()) {
                transaction.show(fragment);
            } else {
                // Added once into tab_content; later switches only show it again.
                transaction.add(R.id.tab_content, fragment);
            }
        }
        // Runs at once, so isAdded is already true on the next switch.
        transaction.commitNow();
        // Set even when the module has no fragment, which leaves the content area empty.
        currentModule = module;
    }
}
