/*
 * Wraps the sale_adapter layout, a ConstraintLayout root with a CheckBox and a TextView, in an
 * object that exposes each child as a typed field. Callers can inflate the layout through inflate,
 * which then calls bind, or they can pass an existing view straight to bind. bind looks up both
 * children by id and throws if either is absent.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class SaleAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox chooseSale;

  @NonNull
  public final TextView saleName;

  private SaleAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox chooseSale,
      @NonNull TextView saleName) {
    this.rootView = rootView;
    this.chooseSale = chooseSale;
    this.saleName = saleName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done by hand below, so the value handed to bind is always the new layout root and never the
    // parent.
    View root = inflater.inflate(R.layout.sale_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleAdapterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      id = R.id.choose_sale;
      CheckBox chooseSale = rootView.findViewById(id);
      if (chooseSale == null) {
        break missingId;
      }

      id = R.id.sale_name;
      TextView saleName = rootView.findViewById(id);
      if (saleName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a ConstraintLayout, even when
      // both children were found.
      return new SaleAdapterBinding((ConstraintLayout) rootView, chooseSale, saleName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
