package vch.qqf.common_library.web;

import webapp.kit.ui.page.fragment.web.WebFragment;

/**
 * The common web page: a WebFragment.
 */
public class MyCommonWebFragment extends WebFragment {
}
