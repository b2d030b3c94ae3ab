/*
 * Lists fonts that have no folder yet under .3DNameMaker6/fontBmp on external storage, and
 * downloads and unpacks them on request. getItemCount prunes the shared fonts list every time it
 * runs, so positions shift as fonts finish. A click queues the font name, and Download enqueues
 * one zip with the system DownloadManager and registers downloadReceiver. The receiver then unzips
 * the file, moves the folder and preview into place and deletes the zip. After that it calls
 * Download for the next queued name, or clears currentDownloadingFlag when none are left. Download
 * and the receiver both go through the static Dave.activity, which must be non-null before any
 * click.
 */
package com.rendarix.nameartpicture.Eddielbert;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.rendarix.nameartpicture.Adler.Dave;
import com.rendarix.nameartpicture.Barert.Bartfda;
import com.rendarix.nameartpicture.Barert.Chcfuck;
import com.rendarix.nameartpicture.Lailkiee.Laqrrry;
import com.rendarix.nameartpicture.R;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Adapter listing fonts not yet unpacked under fontBmp, each with a button that queues a font
 * download. Downloads run one at a time, so the single-slot fields below (downloadId, ZipName,
 * FileName, request, dialog) always describe the download in progress.
 */
public class Jexand extends RecyclerView.Adapter<Jexand.MyViewHolder> {
    Context mContext;
    ArrayList<String> fonts = new ArrayList<>();
    Laqrrry appPrefs;
    /**
     * Id that enqueue returned for the latest download; the receiver looks up only this id,
     * whichever completion broadcast arrives.
     */
    long downloadId = 0;
    /**
     * Queue of font names waiting to download. The head is the one currently downloading,
     * and it is removed when its completion broadcast arrives.
     */
    ArrayList<String> downloadQueue;
    /**
     * Set from the first click until the queue empties or a download fails; while it is set,
     * clicks only append to downloadQueue.
     */
    boolean currentDownloadingFlag = false;
    /**
     * ZipName is the font name plus .zip, the name of the saved file; FileName is the bare font
     * name, which the unpacked folder is renamed to.
     */
    String ZipName = "", FileName = "";
    DownloadManager.Request request;
    DownloadManager downloadManager;
    /**
     * Root of external storage; every file this adapter touches lies under path + /.3DNameMaker6/.
     */
    String path = Environment.getExternalStorageDirectory().toString();
    ProgressDialog dialog;

