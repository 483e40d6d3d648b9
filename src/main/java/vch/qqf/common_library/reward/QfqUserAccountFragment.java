package vch.qqf.common_library.reward;

import androidx.fragment.app.Fragment;

/**
 * The new user center (no content of its own).
 */
public class QfqUserAccountFragment extends Fragment {
}
