/*
 * Ties the search_pile_adapter layout to a binding with twelve public view fields, one of which is
 * the root itself. inflate creates the view tree and passes its root to bind. bind resolves eleven
 * children by id, stops at the first missing one and throws with its resource name, and otherwise
 * builds the binding. Every field of a returned binding is therefore non-null and belongs to the
 * same view tree.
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

public final class SearchPileAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView freePark;

  @NonNull
  public final SelectableRoundedImageView image;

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

  @NonNull
  public final ConstraintLayout pileDetail;

  @NonNull
  public final TextView pileName;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView useful;

  private SearchPileAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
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
  public static SearchPileAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPileAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching happens separately, so bind always
    // receives the inflated root.
    View root = inflater.inflate(R.layout.search_pile_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPileAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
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
      // The result is cast to SelectableRoundedImageView at the assignment, so a view of another
      // class under this id throws ClassCastException instead of taking the missing-view path.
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

      // pileDetail is the root view itself rather than a lookup by id, so it can never trigger the
      // missing-view path, and pileDetail and getRoot() return the same object. id is left
      // unchanged here and is reassigned by the next lookup before it can matter.
      ConstraintLayout pileDetail = (ConstraintLayout) rootView;

      // If pile_name is absent, id was last set on the line above, so the message names pile_name
      // even though the pileDetail step came in between.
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

      // rootView appears twice, as the root and as pileDetail, and both refer to the same
      // ConstraintLayout.
      return new SearchPileAdapterBinding((ConstraintLayout) rootView, address, freePark, image,
          leftImage, miles, navi, openCars, openPark, pileDetail, pileName, price, useful);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
