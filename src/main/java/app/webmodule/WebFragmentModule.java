/*
 * Creates a GameWebFragment whose arguments carry the configured URL and, when the ext config
 * serializes to non-empty JSON, that JSON as the page config.
 */
package app.webmodule;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import vch.qqf.common.module.QfqFragmentModule;
import vch.qqf.common.utils.QfqStringUtil;
import vch.qqf.z_common_character.web.GameWebFragment;

public class WebFragmentModule extends QfqFragmentModule {
    @Override
    public Fragment createFragment() {
        GameWebFragment fragment = new GameWebFragment();
        Bundle bundle = new Bundle();
        bundle.putString("ext_webView_from_url", config.getUrl());

        String extJson = QfqStringUtil.toJson(config.getExt());
        // A null or empty serialization leaves the page-config key out of the bundle.
        if (!TextUtils.isEmpty(extJson)) {
            bundle.putString("ext_webView_pageconfig", extJson);
        }
        fragment.setArguments(bundle);
        return fragment;
    }
}
