package vch.qqf.walk.review.exercise;

import androidx.fragment.app.Fragment;

/**
 * The exercise page (no content of its own).
 */
public class ExerciseFragment extends Fragment {
}
