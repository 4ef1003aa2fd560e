/*
 * Holds typed references to the views of the bill detail layout so callers can reach each one
 * without their own lookups. A caller gets an instance from inflate, which builds the layout and
 * hands the new root to bind, or calls bind directly on a root it already has. bind finds all 28
 * child views by id and only then calls the private constructor, so a returned binding has every
 * field filled. The root must be a ConstraintLayout, and an absent id ends binding with an
 * exception rather than a partly filled object.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentBillDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it already typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is final and is set once by the constructor from a lookup that bind has
   * already checked, so it never changes for the life of the binding and is never null on a
   * returned instance.
   */
  @NonNull
  public final ImageView ivAuditStatus;

  @NonNull
  public final ImageView ivCommitStatus;

  @NonNull
  public final ImageView ivCompleteStatus;

  @NonNull
  public final ConstraintLayout llStatus;

  @NonNull
  public final RelativeLayout rlInvoicTime;

  @NonNull
  public final RelativeLayout rlRemark;

  @NonNull
  public final TextView textView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAuditStatus;

  @NonNull
  public final TextView tvBillContent;

  @NonNull
  public final TextView tvBillStatus;

  @NonNull
  public final TextView tvBillType;

  @NonNull
  public final TextView tvChargeTime;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvCommitRemark;

  @NonNull
  public final TextView tvCommitStatus;

  @NonNull
  public final TextView tvCompleteStatus;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEdTime;

  @NonNull
  public final TextView tvHeadName;

  @NonNull
  public final TextView tvHeadType;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvStTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the argument order matches the order of lookups in bind.
   */
  private FragmentBillDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAuditStatus, @NonNull ImageView ivCommitStatus,
      @NonNull ImageView ivCompleteStatus, @NonNull ConstraintLayout llStatus,
      @NonNull RelativeLayout rlInvoicTime, @NonNull RelativeLayout rlRemark,
      @NonNull TextView textView, @NonNull Toolbar toolBar, @NonNull TextView tvAuditStatus,
      @NonNull TextView tvBillContent, @NonNull TextView tvBillStatus, @NonNull TextView tvBillType,
      @NonNull TextView tvChargeTime, @NonNull TextView tvCommit, @NonNull TextView tvCommitRemark,
      @NonNull TextView tvCommitStatus, @NonNull TextView tvCompleteStatus,
      @NonNull TextView tvContact, @NonNull TextView tvDesc, @NonNull TextView tvEdTime,
      @NonNull TextView tvHeadName, @NonNull TextView tvHeadType, @NonNull TextView tvMoney,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvStTime, @NonNull TextView tvTitle,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.ivAuditStatus = ivAuditStatus;
    this.ivCommitStatus = ivCommitStatus;
    this.ivCompleteStatus = ivCompleteStatus;
    this.llStatus = llStatus;
    this.rlInvoicTime = rlInvoicTime;
    this.rlRemark = rlRemark;
    this.textView = textView;
    this.toolBar = toolBar;
    this.tvAuditStatus = tvAuditStatus;
    this.tvBillContent = tvBillContent;
    this.tvBillStatus = tvBillStatus;
    this.tvBillType = tvBillType;
    this.tvChargeTime = tvChargeTime;
    this.tvCommit = tvCommit;
    this.tvCommitRemark = tvCommitRemark;
    this.tvCommitStatus = tvCommitStatus;
    this.tvCompleteStatus = tvCompleteStatus;
    this.tvContact = tvContact;
    this.tvDesc = tvDesc;
    this.tvEdTime = tvEdTime;
    this.tvHeadName = tvHeadName;
    this.tvHeadType = tvHeadType;
    this.tvMoney = tvMoney;
    this.tvOrderStatus = tvOrderStatus;
    this.tvStTime = tvStTime;
    this.tvTitle = tvTitle;
    this.view2 = view2;
    this.view3 = view3;
  }

  /**
   * Returns the same view that was passed to bind, so callers get the root without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout parameters are not
   * resolved against any container and the caller must place the returned root itself.
   */
  @NonNull
  public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent to build the root's layout
    // parameters while leaving attachment to the explicit addView below, so the view is added at
    // most once.
    View root = inflater.inflate(R.layout.fragment_bill_detail, parent, false);
    // Attachment happens before bind, so if a view is missing the exception is thrown after the
    // root has already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree; findViewById searches rootView and its descendants. Lookups
   * run in a fixed order and stop at the first missing id, so later views are not checked. For
   * example, if the root lacks tv_commit but every view looked up before it exists, id holds
   * R.id.tv_commit when the block is left, and the exception names only that view even if others
   * are also absent.
   */
  @NonNull
  public static FragmentBillDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block is left either by return with a full binding or by break with id set to
    // the failing lookup; breaking out is the only way to reach the throw.
    missingId: {
      id = R.id.iv_audit_status;
      ImageView ivAuditStatus = rootView.findViewById(id);
      if (ivAuditStatus == null) {
        break missingId;
      }

      id = R.id.iv_commit_status;
      ImageView ivCommitStatus = rootView.findViewById(id);
      if (ivCommitStatus == null) {
        break missingId;
      }

      id = R.id.iv_complete_status;
      ImageView ivCompleteStatus = rootView.findViewById(id);
      if (ivCompleteStatus == null) {
        break missingId;
      }

      id = R.id.ll_status;
      ConstraintLayout llStatus = rootView.findViewById(id);
      if (llStatus == null) {
        break missingId;
      }

      id = R.id.rl_invoicTime;
      RelativeLayout rlInvoicTime = rootView.findViewById(id);
      if (rlInvoicTime == null) {
        break missingId;
      }

      id = R.id.rl_remark;
      RelativeLayout rlRemark = rootView.findViewById(id);
      if (rlRemark == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_audit_status;
      TextView tvAuditStatus = rootView.findViewById(id);
      if (tvAuditStatus == null) {
        break missingId;
      }

      id = R.id.tv_bill_content;
      TextView tvBillContent = rootView.findViewById(id);
      if (tvBillContent == null) {
        break missingId;
      }

      id = R.id.tv_bill_status;
      TextView tvBillStatus = rootView.findViewById(id);
      if (tvBillStatus == null) {
        break missingId;
      }

      id = R.id.tv_bill_type;
      TextView tvBillType = rootView.findViewById(id);
      if (tvBillType == null) {
        break missingId;
      }

      id = R.id.tv_charge_time;
      TextView tvChargeTime = rootView.findViewById(id);
      if (tvChargeTime == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_commitRemark;
      TextView tvCommitRemark = rootView.findViewById(id);
      if (tvCommitRemark == null) {
        break missingId;
      }

      id = R.id.tv_commit_status;
      TextView tvCommitStatus = rootView.findViewById(id);
      if (tvCommitStatus == null) {
        break missingId;
      }

      id = R.id.tv_complete_status;
      TextView tvCompleteStatus = rootView.findViewById(id);
      if (tvCompleteStatus == null) {
        break missingId;
      }

      id = R.id.tv_contact;
      TextView tvContact = rootView.findViewById(id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_ed_time;
      TextView tvEdTime = rootView.findViewById(id);
      if (tvEdTime == null) {
        break missingId;
      }

      id = R.id.tv_head_name;
      TextView tvHeadName = rootView.findViewById(id);
      if (tvHeadName == null) {
        break missingId;
      }

      id = R.id.tv_head_type;
      TextView tvHeadType = rootView.findViewById(id);
      if (tvHeadType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_st_time;
      TextView tvStTime = rootView.findViewById(id);
      if (tvStTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a ConstraintLayout; any other root type
      // throws ClassCastException here, after all child lookups have succeeded.
      return new FragmentBillDetailBinding((ConstraintLayout) rootView, ivAuditStatus,
          ivCommitStatus, ivCompleteStatus, llStatus, rlInvoicTime, rlRemark, textView, toolBar,
          tvAuditStatus, tvBillContent, tvBillStatus, tvBillType, tvChargeTime, tvCommit,
          tvCommitRemark, tvCommitStatus, tvCompleteStatus, tvContact, tvDesc, tvEdTime, tvHeadName,
          tvHeadType, tvMoney, tvOrderStatus, tvStTime, tvTitle, view2, view3);
    }
    // getResourceName turns the numeric id into its readable package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces a missing view as a NullPointerException at bind time instead of leaving a null
    // field to fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
