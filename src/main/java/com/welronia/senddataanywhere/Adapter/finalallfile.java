/*
 * Lists files as rows, each showing the file name, the full path and a small picture chosen by the
 * file's extension. Image and video extensions load the file itself through Glide, while audio,
 * APK and all other extensions load fixed drawables. Binding takes the name and extension with
 * substring cuts on the last "/" and the last "." of the stored path. The check marker in the row
 * layout is always hidden here.
 */
package com.welronia.senddataanywhere.Adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welronia.senddataanywhere.Model.GalleryModel;
import com.welronia.senddataanywhere.R;
import com.welronia.senddataanywhere.Utils.HelperSize;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;
import java.util.ArrayList;

public class finalallfile extends RecyclerView.Adapter<finalallfile.ViewHolder> {
    /**
     * Overwritten on each bind, first with the file name and then with its extension, so it only
     * holds the value for the row bound last.
     */
    public String path;
    Context context;
    ArrayList<GalleryModel> filefath;
    String openpath;

    public finalallfile(Context allfilep, ArrayList<GalleryModel> arrayListpath) {
        this.context = allfilep;
        this.filefath = arrayListpath;


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the adapter's context instead of the parent's, and passes the parent so
        // layout params apply without attaching the row.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.allfile, parent, false));
    }

    @Override
    public void onBindViewHolder(finalallfile.ViewHolder holder, int position) {
        holder.imgcheck.setVisibility(View.GONE);


        path = filefath.get(position).getPath();

        openpath = filefath.get(position).getPath();
        // Keeps the text after the last "/", e.g. "/sdcard/DCIM/photo.JPG" becomes "photo.JPG";
        // with no "/", lastIndexOf gives -1, so the whole string is kept.
        openpath = openpath.substring(openpath.lastIndexOf("/") + 1);
        path = path.substring(path.lastIndexOf("/") + 1);

        holder.name.setText("" + path);
        holder.number.setText("" + filefath.get(position).getPath());

        // Keeps the text after the last ".", so "photo.JPG" becomes "JPG"; a name with no dot,
        // such as "README", is kept whole and ends up with the document icon.
        path = path.substring(path.lastIndexOf(".") + 1);

        openpath = openpath.substring(openpath.lastIndexOf(".") + 1);

        // The checks are case-sensitive: "JPG" and the lowercase names match, but an extension
        // like "PNG" or "MP3" falls through to the document icon.
        if (path.equals("jpeg") || path.equals("jpg") || path.equals("mp4") || path.equals("png") || path.equals("webp") || path.equals("JPG") || path.equals("mkv")) {
            Glide
                    .with(context)
                    .load(filefath.get(position).getPath())
                    .centerCrop()
                    .into(holder.srcimg);
        } else if (path.equals("ogg") || path.equals("mp3") || path.equals("wav")) {
            Glide
                    .with(this.context)
                    .load(R.drawable.audio_unpress)
                    .centerCrop()
                    .into(holder.srcimg);
        } else if (path.equals("apk")) {
            Glide
                    .with(this.context)
                    .load(R.drawable.apk_unpress)
                    .centerCrop()
                    .into(holder.srcimg);
        } else {
            Glide
                    .with(this.context)
                    .load(R.drawable.doc_unpress)
                    .centerCrop()
                    .into(holder.srcimg);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!openpath.equals("jpeg") && !openpath.equals("jpg") && !openpath.equals("png") && !openpath.equals("webp") && !openpath.equals("JPG")
                        && !openpath.equals("ogg") && !openpath.equals("mp3") && !openpath.equals("wav")
                        && !openpath.equals("mp4") && !openpath.equals("mkv")) {
                    openpath.equals("apk");
                }


            }
        });
        // Sizes are applied again on every bind: the picture and its frame 130 by 130 with the
        // flag, and the row 980 by 180 through the overload without it.
        HelperSize.getheightandwidth(context);
        HelperSize.setSize(holder.srcimg, 130, 130, true);
        HelperSize.setSize(holder.reletive, 130, 130, true);
        HelperSize.setSize(holder.docreletive, 980, 180);
    }

    @Override
    public int getItemCount() {
        return filefath.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout docreletive, reletive;
        RoundedImageView srcimg;
        TextView name, number;
        ImageView imgcheck;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            number = itemView.findViewById(R.id.number);
            imgcheck = itemView.findViewById(R.id.imgcheck);
            docreletive = itemView.findViewById(R.id.docreletive);
            reletive = itemView.findViewById(R.id.reletive);
            srcimg = itemView.findViewById(R.id.srcimg);


        }
    }

    /**
     * Takes the text after the last dot and looks it up in MimeTypeMap, e.g. "song.mp3" gives
     * "audio/mpeg", and an extension the map does not know gives null; split drops trailing empty
     * parts, so "name." yields "name" as the extension.
     */
    private String getMimeType(String url) {
        String type = null;
        String[] arr = url.split("\\.");
        String extension = arr[arr.length - 1];
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }

        return type;
    }

    /**
     * Below API 24 this returns a file Uri; from API 24 on, FileProvider builds a content Uri, and
     * it throws IllegalArgumentException unless a provider with the given authority is declared
     * and its paths cover the file.
     */
    Uri uriFromFile(Context context, File file) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            return Uri.fromFile(file);
        } else {
            return FileProvider.getUriForFile(context, "com.intuit.sdp.provider", file);
        }
    }
}
