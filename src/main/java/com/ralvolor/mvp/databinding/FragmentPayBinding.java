/*
 * Holds typed references to the views of the fragment_pay layout: a guideline, an included section
 * wrapped by ContentPayBinding, and twenty-three text views under a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass its root to bind, which looks up each id in order,
 * wraps the included section in its own binding, and calls the private constructor only after
 * every lookup succeeds. A missing id ends binding with a NullPointerException naming that id. The
 * ids mix camelCase and snake_case entries, such as tvChargeTime next to tv_addr, so a field name
 * alone does not show which R.id constant backs it; bind holds that mapping.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentPayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout layout helper, yet it is still a required lookup, so removing
   * it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * Stores the binding that ContentPayBinding.bind returns for the view with id payContent, not
   * that view itself.
   */
  @NonNull
  public final ContentPayBinding payContent;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvChargeTime;

  @NonNull
  public final TextView tvDealer;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStationName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVersion;

  /**
   * Parameter order must match the argument order in bind's final call; after the first three,
   * every parameter is a TextView, so a swapped pair would still compile and bind the wrong text
   * views.
   */
  private FragmentPayBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
      @NonNull ContentPayBinding payContent, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tvAddr,
      @NonNull TextView tvBack, @NonNull TextView tvChargeTime, @NonNull TextView tvDealer,
      @NonNull TextView tvEndTime, @NonNull TextView tvMoney, @NonNull TextView tvNo,
      @NonNull TextView tvOrderNo, @NonNull TextView tvOrderStatus, @NonNull TextView tvService,
      @NonNull TextView tvStartTime, @NonNull TextView tvStationName, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.payContent = payContent;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvAddr = tvAddr;
    this.tvBack = tvBack;
    this.tvChargeTime = tvChargeTime;
    this.tvDealer = tvDealer;
    this.tvEndTime = tvEndTime;
    this.tvMoney = tvMoney;
    this.tvNo = tvNo;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvService = tvService;
    this.tvStartTime = tvStartTime;
    this.tvStationName = tvStationName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root is created without parent layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is bound whatever attachToParent is, so the returned binding refers to the
    // same views whether or not they were added to parent.
    View root = inflater.inflate(R.layout.fragment_pay, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here, before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPayBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.guideline;
      // The guideline is checked first, so if it and later views are absent, the error names
      // guideline.
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.payContent;
      // Looked up as a plain View because only ContentPayBinding.bind consumes it; the field keeps
      // the wrapper rather than this view.
      View payContent = rootView.findViewById(id);
      if (payContent == null) {
        break missingId;
      }
      // Runs as soon as payContent is found, before tv1 and the rest are checked, so anything
      // ContentPayBinding.bind throws surfaces ahead of a missing-view error for later ids.
      ContentPayBinding bindingPayContent = ContentPayBinding.bind(payContent);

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

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // This id is camelCase while neighbours such as tv_back are snake_case; each R.id constant
      // here must match the layout's id exactly, or the lookup returns null and bind throws.
      id = R.id.tvChargeTime;
      TextView tvChargeTime = rootView.findViewById(id);
      if (tvChargeTime == null) {
        break missingId;
      }

      id = R.id.tv_dealer;
      TextView tvDealer = rootView.findViewById(id);
      if (tvDealer == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tvStartTime;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tvStationName;
      TextView tvStationName = rootView.findViewById(id);
      if (tvStationName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups succeeded; the root cast assumes a
      // ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentPayBinding((ConstraintLayout) rootView, guideline, bindingPayContent, tv1,
          tv2, tv3, tv4, tv5, tv6, tv7, tv8, tvAddr, tvBack, tvChargeTime, tvDealer, tvEndTime,
          tvMoney, tvNo, tvOrderNo, tvOrderStatus, tvService, tvStartTime, tvStationName, tvTime,
          tvTitle, tvVersion);
    }
    // getResourceName turns the failed int id into its full package:type/entry name, so an absent
    // tv_money gives a message ending in id/tv_money.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
