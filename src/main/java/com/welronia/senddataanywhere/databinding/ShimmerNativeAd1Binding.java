/*
 * Gives typed references to the views of the shimmer_native_ad_1 layout. It has the same thirteen
 * child types as the native ad layout, but every id carries a 1 suffix. Because bind looks up only
 * the suffixed ids, a tree that holds only the unsuffixed ones fails at the first lookup. Both
 * inflate overloads inflate the layout and pass it to bind, which checks every child by id. bind
 * then either hands them, with the ConstraintLayout root, to the private constructor or throws for
 * the first id it cannot find. The fields are final and stay tied to the tree passed to bind.
 */
package com.welronia.senddataanywhere.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.welronia.senddataanywhere.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class ShimmerNativeAd1Binding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind obtains it by casting its argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView adAdvertiser1;

  @NonNull
  public final TextView adAttribution1;

  @NonNull
  public final AppCompatTextView adBody1;

  @NonNull
  public final AppCompatButton adCallToAction1;

  @NonNull
  public final TextView adHeadline1;

  @NonNull
  public final ImageView adIcon1;

  @NonNull
  public final MediaView adMedia1;

  @NonNull
  public final RatingBar adStars1;

  /**
   * adView1 is a child found by id below the root, so getRoot returns the ConstraintLayout that
   * holds it, not the NativeAdView.
   */
  @NonNull
  public final NativeAdView adView1;

  @NonNull
  public final CardView btnCard1;

  @NonNull
  public final FrameLayout flNativeAds1;

  @NonNull
  public final ConstraintLayout linerNativeCointer1;

  @NonNull
  public final LinearLayout starLay1;

  private ShimmerNativeAd1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView adAdvertiser1, @NonNull TextView adAttribution1,
      @NonNull AppCompatTextView adBody1, @NonNull AppCompatButton adCallToAction1,
      @NonNull TextView adHeadline1, @NonNull ImageView adIcon1, @NonNull MediaView adMedia1,
      @NonNull RatingBar adStars1, @NonNull NativeAdView adView1, @NonNull CardView btnCard1,
      @NonNull FrameLayout flNativeAds1, @NonNull ConstraintLayout linerNativeCointer1,
      @NonNull LinearLayout starLay1) {
    this.rootView = rootView;
    this.adAdvertiser1 = adAdvertiser1;
    this.adAttribution1 = adAttribution1;
    this.adBody1 = adBody1;
    this.adCallToAction1 = adCallToAction1;
    this.adHeadline1 = adHeadline1;
    this.adIcon1 = adIcon1;
    this.adMedia1 = adMedia1;
    this.adStars1 = adStars1;
    this.adView1 = adView1;
    this.btnCard1 = btnCard1;
    this.flNativeAds1 = flNativeAds1;
    this.linerNativeCointer1 = linerNativeCointer1;
    this.starLay1 = starLay1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerNativeAd1Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are ignored, and the returned root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ShimmerNativeAd1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root rather than parent, which is the view bind
    // casts. Passing parent still gives the root layout params suited to it. attachToParent true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.shimmer_native_ad_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ShimmerNativeAd1Binding bind(@NonNull View rootView) {
    // Look up each required child; a missing one breaks out with its id.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the first child that is absent.
    // For example, if the first four are found and ad_headline1 is not, id is R.id.ad_headline1
    // and the eight later lookups are skipped.
    missingId: {
      id = R.id.ad_advertiser1;
      TextView adAdvertiser1 = ViewBindings.findChildViewById(rootView, id);
      if (adAdvertiser1 == null) {
        break missingId;
      }

      id = R.id.ad_attribution1;
      TextView adAttribution1 = ViewBindings.findChildViewById(rootView, id);
      if (adAttribution1 == null) {
        break missingId;
      }

      id = R.id.ad_body1;
      AppCompatTextView adBody1 = ViewBindings.findChildViewById(rootView, id);
      if (adBody1 == null) {
        break missingId;
      }

      id = R.id.ad_call_to_action1;
      AppCompatButton adCallToAction1 = ViewBindings.findChildViewById(rootView, id);
      if (adCallToAction1 == null) {
        break missingId;
      }

      id = R.id.ad_headline1;
      TextView adHeadline1 = ViewBindings.findChildViewById(rootView, id);
      if (adHeadline1 == null) {
        break missingId;
      }

      id = R.id.ad_icon1;
      ImageView adIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (adIcon1 == null) {
        break missingId;
      }

      id = R.id.ad_media1;
      MediaView adMedia1 = ViewBindings.findChildViewById(rootView, id);
      if (adMedia1 == null) {
        break missingId;
      }

      id = R.id.ad_stars1;
      RatingBar adStars1 = ViewBindings.findChildViewById(rootView, id);
      if (adStars1 == null) {
        break missingId;
      }

      id = R.id.ad_view1;
      NativeAdView adView1 = ViewBindings.findChildViewById(rootView, id);
      if (adView1 == null) {
        break missingId;
      }

      id = R.id.btn_card1;
      CardView btnCard1 = ViewBindings.findChildViewById(rootView, id);
      if (btnCard1 == null) {
        break missingId;
      }

      id = R.id.flNativeAds1;
      FrameLayout flNativeAds1 = ViewBindings.findChildViewById(rootView, id);
      if (flNativeAds1 == null) {
        break missingId;
      }

      id = R.id.linerNativeCointer1;
      ConstraintLayout linerNativeCointer1 = ViewBindings.findChildViewById(rootView, id);
      if (linerNativeCointer1 == null) {
        break missingId;
      }

      id = R.id.star_lay1;
      LinearLayout starLay1 = ViewBindings.findChildViewById(rootView, id);
      if (starLay1 == null) {
        break missingId;
      }

      // The ConstraintLayout cast is checked only here, so a wrong root type throws
      // ClassCastException after every child was found.
      return new ShimmerNativeAd1Binding((ConstraintLayout) rootView, adAdvertiser1, adAttribution1,
          adBody1, adCallToAction1, adHeadline1, adIcon1, adMedia1, adStars1, adView1, btnCard1,
          flNativeAds1, linerNativeCointer1, starLay1);
    }
    // Only a break reaches this line. getResourceName gives the package:type/entry name of the
    // failed id, such as one ending in id/ad_headline1, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
