/*
 * Gives typed references to the six required children of the progress layout, whose root is a
 * LinearLayout. Both inflate overloads inflate that layout and pass the result to bind, which can
 * also be called on an existing tree. bind looks up each child by id in a fixed order and either
 * builds the binding or throws for the first id it cannot find.
 */
package com.welronia.senddataanywhere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welronia.senddataanywhere.R;

public final class ProgressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView dowanloadfile;

  @NonNull
  public final TextView progress;

  @NonNull
  public final TextView progress2;

  @NonNull
  public final TextView receveing;

  @NonNull
  public final SeekBar seekbar;

  @NonNull
  public final TextView totalprogress;

  /**
   * Private, so a binding exists only after bind has found all six children.
   */
  private ProgressBinding(@NonNull LinearLayout rootView, @NonNull ImageView dowanloadfile,
      @NonNull TextView progress, @NonNull TextView progress2, @NonNull TextView receveing,
      @NonNull SeekBar seekbar, @NonNull TextView totalprogress) {
    this.rootView = rootView;
    this.dowanloadfile = dowanloadfile;
    this.progress = progress;
    this.progress2 = progress2;
    this.receveing = receveing;
    this.seekbar = seekbar;
    this.totalprogress = totalprogress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root rather than parent, so bind gets the
    // LinearLayout. When attachToParent is true, a null parent fails at addView.
    View root = inflater.inflate(R.layout.progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // Lookups run in order from dowanloadfile to totalprogress. If progress2 is missing, id still
    // holds R.id.progress2 at the break, and receveing, seekbar and totalprogress are never
    // searched for.
    missingId: {
      id = R.id.dowanloadfile;
      ImageView dowanloadfile = ViewBindings.findChildViewById(rootView, id);
      if (dowanloadfile == null) {
        break missingId;
      }

      id = R.id.progress;
      TextView progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress2;
      TextView progress2 = ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }

      id = R.id.receveing;
      TextView receveing = ViewBindings.findChildViewById(rootView, id);
      if (receveing == null) {
        break missingId;
      }

      id = R.id.seekbar;
      SeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.totalprogress;
      TextView totalprogress = ViewBindings.findChildViewById(rootView, id);
      if (totalprogress == null) {
        break missingId;
      }

      // A rootView that is not a LinearLayout fails this cast with ClassCastException after all
      // lookups have passed.
      return new ProgressBinding((LinearLayout) rootView, dowanloadfile, progress, progress2,
          receveing, seekbar, totalprogress);
    }
    // Only a break reaches here. The message carries the full resource name of the missing id, not
    // its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
