/*
 * Binds a small layout with a ConstraintLayout root to two TextViews, content and tvSure.
 * Inflating through either overload ends in bind, which looks both up by id. It either returns a
 * binding or throws naming the missing one.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class PayErrorDialogBinding implements ViewBinding {
  /**
   * Same object bind received; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView tvSure;

  private PayErrorDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView content,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.content = content;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayErrorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so root is the layout's own root, and bind sees the right
    // tree.
    View root = inflater.inflate(R.layout.pay_error_dialog, parent, false);
    if (attachToParent) {
      // Fails if parent is null, so true requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayErrorDialogBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // content is checked before tv_sure, so if both are missing the message names content.
    missingId: {
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PayErrorDialogBinding((ConstraintLayout) rootView, content, tvSure);
    }
    // Converts the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
