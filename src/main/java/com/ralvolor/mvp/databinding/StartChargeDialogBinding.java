/*
 * Gives typed access to the views of the start_charge_dialog layout. inflate produces the root and
 * hands it to bind, and bind checks six ids in order. It then either builds an immutable holder or
 * throws, naming the first id that is missing.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class StartChargeDialogBinding implements ViewBinding {
  /**
   * Cast from the view passed to bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * A Guideline is an invisible ConstraintLayout helper, but it is still required here: removing
   * it from the layout makes bind throw like any other missing view.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCause;

  @NonNull
  public final ImageView tvPic;

  @NonNull
  public final TextView tvSure;

  private StartChargeDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull Guideline guideline, @NonNull TextView tvCancel, @NonNull TextView tvCause,
      @NonNull ImageView tvPic, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.close = close;
    this.guideline = guideline;
    this.tvCancel = tvCancel;
    this.tvCause = tvCause;
    this.tvPic = tvPic;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StartChargeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StartChargeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so that it returns the layout root. Attaching happens
    // next and needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.start_charge_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StartChargeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // If close is missing, id still equals R.id.close at the break and the message names it; the
    // remaining five lookups do not run.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_cause;
      TextView tvCause = rootView.findViewById(id);
      if (tvCause == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      ImageView tvPic = rootView.findViewById(id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new StartChargeDialogBinding((ConstraintLayout) rootView, close, guideline, tvCancel,
          tvCause, tvPic, tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown only when the layout and these ids disagree. No lookup result is cached between
    // calls, so each bind repeats all six searches.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
