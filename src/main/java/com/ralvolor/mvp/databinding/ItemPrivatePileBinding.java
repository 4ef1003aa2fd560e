/*
 * Binds the item_private_pile layout, a LinearLayout root with two ImageViews and five TextViews.
 * Both inflate overloads create the tree and hand it to bind. bind looks up each child in a fixed
 * order and returns a filled binding only when every lookup succeeds; otherwise it throws, naming
 * the first missing id. The constructor stores the checked views and does no lookups of its own.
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
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class ItemPrivatePileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv4g;

  @NonNull
  public final ImageView ivBleIcon;

  @NonNull
  public final TextView pileName;

  @NonNull
  public final TextView pileStatus;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvBindBle;

  @NonNull
  public final TextView tvImei;

  /**
   * iv4g and ivBleIcon share the type ImageView, and five parameters are TextViews, so the call in
   * bind must keep this exact order; a swap would compile and bind the wrong views.
   */
  private ItemPrivatePileBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv4g,
      @NonNull ImageView ivBleIcon, @NonNull TextView pileName, @NonNull TextView pileStatus,
      @NonNull TextView titleName, @NonNull TextView tvBindBle, @NonNull TextView tvImei) {
    this.rootView = rootView;
    this.iv4g = iv4g;
    this.ivBleIcon = ivBleIcon;
    this.pileName = pileName;
    this.pileStatus = pileStatus;
    this.titleName = titleName;
    this.tvBindBle = tvBindBle;
    this.tvImei = tvImei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrivatePileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrivatePileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout's root view, which bind casts to LinearLayout; the parent
    // only provides layout params.
    View root = inflater.inflate(R.layout.item_private_pile, parent, false);
    if (attachToParent) {
      // Attaching here calls addView on the parent, so attachToParent true requires a non-null
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrivatePileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each null lookup jumps past the block with id set to the failed id. For example, with iv_4g
    // present and iv_ble_icon absent, id is R.id.iv_ble_icon when the exception is built.
    missingId: {
      id = R.id.iv_4g;
      ImageView iv4g = rootView.findViewById(id);
      if (iv4g == null) {
        break missingId;
      }

      id = R.id.iv_ble_icon;
      ImageView ivBleIcon = rootView.findViewById(id);
      if (ivBleIcon == null) {
        break missingId;
      }

      id = R.id.pile_name;
      TextView pileName = rootView.findViewById(id);
      if (pileName == null) {
        break missingId;
      }

      id = R.id.pile_status;
      TextView pileStatus = rootView.findViewById(id);
      if (pileStatus == null) {
        break missingId;
      }

      id = R.id.title_name;
      TextView titleName = rootView.findViewById(id);
      if (titleName == null) {
        break missingId;
      }

      id = R.id.tv_bind_ble;
      TextView tvBindBle = rootView.findViewById(id);
      if (tvBindBle == null) {
        break missingId;
      }

      id = R.id.tv_imei;
      TextView tvImei = rootView.findViewById(id);
      if (tvImei == null) {
        break missingId;
      }

      // Reached only once all seven children are found; a root that is not a LinearLayout throws
      // ClassCastException at the cast.
      return new ItemPrivatePileBinding((LinearLayout) rootView, iv4g, ivBleIcon, pileName,
          pileStatus, titleName, tvBindBle, tvImei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
