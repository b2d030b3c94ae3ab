package com.rendarix.nameartpicture.Brookex.Bakhtiar;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class Baldridge {
    /**
     * Base address of the other apps' icons; Dave sets it from the preview_url setting.
     */
    public static String PreviewURL = "";

    /**
     * Opens the app's page in the store.
     */
    public static void getApp(Context context, String packageName) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
    }
}
