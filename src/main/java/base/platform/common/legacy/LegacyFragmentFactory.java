package base.platform.common.legacy;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Builds the legacy user-center page: a plain fragment holding its arguments.
 */
public class LegacyFragmentFactory {

    public static Fragment newInstance(Bundle args) {
        // A bare Fragment that only carries args.
        Fragment fragment = new Fragment();
        // Arguments must be set before the fragment is added to a manager; this is done here,
        // before it is returned.
        fragment.setArguments(args);
        return fragment;
    }
}
