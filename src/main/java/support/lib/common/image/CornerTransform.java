/*
 * A Glide transformation that converts the dp radius to pixels once, at construction, and rounds
 * every bitmap's corners by that pixel radius, ignoring the requested output size. equals,
 * hashCode and the disk-cache key all depend on that pixel radius, so Glide treats two instances
 * with the same radius as one transformation and reuses their cached results.
 */
package support.lib.common.image;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

import lib.core.common.util.DisplayUtil;

/** Rounds an image's corners by a radius in dp. */
public class CornerTransform extends BitmapTransformation {
    private static final String ID = CornerTransform.class.getName();

    private final int radius;

    public CornerTransform(Context context, int cornerRadius) {
        radius = DisplayUtil.dp2px(context, cornerRadius);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CornerTransform && ((CornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // This key must change whenever the output changes; otherwise stale cached bitmaps are
        // served.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }
}
