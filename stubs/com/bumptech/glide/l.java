/*
 * Each c() call starts an empty request, and the chained setters only store values; a(ImageView)
 * has to come last because it reads those values to load the image.
 */
package com.bumptech.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.load.f;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Stand-in for the image loader's request (shrunk name l), with only the members this project
 * calls. {@link #a(ImageView)} shows the placeholder, then reads the image that the URL names (a
 * file: URL or a server on this machine), decodes it, applies the transformations in order and
 * shows the result; where it can't be read the placeholder stays. It loads at once, on the
 * calling thread, and caches nothing. g() and d() are options that it does not model.
 */
public class l {
    private String url;
    private int placeholder;
    private f[] transformations = new f[0];

    public static l c(Context context) {
        return new l();
    }

    public l a(String url) {
        this.url = url;
        return this;
    }

    public l d(int placeholder) {
        this.placeholder = placeholder;
        return this;
    }

    public l a(f[] transformations) {
        this.transformations = transformations;
        return this;
    }

    public l g() {
        return this;
    }

    public l d() {
        return this;
    }

    public void a(ImageView view) {
        if (placeholder != 0) {
            view.setImageResource(placeholder);
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        try (InputStream in = new URL(url).openStream()) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                return;
            }
            for (f transformation : transformations) {
                bitmap = transformation.transform(bitmap);
            }
            view.setImageBitmap(bitmap);
        } catch (IOException e) {
            Log.w("l", "cannot read " + url, e);
        }
    }
}
