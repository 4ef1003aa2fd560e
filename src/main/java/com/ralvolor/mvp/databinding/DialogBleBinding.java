/*
 * Binds the dialog_ble layout, whose LinearLayout root holds a ConstraintLayout, a ProgressBar and
 * four text views. The inflate overloads create the tree and delegate to bind. bind resolves each
 * child by id in the order written and stops at the first one that is absent, throwing with that
 * id's resource name. The private constructor sets the root and all six child fields together, so
 * they always come from the same tree.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class DialogBleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both clProgressBar and progress are required lookups, so bind fails if the layout lacks either
   * id.
   */
  @NonNull
  public final ConstraintLayout clProgressBar;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvDialogContent;

  @NonNull
  public final TextView tvDialogTitle;

  @NonNull
  public final TextView tvRemainder;

  @NonNull
  public final TextView tvTip;

  private DialogBleBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clProgressBar, @NonNull ProgressBar progress,
      @NonNull TextView tvDialogContent, @NonNull TextView tvDialogTitle,
      @NonNull TextView tvRemainder, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.clProgressBar = clProgressBar;
    this.progress = progress;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
    this.tvRemainder = tvRemainder;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to resolve against, and
    // the root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the return value as the LinearLayout root that bind casts.
    // Passing the parent only supplies layout params. If attachToParent is true and parent is
    // null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup overwrites id before it runs, so a break leaves id at the first failing view.
    // For example, if cl_progressBar, progress and tv_dialog_content are all found but
    // tv_dialog_title is not, the exception names tv_dialog_title, and tv_remainder and tv_tip are
    // never searched.
    missingId: {
      id = R.id.cl_progressBar;
      ConstraintLayout clProgressBar = rootView.findViewById(id);
      if (clProgressBar == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView tvDialogContent = rootView.findViewById(id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView tvDialogTitle = rootView.findViewById(id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      id = R.id.tv_remainder;
      TextView tvRemainder = rootView.findViewById(id);
      if (tvRemainder == null) {
        break missingId;
      }

      id = R.id.tv_tip;
      TextView tvTip = rootView.findViewById(id);
      if (tvTip == null) {
        break missingId;
      }

      // This line is reached only after all six lookups return non-null. The cast requires the
      // passed view to be a LinearLayout.
      return new DialogBleBinding((LinearLayout) rootView, clProgressBar, progress, tvDialogContent,
          tvDialogTitle, tvRemainder, tvTip);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
