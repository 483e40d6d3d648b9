/*
 * Ad host whose onDismiss does nothing and which otherwise keeps BaseAdHost behaviour;
 * FloatingViewManager asks it for token and show checks.
 */
package app.overlay;

import app.ads.host.BaseAdHost;

public class PlainVideoListener extends BaseAdHost {

    @Override
    public void onDismiss() {
    }
}
