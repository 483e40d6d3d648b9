package vch.qqf.walk.review.statistics;

import androidx.fragment.app.Fragment;

/**
 * The one-week statistics page (no content of its own).
 */
public class OneWeekStatisticsFragment extends Fragment {
}
