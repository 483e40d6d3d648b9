/*
 * A base dialog that inflates a given layout and wires a close view and positive and negative
 * buttons, looked up by resource name, to a listener. The views are found in onCreate, which runs
 * on the first show, so the button fields stay null until then. show refuses to open twice or on a
 * finishing Activity. Each button click can dismiss before calling the listener.
 */
package ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import vch.qqf.common.utils.QfqFunctionUtil;
import vch.qqf.common.utils.QfqResourceUtil;
import vch.qqf.common_library.R;

/**
 * Dialog
 */
public class BaseDialog extends Dialog {
    public final int layoutRes;
    public TextView positiveButton;
    public TextView negativeButton;
    /**
     * When true, which the two shorter constructors default to, either button dismisses the dialog
     * before the listener runs.
     */
    public boolean dismissOnClick;
    public DialogActionListener actionListener;

    public BaseDialog(Context context, @LayoutRes int layoutRes) {
        this(context, R.style.QfqDialogTranslucentTheme, layoutRes, true);
    }

    public BaseDialog(Context context, @LayoutRes int layoutRes, boolean dismissOnClick) {
        this(context, R.style.QfqDialogTranslucentTheme, layoutRes, dismissOnClick);
    }

    public BaseDialog(Context context, int themeResId, @LayoutRes int layoutRes, boolean dismissOnClick) {
        super(context, themeResId);
        this.layoutRes = layoutRes;
        this.dismissOnClick = dismissOnClick;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(layoutRes);

        // 关闭
        View closeView = findViewById(QfqResourceUtil.getId(getContext(), "iv_close"));
        QfqFunctionUtil.setClickEvent(closeView, this::dismiss);

        // 确认
        positiveButton = findViewById(QfqResourceUtil.getId(getContext(), "btn_positive"));
        // 取消
        negativeButton = findViewById(QfqResourceUtil.getId(getContext(), "btn_negative"));
        QfqFunctionUtil.setClickEvent(positiveButton, this::handlePositiveClick);
        QfqFunctionUtil.setClickEvent(negativeButton, this::handleNegativeClick);

    }

    @Override
    public void show() {
        if (isShowing()) {
            return;
        }
        // Dialog(context, theme) wraps the context in a ContextThemeWrapper, so an Activity given
        // is its base context. Showing a window on a finishing or destroyed Activity throws, so the
        // show is skipped instead.
        if (getContext() instanceof ContextThemeWrapper
                && ((ContextThemeWrapper) getContext()).getBaseContext() instanceof Activity) {
            Activity activity = (Activity) ((ContextThemeWrapper) getContext()).getBaseContext();
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }
        }
        super.show();
    }

    /**
     * ============ 对外方法 ============
     */
    @Nullable
    public Activity getActivity() {
        Activity activity = null;
        try {
            Context context = getContext();
            // A wrapper whose base context is not an Activity, or a plain non-Activity context,
            // makes the cast throw; the exception is caught and null is returned.
            activity = (context instanceof ContextThemeWrapper) ? (Activity) ((ContextThemeWrapper) context).getBaseContext() : (Activity) context;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }

    public BaseDialog setActionListener(DialogActionListener listener) {
        actionListener = listener;
        return this;
    }

    /**
     * ============ 事件处理 ============
     */
    private void handlePositiveClick() {
        // Dismissal comes before the listener call, so the listener sees the dialog already
        // closed.
        if (dismissOnClick) {
            dismiss();
        }
        if (actionListener != null) {
            actionListener.onPositiveClick(positiveButton);
        }
    }

    private void handleNegativeClick() {
        if (dismissOnClick) {
            dismiss();
        }
        if (actionListener != null) {
            actionListener.onNegativeClick(negativeButton);
        }
    }

    public interface DialogActionListener {

        void onPositiveClick(View view);

        /**
         * The default no-op lets the listener be written as a lambda with only the positive
         * action.
         */
        default void onNegativeClick(View view) {
        }
    }

}
