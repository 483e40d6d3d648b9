/*
 * Wraps a PopupWindow around an inflated layout and shows or hides it at a position in an anchor
 * view's window. The window is built once in the constructor. show and dismiss do nothing when it
 * is already in the requested state.
 */
package ui.dialog;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.lang.ref.WeakReference;

/**
 * 弹窗辅助类
 *
 */
public class PopupHelper implements ValueAnimator.AnimatorUpdateListener {
    
    public View contentView;
    public final PopupWindow popupWindow;
    public final WeakReference<Context> contextRef;
    
    public PopupHelper(Context context, int width, int contentViewRes) {
        this(context, width, ViewGroup.LayoutParams.WRAP_CONTENT, contentViewRes);
    }
    
    public PopupHelper(Context context, int width, int height, int contentViewRes) {
        // The context is held weakly, so getContext returns null once it has been collected.
        contextRef = new WeakReference<>(context);
        // Inflated without a parent, so the window size comes from the width and height passed
        // here rather than from the layout's root parameters.
        contentView = LayoutInflater.from(context).inflate(contentViewRes, null);
        popupWindow = new PopupWindow(contentView, width, height);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {

    }

    public Context getContext() {
        if (contextRef != null) {
            return contextRef.get();
        }
        return null;
    }
    
    public PopupWindow getPopupWindow() {
        return popupWindow;
    }
    
    public void show(View view, int x, int y) {
        if (popupWindow == null) {
            return;
        }
        
        if (popupWindow.isShowing()) {
            return;
        }

        // The background is cleared before every show, replacing any background set through
        // getPopupWindow.
        popupWindow.setBackgroundDrawable(null);
        // x and y are offsets from the top centre of the view's window.
        popupWindow.showAtLocation(view, Gravity.TOP | Gravity.CENTER_HORIZONTAL, x, y);
    }
    
    public void dismiss() {
        if (popupWindow == null) {
            return;
        }

        if (!popupWindow.isShowing()) {
            return;
        }

        popupWindow.dismiss();
    }
}
