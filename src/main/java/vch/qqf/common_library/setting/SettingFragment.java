package vch.qqf.common_library.setting;

import androidx.fragment.app.Fragment;

/**
 * The settings page (no content of its own).
 */
public class SettingFragment extends Fragment {

    /**
     * Takes no arguments; every call gives a new fragment with no arguments set.
     */
    public static SettingFragment newInstance() {
        return new SettingFragment();
    }
}
