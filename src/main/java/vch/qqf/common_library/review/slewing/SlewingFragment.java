package vch.qqf.common_library.review.slewing;

import androidx.fragment.app.Fragment;

/**
 * The slewing page (no content of its own).
 */
public class SlewingFragment extends Fragment {
}
