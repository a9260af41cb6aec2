/*
 * Reads the page JSON as UTF-8 and starts HomeVipActivity with it, exactly as the tests do. It
 * then draws the decor view into a bitmap and writes it to target/screen.png. Finally it walks the
 * RecyclerView's attached children and prints each row's visible texts, joined by " | ". The
 * Robolectric qualifiers fix a 412 by 915 dp screen at xhdpi, so output is the same on any
 * machine.
 */
package com.lormevio.sports.fitness;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lormevio.sports.fitness.activity.HomeVipActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * The start command (README): runs the launcher Activity in Robolectric with the page JSON in the
 * file that the property "page" names, at a phone's size, writes target/screen.png and prints the
 * texts of the rows on screen. Not a test: run only by name.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w412dp-h915dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // A relative path resolves against the working directory; without -Dpage the command reads
        // example-page.json there.
        String json = new String(Files.readAllBytes(Paths.get(System.getProperty("page", "example-page.json"))), StandardCharsets.UTF_8);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeVipActivity.class)
                .putExtra(HomeVipActivity.EXTRA_PAGE_JSON, json);
        // setup() runs create, start and resume and makes the Activity visible, so the views have
        // sizes before the draw below.
        HomeVipActivity activity = Robolectric.buildActivity(HomeVipActivity.class, intent).setup().get();

        View screen = activity.getWindow().getDecorView();
        // At xhdpi, density 2, the 412 by 915 dp window gives a bitmap of about 824 by 1830
        // pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        RecyclerView list = Views.list(activity);
        // Only rows the RecyclerView has laid out are counted, so rows below the screen height are
        // not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            System.out.println("row " + i + ": " + String.join(" | ", Views.texts(list.getChildAt(i))));
        }
        System.out.println("screen: target/screen.png");
    }
}
