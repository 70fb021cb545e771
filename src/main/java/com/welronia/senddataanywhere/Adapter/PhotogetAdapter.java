/*
 * Binds a list of GalleryModel entries to grid cells, each showing the image at the entry's path
 * through Glide, plus a checked or unchecked marker taken from the entry's selection flag. A tap
 * on the marker is passed, with the cell's adapter position, to the listener given to
 * setOnItemClickListener. The adapter never changes the selection itself, so the caller must
 * update the model and notify the adapter before the marker redraws. The constructor keeps a
 * reference to the caller's list, so later edits to that list show up after a notify call.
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

public class PhotogetAdapter extends RecyclerView.Adapter<PhotogetAdapter.ViewHolder> {
  Context context;
  /**
   * The empty list made here is always replaced by the constructor's argument; if that argument is
   * null, getItemCount throws.
   */
  ArrayList<GalleryModel> Photosget = new ArrayList<>();
  /**
   * Stays null until setOnItemClickListener is called, and a tap on a marker before then throws a
   * NullPointerException in onClick.
   */
  PhotogetAdapter.OnItemClickListener onItemClickListener;

  public PhotogetAdapter(
    Context context,
    ArrayList<GalleryModel> photogetlist
  ) {
    this.context = context;
    Photosget = photogetlist;
  }

  public PhotogetAdapter.ViewHolder onCreateViewHolder(
    ViewGroup viewGroup,
    int i
  ) {
    return new PhotogetAdapter.ViewHolder(
      LayoutInflater
        .from(viewGroup.getContext())
        .inflate(R.layout.imgesget, viewGroup, false)
    );
  }

  @Override
  public void onBindViewHolder(PhotogetAdapter.ViewHolder holder, int position) {
    Glide
      .with(this.context)
      .load(Photosget.get(position).getPath())
      .centerCrop()
      .into(holder.img);
    // Both branches set an image, so a recycled cell never keeps the previous entry's marker.
    if (Photosget.get(position).isIsselected()) {
      holder.imgcheck.setImageResource(R.drawable.cheked);
    } else {
      holder.imgcheck.setImageResource(R.drawable.uncheked);
    }
    // Runs before the setSize calls on every bind: the image and its box get the same 316 by 316
    // values, the marker 60 by 60.
    HelperSize.getheightandwidth(this.context);

    HelperSize.setSize(holder.img, 316, 316, true);
    HelperSize.setSize(holder.bottum_image_box, 316, 316, true);
    HelperSize.setSize(holder.imgcheck, 60, 60, true);
  }

  @Override
  public int getItemCount() {
    return Photosget.size();
  }

  /**
   * An inner class, so the click handler reads the adapter's current listener at click time rather
   * than when the holder was made.
   */
  public class ViewHolder extends RecyclerView.ViewHolder {
    RoundedImageView img;
    RelativeLayout bottum_image_box;
    ImageView imgcheck;

    public ViewHolder(View view) {
      super(view);
      img = view.findViewById(R.id.img);
      bottum_image_box = view.findViewById(R.id.bottum_image_box);
      imgcheck = view.findViewById(R.id.imgcheck);
      imgcheck
        .setOnClickListener(
          new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while the holder is
              // unbound or being removed, and that value is passed on unchanged.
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
    PhotogetAdapter.OnItemClickListener onItemClickListener
  ) {
    this.onItemClickListener = onItemClickListener;
  }
}
