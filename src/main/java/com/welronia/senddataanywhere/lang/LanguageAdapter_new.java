/*
 * Binds a list of language models to rows that show a label, a background drawable and a selected
 * or unselected image. On the first binds it marks the row whose code equals the stored language
 * code. A tap clears every flag, selects the tapped model and passes it to the listener. The
 * adapter only changes model flags; rows are redrawn when the owner calls notifyDataSetChanged, as
 * the activity does.
 */
package com.welronia.senddataanywhere.lang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.welronia.senddataanywhere.R;
import com.welronia.senddataanywhere.Utils.HelperSize;

import java.util.List;

public class LanguageAdapter_new extends RecyclerView.Adapter<LanguageAdapter_new.MyViewHolder> {
    public List<LanguageModel_new> languageList;

    OnClickItemListener mOnClickItemListener;

    /**
     * Stays true until a row matching the stored language code is bound or the user taps a row.
     * After that the stored code is no longer forced, so a user's tap is not overridden on rebind.
     * If no code matches and no row is tapped, every bind keeps checking.
     */
    public boolean isFirstTime =true;

    Context context;


    public LanguageAdapter_new(List<LanguageModel_new> languageList, Context context, OnClickItemListener mOnClickItemListener) {
        this.languageList = languageList;
        this.context = context;
        this.mOnClickItemListener = mOnClickItemListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.language_item_new, parent, false);
        return new MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Each lookup uses the holder's current adapter position rather than the position
        // argument, so the click lambda below reads the row this holder shows at tap time.
        holder.language_name.setText(languageList.get(holder.getAdapterPosition()).lan_name);
        holder.item_language_parent.setBackgroundResource(languageList.get(holder.getAdapterPosition()).drawRes);

        if (isFirstTime) {
            // Example: with stored code "fr", binding the row at index 4 sets its flag and ends
            // the forced check.
            if (languageList.get(holder.getAdapterPosition()).lan_code.equals(BOOKER_SpManager.getLanguageCodeSnip())) {
                languageList.get(holder.getAdapterPosition()).select = true;
                isFirstTime =false;
            }
        }

        // The image follows the model flag alone, so a recycled holder is redrawn to its current
        // row's state.
        if (languageList.get(holder.getAdapterPosition()).select) {
            holder.select.setImageResource(R.drawable.effect_selected_language_bg);
        } else {
            holder.select.setImageResource(R.drawable.effect_unselected_language_bg);
        }

        holder.itemView.setOnClickListener(v -> {
            // Clearing every flag first leaves only the tapped row selected after a tap.
            unSelectAll();
            languageList.get(holder.getAdapterPosition()).setSelect(true);
            // The user's choice stands, so the stored code is no longer forced on a later bind.
            isFirstTime = false;

            mOnClickItemListener.onClickItem(languageList.get(holder.getAdapterPosition()));
        });
    }

    public void unSelectAll() {
        for (int i = 0; i < languageList.size(); i++) {
            languageList.get(i).setSelect(false);
        }
    }


    @Override
    public int getItemCount() {
        return languageList.size();
    }

    /**
     * Caches the row views and sizes the row container and select image through HelperSize each
     * time a holder is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView language_name;
        ImageView select;
        ImageView img;
        ConstraintLayout item_language_parent;

        public MyViewHolder(View itemView) {
            super(itemView);
            language_name = itemView.findViewById(R.id.language_name);
            select = itemView.findViewById(R.id.select);
            item_language_parent = itemView.findViewById(R.id.item_language_parent);


            HelperSize.getheightandwidth(context);
            HelperSize.setSize(item_language_parent, 980, 168,true);
            HelperSize.setSize(select, 70, 70,true);
        }
    }


    /**
     * Receives the tapped model after its select flag has been set.
     */
    public interface OnClickItemListener {
        void onClickItem(LanguageModel_new languageModel);
    }
}
