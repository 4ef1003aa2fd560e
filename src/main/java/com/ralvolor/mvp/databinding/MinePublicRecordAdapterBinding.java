/*
 * Holds direct references to fifteen views inside one inflated layout whose root must be a
 * RelativeLayout: two LinearLayoutCompat containers and thirteen TextViews. The two inflate
 * overloads create the tree and pass it to bind; bind can also be called on a tree inflated
 * elsewhere. bind resolves each id in a fixed order and returns a binding only if all fifteen are
 * present. The first absent id ends the search and is reported by name in a NullPointerException.
 * Fields are final and public, so callers read the views directly and the binding never changes
 * after construction.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class MinePublicRecordAdapterBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned unchanged by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llMsg;

  @NonNull
  public final LinearLayoutCompat llMsg2;

  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvActual;

  @NonNull
  public final TextView tvDischarge;

  @NonNull
  public final TextView tvOrder;

  @NonNull
  public final TextView tvPublicBegin;

  @NonNull
  public final TextView tvPublicChargeDegree;

  @NonNull
  public final TextView tvPublicChargeTime;

  @NonNull
  public final TextView tvPublicMoney;

  @NonNull
  public final TextView tvPublicPay;

  @NonNull
  public final TextView tvReturn;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView whoPile;

  /**
   * Private, so the only path to an instance is bind, after every view has been found.
   */
  private MinePublicRecordAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llMsg, @NonNull LinearLayoutCompat llMsg2,
      @NonNull TextView orderStatus, @NonNull TextView tv4, @NonNull TextView tvActual,
      @NonNull TextView tvDischarge, @NonNull TextView tvOrder, @NonNull TextView tvPublicBegin,
      @NonNull TextView tvPublicChargeDegree, @NonNull TextView tvPublicChargeTime,
      @NonNull TextView tvPublicMoney, @NonNull TextView tvPublicPay, @NonNull TextView tvReturn,
      @NonNull TextView tvTime, @NonNull TextView whoPile) {
    this.rootView = rootView;
    this.llMsg = llMsg;
    this.llMsg2 = llMsg2;
    this.orderStatus = orderStatus;
    this.tv4 = tv4;
    this.tvActual = tvActual;
    this.tvDischarge = tvDischarge;
    this.tvOrder = tvOrder;
    this.tvPublicBegin = tvPublicBegin;
    this.tvPublicChargeDegree = tvPublicChargeDegree;
    this.tvPublicChargeTime = tvPublicChargeTime;
    this.tvPublicMoney = tvPublicMoney;
    this.tvPublicPay = tvPublicPay;
    this.tvReturn = tvReturn;
    this.tvTime = tvTime;
    this.whoPile = whoPile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MinePublicRecordAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attaching, for callers that add
    // the root to a container themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MinePublicRecordAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching and returning the parent instead of the new
    // root. The parent, when given, still supplies the type of layout parameters the root
    // receives.
    View root = inflater.inflate(R.layout.mine_public_record_adapter, parent, false);
    // attachToParent set to true with a null parent fails at addView, so the two arguments must
    // agree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MinePublicRecordAdapterBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Lookup order matches field order, and the first failure wins. If tv_actual and tv_order are
    // both missing, the break happens at tv_actual and only that name reaches the message.
    missingId: {
      id = R.id.ll_msg;
      // findViewById is generic, so if the view with this id has another class, the assignment
      // throws ClassCastException instead of reaching the null check.
      LinearLayoutCompat llMsg = rootView.findViewById(id);
      if (llMsg == null) {
        break missingId;
      }

      id = R.id.ll_msg2;
      LinearLayoutCompat llMsg2 = rootView.findViewById(id);
      if (llMsg2 == null) {
        break missingId;
      }

      // R.id.order_status is a single shared constant, but findViewById searches only below the
      // rootView given to bind. The same id in other layouts does not affect this lookup.
      id = R.id.order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv_actual;
      TextView tvActual = rootView.findViewById(id);
      if (tvActual == null) {
        break missingId;
      }

      id = R.id.tv_discharge;
      TextView tvDischarge = rootView.findViewById(id);
      if (tvDischarge == null) {
        break missingId;
      }

      id = R.id.tv_order;
      TextView tvOrder = rootView.findViewById(id);
      if (tvOrder == null) {
        break missingId;
      }

      id = R.id.tv_public_begin;
      TextView tvPublicBegin = rootView.findViewById(id);
      if (tvPublicBegin == null) {
        break missingId;
      }

      id = R.id.tv_public_charge_degree;
      TextView tvPublicChargeDegree = rootView.findViewById(id);
      if (tvPublicChargeDegree == null) {
        break missingId;
      }

      id = R.id.tv_public_charge_time;
      TextView tvPublicChargeTime = rootView.findViewById(id);
      if (tvPublicChargeTime == null) {
        break missingId;
      }

      id = R.id.tv_public_money;
      TextView tvPublicMoney = rootView.findViewById(id);
      if (tvPublicMoney == null) {
        break missingId;
      }

      id = R.id.tv_public_pay;
      TextView tvPublicPay = rootView.findViewById(id);
      if (tvPublicPay == null) {
        break missingId;
      }

      id = R.id.tv_return;
      TextView tvReturn = rootView.findViewById(id);
      if (tvReturn == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.who_pile;
      TextView whoPile = rootView.findViewById(id);
      if (whoPile == null) {
        break missingId;
      }

      // Every local here is non-null. The cast throws ClassCastException if the layout's root is
      // not a RelativeLayout.
      return new MinePublicRecordAdapterBinding((RelativeLayout) rootView, llMsg, llMsg2,
          orderStatus, tv4, tvActual, tvDischarge, tvOrder, tvPublicBegin, tvPublicChargeDegree,
          tvPublicChargeTime, tvPublicMoney, tvPublicPay, tvReturn, tvTime, whoPile);
    }
    // id still holds the value set just before the failed lookup, and getResourceName maps it to
    // its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
