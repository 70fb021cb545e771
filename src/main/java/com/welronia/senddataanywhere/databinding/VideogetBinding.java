/*
 * Gives typed references to the eight required children of the videoget layout, whose root is a
 * LinearLayout. One child, img, is a RoundedImageView from the roundedimageview library, so that
 * class must be on the classpath for the layout to inflate. Both inflate overloads inflate the
 * layout and pass it to bind, which can also be used on a tree inflated elsewhere. bind finds each
 * child by id in order and either builds the binding through the private constructor or throws for
 * the first id it cannot find.
 */
package com.welronia.senddataanywhere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welronia.senddataanywhere.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class VideogetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout bottumImageBox;

  @NonNull
  public final TextView hwid;

  /**
   * Typed as RoundedImageView rather than ImageView, so the view with id img must be that class or
   * a subclass.
   */
  @NonNull
  public final RoundedImageView img;

  @NonNull
  public final ImageView imgcheck;

  @NonNull
  public final LinearLayout txtBgSc1;

  @NonNull
  public final TextView txtList;

  @NonNull
  public final ImageView videoicon;

  @NonNull
  public final ImageView whiteImage;

  /**
   * Reached only from bind, after each lookup has returned a non-null view.
   */
  private VideogetBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout bottumImageBox,
      @NonNull TextView hwid, @NonNull RoundedImageView img, @NonNull ImageView imgcheck,
      @NonNull LinearLayout txtBgSc1, @NonNull TextView txtList, @NonNull ImageView videoicon,
      @NonNull ImageView whiteImage) {
    this.rootView = rootView;
    this.bottumImageBox = bottumImageBox;
    this.hwid = hwid;
    this.img = img;
    this.imgcheck = imgcheck;
    this.txtBgSc1 = txtBgSc1;
    this.txtList = txtList;
    this.videoicon = videoicon;
    this.whiteImage = whiteImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideogetBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent drops the root's layout_ attributes and leaves attaching to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideogetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's LinearLayout root, not parent. If
    // attachToParent is true, parent must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.videoget, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideogetBinding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // The order runs from bottum_image_box to white_image. If imgcheck is missing, id stays
    // R.id.imgcheck at the break, and txt_bg_sc1, txt_list, videoicon and white_image are not
    // searched for.
    missingId: {
      id = R.id.bottum_image_box;
      RelativeLayout bottumImageBox = ViewBindings.findChildViewById(rootView, id);
      if (bottumImageBox == null) {
        break missingId;
      }

      id = R.id.hwid;
      TextView hwid = ViewBindings.findChildViewById(rootView, id);
      if (hwid == null) {
        break missingId;
      }

      id = R.id.img;
      RoundedImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgcheck;
      ImageView imgcheck = ViewBindings.findChildViewById(rootView, id);
      if (imgcheck == null) {
        break missingId;
      }

      id = R.id.txt_bg_sc1;
      LinearLayout txtBgSc1 = ViewBindings.findChildViewById(rootView, id);
      if (txtBgSc1 == null) {
        break missingId;
      }

      id = R.id.txt_list;
      TextView txtList = ViewBindings.findChildViewById(rootView, id);
      if (txtList == null) {
        break missingId;
      }

      id = R.id.videoicon;
      ImageView videoicon = ViewBindings.findChildViewById(rootView, id);
      if (videoicon == null) {
        break missingId;
      }

      id = R.id.white_image;
      ImageView whiteImage = ViewBindings.findChildViewById(rootView, id);
      if (whiteImage == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check. A root of another type throws ClassCastException
      // even though all eight children were found.
      return new VideogetBinding((LinearLayout) rootView, bottumImageBox, hwid, img, imgcheck,
          txtBgSc1, txtList, videoicon, whiteImage);
    }
    // Only a break reaches here. The message names the first missing id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
