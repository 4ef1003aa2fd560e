/*
 * Binds the dialog_choose_degrees layout, a ConstraintLayout root holding one EditText and nine
 * TextViews: six preset options, cancel, commit and a title. inflate builds the tree and hands it
 * to bind. bind performs ten required lookups in a fixed order and either builds the holder with
 * all of them or throws naming the first one missing. All fields are final and set together, so
 * the holder refers to one inflated tree.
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
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class DialogChooseDegreesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is an EditText rather than a plain TextView, so callers can read what the user typed from
   * it.
   */
  @NonNull
  public final EditText etDegrees;

  /**
   * The field names carry the numeric suffixes from the layout ids. The suffixes are part of the
   * names only; nothing here gives them a value.
   */
  @NonNull
  public final TextView tvDegrees10;

  @NonNull
  public final TextView tvDegrees15;

  @NonNull
  public final TextView tvDegrees20;

  @NonNull
  public final TextView tvDegrees30;

  @NonNull
  public final TextView tvDegrees5;

  @NonNull
  public final TextView tvDegreesAll;

  @NonNull
  public final TextView tvDegreesCancel;

  @NonNull
  public final TextView tvDegreesCommit;

  @NonNull
  public final TextView tvTitleChoose;

  private DialogChooseDegreesBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etDegrees, @NonNull TextView tvDegrees10, @NonNull TextView tvDegrees15,
      @NonNull TextView tvDegrees20, @NonNull TextView tvDegrees30, @NonNull TextView tvDegrees5,
      @NonNull TextView tvDegreesAll, @NonNull TextView tvDegreesCancel,
      @NonNull TextView tvDegreesCommit, @NonNull TextView tvTitleChoose) {
    this.rootView = rootView;
    this.etDegrees = etDegrees;
    this.tvDegrees10 = tvDegrees10;
    this.tvDegrees15 = tvDegrees15;
    this.tvDegrees20 = tvDegrees20;
    this.tvDegrees30 = tvDegrees30;
    this.tvDegrees5 = tvDegrees5;
    this.tvDegreesAll = tvDegreesAll;
    this.tvDegreesCancel = tvDegreesCancel;
    this.tvDegreesCommit = tvDegreesCommit;
    this.tvTitleChoose = tvTitleChoose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChooseDegreesBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChooseDegreesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes the result the new ConstraintLayout root rather than the parent,
    // so bind searches and casts the right view. When attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.dialog_choose_degrees, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChooseDegreesBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is et_degrees, tv_degrees_10, 15, 20, 30, 5, all, cancel, commit, then
    // tv_title_choose. This follows the written order, not the numbers in the ids. So a missing
    // tv_degrees_5 is reported only after the 10, 15, 20 and 30 views are found, and if
    // tv_degrees_20 is also missing, the exception names tv_degrees_20 instead.
    missingId: {
      id = R.id.et_degrees;
      EditText etDegrees = rootView.findViewById(id);
      if (etDegrees == null) {
        break missingId;
      }

      id = R.id.tv_degrees_10;
      TextView tvDegrees10 = rootView.findViewById(id);
      if (tvDegrees10 == null) {
        break missingId;
      }

      id = R.id.tv_degrees_15;
      TextView tvDegrees15 = rootView.findViewById(id);
      if (tvDegrees15 == null) {
        break missingId;
      }

      id = R.id.tv_degrees_20;
      TextView tvDegrees20 = rootView.findViewById(id);
      if (tvDegrees20 == null) {
        break missingId;
      }

      id = R.id.tv_degrees_30;
      TextView tvDegrees30 = rootView.findViewById(id);
      if (tvDegrees30 == null) {
        break missingId;
      }

      id = R.id.tv_degrees_5;
      TextView tvDegrees5 = rootView.findViewById(id);
      if (tvDegrees5 == null) {
        break missingId;
      }

      id = R.id.tv_degrees_all;
      TextView tvDegreesAll = rootView.findViewById(id);
      if (tvDegreesAll == null) {
        break missingId;
      }

      id = R.id.tv_degrees_cancel;
      TextView tvDegreesCancel = rootView.findViewById(id);
      if (tvDegreesCancel == null) {
        break missingId;
      }

      id = R.id.tv_degrees_commit;
      TextView tvDegreesCommit = rootView.findViewById(id);
      if (tvDegreesCommit == null) {
        break missingId;
      }

      id = R.id.tv_title_choose;
      TextView tvTitleChoose = rootView.findViewById(id);
      if (tvTitleChoose == null) {
        break missingId;
      }

      // This is reached only when all ten lookups succeed. The cast throws a ClassCastException if
      // the given view is not a ConstraintLayout.
      return new DialogChooseDegreesBinding((ConstraintLayout) rootView, etDegrees, tvDegrees10,
          tvDegrees15, tvDegrees20, tvDegrees30, tvDegrees5, tvDegreesAll, tvDegreesCancel,
          tvDegreesCommit, tvTitleChoose);
    }
    // The id left over from the failed lookup is turned into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