    public Jexand(Context context, ArrayList<String> fonts) {
        mContext = context;
        // Keeps the caller's list object itself, so the removals in getItemCount shrink the
        // caller's list too.
        this.fonts = fonts;
        appPrefs = new Laqrrry(context);
        downloadQueue = new ArrayList<>();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fonts_preview_adapter, parent, false);

        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        try {
            // The preview URL is the stored download URL, then Fonts/, the font name and
            // /preview.jpg.
            Picasso.with(mContext).load(appPrefs.getDownloadURL() + "Fonts/" + fonts.get(position) + "/preview.jpg").into(holder.fontImage);
            holder.fontName.setText(fonts.get(position));
            holder.btnSelect.setTag(fonts.get(position));
            holder.btnSelect.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The font name travels as the button tag, because a recycled holder is rebound
                    // to new positions and getItemCount shifts the positions of the fonts left.
                    String fontName = view.getTag().toString();
                    // A repeat click on a font that is already queued adds nothing, so one run
                    // never fetches the same zip twice.
                    if (!downloadQueue.contains(fontName)) {
                        downloadQueue.add(fontName);
                    }
                    // Only the first click starts a download; later names wait in order until the
                    // receiver reaches them.
                    if (!currentDownloadingFlag) {
                        currentDownloadingFlag = true;
                        // Maps the name back to its current index, because Download reads the name
                        // again from fonts at that index.
                        Download(fonts.indexOf(fontName));
                    }
                }
            });
        } catch (Exception ex) {
            // Any exception while binding shows the all-downloaded toast and replaces the content
            // of RL_main with a new Bartfda.
            Toast.makeText(mContext, "All Fonts Are downloaded", Toast.LENGTH_LONG).show();
            Dave.activity.getSupportFragmentManager().beginTransaction().replace(R.id.RL_main,new Bartfda(mContext)).commit();
        }
    }

    @Override
    public int getItemCount() {


        // Drops every font whose folder already exists under fontBmp, which is how an unpacked
        // font leaves the list. After a removal the index steps back so that the element that slid
        // into slot i is checked too. With [A, B, C] and A on disk, removing A makes B index 0,
        // and i-- then i++ checks 0 again.
        for (int i = 0; i < fonts.size(); i++) {
            File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/.3DNameMaker6/fontBmp/" + fonts.get(i));

            if (file.exists()) {
                fonts.remove(i);
                i--;
            }

        }
        // RecyclerView calls this on each layout, so the count reflects what is on disk at that
        // moment.
        return fonts.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        Button btnSelect;
        ImageView fontImage;
        TextView fontName;

        public MyViewHolder(View view) {
            super(view);

            cardView = view.findViewById(R.id.cardView);
            fontImage = view.findViewById(R.id.fontImage);
            fontName = view.findViewById(R.id.fontName);
            btnSelect = view.findViewById(R.id.btnSelect);

        }
    }


    private void Download(int Pos) {
        dialog = new ProgressDialog(mContext);
        dialog.setMessage("Downloading..");
        dialog.setTitle("Please Wait");
        dialog.show();
        // Creates the folder before enqueueing, so the DownloadManager destination has a parent
        // directory.
        File direct = new File(path + "/.3DNameMaker6/");
        if (!direct.exists()) {
            direct.mkdirs();
        }

        downloadManager = (DownloadManager) Dave.activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // The receiver rebuilds the saved file path and the folder path from these two fields, so
        // they hold the names of the current download only.
        ZipName = fonts.get(Pos) + ".zip";
        FileName = fonts.get(Pos);
        // On the server the zip is named after the font, lowercased, with its last three
        // characters cut. "Sky_10" gives Fonts/Sky_10/sky.zip under the stored download URL. A
        // name shorter than three characters makes substring throw.
        Uri Download_Uri = Uri.parse(appPrefs.getDownloadURL() + "Fonts/" + fonts.get(Pos) +"/"+fonts.get(Pos).toLowerCase().substring(0,fonts.get(Pos).length()-3)+".zip");
        request = new DownloadManager.Request(Download_Uri);
        // Saves the file as <external storage>/.3DNameMaker6/<name>.zip, the same file the
        // receiver builds from path and ZipName.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                .setAllowedOverRoaming(false).setTitle("Fonts Downloading")
                .setDescription("Something useful. Please Wait.")
                .setDestinationInExternalPublicDir("/.3DNameMaker6/", fonts.get(Pos) + ".zip");

        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

        // enqueue returns at once, and the adapter learns the outcome only through the completion
        // broadcast.
        downloadId = downloadManager.enqueue(request);
        IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        // Registered on each Download call. The receiver unregisters it before starting the next
        // queued font, and when the queue empties or a download fails.
        Dave.activity.registerReceiver(downloadReceiver, filter);


    }

    /**
     * Handles each ACTION_DOWNLOAD_COMPLETE while it is registered. On success it installs the
     * font and moves on to the next one; a failed download or an unzip error drops the whole
     * queue. Any other status changes nothing and leaves the receiver registered.
     */
    private BroadcastReceiver downloadReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Closed before Download can replace it with the next font's dialog, so this closes
            // the one for the job just handled.
            dialog.dismiss();

            DownloadManager.Query query = new DownloadManager.Query();
            // Filters by the stored downloadId rather than by the id carried in the intent.
            query.setFilterById(downloadId);
            Cursor c = downloadManager.query(query);
            // If the query returns no row, nothing is handled and the receiver stays registered.
            if (c.moveToFirst()) {

                int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
                if (status == DownloadManager.STATUS_SUCCESSFUL) {
                    try {
                        request.setDescription("Please Wait ...");
                        File DownloadFile = new File(path + "/.3DNameMaker6/" + ZipName);
                        Chcfuck.unzip(DownloadFile, path + "/.3DNameMaker6/fontBmp/");
                        Toast.makeText(mContext,"Fonts is save in librery",Toast.LENGTH_LONG).show();
                        // The rename looks for a top folder named after the font minus its last
                        // three characters, in the font's own case. "Sky_10" unpacks to
                        // fontBmp/Sky and becomes fontBmp/Sky_10, the folder getItemCount checks
                        // for.
                        File PrevfileName = new File(path + "/.3DNameMaker6/fontBmp/"+FileName.substring(0,FileName.length()-3));
                        File NewfileName = new File(path + "/.3DNameMaker6/fontBmp/"+FileName);
                        PrevfileName.renameTo(NewfileName);

                        // The preview moves out of the font folder to fontBmp/prev/<name>.jpg.
                        // mkdirs runs first because renameTo does not create parent folders.
                        File prePrev = new File(path + "/.3DNameMaker6/fontBmp/"+FileName+"/preview.jpg");
                        File newPrev = new File(path + "/.3DNameMaker6/fontBmp/prev/"+FileName+".jpg");
                        newPrev.getParentFile().mkdirs();
                        prePrev.renameTo(newPrev);

                        boolean deleted = DownloadFile.delete();

                        if (!deleted) {
                            request.setDescription("Download Complete");
                        }

                        // Continue with the next queued font, if any
                        try {
                            // Drops the finished head; the new head, if any, is the next font to
                            // fetch.
                            downloadQueue.remove(0);
                            if (downloadQueue.size() != 0) {
                                Log.e("Receiver ", " : Continue" + downloadQueue.get(0));
                                Dave.activity.unregisterReceiver(downloadReceiver);
                                // The list drops the font just unpacked at the next layout.
                                notifyDataSetChanged();
                                Download(fonts.indexOf(downloadQueue.get(0)));
                            } else {
                                // Clearing the flag lets the next click start a fresh run.
                                currentDownloadingFlag = false;
                                notifyDataSetChanged();
                            }
                        } catch (Exception ex) {
                            // An exception here is only logged, and the finally block still
                            // decides whether to unregister.
                            ex.printStackTrace();
                        } finally {
                            // While fonts remain queued, Download has registered the receiver
                            // again, so the next completion is still delivered.
                            if (downloadQueue.size() == 0) {
                                Dave.activity.unregisterReceiver(downloadReceiver);
                            } else {
                                Log.e("Receiver ", " : Continue");
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // An unzip failure drops every queued font and resets the flag, so a later
                        // click starts over from an empty queue.
                        downloadQueue.clear();
                        currentDownloadingFlag = false;
                        Dave.activity.unregisterReceiver(downloadReceiver);
                    }
                } else if (status == DownloadManager.STATUS_FAILED) {
                    // A failed download likewise empties the queue and unregisters, and nothing is
                    // unzipped.
                    request.setDescription("Download failed");
                    downloadQueue.clear();
                    currentDownloadingFlag = false;
                    Dave.activity.unregisterReceiver(downloadReceiver);
                }
            }
            c.close();
        }


    };
}
