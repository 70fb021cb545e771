/*
 * Shows a caller-owned list of ContactModel as allfile rows. The row count follows the list size.
 * Each row shows the last path segment of the model's uri, the whole uri below it, and a check
 * icon chosen from the model's flag. Taps pass the row's adapter position to the registered
 * listener.
 */
package com.welronia.senddataanywhere.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.welronia.senddataanywhere.Model.ContactModel;
import com.welronia.senddataanywhere.R;

import java.io.File;
import java.util.ArrayList;

/**
 * Document rows in the allfile layout: the file name, its path and the check icon.
 */
public class ContactlistAdapetr extends RecyclerView.Adapter<ContactlistAdapetr.ViewHolder> {
    Context context;
    ArrayList<ContactModel> contactlist;
    OnItemClickListener onItemClickListener;

    public ContactlistAdapetr(Context context, ArrayList<ContactModel> contactlist) {
        this.context = context;
        this.contactlist = contactlist;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the context given to the constructor, not the parent's.
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.allfile, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ContactModel model = contactlist.get(position);
        // For example, "/sdcard/Docs/a.pdf" shows the name "a.pdf".
        holder.name.setText(new File(model.getUri()).getName());
        holder.number.setText(model.getUri());
        holder.imgcheck.setImageResource(model.isIsselected() ? R.drawable.cheked : R.drawable.uncheked);
    }

    @Override
    public int getItemCount() {
        return contactlist.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView name, number;
        ImageView imgcheck;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            number = itemView.findViewById(R.id.number);
            imgcheck = itemView.findViewById(R.id.imgcheck);
            ((ImageView) itemView.findViewById(R.id.srcimg)).setImageResource(R.drawable.doc_unpress);
            // The listener is called without a null check, so it must be set before any row can be
            // tapped. The position is read at tap time.
            itemView.setOnClickListener(v -> onItemClickListener.onItemClick(getAdapterPosition(), v));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
