package com.rendarix.nameartpicture.Brookex.Bakhtiar;

/**
 * One of the other apps in the strip; icon is its file name under Baldridge.PreviewURL.
 */
public class Baldwin {
    String appName, packageName, icon;

    public Baldwin(String appName, String packageName, String icon) {
        this.appName = appName;
        this.packageName = packageName;
        this.icon = icon;
    }

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getIcon() {
        return icon;
    }
}
