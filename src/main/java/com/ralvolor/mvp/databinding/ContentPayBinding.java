/*
 * Exposes the content_pay layout through fifteen typed fields: text views, two RelativeLayouts,
 * and a container that is the ConstraintLayout root itself. Callers go through inflate, which
 * creates the tree and may attach it, or through bind on an existing view. bind aliases the root
 * as container and then resolves the fourteen remaining children by ID in a fixed order. It
 * returns a binding only if every lookup succeeds and otherwise throws with the resource name of
 * the first missing ID.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class ContentPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, so changes made through container apply to the root
   * that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView deduction;

  @NonNull
  public final TextView picNotPay;

  @NonNull
  public final RelativeLayout rlDiscount;

  @NonNull
  public final RelativeLayout rlPay;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv9;

  @NonNull
  public final TextView tvChargeDegree;

  @NonNull
  public final TextView tvChoose;

  @NonNull
  public final TextView tvPayMoney;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPriceUnit;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSubmit;

  /**
   * Takes the root twice, once as rootView and once as container, followed by the fourteen
   * looked-up children in bind's order.
   */
  private ContentPayBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView deduction,
      @NonNull TextView picNotPay, @NonNull RelativeLayout rlDiscount,
      @NonNull RelativeLayout rlPay, @NonNull TextView tv10, @NonNull TextView tv11,
      @NonNull TextView tv9, @NonNull TextView tvChargeDegree, @NonNull TextView tvChoose,
      @NonNull TextView tvPayMoney, @NonNull TextView tvPayType, @NonNull TextView tvPriceUnit,
      @NonNull TextView tvService, @NonNull TextView tvSubmit) {
    this.rootView = rootView;
    this.container = container;
    this.deduction = deduction;
    this.picNotPay = picNotPay;
    this.rlDiscount = rlDiscount;
    this.rlPay = rlPay;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tv9 = tv9;
    this.tvChargeDegree = tvChargeDegree;
    this.tvChoose = tvChoose;
    this.tvPayMoney = tvPayMoney;
    this.tvPayType = tvPayType;
    this.tvPriceUnit = tvPriceUnit;
    this.tvService = tvService;
    this.tvSubmit = tvSubmit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root; parent only supplies LayoutParams, and a true flag with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.content_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPayBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      // container is the root cast rather than a looked-up child, so it is never null, and a
      // non-ConstraintLayout root throws ClassCastException here before any ID is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.deduction;
      TextView deduction = rootView.findViewById(id);
      if (deduction == null) {
        break missingId;
      }

      id = R.id.pic_notPay;
      TextView picNotPay = rootView.findViewById(id);
      if (picNotPay == null) {
        break missingId;
      }

      // rlDiscount and rlPay are typed RelativeLayout, so a view under either ID of another class
      // fails on assignment instead of on the null check.
      id = R.id.rl_discount;
      RelativeLayout rlDiscount = rootView.findViewById(id);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      RelativeLayout rlPay = rootView.findViewById(id);
      if (rlPay == null) {
        break missingId;
      }

      // tv10, tv11 and tv9 are searched in that order, not numerically, so with both tv11 and tv9
      // missing the error names tv11.
      id = R.id.tv10;
      TextView tv10 = rootView.findViewById(id);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = rootView.findViewById(id);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv9;
      TextView tv9 = rootView.findViewById(id);
      if (tv9 == null) {
        break missingId;
      }

      id = R.id.tvChargeDegree;
      TextView tvChargeDegree = rootView.findViewById(id);
      if (tvChargeDegree == null) {
        break missingId;
      }

      id = R.id.tv_choose;
      TextView tvChoose = rootView.findViewById(id);
      if (tvChoose == null) {
        break missingId;
      }

      id = R.id.tvPayMoney;
      TextView tvPayMoney = rootView.findViewById(id);
      if (tvPayMoney == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = rootView.findViewById(id);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPriceUnit;
      TextView tvPriceUnit = rootView.findViewById(id);
      if (tvPriceUnit == null) {
        break missingId;
      }

      id = R.id.tvService;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvSubmit;
      TextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // The root cast repeats the one made for container and succeeds here because that earlier
      // cast already did.
      return new ContentPayBinding((ConstraintLayout) rootView, container, deduction, picNotPay,
          rlDiscount, rlPay, tv10, tv11, tv9, tvChargeDegree, tvChoose, tvPayMoney, tvPayType,
          tvPriceUnit, tvService, tvSubmit);
    }
    // id holds the first ID that resolved to null; for example, if tvSubmit is the only missing
    // view, all thirteen earlier lookups pass and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
