package webapp.kit.ui.page.fragment.web;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import app.core.ApiConfig;
import u3d38.u348c.u348c.webbridge.WebBridge;

/**
 * Shows the argument "ext_webView_from_url" in a WebView (a path without "http" is taken from the
 * base URL) and gives the page a WebBridge as its JavaScript interface "bridge".
 */
public class WebFragment extends Fragment {

    public WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        webView = new WebView(requireContext());
        // The page needs JavaScript to reach the "bridge" interface at all.
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links loading inside this WebView instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        // Added before the first load so the interface is already there when the page's scripts
        // first run.
        webView.addJavascriptInterface(new WebBridge(requireActivity(), this), "bridge");
        Bundle args = getArguments();
        load(args == null ? null : args.getString("ext_webView_from_url"));
        return webView;
    }

    /**
     * Loads the url again with the given page config, and keeps both as the arguments.
     */
    public void reload(String url, String extJson) {
        Bundle args = getArguments();
        // Without arguments the new url and config are not kept for later, and only the load
        // happens.
        if (args != null) {
            args.putString("ext_webView_from_url", url);
            args.putString("ext_webView_pageconfig", extJson);
        }
        load(url);
    }

    public void load(String url) {
        // Before the view exists, or for a null or empty url, nothing is loaded.
        if (webView != null && !TextUtils.isEmpty(url)) {
            // Anything starting with "http", "https" included, loads as given; "page/a" becomes
            // the base URL directly followed by "page/a", with no slash added.
            webView.loadUrl(url.startsWith("http") ? url : ApiConfig.getBaseUrl() + url);
        }
    }
}
