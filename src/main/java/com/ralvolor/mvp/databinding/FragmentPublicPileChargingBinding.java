/*
 * Gives typed access to the views of the fragment_public_pile_charging layout, from the app bar
 * and three card frames to its text fields and three MarqueeTextView fields. Callers get an
 * instance from either inflate overload, which inflates the layout and passes its root to bind, or
 * from bind directly with a view inflated elsewhere. bind resolves every view in one pass and
 * constructs the binding only when all of them are present; otherwise it throws with the first
 * missing id's resource name. The references are final, so a binding stays tied to the one view
 * tree it was bound to.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.ui.customView.MarqueeTextView;

public final class FragmentPublicPileChargingBinding implements ViewBinding {
  /**
   * Same object as coordinator; kept separately so getRoot can return it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final FrameLayout card1;

  @NonNull
  public final FrameLayout card2;

  @NonNull
  public final FrameLayout card3;

  /**
   * Not looked up by id: bind fills it with the root view itself.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  /**
   * Declared as plain View, so whatever view class the layout puts under this id is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView pileStatus;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvAmber;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDealer;

  @NonNull
  public final TextView tvDegree;

  /**
   * Typed as the custom class so callers can use its own members; bind assigns the lookup to this
   * type, so a different class under tv_money fails with ClassCastException.
   */
  @NonNull
  public final MarqueeTextView tvMoney;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final MarqueeTextView tvPower;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvSoc;

  @NonNull
  public final TextView tvStop;

  @NonNull
  public final MarqueeTextView tvTime;

  @NonNull
  public final TextView tvTimePower;

  @NonNull
  public final TextView tvVolate;

  /**
   * Private, so bind is the only way in and every field is set from a successful lookup.
   */
  private FragmentPublicPileChargingBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appBar, @NonNull ImageView bg,
      @NonNull ConstraintLayout bottomSheet, @NonNull FrameLayout card1,
      @NonNull FrameLayout card2, @NonNull FrameLayout card3,
      @NonNull ConstraintLayout coordinator, @NonNull View divider, @NonNull ImageView ivBack,
      @NonNull TextView pileStatus, @NonNull TextView siteName, @NonNull TextView tvAddr,
      @NonNull TextView tvAmber, @NonNull TextView tvCommit, @NonNull TextView tvDealer,
      @NonNull TextView tvDegree, @NonNull MarqueeTextView tvMoney, @NonNull TextView tvNo,
      @NonNull MarqueeTextView tvPower, @NonNull TextView tvProblem, @NonNull TextView tvService,
      @NonNull TextView tvSoc, @NonNull TextView tvStop, @NonNull MarqueeTextView tvTime,
      @NonNull TextView tvTimePower, @NonNull TextView tvVolate) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bg = bg;
    this.bottomSheet = bottomSheet;
    this.card1 = card1;
    this.card2 = card2;
    this.card3 = card3;
    this.coordinator = coordinator;
    this.divider = divider;
    this.ivBack = ivBack;
    this.pileStatus = pileStatus;
    this.siteName = siteName;
    this.tvAddr = tvAddr;
    this.tvAmber = tvAmber;
    this.tvCommit = tvCommit;
    this.tvDealer = tvDealer;
    this.tvDegree = tvDegree;
    this.tvMoney = tvMoney;
    this.tvNo = tvNo;
    this.tvPower = tvPower;
    this.tvProblem = tvProblem;
    this.tvService = tvService;
    this.tvSoc = tvSoc;
    this.tvStop = tvStop;
    this.tvTime = tvTime;
    this.tvTimePower = tvTimePower;
    this.tvVolate = tvVolate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentPublicPileChargingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, leaving the returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicPileChargingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the layout root rather than the parent,
    // which bind relies on; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_public_pile_charging, parent, false);
    if (attachToParent) {
      // Attaching is done by hand afterwards; a null parent with attachToParent true throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicPileChargingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this block to the throw below, so the constructor call at
    // its end runs only when all 25 looked-up views exist.
    missingId: {
      id = R.id.appBar;
      RelativeLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.card1;
      FrameLayout card1 = rootView.findViewById(id);
      if (card1 == null) {
        break missingId;
      }

      id = R.id.card2;
      FrameLayout card2 = rootView.findViewById(id);
      if (card2 == null) {
        break missingId;
      }

      id = R.id.card3;
      FrameLayout card3 = rootView.findViewById(id);
      if (card3 == null) {
        break missingId;
      }

      // The root is reused as coordinator with no id recorded; a root that isn't a
      // ConstraintLayout throws ClassCastException here, after the card lookups have passed.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.pile_status;
      TextView pileStatus = rootView.findViewById(id);
      if (pileStatus == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = rootView.findViewById(id);
      if (siteName == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_amber;
      TextView tvAmber = rootView.findViewById(id);
      if (tvAmber == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_dealer;
      TextView tvDealer = rootView.findViewById(id);
      if (tvDealer == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = rootView.findViewById(id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_money;
      MarqueeTextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_power;
      MarqueeTextView tvPower = rootView.findViewById(id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      TextView tvProblem = rootView.findViewById(id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = rootView.findViewById(id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_soc;
      TextView tvSoc = rootView.findViewById(id);
      if (tvSoc == null) {
        break missingId;
      }

      id = R.id.tv_stop;
      TextView tvStop = rootView.findViewById(id);
      if (tvStop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      MarqueeTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_power;
      TextView tvTimePower = rootView.findViewById(id);
      if (tvTimePower == null) {
        break missingId;
      }

      // Last lookup; a missing tv_volate is reported only when every earlier view was found.
      id = R.id.tv_volate;
      TextView tvVolate = rootView.findViewById(id);
      if (tvVolate == null) {
        break missingId;
      }

      // The root is cast again for the rootView field; the same cast already succeeded above, so
      // both fields end up holding one object.
      return new FragmentPublicPileChargingBinding((ConstraintLayout) rootView, appBar, bg,
          bottomSheet, card1, card2, card3, coordinator, divider, ivBack, pileStatus, siteName,
          tvAddr, tvAmber, tvCommit, tvDealer, tvDegree, tvMoney, tvNo, tvPower, tvProblem,
          tvService, tvSoc, tvStop, tvTime, tvTimePower, tvVolate);
    }
    // id still holds the lookup that failed, because each break comes right after its own
    // assignment; getResourceName turns it into the full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
