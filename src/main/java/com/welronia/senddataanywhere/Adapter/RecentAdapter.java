package com.welronia.senddataanywhere.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.welronia.senddataanywhere.Model.GalleryModel;
import com.welronia.senddataanywhere.R;

import java.util.ArrayList;

/**
 * Holds the caller's list and inflates one audioget row per entry, so the row count always follows
 * the list size.
 */
public class RecentAdapter extends RecyclerView.Adapter<RecentAdapter.ViewHolder> {

    ArrayList<GalleryModel> alllistfile;
    Context context;

    public RecentAdapter(Context context, ArrayList<GalleryModel> alllistfile) {
        this.context = context;
        this.alllistfile = alllistfile;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context passed to the constructor rather than the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.audioget, parent, false));
    }

    @Override
    public int getItemCount() {
        return alllistfile.size();

    }

    @Override
    public void onBindViewHolder(RecentAdapter.ViewHolder holder, int position) {


    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public ViewHolder(View itemView) {
            super(itemView);


        }
    }
}
