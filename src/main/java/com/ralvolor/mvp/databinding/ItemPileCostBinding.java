/*
 * Binds the item_pile_cost layout, a LinearLayoutCompat root with three TextViews. The inflate
 * overloads build the view tree and pass it to bind, which finds each child by id and returns a
 * binding only when all three exist; otherwise it throws, naming the first missing id.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class ItemPileCostBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCharging;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvPerch;

  private ItemPileCostBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView tvCharging,
      @NonNull TextView tvFree, @NonNull TextView tvPerch) {
    this.rootView = rootView;
    this.tvCharging = tvCharging;
    this.tvFree = tvFree;
    this.tvPerch = tvPerch;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPileCostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPileCostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False makes inflate return the layout root, not the parent, so bind receives the view it
    // casts; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.item_pile_cost, parent, false);
    if (attachToParent) {
      // Attaching is done here by hand, so attachToParent true needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPileCostBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Breaking out leaves id at the failed lookup. If only tv_perch is absent, the first two
    // lookups succeed, and the message names tv_perch.
    missingId: {
      id = R.id.tv_charging;
      TextView tvCharging = rootView.findViewById(id);
      if (tvCharging == null) {
        break missingId;
      }

      id = R.id.tv_free;
      TextView tvFree = rootView.findViewById(id);
      if (tvFree == null) {
        break missingId;
      }

      id = R.id.tv_perch;
      TextView tvPerch = rootView.findViewById(id);
      if (tvPerch == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat, or the cast throws ClassCastException.
      return new ItemPileCostBinding((LinearLayoutCompat) rootView, tvCharging, tvFree, tvPerch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
