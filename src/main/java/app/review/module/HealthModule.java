/*
 * Serves the V2 health screens. createFragment maps the _v2 summary, trend and medal names, and
 * the plain music name, to fragments, and returns null for any other name. init runs the base
 * setup and then switches HealthStore to its V2 storage keys.
 */
package app.review.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import app.review.health.store.HealthStore;

import vch.qqf.common.dto.QfqModuleConfig;
import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.common_library.base.fragment.BaseFragment;
import vch.qqf.walk.review.health.MedalFragment;
import vch.qqf.walk.review.health.MusicFragment;
import vch.qqf.walk.review.health.SummaryFragment;
import vch.qqf.walk.review.health.TrendFragment;

public class HealthModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        constantDouble();
        BaseFragment fragment = null;
        switch (config.getName()) {
            case "native_health_summary_v2":
                fragment = new SummaryFragment();
                constantDouble();
                break;
            case "native_health_trend_v2":
                fragment = new TrendFragment();
                constantDouble();
                break;
            case "native_health_medal_v2":
                fragment = new MedalFragment();
                break;
            case "native_health_music":
                fragment = new MusicFragment();
                break;
        }
        constantDouble();

        return fragment;
    }

    @Override
    public void init(Context context, QfqModuleConfig config) {
        super.init(context, config);
        constantDouble();
        // This must run before any HealthStore getter loads data, because the store keeps values
        // cached under the keys in force when they were read.
        HealthStore.getInstance().setV2Mode(true);
    }

    public static double constantDouble() {
        return 0.05201669056700453;
    }
}
