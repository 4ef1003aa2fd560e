/*
 * Binds the dialog_charge_launching layout, a ConstraintLayout root with four text views: tv2,
 * tv3, tvStatus and tvTime. The inflate overloads create the tree and pass its root to bind. bind
 * looks up each view by id in that order and returns a holder only when every lookup succeeds,
 * otherwise throwing with the resource name of the first id not found.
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

public final class DialogChargeLaunchingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids, so tv2 and tv3 match ids tv2 and tv3, and tvStatus matches
   * tvStatus while tvTime matches tv_time.
   */
  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTime;

  private DialogChargeLaunchingBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvStatus, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChargeLaunchingBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload gives no parent, so the root is returned unattached and without container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChargeLaunchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root, not the parent, is what inflate returns with false, which is what bind needs
    // to cast. addView attaches it only when asked and requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_charge_launching, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChargeLaunchingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup. If tv2 and tv3 exist but tvStatus does not, the loop breaks
    // with id holding tvStatus, and tv_time is never searched.
    missingId: {
      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Every lookup has returned non-null at this point. The cast still requires the root to be a
      // ConstraintLayout.
      return new DialogChargeLaunchingBinding((ConstraintLayout) rootView, tv2, tv3, tvStatus,
          tvTime);
    }
    // The message gives the full resource name of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
