/*
 * Binds the private_charge_record layout. inflate creates the tree from
 * R.layout.private_charge_record, and bind collects six required children, among them a
 * RecyclerView, a SmartRefreshLayout and a Toolbar, beneath a ConstraintLayout root. The views are
 * stored in public final fields for callers to fill and attach listeners to, and getRoot returns
 * the root for display. Lookups run in a fixed order, and the first absent id aborts binding with
 * a NullPointerException.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvolor.mvp.R;

public final class PrivateChargeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView month;

  @NonNull
  public final TextView monthCharge;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The type comes from the SmartRefresh library. The view at id refresh must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView topText;

  private PrivateChargeRecordBinding(@NonNull ConstraintLayout rootView, @NonNull TextView month,
      @NonNull TextView monthCharge, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull Toolbar toolBar, @NonNull TextView topText) {
    this.rootView = rootView;
    this.month = month;
    this.monthCharge = monthCharge;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.toolBar = toolBar;
    this.topText = topText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateChargeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateChargeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here. Attaching is done separately so that bind receives
    // the inflated root.
    View root = inflater.inflate(R.layout.private_charge_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateChargeRecordBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.month;
      TextView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.month_charge;
      TextView monthCharge = rootView.findViewById(id);
      if (monthCharge == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      // R.id.toolBar is the same app-wide id that other layouts use, so only this root's subtree
      // is searched, not the whole screen.
      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_text;
      TextView topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      return new PrivateChargeRecordBinding((ConstraintLayout) rootView, month, monthCharge,
          recyclerView, refresh, toolBar, topText);
    }
    // id still holds the last id set, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
