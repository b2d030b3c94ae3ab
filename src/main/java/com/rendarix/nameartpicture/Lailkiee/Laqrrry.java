/*
 * Wraps the private SharedPreferences file "USER PREFS" with a string getter and setter for each
 * of a set of keys. Each public String field holds a preference key, not a value. A getter reads
 * appSharedPref under that key. A setter writes through the single editor made in the constructor
 * and then calls commit, which writes synchronously. Every stored value is a String, counts and
 * flags included.
 */
package com.rendarix.nameartpicture.Lailkiee;

import android.content.Context;
import android.content.SharedPreferences;

public class Laqrrry {

    /**
     * The name passed to getSharedPreferences; instances that use the same name share one store,
     * so a value set through one Laqrrry is seen by all of them.
     */
    public static final String USER_PREFS = "USER PREFS";
    /**
     * The key fields are public and not final, so assigning one changes where its getter and
     * setter read and write, for that instance only.
     */
    public String LastAMID = "AMID";
    public String lastpipId = "lastPIPID";
    public String setLastSCId = "setLastCategoryId";
    public String setLastStickerId = "setLastStickerId";
    public String LastPipCId = "setLastPipCId";
    public String Lastpipratingid = "Lastpipratingid";
    public String Lastsliderid = "sliderid";
    public String last_frameid = "last_frameid";
    public String last_maskid = "last_maskid";
    public String final_encryptograph = "final_encryptograph";
    public String final_encryptograph128bit = "final_encryptograph128bit";

    public String BCID = "BCID";
    public String BGMID = "BGMID";
    public String BMID = "BMID";
    public String BIT128 = "BIT128";
    public String PipId = "PipId";
    public String Agrement = "Agrement";
    public String DownloadURL = "DownloadURL";
    public String SelectedPipID = "SelectedPipID";
    public String currentNoOfImages = "currentNoOfImages";
    public String FileName = "FileName";
    public String FrameType = "FrameType";
    /**
     * This is the key itself, spelled "True"; it is no default value, and getIsFirstTimeLoading
     * still returns an empty string while unset.
     */
    public String isFirstTimeLoading = "True";

    public SharedPreferences appSharedPref;
    public SharedPreferences.Editor prefEditor;
    public String isMainActivityFlat = "isMainActivityFlat";
    /**
     * The key is spelled "true", and the string "true" is also the getter's fallback when the key
     * is unset.
     */
    public String isRatingDialog = "true";
    String AlphaBets = "AlphaBets";
    String ThemeType = "ThemeType";
    String Fragment = "Fragment";
     
    public String CurrentVersion="CurrentVersion";
    public String baseVersion="baseVersion";

    public Laqrrry(Context context) {
        appSharedPref = context.getSharedPreferences(USER_PREFS, Context.MODE_PRIVATE);
        // One editor serves every setter; each setter commits right after its put, so no change is
        // left pending.
        prefEditor = appSharedPref.edit();
    }

    public String getDownloadURL() {
        return (appSharedPref.getString(DownloadURL, ""));
    }

    public void setDownloadURL(String downloadurl) {
        // commit blocks until the write is stored and returns a success flag, which these setters
        // discard.
        prefEditor.putString(DownloadURL, downloadurl).commit();
    }

    public String getAgrement() {
        return (appSharedPref.getString(Agrement, ""));
    }

    public void setAgrement(String isagrefromweb) {
        prefEditor.putString(Agrement, isagrefromweb).commit();
    }

    public String getcurrentNoOfImages() {
        return (appSharedPref.getString(currentNoOfImages, ""));
    }

    public void setcurrentNoOfImages(String currentNoOfImages) {
        // this. is needed because the parameter shadows the key field; without it, the value
        // itself would become the key. The same applies to the other setters whose parameter
        // shares the field's name.
        prefEditor.putString(this.currentNoOfImages, currentNoOfImages).commit();
    }

    public String getSelectedPipID() {
        return (appSharedPref.getString(SelectedPipID, ""));
    }

    public void setSelectedPipID(String selectedPipID) {
        prefEditor.putString(SelectedPipID, selectedPipID).commit();
    }

    public String getFileName() {
        return (appSharedPref.getString(FileName, ""));
    }

    public void setFileName(String getFileName) {
        prefEditor.putString(FileName, getFileName).commit();
    }

    public String getFrameType() {
        return (appSharedPref.getString(FrameType, ""));
    }

    public void setFrameType(String getFileName) {
        // Writes under the FrameType key whatever the parameter is called.
        prefEditor.putString(FrameType, getFileName).commit();
    }

    public String getLast_frameid() {
        return (appSharedPref.getString(last_frameid, ""));
    }

    public void setLast_frameid(String last_frameid) {
        prefEditor.putString(this.last_frameid, last_frameid).commit();
    }

