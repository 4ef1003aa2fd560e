/*
 * Gives typed access to the views of the fragment_public_pile_detail layout: an arrow button, two
 * radio buttons, background, back and message images, a degree row and a set of text fields. Both
 * inflate overloads inflate that layout and hand its root to bind, and bind can also be given a
 * view inflated elsewhere. bind finds every view in one fixed order and returns a binding only
 * when none are missing; otherwise it throws with the name of the first id that came back null.
 * The root serves as both rootView and coordinator and must be a ConstraintLayout.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentPublicPileDetailBinding implements ViewBinding {
  /**
   * Holds the same object as coordinator, kept so getRoot can return it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RelativeLayout appBar;

  @NonNull
  public final ImageButton arrow;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * Filled in bind from the root view itself, never from an id lookup.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  /**
   * Plain View type, so any view class declared under the divider id is accepted.
   */
  @NonNull
  public final View divider;

  /**
   * gun1 and gun2 are independent RadioButton references; the binding neither groups them nor
   * tracks which is checked.
   */
  @NonNull
  public final RadioButton gun1;

  @NonNull
  public final RadioButton gun2;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final TextView pileStatus;

  @NonNull
  public final RelativeLayout rlDegree;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView tvAmber;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDealer;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEvaluate;

  @NonNull
  public final TextView tvMode;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvPower;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvProblem;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so each field is non-null for the
   * binding's lifetime.
   */
  private FragmentPublicPileDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appBar, @NonNull ImageButton arrow, @NonNull ImageView bg,
      @NonNull ConstraintLayout bottomSheet, @NonNull ConstraintLayout coordinator,
      @NonNull View divider, @NonNull RadioButton gun1, @NonNull RadioButton gun2,
      @NonNull ImageView ivBack, @NonNull ImageView ivMsg, @NonNull TextView pileStatus,
      @NonNull RelativeLayout rlDegree, @NonNull TextView siteName, @NonNull TextView tvAmber,
      @NonNull TextView tvCommit, @NonNull TextView tvDealer, @NonNull TextView tvDegree,
      @NonNull TextView tvDesc, @NonNull TextView tvEvaluate, @NonNull TextView tvMode,
      @NonNull TextView tvNo, @NonNull TextView tvPower, @NonNull TextView tvPrice,
      @NonNull TextView tvProblem, @NonNull TextView tvService, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.arrow = arrow;
    this.bg = bg;
    this.bottomSheet = bottomSheet;
    this.coordinator = coordinator;
    this.divider = divider;
    this.gun1 = gun1;
    this.gun2 = gun2;
    this.ivBack = ivBack;
    this.ivMsg = ivMsg;
    this.pileStatus = pileStatus;
    this.rlDegree = rlDegree;
    this.siteName = siteName;
    this.tvAmber = tvAmber;
    this.tvCommit = tvCommit;
    this.tvDealer = tvDealer;
    this.tvDegree = tvDegree;
    this.tvDesc = tvDesc;
    this.tvEvaluate = tvEvaluate;
    this.tvMode = tvMode;
    this.tvNo = tvNo;
    this.tvPower = tvPower;
    this.tvPrice = tvPrice;
    this.tvProblem = tvProblem;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind, whether it came from inflate or from the caller.
    return rootView;
  }

  @NonNull
  public static FragmentPublicPileDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the returned root stays detached until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicPileDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is fixed at false so the inflater returns the layout root instead of the parent,
    // which is the view bind must search; parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_public_pile_detail, parent, false);
    if (attachToParent) {
      // Attaching happens here instead and needs a non-null parent, or NullPointerException is
      // thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicPileDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks to the code after this block, skipping the constructor; the remaining
    // lookups are not attempted.
    missingId: {
      id = R.id.appBar;
      RelativeLayout appBar = rootView.findViewById(id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageButton arrow = rootView.findViewById(id);
      if (arrow == null) {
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

      // The root becomes coordinator without a lookup; if it is not a ConstraintLayout this throws
      // ClassCastException rather than the missing-view exception.
      ConstraintLayout coordinator = (ConstraintLayout) rootView;

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.gun1;
      // The result is assigned as RadioButton, so a view of an unrelated class under gun1 throws
      // ClassCastException instead of breaking out.
      RadioButton gun1 = rootView.findViewById(id);
      if (gun1 == null) {
        break missingId;
      }

      id = R.id.gun2;
      RadioButton gun2 = rootView.findViewById(id);
      if (gun2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.pile_status;
      TextView pileStatus = rootView.findViewById(id);
      if (pileStatus == null) {
        break missingId;
      }

      id = R.id.rl_degree;
      RelativeLayout rlDegree = rootView.findViewById(id);
      if (rlDegree == null) {
        break missingId;
      }

      id = R.id.siteName;
      TextView siteName = rootView.findViewById(id);
      if (siteName == null) {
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

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_evaluate;
      TextView tvEvaluate = rootView.findViewById(id);
      if (tvEvaluate == null) {
        break missingId;
      }

      id = R.id.tv_mode;
      TextView tvMode = rootView.findViewById(id);
      if (tvMode == null) {
        break missingId;
      }

      id = R.id.tvNo;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tvPower;
      TextView tvPower = rootView.findViewById(id);
      if (tvPower == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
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

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The second cast of the root matches the first, so rootView and coordinator hold one
      // object.
      return new FragmentPublicPileDetailBinding((ConstraintLayout) rootView, appBar, arrow, bg,
          bottomSheet, coordinator, divider, gun1, gun2, ivBack, ivMsg, pileStatus, rlDegree,
          siteName, tvAmber, tvCommit, tvDealer, tvDegree, tvDesc, tvEvaluate, tvMode, tvNo,
          tvPower, tvPrice, tvProblem, tvService, tvTitle);
    }
    // id is left at the failed lookup, so the message carries that view's full resource name, for
    // example an entry ending in tvTitle when only the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
