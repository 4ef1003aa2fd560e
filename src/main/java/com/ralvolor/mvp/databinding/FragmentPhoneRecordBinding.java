/*
 * Holds typed references to the views of the fragment_phone_record layout, so callers can reach
 * each widget without doing their own id lookups. Both inflate overloads build the view tree from
 * that layout and hand its root to bind. bind finds each required child by id, stops at the first
 * one that is absent, and passes all the found views to the private constructor. The resulting
 * object keeps those references in final fields, so it stays tied to the one tree it was bound to,
 * and a new tree needs a new bind call. A layout whose root is not a ConstraintLayout, or that
 * lacks any listed id, fails inside bind instead of yielding a partly filled binding.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

/**
 * Implements ViewBinding so that generic code can reach the root through getRoot, while callers
 * read the public final fields directly once the object is built.
 */
public final class FragmentPhoneRecordBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its ConstraintLayout type
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child view that bind found under the matching resource id,
   * typed as the class bind assigns it to; bind never constructs an instance with any of them
   * null.
   */
  @NonNull
  public final ImageView adding;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView deduc;

  @NonNull
  public final TextView deduct;

  @NonNull
  public final TextView deducti;

  @NonNull
  public final TextView deductio;

  /**
   * A Guideline only positions constraints and draws nothing, yet it is still required here, so a
   * layout without it makes bind throw like any other missing view.
   */
  @NonNull
  public final Guideline guideline;

  /**
   * linelayout2 and linelyout1 differ in spelling as well as in number, and each maps in bind to a
   * resource id of that exact spelling.
   */
  @NonNull
  public final LinearLayout linelayout2;

  @NonNull
  public final LinearLayout linelyout1;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView nm1;

  @NonNull
  public final TextView nm3;

  @NonNull
  public final RelativeLayout rlD1;

  @NonNull
  public final RelativeLayout rlD2;

  @NonNull
  public final RelativeLayout rlD3;

  @NonNull
  public final RelativeLayout rlD4;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView tcont1;

  @NonNull
  public final TextView tcont3;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the layout must declare
   * that class or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final ConstraintLayout topText;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvActPayFee;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvBegintime;

  @NonNull
  public final TextView tvChargeMin;

  @NonNull
  public final TextView tvDealName;

  @NonNull
  public final TextView tvDedeductionElec;

  @NonNull
  public final TextView tvDedeductionName;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPayDegree;

  @NonNull
  public final TextView tvPayModeName;

  @NonNull
  public final TextView tvPerValue;

  @NonNull
  public final TextView tvPileNo;

  @NonNull
  public final TextView tvStationAddr;

  @NonNull
  public final TextView tvTActFee;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWeekbegin;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null before
   * calling; the constructor itself checks nothing and only stores its arguments.
   */
  private FragmentPhoneRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adding,
      @NonNull TextView btn1, @NonNull TextView btn3, @NonNull TextView centerText,
      @NonNull TextView deduc, @NonNull TextView deduct, @NonNull TextView deducti,
      @NonNull TextView deductio, @NonNull Guideline guideline,
      @NonNull LinearLayout linelayout2, @NonNull LinearLayout linelyout1, @NonNull TextView name1,
      @NonNull TextView name3, @NonNull TextView nm1, @NonNull TextView nm3,
      @NonNull RelativeLayout rlD1, @NonNull RelativeLayout rlD2, @NonNull RelativeLayout rlD3,
      @NonNull RelativeLayout rlD4, @NonNull TextView service, @NonNull TextView tcont1,
      @NonNull TextView tcont3, @NonNull Toolbar toolBar, @NonNull ConstraintLayout topText,
      @NonNull TextView tv2, @NonNull TextView tvActPayFee, @NonNull TextView tvAddr,
      @NonNull TextView tvBegintime, @NonNull TextView tvChargeMin, @NonNull TextView tvDealName,
      @NonNull TextView tvDedeductionElec, @NonNull TextView tvDedeductionName,
      @NonNull TextView tvEndTime, @NonNull TextView tvOrderNo, @NonNull TextView tvPayDegree,
      @NonNull TextView tvPayModeName, @NonNull TextView tvPerValue, @NonNull TextView tvPileNo,
      @NonNull TextView tvStationAddr, @NonNull TextView tvTActFee, @NonNull TextView tvVersion,
      @NonNull TextView tvWeekbegin) {
    // Most parameters share the TextView type, so a swapped pair in the call from bind would still
    // compile and silently wire the wrong view to a field; keep the argument order in that call
    // matching this parameter list.
    this.rootView = rootView;
    this.adding = adding;
    this.btn1 = btn1;
    this.btn3 = btn3;
    this.centerText = centerText;
    this.deduc = deduc;
    this.deduct = deduct;
    this.deducti = deducti;
    this.deductio = deductio;
    this.guideline = guideline;
    this.linelayout2 = linelayout2;
    this.linelyout1 = linelyout1;
    this.name1 = name1;
    this.name3 = name3;
    this.nm1 = nm1;
    this.nm3 = nm3;
    this.rlD1 = rlD1;
    this.rlD2 = rlD2;
    this.rlD3 = rlD3;
    this.rlD4 = rlD4;
    this.service = service;
    this.tcont1 = tcont1;
    this.tcont3 = tcont3;
    this.toolBar = toolBar;
    this.topText = topText;
    this.tv2 = tv2;
    this.tvActPayFee = tvActPayFee;
    this.tvAddr = tvAddr;
    this.tvBegintime = tvBegintime;
    this.tvChargeMin = tvChargeMin;
    this.tvDealName = tvDealName;
    this.tvDedeductionElec = tvDedeductionElec;
    this.tvDedeductionName = tvDedeductionName;
    this.tvEndTime = tvEndTime;
    this.tvOrderNo = tvOrderNo;
    this.tvPayDegree = tvPayDegree;
    this.tvPayModeName = tvPayModeName;
    this.tvPerValue = tvPerValue;
    this.tvPileNo = tvPileNo;
    this.tvStationAddr = tvStationAddr;
    this.tvTActFee = tvTActFee;
    this.tvVersion = tvVersion;
    this.tvWeekbegin = tvWeekbegin;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which holds because bind cast the
   * root to that type before building this object.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container, and the caller is
   * left to attach it somewhere.
   */
  @NonNull
  public static FragmentPhoneRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method calls parent.addView
   * without a check and a null parent would throw a NullPointerException.
   */
  @NonNull
  public static FragmentPhoneRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false still lets parent supply layout params for the root and
    // returns the inflated root itself; with true, LayoutInflater would return the parent, which
    // bind would then cast and search in place of the layout's root.
    View root = inflater.inflate(R.layout.fragment_phone_record, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation adds the root as the parent's last child while still
      // giving bind the layout's own root.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree built from this layout, not only one produced by inflate; it searches
   * rootView and its descendants in the fixed order below and takes the first view carrying each
   * id.
   */
  @NonNull
  public static FragmentPhoneRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup jump past the constructor call straight to the
    // error path below, with id still holding the id that was not found; reaching the return means
    // every lookup succeeded.
    missingId: {
      id = R.id.adding;
      // findViewById is generic, so a view of the wrong class is only caught when the assignment
      // casts it, and a type mismatch therefore surfaces as a ClassCastException rather than as
      // the missing-view message.
      ImageView adding = rootView.findViewById(id);
      if (adding == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = rootView.findViewById(id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.deduc;
      TextView deduc = rootView.findViewById(id);
      if (deduc == null) {
        break missingId;
      }

      id = R.id.deduct;
      TextView deduct = rootView.findViewById(id);
      if (deduct == null) {
        break missingId;
      }

      id = R.id.deducti;
      TextView deducti = rootView.findViewById(id);
      if (deducti == null) {
        break missingId;
      }

      id = R.id.deductio;
      TextView deductio = rootView.findViewById(id);
      if (deductio == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.linelayout2;
      LinearLayout linelayout2 = rootView.findViewById(id);
      if (linelayout2 == null) {
        break missingId;
      }

      id = R.id.linelyout1;
      LinearLayout linelyout1 = rootView.findViewById(id);
      if (linelyout1 == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = rootView.findViewById(id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.nm1;
      TextView nm1 = rootView.findViewById(id);
      if (nm1 == null) {
        break missingId;
      }

      id = R.id.nm3;
      TextView nm3 = rootView.findViewById(id);
      if (nm3 == null) {
        break missingId;
      }

      id = R.id.rl_d1;
      RelativeLayout rlD1 = rootView.findViewById(id);
      if (rlD1 == null) {
        break missingId;
      }

      id = R.id.rl_d2;
      RelativeLayout rlD2 = rootView.findViewById(id);
      if (rlD2 == null) {
        break missingId;
      }

      id = R.id.rl_d3;
      RelativeLayout rlD3 = rootView.findViewById(id);
      if (rlD3 == null) {
        break missingId;
      }

      id = R.id.rl_d4;
      RelativeLayout rlD4 = rootView.findViewById(id);
      if (rlD4 == null) {
        break missingId;
      }

      id = R.id.service;
      TextView service = rootView.findViewById(id);
      if (service == null) {
        break missingId;
      }

      id = R.id.tcont1;
      TextView tcont1 = rootView.findViewById(id);
      if (tcont1 == null) {
        break missingId;
      }

      id = R.id.tcont3;
      TextView tcont3 = rootView.findViewById(id);
      if (tcont3 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_text;
      ConstraintLayout topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      // Only the first absent id is ever reported: if both tv_addr and tv_end_time were missing,
      // the search would stop at tv_addr and never check tv_end_time.
      id = R.id.tv_act_pay_fee;
      TextView tvActPayFee = rootView.findViewById(id);
      if (tvActPayFee == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_begintime;
      TextView tvBegintime = rootView.findViewById(id);
      if (tvBegintime == null) {
        break missingId;
      }

      id = R.id.tv_charge_min;
      TextView tvChargeMin = rootView.findViewById(id);
      if (tvChargeMin == null) {
        break missingId;
      }

      id = R.id.tv_deal_name;
      TextView tvDealName = rootView.findViewById(id);
      if (tvDealName == null) {
        break missingId;
      }

      id = R.id.tv_dededuction_elec;
      TextView tvDedeductionElec = rootView.findViewById(id);
      if (tvDedeductionElec == null) {
        break missingId;
      }

      id = R.id.tv_dededuction_name;
      TextView tvDedeductionName = rootView.findViewById(id);
      if (tvDedeductionName == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pay_degree;
      TextView tvPayDegree = rootView.findViewById(id);
      if (tvPayDegree == null) {
        break missingId;
      }

      id = R.id.tv_pay_mode_name;
      TextView tvPayModeName = rootView.findViewById(id);
      if (tvPayModeName == null) {
        break missingId;
      }

      id = R.id.tv_per_value;
      TextView tvPerValue = rootView.findViewById(id);
      if (tvPerValue == null) {
        break missingId;
      }

      id = R.id.tv_pile_no;
      TextView tvPileNo = rootView.findViewById(id);
      if (tvPileNo == null) {
        break missingId;
      }

      id = R.id.tv_station_addr;
      TextView tvStationAddr = rootView.findViewById(id);
      if (tvStationAddr == null) {
        break missingId;
      }

      id = R.id.tv_t_act_fee;
      TextView tvTActFee = rootView.findViewById(id);
      if (tvTActFee == null) {
        break missingId;
      }

      id = R.id.tv_version;
      TextView tvVersion = rootView.findViewById(id);
      if (tvVersion == null) {
        break missingId;
      }

      id = R.id.tv_weekbegin;
      TextView tvWeekbegin = rootView.findViewById(id);
      if (tvWeekbegin == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws a
      // ClassCastException here, even after every lookup has succeeded.
      return new FragmentPhoneRecordBinding((ConstraintLayout) rootView, adding, btn1, btn3,
          centerText, deduc, deduct, deducti, deductio, guideline, linelayout2, linelyout1, name1,
          name3, nm1, nm3, rlD1, rlD2, rlD3, rlD4, service, tcont1, tcont3, toolBar, topText, tv2,
          tvActPayFee, tvAddr, tvBegintime, tvChargeMin, tvDealName, tvDedeductionElec,
          tvDedeductionName, tvEndTime, tvOrderNo, tvPayDegree, tvPayModeName, tvPerValue, tvPileNo,
          tvStationAddr, tvTActFee, tvVersion, tvWeekbegin);
    }
    // getResourceName turns the numeric id into the package:type/entry form, so a missing tv_addr
    // yields a message ending in id/tv_addr; it throws Resources.NotFoundException if the
    // resources of rootView do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null keeps the @NonNull return contract, so a caller
    // either gets a complete binding or none at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
