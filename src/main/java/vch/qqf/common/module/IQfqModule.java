package vch.qqf.common.module;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import vch.qqf.common.dto.QfqModuleConfig;

/**
 * A module (tab) that gives a Fragment made from its config. moduleMap holds the module classes
 * under the config names they handle; each is made with newInstance, then init.
 */
public interface IQfqModule {

    /**
     * Interface fields are public static final, so this one HashMap is shared by everyone and has
     * no locking.
     */
    Map<String, Class<? extends IQfqModule>> moduleMap = new HashMap<>();

    void init(Context context, QfqModuleConfig config);

    Fragment getFragment();

    QfqModuleConfig getConfig();
}
