/*
 * Holds the views of the item_local_pile layout, an ImageView and four TextViews under a
 * LinearLayout root, so a row can be filled without repeated lookups. Both inflate overloads end
 * in bind, which looks up every child in a fixed order. It builds the binding only when all of
 * them are present, so a missing view throws instead of yielding a partial object.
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

public final class ItemLocalPileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBleIcon;

  @NonNull
  public final TextView pileName;

  @NonNull
  public final TextView pileStatus;

  @NonNull
  public final TextView titleName;

  @NonNull
  public final TextView tvImei;

  private ItemLocalPileBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBleIcon,
      @NonNull TextView pileName, @NonNull TextView pileStatus, @NonNull TextView titleName,
      @NonNull TextView tvImei) {
    this.rootView = rootView;
    this.ivBleIcon = ivBleIcon;
    this.pileName = pileName;
    this.pileStatus = pileStatus;
    this.titleName = titleName;
    this.tvImei = tvImei;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalPileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalPileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout's root rather than the parent, which is the view bind
    // expects; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.item_local_pile, parent, false);
    if (attachToParent) {
      // Attaching is done by hand, so attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalPileBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed lookup jumps past the block with id still set to the id that failed. For
    // example, if pile_status is absent, iv_ble_icon and pile_name are found, id is
    // R.id.pile_status, and the exception names that resource.
    missingId: {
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

      id = R.id.tv_imei;
      TextView tvImei = rootView.findViewById(id);
      if (tvImei == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so a layout whose root is another type fails here with
      // ClassCastException.
      return new ItemLocalPileBinding((LinearLayout) rootView, ivBleIcon, pileName, pileStatus,
          titleName, tvImei);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
