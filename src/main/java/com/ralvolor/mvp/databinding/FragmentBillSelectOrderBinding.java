/*
 * Binds the fragment_bill_select_order layout: a FrameLayout root plus ten children, among them a
 * CheckBox, a ConstraintLayout, a RecyclerView, a Toolbar and six TextViews. inflate inflates the
 * layout unattached, adds the root to the given parent when asked, and passes it to bind. bind
 * resolves the ten ids in a fixed order and stops at the first one that is absent. Callers then
 * read the public final fields, and getRoot returns the FrameLayout to give to the host.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentBillSelectOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView evMonth;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolBarA;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvRecord;

  @NonNull
  public final TextView tvSortMoney;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Each argument is stored unchanged, and bind passes them in the order the fields are declared.
   * Adding a view means changing the field list, this signature and the call in bind together.
   */
  private FragmentBillSelectOrderBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox cbSelectAll, @NonNull ConstraintLayout constraintLayout2,
      @NonNull TextView evMonth, @NonNull RecyclerView rvList, @NonNull Toolbar toolBarA,
      @NonNull TextView tvCommit, @NonNull TextView tvDesc, @NonNull TextView tvRecord,
      @NonNull TextView tvSortMoney, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.constraintLayout2 = constraintLayout2;
    this.evMonth = evMonth;
    this.rvList = rvList;
    this.toolBarA = toolBarA;
    this.tvCommit = tvCommit;
    this.tvDesc = tvDesc;
    this.tvRecord = tvRecord;
    this.tvSortMoney = tvSortMoney;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillSelectOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and false, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillSelectOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false here. attachToParent is honoured only by the addView call
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_bill_select_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillSelectOrderBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Lookup order decides which id the exception reports. If both cb_select_all and rv_list are
      // absent, only cb_select_all is named, because the first break ends the search.
      id = R.id.cb_select_all;
      CheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.ev_month;
      TextView evMonth = rootView.findViewById(id);
      if (evMonth == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The id here is toolBarA, not toolBar, so this layout's Toolbar must carry that exact id
      // for the lookup to succeed.
      id = R.id.toolBarA;
      Toolbar toolBarA = rootView.findViewById(id);
      if (toolBarA == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_record;
      TextView tvRecord = rootView.findViewById(id);
      if (tvRecord == null) {
        break missingId;
      }

      id = R.id.tv_sort_money;
      TextView tvSortMoney = rootView.findViewById(id);
      if (tvSortMoney == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new FragmentBillSelectOrderBinding((FrameLayout) rootView, cbSelectAll,
          constraintLayout2, evMonth, rvList, toolBarA, tvCommit, tvDesc, tvRecord, tvSortMoney,
          tvTotalPrice);
    }
    // getResourceName turns the int id into its full package, type and entry name, so the message
    // shows which id was absent rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
