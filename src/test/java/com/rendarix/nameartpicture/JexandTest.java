/*
 * Drives the fonts list through the download flow with Robolectric's DownloadManager shadow. A tap
 * queues a font, only one request is enqueued at a time, and a completion broadcast makes the
 * adapter unpack the zip. The adapter then moves the preview aside, deletes the zip, drops the row
 * and starts the next queued font. The tests also cover repeat taps, fonts already unpacked and
 * failures; after each flow the receiver must be unregistered and no dialog left showing.
 */
package com.rendarix.nameartpicture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.rendarix.nameartpicture.Adler.Dave;
import com.rendarix.nameartpicture.Eddielbert.Jexand;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * At SDK 28, whose DownloadManager takes the app's public download folder. The tests play
 * DownloadManager's part: they put the stub server's zip where it downloads to (unless font is
 * null) and send the completion.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 28)
public class JexandTest {
    /**
     * JUnit creates a new instance per test, so these paths are set up again each time; fontBmp is
     * where unpacked fonts land.
     */
    File storage = Environment.getExternalStorageDirectory();
    File fontBmp = new File(storage, ".3DNameMaker6/fontBmp");
    Dave dave;
    RecyclerView fonts;

    void start() {
        dave = DaveTest.start();
        fonts = (RecyclerView) ((ViewGroup) dave.findViewById(R.id.RL_main)).getChildAt(0);
    }

    /**
     * Scans only the rows on screen and taps every one whose label matches; a font that is not
     * shown is silently not tapped.
     */
    void tap(String font) {
        for (int i = 0; i < fonts.getChildCount(); i++) {
            if (DaveTest.text(fonts, i, R.id.fontName).equals(font)) {
                fonts.getChildAt(i).findViewById(R.id.btnSelect).performClick();
            }
        }
    }

    ShadowDownloadManager downloads() {
        return shadowOf((DownloadManager) dave.getSystemService(Context.DOWNLOAD_SERVICE));
    }

    /**
     * Ids follow enqueue order in the shadow: the first request is 0, the next 1.
     */
    DownloadManager.Request complete(long id, int status, String font) throws Exception {
        DownloadManager.Request request = downloads().getRequest(id);
        if (font != null) {
            // Example: "Neon123" becomes "neon123", the last three characters are cut to give
            // "neon", then ".zip" gives "neon.zip", matching the asserted download path.
            String zip = font.toLowerCase().substring(0, font.length() - 3) + ".zip";
            Files.copy(new File("stubs/Fonts/" + font + "/" + zip).toPath(),
                    new File(storage, ".3DNameMaker6/" + font + ".zip").toPath());
        }
        // The status is set before the broadcast so the receiver reads the final status.
        shadowOf(request).setStatus(status);
        dave.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        // Runs whatever the receiver posted to the main thread before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return request;
    }

    void assertReceiverGoneAndNoDialog() {
        for (ShadowApplication.Wrapper wrapper : shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers()) {
            assertFalse(wrapper.getIntentFilter().hasAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
        }
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void downloadsTwoQueuedFontsOneAfterTheOther() throws Exception {
        start();
        tap("Neon123");
        tap("Fire123");
        // The second tap only queues Fire123; its request appears after Neon123 completes.
        assertEquals(1, downloads().getRequestCount());
        DownloadManager.Request neon = complete(0, DownloadManager.STATUS_SUCCESSFUL, "Neon123");
        assertEquals("http://localhost:8000/Fonts/Neon123/neon.zip", shadowOf(neon).getUri().toString());
        assertEquals("Neon123.zip", shadowOf(neon).getDestination().getLastPathSegment());
        assertEquals(2, downloads().getRequestCount());
        DownloadManager.Request fire = complete(1, DownloadManager.STATUS_SUCCESSFUL, "Fire123");
        assertEquals("http://localhost:8000/Fonts/Fire123/fire.zip", shadowOf(fire).getUri().toString());

        for (String font : new String[]{"Neon123", "Fire123"}) {
            assertTrue(new File(fontBmp, font + "/A.png").exists());
            assertFalse(new File(fontBmp, font + "/preview.jpg").exists());
            assertTrue(new File(fontBmp, "prev/" + font + ".jpg").exists());
            assertFalse(new File(storage, ".3DNameMaker6/" + font + ".zip").exists());
        }
        // Both finished fonts have left the list.
        assertEquals(0, fonts.getChildCount());
        assertReceiverGoneAndNoDialog();
    }

    @Test
    public void repeatTapOnQueuedFontIsIgnored() throws Exception {
        start();
        tap("Neon123");
        tap("Neon123");
        complete(0, DownloadManager.STATUS_SUCCESSFUL, "Neon123");
        // The repeated tap added no request, and only Neon123's row has gone, leaving one.
        assertEquals(1, downloads().getRequestCount());
        assertEquals(1, fonts.getChildCount());
        assertReceiverGoneAndNoDialog();
    }

    @Test
    public void queuedFontsKeepTheirNamesWhenFinishedOnesLeaveTheList() throws Exception {
        start();
        // Three fonts check that the queue goes by name, not by row: after Neon123 leaves, Fire123
        // moves to row 0, yet the third request is still for Gold123.
        fonts.setAdapter(new Jexand(dave, new ArrayList<>(Arrays.asList("Neon123", "Fire123", "Gold123"))));
        shadowOf(Looper.getMainLooper()).idle();
        tap("Neon123");
        tap("Fire123");
        tap("Gold123");
        complete(0, DownloadManager.STATUS_SUCCESSFUL, "Neon123");
        // Forces a fresh layout so the child count reflects the removed row.
        fonts.requestLayout();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, fonts.getChildCount());
        assertEquals("Fire123", DaveTest.text(fonts, 0, R.id.fontName));
        complete(1, DownloadManager.STATUS_SUCCESSFUL, "Fire123");
        assertEquals("http://localhost:8000/Fonts/Gold123/gold.zip", shadowOf(downloads().getRequest(2)).getUri().toString());
    }

    @Test
    public void failedDownloadOrUnzipFreesTheQueue() throws Exception {
        start();
        tap("Neon123");
        // A null font places no zip, like a download that produced nothing.
        complete(0, DownloadManager.STATUS_FAILED, null);
        assertFalse(fontBmp.exists());
        // A failed font stays in the list.
        assertEquals(2, fonts.getChildCount());
        assertReceiverGoneAndNoDialog();
        tap("Neon123");
        // A new request after the failure shows the queue was freed.
        assertEquals(2, downloads().getRequestCount());
        // Reported done, but nothing to unzip.
        complete(1, DownloadManager.STATUS_SUCCESSFUL, null);
        assertReceiverGoneAndNoDialog();
        tap("Neon123");
        assertEquals(3, downloads().getRequestCount());
        // No toast was shown during any of these failures.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void unpackedFontsAreLeftOut() {
        // An existing folder for Fire123 hides that row when the list first loads.
        new File(fontBmp, "Fire123").mkdirs();
        start();
        assertEquals(1, fonts.getChildCount());
        assertEquals("Neon123", DaveTest.text(fonts, 0, R.id.fontName));
    }
}
