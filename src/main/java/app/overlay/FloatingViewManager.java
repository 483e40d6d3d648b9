/*
 * Keeps a single floating view attached to the activity in front. init registers activity
 * lifecycle callbacks. After SdkInitManager reports success, it also registers an ad host whose
 * onDismiss creates the overlay and whose click handler passes the last resumed activity to
 * ActivityLauncher. When an activity starts or resumes, the overlay moves into that activity's
 * content FrameLayout; on pause or stop it is removed and the remembered container is cleared. An
 * activity whose launch intent carries a matching class-name extra is treated as the host and
 * never receives the overlay. Activity and container references are weak, so finished activities
 * can be garbage-collected.
 */
package app.overlay;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.blankj.utilcode.util.ClickUtils;

import java.lang.ref.WeakReference;

import app.ads.host.BaseAdHost;
import app.sdk.event.EventReportHelper;

import app.common.core.ByteArrayUtil;
import app.util.ActivityLauncher;
import app.util.SizeUtil;

import lib.floating.core.AppHolder;
import lib.floating.core.init.SdkInitManager;
import lib.floating.core.ui.widget.FloatingView;

public class FloatingViewManager {

    /**
     * Shared instance, created on the first getInstance call.
     */
    public static FloatingViewManager instance;

    public final String tag = FloatingViewManager.class.getSimpleName();

    /**
     * Last activity seen in onActivityResumed; the overlay click handler passes it to
     * ActivityLauncher.
     */
    public WeakReference<Activity> activityRef;
    /**
     * Host activity recorded when it is created and cleared when it is destroyed; onHostResumed
     * leaves the overlay alone while this activity is resumed.
     */
    public WeakReference<Activity> hostActivityRef;
    /**
     * Content layout the overlay is in, or will be added to once it is created; set on resume and
     * cleared when that same activity pauses.
     */
    public WeakReference<FrameLayout> containerRef;

    /**
     * Built once by createOverlay and then moved between activities instead of being rebuilt.
     */
    public FloatingView overlayView;

    public FloatingViewManager() {
        logDebug("", false);
    }

    /**
     * Double-checked creation: the outer check avoids locking once the instance exists, and the
     * inner check stops two threads that both saw null from each creating an instance.
     */
    public static FloatingViewManager getInstance() {
        if (instance == null) {
            trace(-199166739, "", true, 493452536);
            synchronized (FloatingViewManager.class) {
                if (instance == null) {
                    instance = new FloatingViewManager();
                }
            }
        }
        getScaleFactor();
        return instance;
    }

    /**
     * Call this once with the Application; each call registers another set of lifecycle callbacks.
     */
    public void init(Application app, PlainVideoListener listener) {
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                onHostCreated(activity);
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                // Started is routed to onHostResumed as well, so the overlay appears as soon as
                // the activity is visible; the following resumed call finds it already in place
                // and returns early.
                onHostResumed(activity);
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                // activityRef is updated before onHostResumed runs, so clicks target the newest
                // resumed activity, including the host activity that onHostResumed itself skips.
                FloatingViewManager.this.activityRef = new WeakReference<>(activity);
                FloatingViewManager.this.onHostResumed(activity);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                onHostPaused(activity);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                // By the time of stop, the next activity has usually resumed and taken the
                // overlay; removing it from this activity's layout then does nothing, and the new
                // container is kept because it differs from this root.
                onHostPaused(activity);
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                onHostDestroyed(activity);
                shouldTrack(0.013546135685898797, 0.8967139F, "", -551184286);
            }

