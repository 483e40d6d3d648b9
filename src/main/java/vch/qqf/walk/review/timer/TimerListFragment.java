package vch.qqf.walk.review.timer;

import androidx.fragment.app.Fragment;

/**
 * The timer list page (no content of its own).
 */
public class TimerListFragment extends Fragment {
}
