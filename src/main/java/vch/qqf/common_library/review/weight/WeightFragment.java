package vch.qqf.common_library.review.weight;

import androidx.fragment.app.Fragment;

/**
 * The weight page (no content of its own).
 */
public class WeightFragment extends Fragment {
}
