/*
 * Binds the item_choose_process layout: a ConstraintLayout root with four TextViews and an
 * ImageView. bind searches for the five IDs in turn and builds the binding only when all are
 * present, so every public field of a returned instance is non-null. Both inflate overloads create
 * the view tree and then run the same bind path.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class ItemChooseProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView orderFrom;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView pileName;

  @NonNull
  public final ImageView rightArrow;

  /**
   * The constructor can be reached only from bind, after each argument has passed its null check.
   */
  private ItemChooseProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView orderCode, @NonNull TextView orderFrom, @NonNull TextView orderTime,
      @NonNull TextView pileName, @NonNull ImageView rightArrow) {
    this.rootView = rootView;
    this.orderCode = orderCode;
    this.orderFrom = orderFrom;
    this.orderTime = orderTime;
    this.pileName = pileName;
    this.rightArrow = rightArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChooseProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChooseProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching the view. addView below does the attaching,
    // so bind receives the inflated root, not the parent.
    View root = inflater.inflate(R.layout.item_choose_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChooseProcessBinding bind(@NonNull View rootView) {
    int id;
    // If order_time is missing, order_code and order_from have already been found, but pile_name
    // and right_arrow are never looked up. id still holds order_time when the block is left.
    missingId: {
      id = R.id.order_code;
      TextView orderCode = rootView.findViewById(id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.order_from;
      TextView orderFrom = rootView.findViewById(id);
      if (orderFrom == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.pile_name;
      TextView pileName = rootView.findViewById(id);
      if (pileName == null) {
        break missingId;
      }

      id = R.id.right_arrow;
      ImageView rightArrow = rootView.findViewById(id);
      if (rightArrow == null) {
        break missingId;
      }

      return new ItemChooseProcessBinding((ConstraintLayout) rootView, orderCode, orderFrom,
          orderTime, pileName, rightArrow);
    }
    // Converts the failing integer ID into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
