/*
 * Renders the app's first screen to an image without a device. The activity is chosen from the
 * manifest's launch intent rather than named here, and native graphics mode lets drawing produce
 * real pixels.
 */
package com.jalronor;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The app's start, not a test (mvn -B test -Dtest=Start): after the manifest's Application, starts
 * the launch intent's activity and writes a PNG of its window to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Looking the class up by name follows the manifest without editing this file; asSubclass
        // throws ClassCastException if the class is not an Activity.
        Class<?> launcher = Class.forName(launch.getComponent().getClassName());
        View window = Robolectric.buildActivity(launcher.asSubclass(Activity.class), launch)
                .setup().get().getWindow().getDecorView();
        // The decor view has been laid out by setup(); a zero width or height would make
        // createBitmap throw IllegalArgumentException.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        // The path is relative to the working directory, and the target folder must already exist.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            screen.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen written to target/start.png");
    }
}
