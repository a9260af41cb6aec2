/*
 * Each transformation receives the previous one's output bitmap.
 */
package com.bumptech.glide.load;

import android.graphics.Bitmap;

/**
 * Stand-in for the image loader's transformation type (shrunk name f): turns one Bitmap into
 * another. Only what this project calls.
 */
public interface f {
    Bitmap transform(Bitmap source);
}
