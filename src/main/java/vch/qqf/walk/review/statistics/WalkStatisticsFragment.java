package vch.qqf.walk.review.statistics;

import androidx.fragment.app.Fragment;

/**
 * The walk statistics page (no content of its own).
 */
public class WalkStatisticsFragment extends Fragment {
}
