package app.ads.core.sdk.util;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

/**
 * A waiting tip shown while a reward video gets ready; hidden once the video shows.
 */
public class TipDialog extends Dialog {

    public TipDialog(Activity activity) {
        super(activity);
        setContentView(new ProgressBar(activity));
        // Back cannot close it, and so neither can an outside tap.
        setCancelable(false);
    }

    public void markShown() {
        // hide() keeps the dialog attached until it is dismissed.
        hide();
    }
}
