/*
 * Shows a dialog built from the bind-WeChat-tips layout; showTips creates one over the given
 * activity and shows it in a single call.
 */
package vch.qqf.common_library.reward;

import android.app.Activity;
import android.content.Context;

import ui.dialog.BaseDialog;
import vch.qqf.common_library.R;

/**
 * Tells the user to bind WeChat before withdrawing.
 */
public class QfqBindWechatTipsDialog extends BaseDialog {

    public QfqBindWechatTipsDialog(Context context) {
        super(context, R.layout.dialog_bind_wechat_tips);
    }

    public static void showTips(Activity activity) {
        new QfqBindWechatTipsDialog(activity).show();
    }
}
