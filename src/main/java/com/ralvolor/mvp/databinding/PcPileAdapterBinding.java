/*
 * Binds a layout whose root is a ConstraintLayout, exposing that root a second time as clView
 * alongside one LinearLayoutCompat and six TextViews. The inflate overloads create the tree and
 * hand it to bind. bind takes clView from the root itself and finds the other seven views by id.
 * If any is missing, it throws with that id's resource name. The binding's final fields all point
 * into the single tree passed to bind.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class PcPileAdapterBinding implements ViewBinding {
  /**
   * Returned by getRoot; always the very same object as clView.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a child view: bind fills it with the root itself, so changes made through clView apply to
   * the root.
   */
  @NonNull
  public final ConstraintLayout clView;

  @NonNull
  public final LinearLayoutCompat llCenter;

  @NonNull
  public final TextView miles;

  @NonNull
  public final TextView tvCharging;

  @NonNull
  public final TextView tvFree;

  @NonNull
  public final TextView tvOff;

  @NonNull
  public final TextView tvPerch;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so only bind, after its checks, creates instances.
   */
  private PcPileAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clView, @NonNull LinearLayoutCompat llCenter,
      @NonNull TextView miles, @NonNull TextView tvCharging, @NonNull TextView tvFree,
      @NonNull TextView tvOff, @NonNull TextView tvPerch, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.clView = clView;
    this.llCenter = llCenter;
    this.miles = miles;
    this.tvCharging = tvCharging;
    this.tvFree = tvFree;
    this.tvOff = tvOff;
    this.tvPerch = tvPerch;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PcPileAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PcPileAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps root as the inflated layout's root. With true, the inflater would return the
    // parent and the root casts in bind would fail.
    View root = inflater.inflate(R.layout.pc_pile_adapter, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent for this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PcPileAdapterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The root is used as clView without any lookup, so clView can never be the missing view.
      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout clView = (ConstraintLayout) rootView;

      // id is first assigned here, before any break can happen, so it always holds a real id when
      // the message is built.
      id = R.id.ll_center;
      LinearLayoutCompat llCenter = rootView.findViewById(id);
      if (llCenter == null) {
        break missingId;
      }

      id = R.id.miles;
      TextView miles = rootView.findViewById(id);
      if (miles == null) {
        break missingId;
      }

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

      id = R.id.tv_off;
      TextView tvOff = rootView.findViewById(id);
      if (tvOff == null) {
        break missingId;
      }

      id = R.id.tv_perch;
      TextView tvPerch = rootView.findViewById(id);
      if (tvPerch == null) {
        break missingId;
      }

      // Last of the seven lookups. If tv_perch and tv_total are both missing, the message names
      // tv_perch.
      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // rootView and clView are the same object, cast the same way, so both fields refer to one
      // view.
      return new PcPileAdapterBinding((ConstraintLayout) rootView, clView, llCenter, miles,
          tvCharging, tvFree, tvOff, tvPerch, tvTotal);
    }
    // getResourceName renders the failed id as package:type/name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
