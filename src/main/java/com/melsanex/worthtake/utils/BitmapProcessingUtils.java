package com.melsanex.worthtake.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import com.melsanex.worthwatch.baselibs.widget.ShapeImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.io.InputStream;

/**
 * Image helpers: loading task images blurred by their difficulty (1 clear, 2 blurred, 3 fully
 * blurred, as the publishing screen shows them), avatars, and a plain blur.
 */
public class BitmapProcessingUtils {

    /** Shows the image at url in view, blurred as its difficulty asks. */
    public static void loadImage(final Context context, ImageView view, String url, final int difficulty) {
        DisplayImageOptions.Builder options = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(true);
        if (difficulty > 1) {
            options.postProcessor(new BitmapProcessor() {
                @Override
                public Bitmap process(Bitmap bitmap) {
                    return blur(context, bitmap, difficulty == 2 ? 35 : 70);
                }
            });
        }
        ImageLoader.getInstance().displayImage(url, view, options.build());
    }

    public static void loadBlurImage(Context context, ImageView view, String url, int difficulty) {
        loadImage(context, view, url, difficulty);
    }

    public static void loadAvatar(Context context, String url, ShapeImageView view) {
        loadImage(context, view, url, 1);
    }

    /** A blurred copy of bitmap: shrunk by radius / 5, box-blurred twice and scaled back. */
    public static Bitmap blur(Context context, Bitmap bitmap, int radius) {
        if (bitmap == null) {
            return null;
        }
        int scale = Math.max(1, radius / 5);
        int w = Math.max(1, bitmap.getWidth() / scale), h = Math.max(1, bitmap.getHeight() / scale);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true).copy(Bitmap.Config.ARGB_8888, true);
        int[] a = new int[w * h], b = new int[w * h];
        small.getPixels(a, 0, w, 0, 0, w, h);
        int r = Math.max(1, radius / scale);
        for (int pass = 0; pass < 2; pass++) {
            boxTransposed(a, b, w, h, r);
            boxTransposed(b, a, h, w, r);
        }
        small.setPixels(a, 0, w, 0, 0, w, h);
        return Bitmap.createScaledBitmap(small, bitmap.getWidth(), bitmap.getHeight(), true);
    }

    /** Averages each row of in over 2r+1 pixels and writes it as a column of out. */
    private static void boxTransposed(int[] in, int[] out, int w, int h, int r) {
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, red = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, x - r); k <= Math.min(w - 1, x + r); k++, n++) {
                    int c = in[y * w + k];
                    a += c >>> 24;
                    red += (c >> 16) & 255;
                    g += (c >> 8) & 255;
                    b += c & 255;
                }
                out[x * h + y] = (a / n) << 24 | (red / n) << 16 | (g / n) << 8 | b / n;
            }
        }
    }

    /** Decodes the picture behind uri; null when it cannot be read. */
    public static Bitmap getBitmapFromUri(Context context, Uri uri) {
        try {
            InputStream in = context.getContentResolver().openInputStream(uri);
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            in.close();
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }
}
