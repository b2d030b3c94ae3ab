/*
 * Builds the fonts screen as a bare vertical RecyclerView, created in code rather than inflated,
 * whose adapter Jexand gets the fonts string array.
 */
package com.rendarix.nameartpicture.Barert;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rendarix.nameartpicture.Eddielbert.Jexand;
import com.rendarix.nameartpicture.R;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The fonts screen: the font catalogue listed through Jexand.
 */
public class Bartfda extends Fragment {
    Context mContext;

    public Bartfda(Context context) {
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView recyclerView = new RecyclerView(mContext);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // The fixed-size list from Arrays.asList is copied into an ArrayList, which can grow and
        // shrink.
        ArrayList<String> fonts = new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.fonts)));
        // The context passed to the constructor is used here, not one looked up from the fragment.
        recyclerView.setAdapter(new Jexand(mContext, fonts));
        return recyclerView;
    }
}
