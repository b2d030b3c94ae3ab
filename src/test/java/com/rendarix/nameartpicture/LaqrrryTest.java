/*
 * Checks Laqrrry's stored settings: an empty download address and a "true" rating flag when
 * nothing is saved, a value written by one instance read by a fresh one, and four setters each
 * round-tripping.
 */
package com.rendarix.nameartpicture;

import static org.junit.Assert.assertEquals;

import com.rendarix.nameartpicture.Lailkiee.Laqrrry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaqrrryTest {
    /**
     * Built from the application context, which Robolectric resets for each test, so saved values
     * do not carry over.
     */
    Laqrrry prefs = new Laqrrry(RuntimeEnvironment.getApplication());

    @Test
    public void instancesShareTheFileAndUnsetKeysHaveDefaults() {
        assertEquals("", prefs.getDownloadURL());
        assertEquals("true", prefs.getisRatingDialog());
        prefs.setDownloadURL("http://fonts.test/");
        assertEquals("http://fonts.test/", new Laqrrry(RuntimeEnvironment.getApplication()).getDownloadURL());
    }

    @Test
    public void eachSettingKeepsItsOwnKey() {
        // Each setting gets a distinct value, so a setter writing to the wrong key would fail an
        // assertion.
        prefs.setFileName("name.png");
        prefs.setFrameType("square");
        prefs.setCurrentVersion("2");
        prefs.setbaseVersion("1");
        assertEquals("name.png", prefs.getFileName());
        assertEquals("square", prefs.getFrameType());
        assertEquals("2", prefs.getCurrentVersion());
        assertEquals("1", prefs.getbaseVersion());
    }
}
