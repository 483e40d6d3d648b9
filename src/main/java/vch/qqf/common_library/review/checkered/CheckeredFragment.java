package vch.qqf.common_library.review.checkered;

import androidx.fragment.app.Fragment;

/**
 * The checkered page (no content of its own).
 */
public class CheckeredFragment extends Fragment {
}
