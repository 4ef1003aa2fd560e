/*
 * Binds the views of the content_record_new layout to typed fields, so callers can reach them
 * without their own lookups. The static inflate methods build the view tree and pass its root to
 * bind. bind looks up each required child by ID and stops at the first one that is absent. If all
 * are found, it hands them to the private constructor. The binding keeps only final references,
 * set once in the constructor, and getRoot returns the same ConstraintLayout that bind received.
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

public final class ContentRecordNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself instead of looking up a child, so
   * container and getRoot() refer to one view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView picNotPay;

  @NonNull
  public final RelativeLayout rlDiacount;

  @NonNull
  public final RelativeLayout rlDis;

  @NonNull
  public final ConstraintLayout rlDiscount;

  @NonNull
  public final ConstraintLayout rlPay;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView tv10;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tvActPayFee;

  @NonNull
  public final TextView tvPay1;

  @NonNull
  public final TextView tvPay2;

  @NonNull
  public final TextView tvPay2r;

  @NonNull
  public final TextView tvPay3;

  @NonNull
  public final TextView tvPay3r;

  @NonNull
  public final TextView tvPay4;

  @NonNull
  public final TextView tvPay4r;

  @NonNull
  public final TextView tvPay5;

  @NonNull
  public final TextView tvPay5r;

  @NonNull
  public final TextView tvPay6;

  @NonNull
  public final TextView tvPay6r;

  @NonNull
  public final TextView tvPayDegree;

  @NonNull
  public final TextView tvPayModeName;

  @NonNull
  public final TextView tvPayNum;

  @NonNull
  public final TextView tvPayNum11;

  @NonNull
  public final TextView tvPayNum5;

  @NonNull
  public final TextView tvPayNum6;

  @NonNull
  public final TextView tvPayType;

  @NonNull
  public final TextView tvPayType11;

  @NonNull
  public final TextView tvTActFee;

  /**
   * Typed as plain View because bind looks it up as View, so only View methods are available on it
   * without a cast.
   */
  @NonNull
  public final View viewDash;

  @NonNull
  public final View viewDash1;

  /**
   * Private, so each instance comes from bind, which has already checked every argument for null.
   * Many parameters share the TextView type, so a swapped argument would still compile; the order
   * must match the call at the end of bind exactly.
   */
  private ContentRecordNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView picNotPay,
      @NonNull RelativeLayout rlDiacount, @NonNull RelativeLayout rlDis,
      @NonNull ConstraintLayout rlDiscount, @NonNull ConstraintLayout rlPay,
      @NonNull TextView service, @NonNull TextView tv10, @NonNull TextView tv11,
      @NonNull TextView tvActPayFee, @NonNull TextView tvPay1, @NonNull TextView tvPay2,
      @NonNull TextView tvPay2r, @NonNull TextView tvPay3, @NonNull TextView tvPay3r,
      @NonNull TextView tvPay4, @NonNull TextView tvPay4r, @NonNull TextView tvPay5,
      @NonNull TextView tvPay5r, @NonNull TextView tvPay6, @NonNull TextView tvPay6r,
      @NonNull TextView tvPayDegree, @NonNull TextView tvPayModeName, @NonNull TextView tvPayNum,
      @NonNull TextView tvPayNum11, @NonNull TextView tvPayNum5, @NonNull TextView tvPayNum6,
      @NonNull TextView tvPayType, @NonNull TextView tvPayType11, @NonNull TextView tvTActFee,
      @NonNull View viewDash, @NonNull View viewDash1) {
    this.rootView = rootView;
    this.container = container;
    this.picNotPay = picNotPay;
    this.rlDiacount = rlDiacount;
    this.rlDis = rlDis;
    this.rlDiscount = rlDiscount;
    this.rlPay = rlPay;
    this.service = service;
    this.tv10 = tv10;
    this.tv11 = tv11;
    this.tvActPayFee = tvActPayFee;
    this.tvPay1 = tvPay1;
    this.tvPay2 = tvPay2;
    this.tvPay2r = tvPay2r;
    this.tvPay3 = tvPay3;
    this.tvPay3r = tvPay3r;
    this.tvPay4 = tvPay4;
    this.tvPay4r = tvPay4r;
    this.tvPay5 = tvPay5;
    this.tvPay5r = tvPay5r;
    this.tvPay6 = tvPay6;
    this.tvPay6r = tvPay6r;
    this.tvPayDegree = tvPayDegree;
    this.tvPayModeName = tvPayModeName;
    this.tvPayNum = tvPayNum;
    this.tvPayNum11 = tvPayNum11;
    this.tvPayNum5 = tvPayNum5;
    this.tvPayNum6 = tvPayNum6;
    this.tvPayType = tvPayType;
    this.tvPayType11 = tvPayType11;
    this.tvTActFee = tvTActFee;
    this.viewDash = viewDash;
    this.viewDash1 = viewDash1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below. The parent is still used to build layout
    // params, but the inflater then returns the layout's own root instead of the parent, and that
    // root is what bind needs.
    View root = inflater.inflate(R.layout.content_record_new, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if an ID is missing, the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  @NonNull
  public static ContentRecordNewBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root that is not a ConstraintLayout fails with
    // ClassCastException instead of the missing-ID message.
    ConstraintLayout container = (ConstraintLayout) rootView;

    // Holds the ID being checked. Each step assigns it before its lookup, so after a break it
    // names the view that was not found.
    int id;
    // Labeled block: a failed lookup breaks out to the error path after the block and skips the
    // constructor call. Lookups run in field order and stop at the first miss, so later IDs are
    // never checked.
    missingId: {
      id = R.id.pic_notPay;
      // findViewById searches the root and its descendants; null means no view in the tree carries
      // this ID.
      TextView picNotPay = rootView.findViewById(R.id.pic_notPay);
      if (picNotPay == null) {
        break missingId;
      }

      id = R.id.rl_diacount;
      // findViewById is generic, so a view found under this ID that is not a RelativeLayout fails
      // with ClassCastException at this assignment, not with the missing-ID message.
      RelativeLayout rlDiacount = rootView.findViewById(R.id.rl_diacount);
      if (rlDiacount == null) {
        break missingId;
      }

      id = R.id.rl_dis;
      RelativeLayout rlDis = rootView.findViewById(R.id.rl_dis);
      if (rlDis == null) {
        break missingId;
      }

      id = R.id.rl_discount;
      ConstraintLayout rlDiscount = rootView.findViewById(R.id.rl_discount);
      if (rlDiscount == null) {
        break missingId;
      }

      id = R.id.rl_pay;
      ConstraintLayout rlPay = rootView.findViewById(R.id.rl_pay);
      if (rlPay == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = rootView.findViewById(R.id.service);
      if (service == null) {
        break missingId;
      }

      id = R.id.tv10;
      TextView tv10 = rootView.findViewById(R.id.tv10);
      if (tv10 == null) {
        break missingId;
      }

      id = R.id.tv11;
      TextView tv11 = rootView.findViewById(R.id.tv11);
      if (tv11 == null) {
        break missingId;
      }

      id = R.id.tv_act_pay_fee;
      TextView tvActPayFee = rootView.findViewById(R.id.tv_act_pay_fee);
      if (tvActPayFee == null) {
        break missingId;
      }

      id = R.id.tv_pay_1;
      TextView tvPay1 = rootView.findViewById(R.id.tv_pay_1);
      if (tvPay1 == null) {
        break missingId;
      }

      id = R.id.tv_pay_2;
      TextView tvPay2 = rootView.findViewById(R.id.tv_pay_2);
      if (tvPay2 == null) {
        break missingId;
      }

      id = R.id.tv_pay_2r;
      TextView tvPay2r = rootView.findViewById(R.id.tv_pay_2r);
      if (tvPay2r == null) {
        break missingId;
      }

      id = R.id.tv_pay_3;
      TextView tvPay3 = rootView.findViewById(R.id.tv_pay_3);
      if (tvPay3 == null) {
        break missingId;
      }

      id = R.id.tv_pay_3r;
      TextView tvPay3r = rootView.findViewById(R.id.tv_pay_3r);
      if (tvPay3r == null) {
        break missingId;
      }

      id = R.id.tv_pay_4;
      TextView tvPay4 = rootView.findViewById(R.id.tv_pay_4);
      if (tvPay4 == null) {
        break missingId;
      }

      id = R.id.tv_pay_4r;
      TextView tvPay4r = rootView.findViewById(R.id.tv_pay_4r);
      if (tvPay4r == null) {
        break missingId;
      }

      id = R.id.tv_pay_5;
      TextView tvPay5 = rootView.findViewById(R.id.tv_pay_5);
      if (tvPay5 == null) {
        break missingId;
      }

      id = R.id.tv_pay_5r;
      TextView tvPay5r = rootView.findViewById(R.id.tv_pay_5r);
      if (tvPay5r == null) {
        break missingId;
      }

      id = R.id.tv_pay_6;
      TextView tvPay6 = rootView.findViewById(R.id.tv_pay_6);
      if (tvPay6 == null) {
        break missingId;
      }

      id = R.id.tv_pay_6r;
      TextView tvPay6r = rootView.findViewById(R.id.tv_pay_6r);
      if (tvPay6r == null) {
        break missingId;
      }

      id = R.id.tv_pay_degree;
      TextView tvPayDegree = rootView.findViewById(R.id.tv_pay_degree);
      if (tvPayDegree == null) {
        break missingId;
      }

      id = R.id.tv_pay_mode_name;
      TextView tvPayModeName = rootView.findViewById(R.id.tv_pay_mode_name);
      if (tvPayModeName == null) {
        break missingId;
      }

      // This ID and the three like it below are camelCase, while most others use underscores; each
      // lookup must use the exact resource name as written here.
      id = R.id.tvPayNum;
      TextView tvPayNum = rootView.findViewById(R.id.tvPayNum);
      if (tvPayNum == null) {
        break missingId;
      }

      id = R.id.tvPayNum11;
      TextView tvPayNum11 = rootView.findViewById(R.id.tvPayNum11);
      if (tvPayNum11 == null) {
        break missingId;
      }

      id = R.id.tv_pay_num_5;
      TextView tvPayNum5 = rootView.findViewById(R.id.tv_pay_num_5);
      if (tvPayNum5 == null) {
        break missingId;
      }

      id = R.id.tv_pay_num_6;
      TextView tvPayNum6 = rootView.findViewById(R.id.tv_pay_num_6);
      if (tvPayNum6 == null) {
        break missingId;
      }

      id = R.id.tvPayType;
      TextView tvPayType = rootView.findViewById(R.id.tvPayType);
      if (tvPayType == null) {
        break missingId;
      }

      id = R.id.tvPayType11;
      TextView tvPayType11 = rootView.findViewById(R.id.tvPayType11);
      if (tvPayType11 == null) {
        break missingId;
      }

      id = R.id.tv_t_act_fee;
      TextView tvTActFee = rootView.findViewById(R.id.tv_t_act_fee);
      if (tvTActFee == null) {
        break missingId;
      }

      id = R.id.view_dash;
      View viewDash = rootView.findViewById(R.id.view_dash);
      if (viewDash == null) {
        break missingId;
      }

      id = R.id.view_dash1;
      View viewDash1 = rootView.findViewById(R.id.view_dash1);
      if (viewDash1 == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as container, matching the constructor's first
      // two parameters.
      return new ContentRecordNewBinding((ConstraintLayout) rootView, container, picNotPay,
          rlDiacount, rlDis, rlDiscount, rlPay, service, tv10, tv11, tvActPayFee, tvPay1, tvPay2,
          tvPay2r, tvPay3, tvPay3r, tvPay4, tvPay4r, tvPay5, tvPay5r, tvPay6, tvPay6r, tvPayDegree,
          tvPayModeName, tvPayNum, tvPayNum11, tvPayNum5, tvPayNum6, tvPayType, tvPayType11,
          tvTActFee, viewDash, viewDash1);
    }
    // Only reached through a break. getResourceName expands the numeric ID into its full
    // package:type/entry name, so a layout without tv_pay_3 gives a message ending in id/tv_pay_3.
    // An ID with no resource name makes this call throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers never receive a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
