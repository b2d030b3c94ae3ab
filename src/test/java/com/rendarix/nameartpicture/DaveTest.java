/*
 * Checks the launch screen against the app's resources: two fonts and three other apps in order,
 * the default download address, and store links opened from both an icon and a label. It also
 * checks that a stored address wins over the default and that Samlex caps its count at ten.
 */
package com.rendarix.nameartpicture;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rendarix.nameartpicture.Adler.Dave;
import com.rendarix.nameartpicture.Brookex.Bakhtiar.Baldwin;
import com.rendarix.nameartpicture.Eddielbert.Samlex;
import com.rendarix.nameartpicture.Lailkiee.Laqrrry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class DaveTest {

    /**
     * setup() runs create, start, resume and layout; idle then runs posted tasks so the
     * RecyclerView rows exist.
     */
    static Dave start() {
        Dave dave = Robolectric.buildActivity(Dave.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return dave;
    }

    /**
     * Finds the row by child index, which matches the adapter position only while the list is
     * unscrolled.
     */
    static String text(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void opensWithFontsAndOtherApps() {
        Dave dave = start();
        // The fonts list is the first child of RL_main because Bartfda returns the RecyclerView as
        // its whole view.
        RecyclerView fonts = (RecyclerView) ((ViewGroup) dave.findViewById(R.id.RL_main)).getChildAt(0);
        assertEquals(2, fonts.getChildCount());
        assertEquals("Neon123", text(fonts, 0, R.id.fontName));
        assertEquals("Fire123", text(fonts, 1, R.id.fontName));
        assertEquals("http://localhost:8000/", new Laqrrry(dave).getDownloadURL());

        RecyclerView apps = dave.findViewById(R.id.more_apps);
        assertEquals(3, apps.getChildCount());
        assertEquals("Photo Frames", text(apps, 0, R.id.text_vertival_image));
        assertEquals("Sticker Maker", text(apps, 2, R.id.text_vertival_image));
        // Row 0 is tapped on its icon and row 1 on its label, so both views must open the store
        // page.
        apps.getChildAt(0).findViewById(R.id.imageview).performClick();
        assertEquals("market://details?id=com.example.photoframes",
                shadowOf(dave).getNextStartedActivity().getDataString());
        apps.getChildAt(1).findViewById(R.id.text_vertival_image).performClick();
        assertEquals("market://details?id=com.example.neontext",
                shadowOf(dave).getNextStartedActivity().getDataString());
    }

    @Test
    public void storedDownloadUrlIsKept() {
        // Written before start(), so onCreate finds a non-empty value and keeps it.
        new Laqrrry(RuntimeEnvironment.getApplication()).setDownloadURL("http://fonts.test/");
        assertEquals("http://fonts.test/", new Laqrrry(start()).getDownloadURL());
    }

    @Test
    public void stripShowsAtMostTenApps() {
        ArrayList<Baldwin> apps = new ArrayList<>();
        // Eleven apps, one more than the cap, so a count of 10 shows the limit and not the list
        // size.
        for (int i = 0; i < 11; i++) {
            apps.add(new Baldwin("App " + i, "com.example.app" + i, "app.png"));
        }
        assertEquals(10, new Samlex(apps, start()).getItemCount());
    }
}
