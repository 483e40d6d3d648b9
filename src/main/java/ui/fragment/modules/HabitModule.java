/*
 * Adds the habit page as a fragment module: every createFragment call constructs a new
 * HabitFragment.
 */
package ui.fragment.modules;

import androidx.fragment.app.Fragment;

import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.common_library.review.habit.HabitFragment;

/**
 * 模块 - HabitModule
 */
public class HabitModule extends QfqFragmentModule {

    @Override
    public Fragment createFragment() {
        return new HabitFragment();
    }
}
