package vch.qqf.common.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import vch.qqf.common.dto.QfqModuleConfig;

/**
 * A module whose page is the Fragment that createFragment makes from config; getFragment makes
 * it once and keeps it.
 */
public abstract class QfqFragmentModule implements IQfqModule {

    public QfqModuleConfig config;
    public Fragment fragment;

    /**
     * This may read config, so init must run before the first getFragment.
     */
    public abstract Fragment createFragment();

    @Override
    public void init(Context context, QfqModuleConfig config) {
        this.config = config;
    }

    @Override
    public Fragment getFragment() {
        // The fragment is made on the first call; later calls return the same one, even after init
        // is called with a new config.
        if (fragment == null) {
            fragment = createFragment();
        }
        return fragment;
    }

    @Override
    public QfqModuleConfig getConfig() {
        return config;
    }
}
