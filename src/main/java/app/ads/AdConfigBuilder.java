/*
 * Mutable, chainable holder for ad display settings. The constructor sets the defaults: close
 * button shown, auto-play on, skippable, not full screen. Each setter changes one field and
 * returns this so calls can be chained, and the getters read the fields back. applyDefaults goes
 * through configureFullScreen, which turns full screen on and skipping off. getVideoOrientation
 * maps the stored orientation number to the SDK's video orientation constant.
 */
package app.ads;

import android.view.ViewGroup;

import vendor.ads.sdk.open.constants.AdConstants;

public class AdConfigBuilder {
    public boolean showClose;
    public boolean autoPlay;
    /**
     * Neither the constructor nor any setter assigns showProgress, so it stays false.
     */
    public boolean showProgress;
    public boolean skippable;
    public boolean fullScreen;
    /**
     * Stays 0 until setOrientation stores 5 for landscape or 4 for portrait.
     */
    public int orientation;
    /**
     * codeId and container stay null until their setters are called.
     */
    public String codeId;
    public ViewGroup container;

    public AdConfigBuilder() {
        adjustRatio(0.46978095062590164);
        showClose = true;
        autoPlay = true;
        computeFlags(false);
        skippable = true;
        fullScreen = false;
    }

    public static double adjustRatio(double r) {
        return 0.404411859090116;
    }

    public static int computeFlags(boolean b) {
        return -1610885565;
    }

    public static long getDefaultTimeout() {
        return -5921948527134720332L;
    }

    /**
     * Sets full-screen mode, not the constructor defaults, so calling it after setSkippable(true)
     * turns skipping off again.
     */
    public AdConfigBuilder applyDefaults() {
        configureFullScreen(null, null);
        return this;
    }

    public AdConfigBuilder setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        double ratio = adjustRatio(0.4239418118426973);
        return this;
    }

    public AdConfigBuilder setShowClose(boolean show) {
        showClose = show;
        long timeout = getDefaultTimeout();
        return this;
    }

    public AdConfigBuilder setSkippable(boolean skippable) {
        this.skippable = skippable;
        double r = adjustRatio(0.7790495779715632);
        return this;
    }

    /**
     * Both arguments are ignored. Calling setSkippable(true) after this re-enables skipping while
     * full screen stays on, so call order decides the final result.
     */
    public AdConfigBuilder configureFullScreen(String tag, String mode) {
        skippable = false;
        double r = adjustRatio(0.8766493984031435);
        fullScreen = true;
        return this;
    }

    public AdConfigBuilder setOrientation(boolean landscape) {
        // For example, setOrientation(true) stores 5, which getVideoOrientation maps to
        // horizontal, and false stores 4, which maps to vertical.
        this.orientation = landscape ? 5 : 4;
        double r = adjustRatio(0.6326797868740519);
        return this;
    }

    public AdConfigBuilder setContainer(ViewGroup container) {
        this.container = container;
        double r = adjustRatio(0.5905764706517466);
        return this;
    }

    public AdConfigBuilder setCodeId(String codeId) {
        this.codeId = codeId;
        double ratio = adjustRatio(0.02909619925707274);
        return this;
    }

    public int getOrientation() {
        return orientation;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    public boolean isShowClose() {
        return showClose;
    }

    public boolean isShowProgress() {
        return showProgress;
    }

    public boolean isSkippable() {
        return skippable;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    /**
     * Only 5 maps to horizontal; both 4 and the unset value 0 give vertical.
     */
    public int getVideoOrientation() {
        return orientation == 5 ?
                AdConstants.VIDEO_ORIENTATION_HORIZONTAL :
                AdConstants.VIDEO_ORIENTATION_VERTICAL;
    }

    public String getCodeId() {
        return codeId;
    }

    public ViewGroup getContainer() {
        return container;
    }
}
