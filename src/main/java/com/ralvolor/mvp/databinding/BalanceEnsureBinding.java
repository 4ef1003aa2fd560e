/*
 * Wraps an inflated balance_ensure layout in an object that holds typed references to its
 * ConstraintLayout root and five child views, so callers read fields instead of repeating lookups.
 * Both inflate overloads end in bind, which resolves each child by ID once. bind either returns a
 * fully populated instance or throws, naming the first ID it could not find. Fields never change
 * after construction, and getRoot hands back the layout that the caller attaches or sets as
 * content.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class BalanceEnsureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView dialogConversion;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Private, so instances come only from bind, which has already checked that no argument is null.
   */
  private BalanceEnsureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView dialogConversion, @NonNull Guideline guideline,
      @NonNull TextView sureText, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.dialogConversion = dialogConversion;
    this.guideline = guideline;
    this.sureText = sureText;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceEnsureBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes cannot be turned into LayoutParams, so they
    // take effect only once the view is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceEnsureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies LayoutParams and the explicit
    // addView below does the attaching; passing true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.balance_ensure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceEnsureBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.dialog_conversion;
      TextView dialogConversion = rootView.findViewById(id);
      if (dialogConversion == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.sure_text;
      TextView sureText = rootView.findViewById(id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view error.
      return new BalanceEnsureBinding((ConstraintLayout) rootView, dialogConversion, guideline,
          sureText, tvCancel, tvSure);
    }
    // id still holds the lookup that failed: if tv_cancel is absent, id is R.id.tv_cancel and the
    // message ends with its full package:id/tv_cancel resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
