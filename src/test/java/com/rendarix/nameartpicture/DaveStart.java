/*
 * Renders the real launch screen to a PNG. The activity is fully started, then the main looper is
 * drained fifty times with 100 ms pauses, about five seconds, so work posted from background loads
 * can land before the decor view is drawn.
 */
package com.rendarix.nameartpicture;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.rendarix.nameartpicture.Adler.Dave;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start (README): opens Dave under Robolectric, lets the pictures come in from the stub server
 * and draws the screen into target/dave.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DaveStart {

    @Test
    public void start() throws Exception {
        Dave dave = Robolectric.buildActivity(Dave.class).setup().get();
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        View screen = dave.getWindow().getDecorView();
        // Needs a laid-out window, because createBitmap rejects a zero width or height; setup()
        // runs layout.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // Quality 100 has no effect here, because PNG is lossless.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/dave.png"));
    }
}
