/*
 * Binds one map_pile_item view tree, rooted at a LinearLayout, to twelve typed children: text
 * fields, a navi image, a rounded image and two ConstraintLayout containers. A caller either
 * inflates through one of the inflate overloads or passes an existing root to bind, then reads the
 * fields. bind validates every ID first, so a returned binding never holds a null view. Each call
 * produces a separate binding for a separate tree, so several copies of this layout each need
 * their own instance.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.ui.customView.SelectableRoundedImageView;

public final class MapPileItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView freePark;

  /**
   * Typed as the app's SelectableRoundedImageView, so the view under the image ID must be that
   * class for the assignment in bind to succeed.
   */
  @NonNull
  public final SelectableRoundedImageView image;

  @NonNull
  public final ConstraintLayout leftImage;

  @NonNull
  public final TextView miles;

  @NonNull
  public final ImageView navi;

  @NonNull
  public final TextView openPark;

  /**
   * pileDetail and leftImage are both ConstraintLayout containers found by their own IDs. They are
   * checked like any other child, so a layout that lacks either one cannot be bound.
   */
  @NonNull
  public final ConstraintLayout pileDetail;

  @NonNull
  public final TextView pileName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView searchTextView;

  @NonNull
  public final TextView useful;

  private MapPileItemBinding(@NonNull LinearLayout rootView, @NonNull TextView address,
      @NonNull TextView freePark, @NonNull SelectableRoundedImageView image,
      @NonNull ConstraintLayout leftImage, @NonNull TextView miles, @NonNull ImageView navi,
      @NonNull TextView openPark, @NonNull ConstraintLayout pileDetail, @NonNull TextView pileName,
      @NonNull TextView price, @NonNull TextView searchTextView, @NonNull TextView useful) {
    this.rootView = rootView;
    this.address = address;
    this.freePark = freePark;
    this.image = image;
    this.leftImage = leftImage;
    this.miles = miles;
    this.navi = navi;
    this.openPark = openPark;
    this.pileDetail = pileDetail;
    this.pileName = pileName;
    this.price = price;
    this.searchTextView = searchTextView;
    this.useful = useful;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout parameters are not resolved against a container, and the
   * item is returned detached.
   */
  @NonNull
  public static MapPileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true needs a non-null parent. The layout is still inflated detached
   * and then added with addView, so the binding's root is the item and not parent.
   */
  @NonNull
  public static MapPileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_pile_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts an item root that was inflated elsewhere. The twelve lookups run in field order,
   * and the first missing view stops the scan.
   */
  @NonNull
  public static MapPileItemBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.open_park;
      TextView openPark = rootView.findViewById(id);
      if (openPark == null) {
        break missingId;
      }

      id = R.id.pile_detail;
      ConstraintLayout pileDetail = rootView.findViewById(id);
      if (pileDetail == null) {
        break missingId;
      }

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

      id = R.id.search_text_view;
      TextView searchTextView = rootView.findViewById(id);
      if (searchTextView == null) {
        break missingId;
      }

      id = R.id.useful;
      TextView useful = rootView.findViewById(id);
      if (useful == null) {
        break missingId;
      }

      return new MapPileItemBinding((LinearLayout) rootView, address, freePark, image, leftImage,
          miles, navi, openPark, pileDetail, pileName, price, searchTextView, useful);
    }
    // Reports the ID held when the scan stopped. For example, if only price is absent, the message
    // ends with the resource name for price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
