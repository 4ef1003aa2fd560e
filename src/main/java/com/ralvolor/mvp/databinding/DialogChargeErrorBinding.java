/*
 * Binds the dialog_charge_error layout, a ConstraintLayout root holding one message TextView and
 * one ImageView. inflate builds the tree and calls bind, which finds error_msg and then icon. bind
 * returns the holder only if both exist, and otherwise throws naming the first one missing.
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

public final class DialogChargeErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final ImageView icon;

  private DialogChargeErrorBinding(@NonNull ConstraintLayout rootView, @NonNull TextView errorMsg,
      @NonNull ImageView icon) {
    this.rootView = rootView;
    this.errorMsg = errorMsg;
    this.icon = icon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the inflated root rather than the parent is why attachToRoot is false. The
    // caller's flag is honoured by addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_charge_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeErrorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // error_msg is checked before icon, so if both are absent the exception names error_msg.
    missingId: {
      id = R.id.error_msg;
      TextView errorMsg = rootView.findViewById(id);
      if (errorMsg == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other view type throws a ClassCastException
      // here.
      return new DialogChargeErrorBinding((ConstraintLayout) rootView, errorMsg, icon);
    }
    // The failing numeric id is resolved to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
