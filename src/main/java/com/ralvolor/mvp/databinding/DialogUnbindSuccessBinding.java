/*
 * Gives typed access to the four required child views of the dialog_unbind_success layout and to
 * its ConstraintLayout root. Both inflate overloads end in bind, which resolves close, tv_cause,
 * tv_pic and tv_sure in that order. If any id is absent from the tree, bind stops at that one and
 * throws NullPointerException, so a partially bound instance never exists.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class DialogUnbindSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvCause;

  @NonNull
  public final ImageView tvPic;

  @NonNull
  public final Button tvSure;

  private DialogUnbindSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView close,
      @NonNull TextView tvCause, @NonNull ImageView tvPic, @NonNull Button tvSure) {
    this.rootView = rootView;
    this.close = close;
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
  public static DialogUnbindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUnbindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. When attachToParent is true the root is
    // added afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.dialog_unbind_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUnbindSuccessBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Every id assignment comes before its lookup, so a break leaves id pointing at the view that
    // was not found. This lets a single throw site report any of the four.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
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
      Button tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; a view of another type passed to bind fails
      // here with ClassCastException.
      return new DialogUnbindSuccessBinding((ConstraintLayout) rootView, close, tvCause, tvPic,
          tvSure);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
