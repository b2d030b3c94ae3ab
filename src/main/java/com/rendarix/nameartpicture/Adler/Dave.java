/*
 * Sets up the main screen. It stores a default download address in Laqrrry only when none is
 * stored and passes the preview address to Baldridge. It asks for permission to write external
 * storage, builds the horizontal strip of other apps from three parallel string arrays, and puts
 * the fonts fragment into RL_main.
 */
package com.rendarix.nameartpicture.Adler;

import android.Manifest;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.rendarix.nameartpicture.Barert.Bartfda;
import com.rendarix.nameartpicture.Brookex.Bakhtiar.Baldridge;
import com.rendarix.nameartpicture.Brookex.Bakhtiar.Baldwin;
import com.rendarix.nameartpicture.Eddielbert.Samlex;
import com.rendarix.nameartpicture.Lailkiee.Laqrrry;
import com.rendarix.nameartpicture.R;

import java.util.ArrayList;

/**
 * The launcher: the strip of other apps above RL_main, which shows the fonts screen.
 */
public class Dave extends FragmentActivity {
    /**
     * Set in onCreate, so it holds the most recently created instance.
     */
    public static Dave activity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setContentView(R.layout.activity_main);

        Laqrrry appPrefs = new Laqrrry(this);
        // Only an empty stored value is replaced, so an address saved earlier is kept;
        // DaveTest.storedDownloadUrlIsKept checks this.
        if (appPrefs.getDownloadURL().equals("")) {
            appPrefs.setDownloadURL(getString(R.string.download_url));
        }
        Baldridge.PreviewURL = getString(R.string.preview_url);
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);

        String[] names = getResources().getStringArray(R.array.app_names);
        String[] packages = getResources().getStringArray(R.array.app_packages);
        String[] icons = getResources().getStringArray(R.array.app_icons);
        ArrayList<Baldwin> apps = new ArrayList<>();
        // The names array sets the count; packages and icons are matched by index and need at
        // least as many entries, or the loop throws.
        for (int i = 0; i < names.length; i++) {
            apps.add(new Baldwin(names[i], packages[i], icons[i]));
        }
        RecyclerView moreApps = findViewById(R.id.more_apps);
        moreApps.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        moreApps.setAdapter(new Samlex(apps, this));

        getSupportFragmentManager().beginTransaction().replace(R.id.RL_main, new Bartfda(this)).commit();
    }
}
