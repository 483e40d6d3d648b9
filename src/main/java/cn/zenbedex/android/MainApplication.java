/*
 * Starts the app process: sets the shared context, storage, crypto provider and statistics loader,
 * then maps tab config names to module classes and starts the floating view and the SDK. The order
 * matters because later steps read what earlier ones set, and TabHostActivity later builds its
 * tabs from the map filled here.
 */
package cn.zenbedex.android;

import android.app.Application;

import com.tencent.mmkv.MMKV;

import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

import app.core.SdkInitHelper;
import app.loader.impl.StatisticsLoaderImpl;
import app.overlay.FloatingViewManager;
import app.overlay.PlainVideoListener;
import app.review.module.CheckeredModule;
import app.review.module.ExerciseModule;
import app.review.module.HealthDetailModule;
import app.review.module.HealthModule;
import app.review.module.OneWeekStatisticsModule;
import app.review.module.TimerListModule;
import app.review.module.WalkStatisticsModule;
import app.review.module.WebModule;
import app.webmodule.WebFragmentModule;
import host.app.base.AppHolder;
import vch.qqf.common.QfqStatistics;
import vch.qqf.common.module.IQfqModule;
import ui.fragment.modules.AboutUsModule;
import ui.fragment.modules.CameraZoomModule;
import ui.fragment.modules.FontZoomModule;
import ui.fragment.modules.HabitModule;
import ui.fragment.modules.SettingModule;
import ui.fragment.modules.SlewingModule;
import ui.fragment.modules.UserCenterModule;
import ui.fragment.modules.WeightModule;

public class MainApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first: ApiConfig.getBaseUrl reads AppHolder.context, so any URL lookup before this
        // line would fail.
        AppHolder.context = this;
        lib.floating.core.AppHolder.application = this;
        // MMKV must be initialized before any MMKV instance is opened.
        MMKV.initialize(this);
        // Sm4Cipher asks the "BC" provider for SM4, which only the full BouncyCastle has.
        Security.removeProvider(BouncyCastleProvider.PROVIDER_NAME);
        // Adding alone does nothing when a provider named "BC" is already installed, so the old
        // one is removed first; the new one goes to the end of the provider list.
        Security.addProvider(new BouncyCastleProvider());
        QfqStatistics.statisticsLoader = new StatisticsLoaderImpl();
        // Must run before any TabHostActivity is created, since it skips config names missing from
        // the map.
        registerModules();
        FloatingViewManager.getInstance().init(this, new PlainVideoListener());
        // Runs last, after the context, storage, provider and statistics loader above are set.
        SdkInitHelper.initSdk(this);
    }

    /** The module classes under the config names they handle (the names of assets/tabs.json). */
    public static void registerModules() {
        // These four names, including the non-v2 music name, open HealthModule; the next four,
        // including "native_health_music_v2", open HealthDetailModule.
        for (String name : new String[]{"native_health_summary_v2", "native_health_trend_v2",
                "native_health_medal_v2", "native_health_music"}) {
            IQfqModule.moduleMap.put(name, HealthModule.class);
        }
        for (String name : new String[]{"native_health_summary", "native_health_trend",
                "native_health_medal", "native_health_music_v2"}) {
            IQfqModule.moduleMap.put(name, HealthDetailModule.class);
        }
        IQfqModule.moduleMap.put("native_exercise", ExerciseModule.class);
        IQfqModule.moduleMap.put("native_walk_statistics", WalkStatisticsModule.class);
        IQfqModule.moduleMap.put("native_one_week_statistics", OneWeekStatisticsModule.class);
        IQfqModule.moduleMap.put("native_timer_list", TimerListModule.class);
        IQfqModule.moduleMap.put("native_checkered", CheckeredModule.class);
        IQfqModule.moduleMap.put("native_habit", HabitModule.class);
        IQfqModule.moduleMap.put("native_weight", WeightModule.class);
        IQfqModule.moduleMap.put("native_slewing", SlewingModule.class);
        IQfqModule.moduleMap.put("native_camera_zoom", CameraZoomModule.class);
        IQfqModule.moduleMap.put("native_font_zoom", FontZoomModule.class);
        // "web" and "game_web" are served by different module classes.
        IQfqModule.moduleMap.put("web", WebModule.class);
        IQfqModule.moduleMap.put("game_web", WebFragmentModule.class);
        IQfqModule.moduleMap.put("native_user_center", UserCenterModule.class);
        IQfqModule.moduleMap.put("native_setting", SettingModule.class);
        IQfqModule.moduleMap.put("native_about_us", AboutUsModule.class);
    }
}
