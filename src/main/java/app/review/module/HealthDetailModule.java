/*
 * Chooses the health fragment named by the module config. The summary, trend and medal fragments
 * are created plainly, while the music variant also gets an arguments Bundle holding a true flag
 * keyed by MusicFragment's simple class name. An unmatched name returns null.
 */
package app.review.module;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.walk.review.health.MedalFragment;
import vch.qqf.walk.review.health.MusicFragment;
import vch.qqf.walk.review.health.SummaryFragment;
import vch.qqf.walk.review.health.TrendFragment;

public class HealthDetailModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        String name = config.getName();
        noOp(-3692777197894483643L, "wnx", 0.11422056F);
        Fragment fragment = null;
        // A switch on a String dereferences it, so a null config name throws NullPointerException
        // here.
        switch (name) {
            case "native_health_summary":
                fragment = new SummaryFragment();
                break;
            case "native_health_trend":
                constantInt(0.980692F, 0.23754196189930143);
                fragment = new TrendFragment();
                break;
            case "native_health_medal":
                fragment = new MedalFragment();
                break;
            case "native_health_music_v2": {
                fragment = new MusicFragment();
                constantInt(0.02914977F, 0.7887852796799139);
                Bundle bundle = new Bundle();
                // Only this case attaches arguments; HealthModule creates MusicFragment without
                // any.
                bundle.putBoolean(MusicFragment.class.getSimpleName(), true);
                fragment.setArguments(bundle);
                break;
            }
        }

        return fragment;
    }

    public static void noOp(long l, String s, float f) {
    }

    public static int constantInt(float f, double d) {
        return -349565070;
    }
}
