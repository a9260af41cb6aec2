/*
 * Copies the image into a new bitmap of the same size through a bitmap shader, painting only
 * inside a rounded rectangle. The head row's banner shows the effect: the corner pixel is
 * transparent and the centre opaque.
 */
package com.sports.tryfits.common.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.f;

/**
 * Rounds an image's corners by a radius in pixels; the corners outside it become transparent.
 */
public class RoundCornerTransform implements f {
    private final int radius;

    public RoundCornerTransform(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // A new ARGB_8888 bitmap starts fully transparent, so whatever drawRoundRect leaves out
        // stays clear. The source is neither changed nor recycled here.
        Bitmap result = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP only acts outside the source; the rectangle matches the source exactly, so the
        // image is painted pixel for pixel.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The same radius is used for x and y, so a radius of 0 gives square corners and a plain
        // copy.
        new Canvas(result).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return result;
    }
}
