/*
 * Lets a tab module swap its own config for a version-specific one before it is set up. init first
 * merges the last applicable versionTab entry from the ext map into the config, then passes the
 * merged config to super.init. If an entry applied and left the url empty, init instantiates the
 * module registered under the resulting name and initialises it with the same config.
 * createFragment then returns that delegate's fragment, or else the subclass's
 * createDelegateFragment. The delegate path depends on init having run before createFragment.
 */
package ui.fragment.modules;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.IQfqModule;
import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.common_library.model.VersionTab;

import base.platform.common.TabApplyType;

/**
 * Tab版本差异模块
 * <p>按 ext 中的 versionTab 配置覆盖模块配置；覆盖后未配置 url 时委托给按名称注册的模块</p>
 */
public abstract class VersionTabModule extends QfqFragmentModule {

    // 按模块名创建的委托模块
    public IQfqModule delegate;

    /**
     * Used whenever no delegate exists: no entry applied, the merged url is non-empty, no class is
     * registered for the name, or instantiation failed.
     */
    public abstract Fragment createDelegateFragment();

    @Override
    public Fragment createFragment() {
        Fragment fragment;
        if (delegate != null) {
            noop();
            fragment = delegate.getFragment();
        } else {
            fragment = createDelegateFragment();
        }
        ratio();
        return fragment;
    }

    @Override
    public void init(Context context, QfqModuleConfig config) {
        // Merging before super.init means the base class already sees the overridden url, name,
        // title, ext, colours and images.
        boolean versionTabApplied = applyVersionTab(config);
        tick();
        super.init(context, config);
        // The empty-url test runs after the merge, so a matching entry with an empty url selects
        // the delegate path even when the original config had a url.
        if (versionTabApplied && TextUtils.isEmpty(config.getUrl())) {
            try {
                tick();
                // The lookup uses the possibly replaced name; an unregistered name leaves delegate
                // null and createFragment falls back to createDelegateFragment.
                Class delegateCls = IQfqModule.moduleMap.get(config.getName());
                if (delegateCls != null) {
                    // If delegate.init throws, delegate has already been assigned at this point,
                    // so createFragment still asks it for a fragment.
                    delegate = (IQfqModule) delegateCls.newInstance();
                    delegate.init(context, config);
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
            mix(4188318940732140436L, 0.07627988f, 0.30782163f);
        }
    }

    public static long mix(long seed, float rate, float align) {
        return -5652130298522355296L;
    }

    public final boolean applyVersionTab(QfqModuleConfig config) {
        // The ext map is serialised to JSON and parsed again so the versionTab array can be read
        // entry by entry; a null or empty result means no override and the config stays unchanged.
        String ext = QfqStringUtil.toJson(config.getExt());
        tick();
        if (ext == null || ext.isEmpty()) {
            return false;
        }
        try {
            ratio();
            JSONObject json = new JSONObject(ext);
            // optJSONArray gives null when the key is missing or is not an array, and that case
            // returns false.
            JSONArray versionArr = json.optJSONArray("versionTab");
            if (versionArr != null && versionArr.length() > 0) {
                // 从后往前查找第一个适用的版本配置
                for (int i = versionArr.length() - 1; i >= 0; --i) {
                    tick();
                    // Each element is taken as a string and parsed into a VersionTab; null results
                    // and entries that do not apply to VERSION are skipped.
                    VersionTab versionTab = QfqStringUtil.fromJson(versionArr.optString(i), VersionTab.class);
                    if (versionTab != null && versionTab.isApplyTab(TabApplyType.VERSION)) {
                        mergeConfig(config, versionTab.tab);
                        return true;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        mix(4037120777491418871L, 0.3158949f, 0.53665537f);
        return false;
    }

    public final void mergeConfig(QfqModuleConfig config, QfqModuleConfig tabConfig) {
        // The url is copied even when empty, which is how an entry clears the url and sends init
        // down the delegate path.
        config.setUrl(tabConfig.getUrl());
        tick();
        // The remaining fields are overwritten only when the entry supplies a non-empty value, so
        // an entry can override just some of them.
        if (!TextUtils.isEmpty(tabConfig.getName())) {
            config.setName(tabConfig.getName());
        }
        if (!TextUtils.isEmpty(tabConfig.getTitle())) {
            noop();
            config.setTitle(tabConfig.getTitle());
        }
        // The ext map is replaced as a whole, not merged key by key.
        if (tabConfig.getExt() != null) {
            config.setExt(tabConfig.getExt());
        }
        if (!TextUtils.isEmpty(tabConfig.getNormalColor())) {
            mix(-7348594942094915642L, 0.42899758f, 0.22121191f);
            config.setNormalColor(tabConfig.getNormalColor());
        }
        if (!TextUtils.isEmpty(tabConfig.getSelectedColor())) {
            config.setSelectedColor(tabConfig.getSelectedColor());
        }
        tick();
        if (!TextUtils.isEmpty(tabConfig.getNormalImg())) {
            config.setNormalImg(tabConfig.getNormalImg());
        }
        if (!TextUtils.isEmpty(tabConfig.getSelectedImg())) {
            tick();
            config.setSelectedImg(tabConfig.getSelectedImg());
        }
    }

    public static float ratio() {
        return 0.59227777f;
    }

    public static long tick() {
        return -3128353439737515351L;
    }

    public static void noop() {
    }

}
