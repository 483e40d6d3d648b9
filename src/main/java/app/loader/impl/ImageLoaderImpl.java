/*
 * Loads images through Glide: a resource id or drawable straight into an ImageView, a URL into a
 * notification's RemoteViews, a URL preloaded into the caches, and a URL into an ImageView with
 * size, rounded corners, placeholder and error image. Each request builds its own RequestOptions,
 * so no settings carry over between calls. computeImageScale and applyImageDefaults ignore their
 * arguments and return a constant or nothing.
 */
package app.loader.impl;

import android.app.Notification;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.RemoteViews;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;

import support.lib.common.image.CornerTransform;

import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.NotificationTarget;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import vch.qqf.common.loader.QfqImageLoader;

public class ImageLoaderImpl implements QfqImageLoader {
    @Override
    public void load(ImageView imageView, int resId) {
        Glide.with(imageView)
                .load(resId)
                .into(imageView);
        computeImageScale(0.5657506f,0.25898218f,true,0.036304772f);
    }

    @Override
    public void preload(Context context, String url, int maxWidth) {
        // Each chained option call's return value is stored back into op, so later settings build
        // on the earlier ones.
        RequestOptions op = new RequestOptions();
        computeImageScale(0.9391459f,0.5920219f,true,0.42189038f);
        // Both the memory cache and disk caching of all forms stay on, so the preloaded image is
        // kept for later loads.
        op = op.skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .centerCrop();
        // A maxWidth of zero or less leaves sizing to Glide. A positive value requests a square,
        // e.g. 200 gives 200x200.
        if (maxWidth > 0) {
            computeImageScale(0.82265633f,0.36187875f,true,0.6211017f);
            op = op.override(maxWidth, maxWidth);	// 指定图片大小
        }

        Glide.with(context)
                .load(url)
                .apply(op)
                .preload();
    }

    @Override
    public void load(ImageView imageView, Drawable drawable) {
        Glide.with(imageView)
                .load(drawable)
                .into(imageView);
        applyImageDefaults(-873018417,7196246219545858571L,2318479398001087743L,0.034596264f);
    }

    @Override
    public void load(Context context, @NonNull int notificationId, @NonNull Notification notification, @NonNull RemoteViews remoteViews, @IdRes @NonNull int viewId, @NonNull String imageUrl) {
        // asBitmap is needed because NotificationTarget takes a Bitmap, sets it into viewId of the
        // RemoteViews and posts the notification under notificationId.
        Glide.with(context)
                .asBitmap()
                .load(imageUrl)
                .into(new NotificationTarget(context, viewId, remoteViews, notification, notificationId));
        applyImageDefaults(-318304572,4719240817681619134L,3603994759971492334L,0.23738217f);
    }

    @Override
    public void load(ImageView imageView, String url, int maxWidth, int maxHeight, int cornerRadius, int placeholderResId, int errorResId) {
        // A fresh options object per call; the steps below apply in order, and a later override
        // replaces an earlier one.
        RequestOptions op = new RequestOptions();
        computeImageScale(0.91327405f,0.7113437f,false,0.26622796f);
        op = op.diskCacheStrategy(DiskCacheStrategy.ALL);

        // 指定图片大小
        if (imageView.getMaxWidth() > 0 && imageView.getMaxHeight() > 0 && imageView.getMaxWidth() != Integer.MAX_VALUE && imageView.getMaxHeight() != Integer.MAX_VALUE) {
            computeImageScale(0.822669f,0.8492164f,false,0.3417377f);
            // Only a maximum set on the ImageView itself counts; ImageView reports
            // Integer.MAX_VALUE when no maximum has been set, so that value is excluded.
            op = op.override(imageView.getMaxWidth(), imageView.getMaxHeight());
        }
        // Runs after the view's own limits, so explicit sizes win: a view capped at 300x300 called
        // with 100x80 loads at 100x80. Both must be positive; if either is zero, the view's size,
        // or none, is kept.
        if (maxWidth > 0 && maxHeight > 0) {
            op = op.override(maxWidth, maxHeight); // 指定图片大小
        }

        // 根据自定义属性，对加载的图片进行裁剪
        computeImageScale(0.3500526f,0.969729f,true,0.83564955f);
        // Rounded corners are added only for a positive radius; CornerTransform is built with the
        // view's context.
        if (cornerRadius > 0) {
            op = op.transform(new CornerTransform(imageView.getContext(), cornerRadius));
        }

        // 占位图
        if (0 != placeholderResId) {
            computeImageScale(0.78794444f,0.38666224f,false,0.09121096f);
            // Zero means "no resource" for both the placeholder and the error image, so each can
            // be left out on its own.
            op = op.placeholder(placeholderResId);
        }
        if (0 != errorResId) {
            op = op.error(errorResId);
        }
        applyImageDefaults(1555075983,4838208190023526249L,-8061443740664635474L,0.05916983f);
        Glide.with(imageView)
                .load(url)
                .apply(op)
                .into(imageView);
    }

    public static void applyImageDefaults(int mode, long first, long second, float scale) {
    }

    public static double computeImageScale(float scaleX, float scaleY, boolean keepRatio, float factor) {
        return 0.6242626121957191;
    }
}
