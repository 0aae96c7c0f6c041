/*
 * Runs one test that starts the main screen under Robolectric with native graphics on a 360x640dp
 * xhdpi screen. It waits until the goods list has rows, then draws the window's decor view into a
 * PNG file and prints where it went.
 */
package com.cyvefen.rebate;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvefen.rebate.activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (README): Robolectric starts the app from its manifest as a phone would
 * (RebateApplication, then the launcher MainActivity) against the backend stand-in, and the
 * screen is saved as target/screenshot.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // Must run before the activity is built, so the pages' first requests already go to the
        // local backend.
        TestSupport.startBackend();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView goods = activity.findViewById(R.id.goodsList);
        // Goods arrive on a worker thread, so waitFor keeps running the main looper until the
        // adapter reports a row; it fails after ten seconds.
        TestSupport.waitFor(() -> goods.getAdapter().getItemCount() > 0);
        // The pause lets work still running on other threads post to the main looper, and idle
        // then runs that work before the drawing.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size, so it covers the whole window.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and the target folder must already exist,
        // or FileOutputStream throws.
        File file = new File("target/screenshot.png").getAbsoluteFile();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file);
    }
}
