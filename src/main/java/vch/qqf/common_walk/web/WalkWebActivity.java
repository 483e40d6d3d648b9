package vch.qqf.common_walk.web;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import webapp.kit.ui.page.fragment.web.WebFragment;

/**
 * The walk web page: a WebFragment given this activity's intent extras ("ext_webView_from_url",
 * "ext_webView_pageconfig") as its arguments.
 */
public class WalkWebActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            WebFragment fragment = new WebFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
