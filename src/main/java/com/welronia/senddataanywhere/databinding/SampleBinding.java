/*
 * Gives typed references to the five ImageView children of the sample layout under a
 * ConstraintLayout root. Each inflate path inflates the layout and passes the tree to bind. bind
 * finds the children by id, then either constructs the binding or throws for the first id it
 * cannot find.
 */
package com.welronia.senddataanywhere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welronia.senddataanywhere.R;

public final class SampleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView privacy;

  @NonNull
  public final ImageView sc1Tittle;

  @NonNull
  public final ImageView sc1logo;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView start;

  private SampleBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView privacy,
      @NonNull ImageView sc1Tittle, @NonNull ImageView sc1logo, @NonNull ImageView share,
      @NonNull ImageView start) {
    this.rootView = rootView;
    this.privacy = privacy;
    this.sc1Tittle = sc1Tittle;
    this.sc1logo = sc1logo;
    this.share = share;
    this.start = start;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // inflate returns the layout's root here because attachToRoot is false. Attaching, when asked,
    // happens next by hand and needs a non-null parent.
    View root = inflater.inflate(R.layout.sample, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // id always holds the latest id tried. If share is missing, the break leaves id at R.id.share
    // and start is not looked up.
    missingId: {
      id = R.id.privacy;
      ImageView privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.sc1_tittle;
      ImageView sc1Tittle = ViewBindings.findChildViewById(rootView, id);
      if (sc1Tittle == null) {
        break missingId;
      }

      id = R.id.sc1logo;
      ImageView sc1logo = ViewBindings.findChildViewById(rootView, id);
      if (sc1logo == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.start;
      ImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here rather than the missing-view
      // exception.
      return new SampleBinding((ConstraintLayout) rootView, privacy, sc1Tittle, sc1logo, share,
          start);
    }
    // getResourceName maps the failed id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
