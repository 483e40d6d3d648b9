package vch.qqf.z_common_character.web;

import webapp.kit.ui.page.fragment.web.WebFragment;

/**
 * The game web page: a WebFragment.
 */
public class GameWebFragment extends WebFragment {
}
