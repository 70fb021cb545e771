package com.welronia.senddataanywhere.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welronia.senddataanywhere.Model.GalleryModel;
import com.welronia.senddataanywhere.R;

import java.util.ArrayList;

/**
 * Holds the caller's list and inflates one audioget row per entry, so the row count always follows
 * the list size. Each row shows the name, the detail line and the check icon from the model's flag.
 */
public class AudiogetAdapter extends RecyclerView.Adapter<AudiogetAdapter.ViewHolder> {

    ArrayList<GalleryModel> alllistfile;
    Context context;
    OnItemClickListener onItemClickListener;

    public AudiogetAdapter(Context context, ArrayList<GalleryModel> alllistfile) {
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

    /**
     * The second line of a row: the size, where the model has one, else the path.
     */
    String detail(GalleryModel model) {
        return model.getSize() != null ? model.getSize() : model.getPath();
    }

    @Override
    public void onBindViewHolder(AudiogetAdapter.ViewHolder holder, int position) {
        GalleryModel model = alllistfile.get(position);
        holder.name.setText(model.getName());
        holder.number.setText(detail(model));
        holder.imgcheck.setImageResource(model.isIsselected() ? R.drawable.cheked : R.drawable.uncheked);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, number;
        ImageView imgcheck;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            number = itemView.findViewById(R.id.number);
            imgcheck = itemView.findViewById(R.id.imgcheck);
            // Without a listener, as in the history list, a tap does nothing.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(getAdapterPosition(), v);
                }
            });
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
