/*
 * Binds the item_public_pile layout: a ConstraintLayout root holding TextViews, an ImageView, a
 * nested ConstraintLayout and a SelectableRoundedImageView. The inflate overloads build the tree
 * and call bind, which finds each child by id in a fixed order. One field is not looked up: it
 * reuses the root view itself, so two fields refer to the same object. The binding is built only
 * when every lookup succeeds; otherwise bind throws, naming the first missing id.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.ui.customView.SelectableRoundedImageView;

/**
 * Fields are final and set only by the private constructor, so the views are fixed once bind
 * returns.
 */
public final class ItemPublicPileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView freePark;

  @NonNull
  public final SelectableRoundedImageView image;

  /**
   * leftImage is a child found by id, unlike pileDetail, which is the root.
   */
  @NonNull
  public final ConstraintLayout leftImage;

  @NonNull
  public final TextView miles;

  @NonNull
  public final ImageView navi;

  @NonNull
  public final TextView openCars;

  @NonNull
  public final TextView openPark;

  /**
   * pileDetail holds the same object as rootView, so changes made through either field affect the
   * same view.
   */
  @NonNull
  public final ConstraintLayout pileDetail;

  @NonNull
  public final TextView pileName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView useful;

  private ItemPublicPileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView freePark, @NonNull SelectableRoundedImageView image,
      @NonNull ConstraintLayout leftImage, @NonNull TextView miles, @NonNull ImageView navi,
      @NonNull TextView openCars, @NonNull TextView openPark, @NonNull ConstraintLayout pileDetail,
      @NonNull TextView pileName, @NonNull TextView price, @NonNull TextView useful) {
    this.rootView = rootView;
    this.address = address;
    this.freePark = freePark;
    this.image = image;
    this.leftImage = leftImage;
    this.miles = miles;
    this.navi = navi;
    this.openCars = openCars;
    this.openPark = openPark;
    this.pileDetail = pileDetail;
    this.pileName = pileName;
    this.price = price;
    this.useful = useful;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPublicPileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPublicPileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view as the layout root, which bind casts to ConstraintLayout; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_public_pile, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPublicPileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A null lookup jumps past the block with id holding the failed id. For example, if navi is
    // missing, the five lookups before it succeed, id is R.id.navi, and the message names that
    // resource.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.free_park;
      TextView freePark = rootView.findViewById(id);
      if (freePark == null) {
        break missingId;
      }

      id = R.id.image;
      // The inferred type is the custom SelectableRoundedImageView, so a view with this id of
      // another class throws ClassCastException here rather than taking the missing-view path.
      SelectableRoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left_image;
      ConstraintLayout leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.miles;
      TextView miles = rootView.findViewById(id);
      if (miles == null) {
        break missingId;
      }

      id = R.id.navi;
      ImageView navi = rootView.findViewById(id);
      if (navi == null) {
        break missingId;
      }

      id = R.id.open_cars;
      TextView openCars = rootView.findViewById(id);
      if (openCars == null) {
        break missingId;
      }

      id = R.id.open_park;
      TextView openPark = rootView.findViewById(id);
      if (openPark == null) {
        break missingId;
      }

      // The root is taken directly, with no lookup, so id is not updated and this step can never
      // trigger the missing-view error; a non-ConstraintLayout root fails here with
      // ClassCastException.
      ConstraintLayout pileDetail = (ConstraintLayout) rootView;

      id = R.id.pile_name;
      TextView pileName = rootView.findViewById(id);
      if (pileName == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.useful;
      TextView useful = rootView.findViewById(id);
      if (useful == null) {
        break missingId;
      }

      // Both rootView and pileDetail receive the same root object.
      return new ItemPublicPileBinding((ConstraintLayout) rootView, address, freePark, image,
          leftImage, miles, navi, openCars, openPark, pileDetail, pileName, price, useful);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
