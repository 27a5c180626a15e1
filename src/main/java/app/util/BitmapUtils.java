package app.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

/**
 * Decodes drawables down-sampled to about the size asked for, and small bitmap helpers.
 */
public final class BitmapUtils {

    /**
     * A requested width or height of 0 or less (an unlaid view) means no down-sampling.
     */
    public static Bitmap decodeSampledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeResource(res, resId, options);
        int sample = 1;
        if (reqWidth > 0 && reqHeight > 0) {
            // Doubles while one more halving still meets both requests: 4000x3000 for 500x500
            // gives 4 (1000x750), since 8 would give 500x375, short in height.
            while (options.outWidth / (sample * 2) >= reqWidth && options.outHeight / (sample * 2) >= reqHeight) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        // Always a power of two, which the decoder applies exactly.
        options.inSampleSize = sample;
        return BitmapFactory.decodeResource(res, resId, options);
    }

    /**
     * Same as decodeSampledBitmap.
     */
    public static Bitmap decodeScaledBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(res, resId, reqWidth, reqHeight);
    }

    /**
     * Same as decodeSampledBitmap.
     */
    public static Bitmap decodeBitmap(Resources res, int resId, int reqWidth, int reqHeight) {
        return decodeSampledBitmap(res, resId, reqWidth, reqHeight);
    }

    /**
     * A new mutable size x size bitmap with the source drawn scaled into it.
     */
    public static Bitmap resize(Bitmap src, int size) {
        Bitmap out = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        // The aspect ratio is not kept: a non-square source is stretched to the square.
        new Canvas(out).drawBitmap(Bitmap.createScaledBitmap(src, size, size, true), 0f, 0f, null);
        return out;
    }

    /**
     * A new mutable bitmap of the source's size with the source clipped to rounded corners.
     */
    public static Bitmap roundCorners(Bitmap src, int radiusPx) {
        Bitmap out = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Path clip = new Path();
        clip.addRoundRect(new RectF(0, 0, src.getWidth(), src.getHeight()), radiusPx, radiusPx, Path.Direction.CW);
        // The clip must be set before drawing; only what is drawn after it is clipped.
        canvas.clipPath(clip);
        canvas.drawBitmap(src, 0f, 0f, new Paint(Paint.ANTI_ALIAS_FLAG));
        return out;
    }

    /**
     * Frees decoded bitmaps that nothing holds any more.
     */
    public static void release() {
        // These only request a collection; the runtime may run it later or not at all.
        System.runFinalization();
        Runtime.getRuntime().gc();
        System.gc();
    }

    public static void prepare() {
        release();
    }

    public static void reset() {
        release();
    }

    public static void clear() {
        release();
    }
}
