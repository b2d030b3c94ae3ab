/*
 * Shows at most ten entries from a list of Baldwin items as tiles, each with a blinking square
 * icon and a name. A tap on either the icon or the name calls Baldridge.getApp with that entry's
 * package name. The icon side is fixed at construction to a fifth of the screen width. Images load
 * from Baldridge.PreviewURL followed by each entry's icon path.
 */
package com.rendarix.nameartpicture.Eddielbert;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rendarix.nameartpicture.Brookex.Bakhtiar.Baldridge;
import com.rendarix.nameartpicture.Brookex.Bakhtiar.Baldwin;
import com.rendarix.nameartpicture.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Samlex extends RecyclerView.Adapter <Samlex.MyViewHolder>{

  ArrayList<Baldwin> horizontalList;
   Context context;
    int DisplayWidth;
    Activity activity;

  public class MyViewHolder extends RecyclerView.ViewHolder
    {
        TextView textView;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);

            imageView = view.findViewById(R.id.imageview);
            textView = view.findViewById(R.id.text_vertival_image);
        }
    }

    public Samlex(ArrayList<Baldwin> horizontalList, Context context) {
        this.horizontalList = horizontalList;
        this.context = context;
        // The context must be an Activity, because this cast is used to read the display width;
        // any other Context throws ClassCastException here.
        activity = (Activity) context;
        Display display = activity.getWindowManager().getDefaultDisplay();
        // The width in pixels is read once, so a later rotation does not resize the tiles. A width
        // of 1080 gives icons of 216 by 216.
        DisplayWidth = display.getWidth();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.more_app_adapter, parent, false);

        return new MyViewHolder(itemView);

    }

    @Override
    public  void onBindViewHolder(final MyViewHolder holder, final int position) {
        try {

            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(DisplayWidth / 5, DisplayWidth / 5);
            holder.imageView.setLayoutParams(layoutParams);
            // The blink restarts on every bind, including when a recycled holder is rebound.
            Animation anim = AnimationUtils.loadAnimation(context, R.anim.blink_animation);
            holder.imageView.startAnimation(anim);

            Picasso.with(context)
                    .load(Baldridge.PreviewURL + horizontalList.get(position).getIcon())
                    .into(holder.imageView);

            holder.textView.setText(horizontalList.get(position).getAppName());
            holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the position captured at bind time; both listeners are replaced on each
                    // rebind, so they follow the holder's current item.
                    Baldridge.getApp(context,horizontalList.get(position).getPackageName());
                }
            });

            holder.textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Baldridge.getApp(context,horizontalList.get(position).getPackageName());
                }
            });

        } catch (Exception ex) {
            // A bind failure is only logged, and the holder keeps whatever was set before the
            // exception.
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Caps the count at ten: 14 entries show 10, and 7 show 7.
        return horizontalList.size() < 10 ? horizontalList.size() : 10;
    }
}
