package vch.qqf.common_library.review.about;

import androidx.fragment.app.Fragment;

/**
 * The about-us page (no content of its own).
 */
public class AboutUsFragment extends Fragment {
}
