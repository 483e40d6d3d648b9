package vch.qqf.walk.review.health;

import vch.qqf.common_library.base.fragment.BaseFragment;

/**
 * The health medal page (no content of its own).
 */
public class MedalFragment extends BaseFragment {
}
