/*
 * Creates a fresh WalkStatisticsFragment for every createFragment call; the module config is not
 * read.
 */
package app.review.module;

import androidx.fragment.app.Fragment;

import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.walk.review.statistics.WalkStatisticsFragment;

public class WalkStatisticsModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        return new WalkStatisticsFragment();
    }
}
