package vch.qqf.common_walk.web;

import host.platform.main.web.InnerWebActivity;

/**
 * The walk web page: a WebFragment given this activity's intent extras ("ext_webView_from_url",
 * "ext_webView_pageconfig") as its arguments.
 */
public class WalkWebActivity extends InnerWebActivity {
}