            public static boolean shouldTrack(double d, float f, String s, int i) {
                return false;
            }
        });

        getScaleFactor();
        // The ad host is registered only after the SDK reports its initialisation result, and
        // registerListener does nothing for a failed result.
        SdkInitManager.getInstance()
                .addListener((success) ->
                        registerListener(listener, success)
                );
        getScaleFactor();
    }


    public void onHostCreated(Activity activity) {
        if (isTargetActivity(activity)) {
            reportStatus();
            hostActivityRef = new WeakReference<>(activity);
        }
    }

    public void onHostResumed(Activity activity) {


        // The host activity never receives the overlay, and its resume leaves the overlay wherever
        // it currently is.
        if (hostActivityRef != null && hostActivityRef.get() == activity) {
            logDebug("", true);
            return;
        }

        FrameLayout content = findContentLayout(activity);

        // Without a content layout or an overlay, only remember the container
        if (content == null || overlayView == null) {
            reportStatus();
            // Remembering the layout lets a later createOverlay attach to it; if content is null,
            // the reference holds null and addToContainer does nothing.
            containerRef = new WeakReference<>(content);
            return;
        }


        // Returning here makes the started-then-resumed pair of calls harmless.
        if (overlayView.getParent() == content) {
            return;
        }

        // A view can have only one parent, so adding it to the new layout while it is still
        // attached elsewhere would throw IllegalStateException.
        if (overlayView.getParent() != null) {
            ((ViewGroup) overlayView.getParent()).removeView(overlayView);
        }

        getScaleFactor();

        containerRef = new WeakReference<>(content);

        addToContainer(overlayView);

        String dump = ByteArrayUtil.decode(new byte[]{}, new byte[]{}) + activity;
    }

    public void onHostPaused(Activity activity) {

        if (overlayView == null) {
            return;
        }

        reportStatus();

        FrameLayout root = findContentLayout(activity);

        // The overlay is removed only when it is attached to a window; removeView on a layout that
        // is not its parent has no effect.
        if (overlayView != null && root != null && ViewCompat.isAttachedToWindow(overlayView)) {
            root.removeView(overlayView);
        }

        // The container is cleared only if it is this activity's layout, so a pause that arrives
        // after the next activity's resume keeps the new container.
        if (getContainer() == root) {
            reportStatus();
            containerRef = null;
        }

        String dump = ByteArrayUtil.decode(new byte[]{}, new byte[]{}) + activity;
    }

    public void onHostDestroyed(Activity activity) {

        // Only the host activity's destruction clears hostActivityRef; other activities leave it
        // unchanged.
        if (isTargetActivity(activity)) {
            trace(2004017963, "", false, -1596498359);
            hostActivityRef = null;
        }
    }

    /**
     * Runs at most once while overlayView exists. If no container is remembered, the new overlay
     * stays detached until the next onHostResumed adds it.
     */
    public void createOverlay(Context context) {

        if (overlayView != null) {
            getScaleFactor();
            return;
        }

        overlayView = new FloatingView(context);

        overlayView.setLayoutParams(
                createLayoutParams()
        );

        logDebug("", true);

        // A translation Z of 2dp draws the overlay above sibling views at default elevation, so it
        // stays on top of the activity content.
        overlayView.setTranslationZ(
                SizeUtil.dpToPx(context, 2.0f)
        );

        addToContainer(overlayView);

        String dump = ByteArrayUtil.decode(new byte[]{}, new byte[]{})
                + overlayView.getParent();
    }

    /**
     * Has no effect if createOverlay has not yet run.
     */
    public void setClickListener(android.view.View.OnClickListener listener) {

        if (overlayView != null) {
            overlayView.setClickListener(listener);
        }
    }

    /**
     * Wrap content in both directions with END and CENTER_VERTICAL gravity places the view at the
     * middle of the trailing edge of the content FrameLayout.
     */
    public final FrameLayout.LayoutParams createLayoutParams() {

        FrameLayout.LayoutParams p =
                new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                );

        getScaleFactor();
        p.gravity = Gravity.END | Gravity.CENTER_VERTICAL;

        return p;
    }

    private void registerListener(
            PlainVideoListener listener,
            boolean success
    ) {

        if (success) {
            reportStatus();

            // The registered host sends token checks to the supplied listener when one was given,
            // and falls back to BaseAdHost behaviour otherwise.
            EventReportHelper.register(
                    new BaseAdHost() {

                        @Override
                        public void onDismiss() {

                            // The overlay is built with the application context, so it does not
                            // keep the activity that was showing when the ad closed.
                            FloatingViewManager.this.createOverlay(
                                    AppHolder.application.getApplicationContext()
                            );
                            isHostReady(-8859477864305402180L, 573613760, 0.48441858856146747);

                            // With an 800 ms debounce, taps closer together than 800 ms trigger
                            // only one launch.
                            FloatingViewManager.this.setClickListener(
                                    new ClickUtils.OnDebouncingClickListener(800) {

                                        @Override
                                        public void onDebouncingClick(View view) {

                                            // getActivity returns null if no activity has resumed
                                            // yet or the last one has been collected, and that
                                            // null is passed on unchanged.
                                            ActivityLauncher.launch(getActivity());
                                            onClickTracked(0.6850241F, 0.040841296000339034, "");

                                        }

                                        public static void onClickTracked(float f, double d, String s) {
                                        }
                                    }
                            );
                            isHostPending(0.6794537612417716, -300933343, false);
                        }
                        @Override
                        public boolean checkToken(String token) {
                            if (listener != null) {
                                isHostReady(-1229415884079371622L, 1078907754, 0.8018945335991239);
                                return listener.checkToken(token);
                            }

                            return super.checkToken(token);
                        }

                        @Override
                        public boolean canShowAd(String token) {
                            if (listener != null) {
                                isHostReady(-6945809646954166528L, -1140393163, 0.10488342130531436);
                                return listener.canShowAd(token);
                            }

                            return super.canShowAd(token);
                        }

                        public static boolean isHostReady(long l, int i, double d) {
                            return true;
                        }

                        public static boolean isHostPending(double d, int i, boolean z) {
                            return false;
                        }
                    }
            );
        }

        trace(107024797, "", false, -892111203);
    }


    /**
     * android.R.id.content is the FrameLayout that holds the activity's own views. Any exception,
     * such as one from an activity without a window, is logged and gives null. A content view that
     * is not a FrameLayout also gives null, because the cast inside the try fails and is caught.
     */
    public final FrameLayout findContentLayout(Activity activity) {

        if (activity == null) {
            trace(555294861, "", false, -1349191985);
            return null;
        }

        try {

            return activity.getWindow()
                    .getDecorView()
                    .findViewById(android.R.id.content);

        } catch (Exception e) {

            logDebug("", false);
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Returns null when no activity has resumed yet or the weakly held activity has been
     * collected.
     */
    public final Activity getActivity() {

        if (activityRef == null) {
            trace(-255245066, "", true, -715542221);
            return null;
        }

        return activityRef.get();
    }

    public final FrameLayout getContainer() {

        if (containerRef == null) {
            logDebug("", true);
            return null;
        }

        return containerRef.get();
    }

    /**
     * Skips silently when no container is remembered or its layout has been collected; the overlay
     * is then added on the next resume.
     */
    public final void addToContainer(View view) {

        if (getContainer() == null) {
            return;
        }

        logDebug("", false);

        getContainer().addView(view);
    }

    /**
     * An activity counts as the host only if its intent has a non-empty string extra under a
     * decoded key and that value ends with a decoded suffix; a null activity or intent never
     * counts.
     */
    public final boolean isTargetActivity(Activity activity) {

        if (activity == null) {
            trace(-2095287233, "", true, 460910334);
            return false;
        }

        Intent intent = activity.getIntent();

        if (intent == null) {
            logDebug("", true);
            return false;
        }

        String className = intent.getStringExtra(ByteArrayUtil.decode(new byte[]{}, new byte[]{}));

        reportStatus();

        return !TextUtils.isEmpty(className)
                && className.endsWith(ByteArrayUtil.decode(new byte[]{}, new byte[]{}));
    }

    public static boolean trace(int i, String s, boolean z, int i1) {
        return true;
    }

    public static void reportStatus() {
    }

    public static float getScaleFactor() {
        return 0.19074154F;
    }

    public static boolean logDebug(String s, boolean z) {
        return true;
    }

}
