package com.anythink.core.api;

/**
 * Stand-in for the AnyThink (TopOn) ad SDK's ATAdStatusInfo, which is not served.
 */
public class ATAdStatusInfo {
    public final boolean ready;

    public ATAdStatusInfo(boolean ready) {
        this.ready = ready;
    }

    public boolean isReady() {
        return ready;
    }
}
