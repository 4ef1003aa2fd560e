/*
 * Wraps an inflated fragment_public_pile_detail_new layout and holds a typed, non-null reference
 * to each of its named child views, so callers read fields instead of calling findViewById.
 * Instances come only from the static methods: inflate builds the view tree from the layout
 * resource and hands the root to bind. bind looks up every required id under that root and either
 * returns a populated instance or throws when any id is absent. The root is a ConstraintLayout,
 * and the coordinator field refers to that same root object rather than a separate child; all
 * references are final and set once in the constructor.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentPublicPileDetailNewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out through getRoot; bind has already
   * checked by casting that it is a ConstraintLayout.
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
  public final CheckBox cbBalanceOccasion;

  @NonNull
  public final CheckBox cbBalancePurse;

  /**
   * Not a separate child: bind assigns the root view here, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final ConstraintLayout coordinator;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final TextView pileStatus;

  @NonNull
  public final ConstraintLayout rlBalanceOccasion;

  @NonNull
  public final ConstraintLayout rlBalancePurse;

  @NonNull
  public final ConstraintLayout rlDegree;

  @NonNull
  public final TextView siteName;

  @NonNull
  public final TextView tvAmber;

  @NonNull
  public final TextView tvBalanceOccasion;

  @NonNull
  public final TextView tvBalanceOccasionNum;

  @NonNull
  public final TextView tvBalancePurse;

  @NonNull
  public final TextView tvBalancePurseNum;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDealer;

  @NonNull
  public final TextView tvDegrees10;

  @NonNull
  public final TextView tvDegrees15;

  @NonNull
  public final TextView tvDegrees20;

  @NonNull
  public final TextView tvDegrees30;

  @NonNull
  public final TextView tvDegrees5;

  @NonNull
  public final TextView tvDegreesAll;

  @NonNull
  public final TextView tvDesc;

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
   * Private so that instances come only from bind, which has confirmed every argument is non-null
   * first. Many parameters share the TextView type, so swapping two arguments in the call at the
   * end of bind would compile and silently wire the wrong views to these fields.
   */
  private FragmentPublicPileDetailNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RelativeLayout appBar, @NonNull ImageView bg, @NonNull ConstraintLayout bottomSheet,
      @NonNull CheckBox cbBalanceOccasion, @NonNull CheckBox cbBalancePurse,
      @NonNull ConstraintLayout coordinator, @NonNull View divider, @NonNull ImageView ivBack,
      @NonNull ImageView ivMsg, @NonNull TextView pileStatus,
      @NonNull ConstraintLayout rlBalanceOccasion, @NonNull ConstraintLayout rlBalancePurse,
      @NonNull ConstraintLayout rlDegree, @NonNull TextView siteName, @NonNull TextView tvAmber,
      @NonNull TextView tvBalanceOccasion, @NonNull TextView tvBalanceOccasionNum,
      @NonNull TextView tvBalancePurse, @NonNull TextView tvBalancePurseNum,
      @NonNull TextView tvCommit, @NonNull TextView tvDealer, @NonNull TextView tvDegrees10,
      @NonNull TextView tvDegrees15, @NonNull TextView tvDegrees20, @NonNull TextView tvDegrees30,
      @NonNull TextView tvDegrees5, @NonNull TextView tvDegreesAll, @NonNull TextView tvDesc,
      @NonNull TextView tvMode, @NonNull TextView tvNo, @NonNull TextView tvPower,
      @NonNull TextView tvPrice, @NonNull TextView tvProblem, @NonNull TextView tvService,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.bg = bg;
    this.bottomSheet = bottomSheet;
    this.cbBalanceOccasion = cbBalanceOccasion;
    this.cbBalancePurse = cbBalancePurse;
    this.coordinator = coordinator;
    this.divider = divider;
    this.ivBack = ivBack;
    this.ivMsg = ivMsg;
    this.pileStatus = pileStatus;
    this.rlBalanceOccasion = rlBalanceOccasion;
    this.rlBalancePurse = rlBalancePurse;
    this.rlDegree = rlDegree;
    this.siteName = siteName;
    this.tvAmber = tvAmber;
    this.tvBalanceOccasion = tvBalanceOccasion;
    this.tvBalanceOccasionNum = tvBalanceOccasionNum;
    this.tvBalancePurse = tvBalancePurse;
    this.tvBalancePurseNum = tvBalancePurseNum;
    this.tvCommit = tvCommit;
    this.tvDealer = tvDealer;
    this.tvDegrees10 = tvDegrees10;
    this.tvDegrees15 = tvDegrees15;
    this.tvDegrees20 = tvDegrees20;
    this.tvDegrees30 = tvDegrees30;
    this.tvDegrees5 = tvDegrees5;
    this.tvDegreesAll = tvDegreesAll;
    this.tvDesc = tvDesc;
    this.tvMode = tvMode;
    this.tvNo = tvNo;
    this.tvPower = tvPower;
    this.tvPrice = tvPrice;
    this.tvProblem = tvProblem;
    this.tvService = tvService;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout root, narrowing the ViewBinding return type so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent: the root gets no layout params from a parent and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentPublicPileDetailNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then attaches by hand only when asked, so bind sees the
   * same root either way. Passing parent still lets the inflater build the root's layout params
   * from it. When attachToParent is true, parent must be non-null, since addView is called on it.
   */
  @NonNull
  public static FragmentPublicPileDetailNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_public_pile_detail_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding's root is the freshly inflated view, already attached to parent when
    // attachToParent was true.
    return bind(root);
  }

  /**
   * Looks up each required child by id, at any depth under the root, in a fixed order and stops at
   * the first one that is absent. It throws NullPointerException naming that id. A view found
   * under an id but of a different class, or a root that is not a ConstraintLayout, fails with
   * ClassCastException instead.
   */
  @NonNull
  public static FragmentPublicPileDetailNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so a break leaves id naming exactly the view that
      // failed. For example, if appBar is found but bg is not, id still holds R.id.bg when control
      // reaches the throw.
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

      id = R.id.cb_balance_occasion;
      CheckBox cbBalanceOccasion = rootView.findViewById(id);
      if (cbBalanceOccasion == null) {
        break missingId;
      }

      id = R.id.cb_balance_purse;
      CheckBox cbBalancePurse = rootView.findViewById(id);
      if (cbBalancePurse == null) {
        break missingId;
      }

      // No lookup here: the root itself is cast, so this step can only fail with
      // ClassCastException, never with a missing id, and id is left unchanged.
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

      id = R.id.rl_balance_occasion;
      ConstraintLayout rlBalanceOccasion = rootView.findViewById(id);
      if (rlBalanceOccasion == null) {
        break missingId;
      }

      id = R.id.rl_balance_purse;
      ConstraintLayout rlBalancePurse = rootView.findViewById(id);
      if (rlBalancePurse == null) {
        break missingId;
      }

      id = R.id.rl_degree;
      ConstraintLayout rlDegree = rootView.findViewById(id);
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

      id = R.id.tv_balance_occasion;
      TextView tvBalanceOccasion = rootView.findViewById(id);
      if (tvBalanceOccasion == null) {
        break missingId;
      }

      id = R.id.tv_balance_occasion_num;
      TextView tvBalanceOccasionNum = rootView.findViewById(id);
      if (tvBalanceOccasionNum == null) {
        break missingId;
      }

      id = R.id.tv_balance_purse;
      TextView tvBalancePurse = rootView.findViewById(id);
      if (tvBalancePurse == null) {
        break missingId;
      }

      id = R.id.tv_balance_purse_num;
      TextView tvBalancePurseNum = rootView.findViewById(id);
      if (tvBalancePurseNum == null) {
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

      id = R.id.tv_degrees_10;
      TextView tvDegrees10 = rootView.findViewById(id);
      if (tvDegrees10 == null) {
        break missingId;
      }

      id = R.id.tv_degrees_15;
      TextView tvDegrees15 = rootView.findViewById(id);
      if (tvDegrees15 == null) {
        break missingId;
      }

      id = R.id.tv_degrees_20;
      TextView tvDegrees20 = rootView.findViewById(id);
      if (tvDegrees20 == null) {
        break missingId;
      }

      id = R.id.tv_degrees_30;
      TextView tvDegrees30 = rootView.findViewById(id);
      if (tvDegrees30 == null) {
        break missingId;
      }

      id = R.id.tv_degrees_5;
      TextView tvDegrees5 = rootView.findViewById(id);
      if (tvDegrees5 == null) {
        break missingId;
      }

      // Every degree view, including this one, is required; removing any of them from the layout
      // makes bind throw instead of leaving a field null.
      id = R.id.tv_degrees_all;
      TextView tvDegreesAll = rootView.findViewById(id);
      if (tvDegreesAll == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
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

      // Reached only when every lookup succeeded, so each argument is non-null. The root is passed
      // a second time as coordinator, through the local variable from the earlier cast.
      return new FragmentPublicPileDetailNewBinding((ConstraintLayout) rootView, appBar, bg,
          bottomSheet, cbBalanceOccasion, cbBalancePurse, coordinator, divider, ivBack, ivMsg,
          pileStatus, rlBalanceOccasion, rlBalancePurse, rlDegree, siteName, tvAmber,
          tvBalanceOccasion, tvBalanceOccasionNum, tvBalancePurse, tvBalancePurseNum, tvCommit,
          tvDealer, tvDegrees10, tvDegrees15, tvDegrees20, tvDegrees30, tvDegrees5, tvDegreesAll,
          tvDesc, tvMode, tvNo, tvPower, tvPrice, tvProblem, tvService, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name so the message is
    // readable. It throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here rather than returning null keeps the @NonNull contract on bind and on every
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
