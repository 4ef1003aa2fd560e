/*
 * Binds the dialog_balance_success layout, a ConstraintLayout root with two ImageViews, a TextView
 * and a Button, to typed fields. inflate produces the tree and hands its root to bind. bind looks
 * up the four children in order and either builds the binding or throws, naming the first missing
 * ID.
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

public final class DialogBalanceSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView tvCause;

  /**
   * Bound as ImageView, and tvSure below as Button; bind assigns its lookups to these types, so a
   * layout view of another type under the same ID fails with ClassCastException.
   */
  @NonNull
  public final ImageView tvPic;

  @NonNull
  public final Button tvSure;

  private DialogBalanceSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull TextView tvCause, @NonNull ImageView tvPic,
      @NonNull Button tvSure) {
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
  public static DialogBalanceSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBalanceSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the layout root, not parent; attaching is
    // done afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_balance_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBalanceSuccessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run close, tv_cause, tv_pic, tv_sure; the first null breaks out with id still set to
    // that view's ID, and the remaining IDs are not checked.
    missingId: {
      id = R.id.close;
      ImageView close = rootView.findViewById(R.id.close);
      if (close == null) {
        break missingId;
      }

      id = R.id.tv_cause;
      TextView tvCause = rootView.findViewById(R.id.tv_cause);
      if (tvCause == null) {
        break missingId;
      }

      id = R.id.tv_pic;
      ImageView tvPic = rootView.findViewById(R.id.tv_pic);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      Button tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      // The root cast runs only after all four children are found.
      return new DialogBalanceSuccessBinding((ConstraintLayout) rootView, close, tvCause, tvPic,
          tvSure);
    }
    // For example, a layout lacking tv_sure gives a message ending in id/tv_sure, built from the
    // name getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
