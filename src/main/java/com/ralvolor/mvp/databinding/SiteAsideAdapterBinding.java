/*
 * Binds the site_aside_adapter layout to a binding with seven public view fields: six children
 * found by id, one of them a nested ConstraintLayout, and the root itself reused as pileDetail.
 * inflate creates the tree and passes its root to bind. bind resolves the children in order and
 * throws on the first missing one with its resource name. Otherwise it returns a binding whose
 * fields are all non-null.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.ui.customView.SelectableRoundedImageView;

public final class SiteAsideAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView distance;

  @NonNull
  public final SelectableRoundedImageView image;

  @NonNull
  public final ConstraintLayout leftImage;

  @NonNull
  public final ConstraintLayout pileDetail;

  @NonNull
  public final TextView pileName;

  @NonNull
  public final TextView time;

  private SiteAsideAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull TextView distance, @NonNull SelectableRoundedImageView image,
      @NonNull ConstraintLayout leftImage, @NonNull ConstraintLayout pileDetail,
      @NonNull TextView pileName, @NonNull TextView time) {
    this.rootView = rootView;
    this.address = address;
    this.distance = distance;
    this.image = image;
    this.leftImage = leftImage;
    this.pileDetail = pileDetail;
    this.pileName = pileName;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteAsideAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteAsideAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.site_aside_adapter, parent, false);
    if (attachToParent) {
      // With attachToParent set, the new root becomes the parent's last child, and the returned
      // binding still wraps that root rather than the parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteAsideAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.image;
      // The assignment casts to SelectableRoundedImageView, so a view of another class under this
      // id throws ClassCastException instead of being reported as missing.
      SelectableRoundedImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.left_image;
      ConstraintLayout leftImage = rootView.findViewById(id);
      if (leftImage == null) {
        break missingId;
      }

      // pileDetail is the root view itself, so it needs no lookup and cannot be missing, and it is
      // the same object that getRoot() returns.
      ConstraintLayout pileDetail = (ConstraintLayout) rootView;

      id = R.id.pile_name;
      TextView pileName = rootView.findViewById(id);
      if (pileName == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // rootView is passed both as the root and as pileDetail.
      return new SiteAsideAdapterBinding((ConstraintLayout) rootView, address, distance, image,
          leftImage, pileDetail, pileName, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
