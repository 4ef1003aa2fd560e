/*
 * Holds direct references to nine TextViews inside one inflated layout whose root must be a
 * RelativeLayout. Callers either inflate the layout through one of the two inflate overloads, both
 * of which end in bind, or pass an already inflated tree straight to bind. bind looks each id up
 * in a fixed order and builds the object only when every view is found. Otherwise it throws,
 * naming the first id that was absent. All references are final, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class MinePrivateRecordAdapterBinding implements ViewBinding {
  /**
   * Root of the bound tree: the same object bind received and getRoot returns.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvPrivateChargeDegree;

  @NonNull
  public final TextView tvPrivateChargeTime;

  @NonNull
  public final TextView tvPrivatePay;

  @NonNull
  public final TextView tvPrivateTotalTime;

  @NonNull
  public final TextView whoPrivatePile;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MinePrivateRecordAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderStatus, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvPrivateChargeDegree,
      @NonNull TextView tvPrivateChargeTime, @NonNull TextView tvPrivatePay,
      @NonNull TextView tvPrivateTotalTime, @NonNull TextView whoPrivatePile) {
    this.rootView = rootView;
    this.orderStatus = orderStatus;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvPrivateChargeDegree = tvPrivateChargeDegree;
    this.tvPrivateChargeTime = tvPrivateChargeTime;
    this.tvPrivatePay = tvPrivatePay;
    this.tvPrivateTotalTime = tvPrivateTotalTime;
    this.whoPrivatePile = whoPrivatePile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePrivateRecordAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters for, so the root
    // element's layout width and height attributes are not turned into layout params here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePrivateRecordAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the inflated root rather than the parent,
    // which is what bind needs. The parent is still passed so the root gets layout parameters
    // suited to that container; attaching is then done by hand.
    View root = inflater.inflate(R.layout.mine_private_record_adapter, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePrivateRecordAdapterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Ids are checked in field order, so when several views are missing the message names the
    // earliest. For example, with tv2 and tv3 both absent, id holds R.id.tv2 at the break.
    missingId: {
      id = R.id.order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_private_charge_degree;
      TextView tvPrivateChargeDegree = rootView.findViewById(id);
      if (tvPrivateChargeDegree == null) {
        break missingId;
      }

      id = R.id.tv_private_charge_time;
      TextView tvPrivateChargeTime = rootView.findViewById(id);
      if (tvPrivateChargeTime == null) {
        break missingId;
      }

      id = R.id.tv_private_pay;
      TextView tvPrivatePay = rootView.findViewById(id);
      if (tvPrivatePay == null) {
        break missingId;
      }

      id = R.id.tv_private_total_time;
      TextView tvPrivateTotalTime = rootView.findViewById(id);
      if (tvPrivateTotalTime == null) {
        break missingId;
      }

      id = R.id.who_private_pile;
      TextView whoPrivatePile = rootView.findViewById(id);
      if (whoPrivatePile == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast throws ClassCastException if the
      // layout's root is not a RelativeLayout.
      return new MinePrivateRecordAdapterBinding((RelativeLayout) rootView, orderStatus, tv1, tv2,
          tv3, tvPrivateChargeDegree, tvPrivateChargeTime, tvPrivatePay, tvPrivateTotalTime,
          whoPrivatePile);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception text
    // names the view instead of printing a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
