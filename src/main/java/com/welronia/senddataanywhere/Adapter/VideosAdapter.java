/*
 * Shows the video entries of a GalleryModel list as grid cells, inflated from the videoget layout.
 * Each cell has a Glide-loaded picture from the entry's path, a check marker that reflects the
 * entry's selection flag, and a video icon. Tapping the marker only reports the cell's position to
 * the listener set through setOnItemClickListener, and the caller is expected to flip the flag and
 * notify the adapter. The list is the caller's own instance, so getItemCount and binding read it
 * live.
 */
package com.welronia.senddataanywhere.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welronia.senddataanywhere.Model.GalleryModel;
import com.welronia.senddataanywhere.R;
import com.welronia.senddataanywhere.Utils.HelperSize;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;

public class VideosAdapter extends RecyclerView.Adapter<VideosAdapter.ViewHolder> {
    Context context;
    /**
     * The caller's list itself, not a copy; it must be non-null before the RecyclerView first asks
     * for the item count.
     */
    ArrayList<GalleryModel> videolist;
    /**
     * Null until setOnItemClickListener is called; a marker tap before then throws a
     * NullPointerException.
     */
    VideosAdapter.OnItemClickListener onItemClickListener;
    public VideosAdapter(
            Context context,
            ArrayList<GalleryModel> videolist
    ) {
        this.context = context;
        this.videolist = videolist;
    }

    @Override
    public VideosAdapter.ViewHolder onCreateViewHolder(
            ViewGroup viewGroup,
            int i
    ) {
        return new VideosAdapter.ViewHolder(
                LayoutInflater
                        .from(viewGroup.getContext())
                        .inflate(R.layout.videoget, viewGroup, false)
        );
    }

    @Override
    public void onBindViewHolder(VideosAdapter.ViewHolder holder, int position) {
        // centerCrop fills the square image and crops the overflow, so thumbnails of different
        // shapes look alike in the grid.
        Glide
                .with(this.context)
                .load(videolist.get(position).getPath())
                .centerCrop()
                .into(holder.img);

        // Each branch sets a drawable, so a recycled holder never shows a stale selection from an
        // earlier position.
        if (videolist.get(position).isIsselected()) {
            holder.imgcheck.setImageResource(R.drawable.cheked);
        } else {
            holder.imgcheck.setImageResource(R.drawable.uncheked);
        }
        // Called before the sizing below on each bind; the picture and its box are sized 316 by
        // 316, the marker 60 by 60 and the video icon 80 by 80, all with the flag set to true.
        HelperSize.getheightandwidth(this.context);

        HelperSize.setSize(holder.img, 316, 316, true);
        HelperSize.setSize(holder.bottum_image_box, 316, 316, true);
        HelperSize.setSize(holder.imgcheck, 60, 60, true);
        HelperSize.setSize(holder.videoicon, 80, 80, true);
    }

    @Override
    public int getItemCount() {
        return videolist.size();
    }

    /**
     * Not static, so the click handler can read the outer adapter's listener field when a tap
     * happens.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView img;
        RelativeLayout bottum_image_box;
        ImageView imgcheck;
        ImageView videoicon;
        public ViewHolder(View view) {
            super(view);
            img = view.findViewById(R.id.img);
            bottum_image_box = view.findViewById(R.id.bottum_image_box);
            imgcheck = view.findViewById(R.id.imgcheck);
            videoicon = view.findViewById(R.id.videoicon);
            imgcheck
                    .setOnClickListener(
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The position is read at tap time, so it stays right after
                                    // inserts or moves above, but it is RecyclerView.NO_POSITION
                                    // (-1) if the holder has been unbound.
                                    onItemClickListener.onItemClick(getAdapterPosition(), v);
                                }
                            }
                    );
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }

    public void setOnItemClickListener(
            VideosAdapter.OnItemClickListener onItemClickListener
    ) {
        this.onItemClickListener = onItemClickListener;
    }
}
