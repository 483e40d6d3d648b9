package host.platform.main.web;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import webapp.kit.ui.page.fragment.web.WebFragment;

/**
 * The in-app web page: a WebFragment given this activity's intent extras as its arguments.
 */
public class InnerWebActivity extends FragmentActivity {

    /**
     * The extras are handed over as they are; with no extras, the fragment's arguments are null.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the FragmentManager restores the fragment itself, so adding it again would
        // put a second WebFragment on top.
        if (savedInstanceState == null) {
            WebFragment fragment = new WebFragment();
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        }
    }
}
