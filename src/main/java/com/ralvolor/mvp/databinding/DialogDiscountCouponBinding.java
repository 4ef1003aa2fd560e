/*
 * Binds the dialog_discount_coupon layout, a LinearLayoutCompat root holding a ConstraintLayout,
 * two ImageViews and one TextView. inflate builds the tree from the layout and calls bind. bind
 * resolves cl_layout, iv_close, iv_coupon and tv_go_ali in that order and returns a holder only
 * when all four exist. Otherwise it throws a NullPointerException with the name of the first id
 * not found.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class DialogDiscountCouponBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * clLayout is a separate required lookup from the root, so the layout must carry a cl_layout id
   * inside the LinearLayoutCompat root.
   */
  @NonNull
  public final ConstraintLayout clLayout;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCoupon;

  @NonNull
  public final TextView tvGoAli;

  private DialogDiscountCouponBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clLayout, @NonNull ImageView ivClose, @NonNull ImageView ivCoupon,
      @NonNull TextView tvGoAli) {
    this.rootView = rootView;
    this.clLayout = clLayout;
    this.ivClose = ivClose;
    this.ivCoupon = ivCoupon;
    this.tvGoAli = tvGoAli;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDiscountCouponBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes cannot be resolved against a container,
    // and the root stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDiscountCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the new root rather than the parent, which
    // bind casts to LinearLayoutCompat. If the caller asks to attach, addView needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.dialog_discount_coupon, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDiscountCouponBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup first stores its id, so a break leaves id at the failing view. For example, if
    // cl_layout and iv_close are found but iv_coupon is not, the message names iv_coupon and
    // tv_go_ali is never checked.
    missingId: {
      id = R.id.cl_layout;
      ConstraintLayout clLayout = rootView.findViewById(id);
      if (clLayout == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_coupon;
      ImageView ivCoupon = rootView.findViewById(id);
      if (ivCoupon == null) {
        break missingId;
      }

      id = R.id.tv_go_ali;
      TextView tvGoAli = rootView.findViewById(id);
      if (tvGoAli == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayoutCompat, or it throws a
      // ClassCastException.
      return new DialogDiscountCouponBinding((LinearLayoutCompat) rootView, clLayout, ivClose,
          ivCoupon, tvGoAli);
    }
    // The numeric id becomes a readable resource name so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
