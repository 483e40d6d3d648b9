package vch.qqf.common_library.review.toolbox.font;

import androidx.fragment.app.Fragment;

/**
 * The font zoom page (no content of its own).
 */
public class FontZoomFragment extends Fragment {
}
