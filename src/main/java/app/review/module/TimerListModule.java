/*
 * Returns a new TimerListFragment on each createFragment call, ignoring the module config.
 */
package app.review.module;

import androidx.fragment.app.Fragment;

import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.walk.review.timer.TimerListFragment;

public class TimerListModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        return new TimerListFragment();
    }
}
