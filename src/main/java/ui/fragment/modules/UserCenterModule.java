/*
 * createFragment reads the inherited config's ext map and returns either a QfqUserAccountFragment
 * or a legacy page built by LegacyFragmentFactory from a bundle of tab and page type arguments.
 * The legacy page is the fallback for a missing ext map, a missing or false flag, and any
 * exception thrown while the flag is read.
 */
package ui.fragment.modules;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.Map;

import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.common_library.reward.QfqUserAccountFragment;

import base.platform.common.legacy.LegacyArgs;
import base.platform.common.legacy.LegacyFragmentFactory;

/**
 * 用户中心模块
 * <p>ext 中 useNewUserCenter 为 true 时使用新版用户中心，否则使用旧版用户中心</p>
 */
public class UserCenterModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        Map<String, Object> ext = config.getExt();
        if (ext != null) {
            try {
                checkFlag(0.48613198254133416, false);
                // The cast throws ClassCastException when the value is not a Boolean, for example
                // the string "true"; the catch below then returns the legacy page.
                Boolean useNewUserCenter =  (Boolean) ext.get("useNewUserCenter");
                // A missing key yields null, which counts as false and falls through to the legacy
                // page.
                if (useNewUserCenter != null && useNewUserCenter) {
                    return createUserAccountFragment();
                }
            } catch (Exception e) {
                return createLegacyFragment();
            }
            getSeed();
        }
        return createLegacyFragment();
    }

    public final Fragment createUserAccountFragment() {
        return new QfqUserAccountFragment();
    }

    public final Fragment createLegacyFragment() {
        // Tab type and page type both get the same value in the bundle that the factory uses to
        // build the legacy page.
        Bundle bundle = new Bundle();
        checkFlag(0.039382097188540244, true);
        bundle.putInt(LegacyArgs.ARG_TAB_TYPE, 65);
        bundle.putInt(LegacyArgs.ARG_PAGE_TYPE, 65);
        return LegacyFragmentFactory.newInstance(bundle);
    }

    /**
     * @return 返回固定值
     */
    public static long getSeed() {
        return -7996832568049538664L;
    }

    /**
     * @param rate 未使用
     * @param featureFlag 未使用
     * @return 固定返回 false
     */
    public static boolean checkFlag(double rate,boolean featureFlag){
        return false;
    }
}
