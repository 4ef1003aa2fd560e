/*
 * Binds the bill order layout, a FrameLayout root with a RecyclerView and a Toolbar. Callers use
 * inflate, which passes the new root to bind, or call bind on an existing view; bind finds both
 * children by id and constructs the binding only after both lookups succeed, otherwise it throws
 * naming the missing id.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentBillOrderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Set once by the private constructor from bind's checked lookups, so it is never null on a
   * returned binding.
   */
  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar toolBarA;

  private FragmentBillOrderBinding(@NonNull FrameLayout rootView, @NonNull RecyclerView rvList,
      @NonNull Toolbar toolBarA) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.toolBarA = toolBarA;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and adding the root afterwards keeps attachment under the
    // caller's flag.
    View root = inflater.inflate(R.layout.fragment_bill_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillOrderBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // rv_list is looked up first, so when both views are absent only rv_list is reported.
    missingId: {
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.toolBarA;
      Toolbar toolBarA = rootView.findViewById(id);
      if (toolBarA == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a FrameLayout.
      return new FragmentBillOrderBinding((FrameLayout) rootView, rvList, toolBarA);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
