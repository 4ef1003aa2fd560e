/*
 * Holds typed references to the views of the fragment_payment_success layout: an image view, three
 * text views and a toolbar under a ConstraintLayout root. It has the same four views as
 * FragmentPaymentFailedBinding plus the advertasment image, which bind looks up first. An instance
 * exists only if all five lookups succeed; otherwise bind throws, naming the first missing id.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView advertasment;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView goCheck;

  @NonNull
  public final TextView goToOrder;

  @NonNull
  public final Toolbar toolBar;

  private FragmentPaymentSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView advertasment, @NonNull TextView centerText, @NonNull TextView goCheck,
      @NonNull TextView goToOrder, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.advertasment = advertasment;
    this.centerText = centerText;
    this.goCheck = goCheck;
    this.goToOrder = goToOrder;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so bind always receives the layout's root rather than parent.
    View root = inflater.inflate(R.layout.fragment_payment_success, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since addView on null throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // Checked first, so a layout lacking both advertasment and toolBar reports advertasment.
      id = R.id.advertasment;
      ImageView advertasment = rootView.findViewById(id);
      if (advertasment == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.go_check;
      TextView goCheck = rootView.findViewById(id);
      if (goCheck == null) {
        break missingId;
      }

      id = R.id.go_to_order;
      TextView goToOrder = rootView.findViewById(id);
      if (goToOrder == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Argument order follows the constructor's parameters, and the cast assumes a
      // ConstraintLayout root.
      return new FragmentPaymentSuccessBinding((ConstraintLayout) rootView, advertasment, centerText,
          goCheck, goToOrder, toolBar);
    }
    // id holds the last id assigned before the break, and getResourceName expands it into the
    // resource's full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
