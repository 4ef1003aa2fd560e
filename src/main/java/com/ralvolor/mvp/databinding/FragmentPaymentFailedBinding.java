/*
 * Holds typed references to the views of the fragment_payment_failed layout: three text views and
 * a toolbar under a ConstraintLayout root. inflate builds the layout and passes its root to bind,
 * which looks up the four ids in order and throws, naming the first missing id, before any
 * instance is built.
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
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentPaymentFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView goCheck;

  @NonNull
  public final TextView goToOrder;

  @NonNull
  public final Toolbar toolBar;

  private FragmentPaymentFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerText, @NonNull TextView goCheck, @NonNull TextView goToOrder,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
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
  public static FragmentPaymentFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the caller must add getRoot to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, which bind needs;
    // attaching happens below only when asked.
    View root = inflater.inflate(R.layout.fragment_payment_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentFailedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.center_text;
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      // go_check and toolBar are ids that other layouts in this package also use; findViewById
      // searches only rootView's subtree, so matches elsewhere on screen are not picked up.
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

      return new FragmentPaymentFailedBinding((ConstraintLayout) rootView, centerText, goCheck,
          goToOrder, toolBar);
    }
    // Reached via break with id set to the failed lookup; for example, an absent go_to_order after
    // two successful lookups leaves id at R.id.go_to_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