    public String getLast_maskid() {
        return (appSharedPref.getString(last_maskid, ""));
    }

    public void setLast_maskid(String last_maskid) {
        prefEditor.putString(this.last_maskid, last_maskid).commit();
    }

    public String getPipId() {
        return (appSharedPref.getString(PipId, ""));
    }

    public void setPipId(String setLastAMID) {
        prefEditor.putString(this.PipId, setLastAMID).commit();
    }

    public String getLastAMID() {
        return (appSharedPref.getString(LastAMID, ""));
    }

    public void setLastAMID(String setLastAMID) {
        prefEditor.putString(this.LastAMID, setLastAMID).commit();
    }

    public String getLastPipCId() {
        return (appSharedPref.getString(LastPipCId, ""));
    }

    public void setLastPipCId(String LastCategoryId) {
        prefEditor.putString(this.LastPipCId, LastCategoryId).commit();
    }

    public String getLastsliderid() {
        return (appSharedPref.getString(Lastsliderid, ""));
    }

    public void setLastsliderid(String LastCategoryId) {
        prefEditor.putString(this.Lastsliderid, LastCategoryId).commit();
    }

    public String getLastpipratingid() {
        return (appSharedPref.getString(Lastpipratingid, ""));
    }

    public void setLastpipratingid(String lastpipratingid) {
        prefEditor.putString(this.Lastpipratingid, lastpipratingid).commit();
    }

    public String getLastpipId() {
        return (appSharedPref.getString(lastpipId, ""));
    }

    public void setLastpipId(String LastPipid) {
        prefEditor.putString(this.lastpipId, LastPipid).commit();
    }

    public String getSetLastStickerId() {
        return (appSharedPref.getString(setLastStickerId, ""));
    }

    public void setSetLastStickerId(String setLastStickerId) {
        prefEditor.putString(this.setLastStickerId, setLastStickerId).commit();
    }

    public String getLastSCId() {
        return (appSharedPref.getString(setLastSCId, ""));
    }

    public void setLastSCId(String setLastSCId) {
        prefEditor.putString(this.setLastSCId, setLastSCId).commit();
    }

    public String getLastBCID() {
        return (appSharedPref.getString(BCID, ""));
    }

    public void setLastBCID(String setLastSCId) {
        // The BCID, BGMID and BMID setters all take a parameter named setLastSCId, yet each writes
        // under its own key.
        prefEditor.putString(this.BCID, setLastSCId).commit();
    }

    public String getLastBGMID() {
        return (appSharedPref.getString(BGMID, ""));
    }

    public void setLastBGMID(String setLastSCId) {
        prefEditor.putString(this.BGMID, setLastSCId).commit();
    }

    public String getLastBMID() {
        return (appSharedPref.getString(BMID, ""));
    }

    public void setLastBMID(String setLastSCId) {
        prefEditor.putString(this.BMID, setLastSCId).commit();
    }

    public String getisMainActivityFlat() {
        // An unset flag reads back as an empty string, not "false".
        return (appSharedPref.getString(isMainActivityFlat, ""));
    }


    public String getIsFirstTimeLoading() {
        return (appSharedPref.getString(isFirstTimeLoading, ""));
    }

    public void setIsFirstTimeLoading(String isFirstTimeLoading) {
        prefEditor.putString(this.isFirstTimeLoading, isFirstTimeLoading).commit();
    }

    public void setisMainActivityFlat(String isMainActivityFlat) {
        prefEditor.putString(this.isMainActivityFlat, isMainActivityFlat).commit();
    }

    public String getisRatingDialog() {
        // The only getter here whose fallback is not empty: an unset rating flag reads as "true".
        return (appSharedPref.getString(isRatingDialog, "true"));
    }

    public void setisRatingDialog(String isRatingDialog) {
        prefEditor.putString(this.isRatingDialog, isRatingDialog).commit();
    }

    public String getText() {
        // getText reads the BIT128 key, the same key that setBIT128 writes.
        return (appSharedPref.getString(BIT128, ""));
    }

    public void setBIT128(String let) {
        prefEditor.putString(this.BIT128, let).commit();
    }

    public String getFragment() {
        return (appSharedPref.getString(Fragment, ""));
    }

    public void setFragment(String let) {
        prefEditor.putString(this.Fragment, let).commit();
    }

    public String getCurrentVersion() {
        // CurrentVersion and baseVersion are separate keys, and each reads back as an empty string
        // until it is set.
        return (appSharedPref.getString(CurrentVersion, ""));
    }

    public void setCurrentVersion(String let) {
        prefEditor.putString(this.CurrentVersion, let).commit();
    }
    
    public String getbaseVersion() {
        return (appSharedPref.getString(baseVersion, ""));
    }

    public void setbaseVersion(String let) {
        prefEditor.putString(this.baseVersion, let).commit();
    }

}
