/*
 * Binds the edit_name_success layout: an EditText, a Guideline and two TextViews under a
 * ConstraintLayout root. Construction goes through inflate or bind only, and bind checks each id
 * in turn before building the instance. A missing child aborts binding with a NullPointerException
 * that carries the resource name of the first id not found. The instance just stores references;
 * it holds no other state.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class EditNameSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etPileName;

  /**
   * Required like the other views even though a Guideline only positions others, so removing it
   * from edit_name_success makes bind throw.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  private EditNameSuccessBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etPileName,
      @NonNull Guideline guideline, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etPileName = etPileName;
    this.guideline = guideline;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditNameSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditNameSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind then casts
    // to ConstraintLayout.
    View root = inflater.inflate(R.layout.edit_name_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditNameSuccessBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Lookups run et_pile_name, guideline, tv_cancel, tv_sure. A break at any step skips the
    // constructor and falls through to the error path with id still set to that step.
    missingId: {
      id = R.id.et_pile_name;
      EditText etPileName = rootView.findViewById(id);
      if (etPileName == null) {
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

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      return new EditNameSuccessBinding((ConstraintLayout) rootView, etPileName, guideline,
          tvCancel, tvSure);
    }
    // The resource name gives the full package:type/entry form of the failing id for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
