/*
 * Wraps the empty_msg layout, whose root LinearLayout is the only view this binding exposes.
 * inflate creates the layout and optionally adds it to a parent, then hands the root to bind,
 * which needs no child lookups and so cannot fail on a missing id.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

import java.util.Objects;

public final class EmptyMsgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private EmptyMsgBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmptyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmptyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.empty_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmptyMsgBinding bind(@NonNull View rootView) {
    // With no child ids to find, the only check is for null: a null root throws
    // NullPointerException with the message rootView before the cast runs.
    Objects.requireNonNull(rootView, "rootView");

    // Throws ClassCastException if the root is not a LinearLayout.
    return new EmptyMsgBinding((LinearLayout) rootView);
  }
}
