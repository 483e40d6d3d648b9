package vch.qqf.common_library.review.habit;

import androidx.fragment.app.Fragment;

/**
 * The habit page (no content of its own).
 */
public class HabitFragment extends Fragment {
}
