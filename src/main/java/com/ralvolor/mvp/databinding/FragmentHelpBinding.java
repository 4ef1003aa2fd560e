/*
 * Gives typed access to the fragment_help layout, whose ConstraintLayout root contains an
 * ImageView, a nested ConstraintLayout, a Toolbar and two TextViews. inflate builds the tree and
 * passes it to bind. bind resolves the five children in field order and throws on the first absent
 * ID. The private constructor stores the views only when all of them are found.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

@SuppressWarnings("all")
public final class FragmentHelpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  /**
   * Typed as ConstraintLayout. The view with ID linearLayoutCompat must be that class, or the
   * assignment in bind throws ClassCastException.
   */
  @NonNull
  public final ConstraintLayout linearLayoutCompat;

  /**
   * Uses the androidx Toolbar class, so the layout must declare that class and not the platform
   * android.widget.Toolbar for this lookup to succeed.
   */
  @NonNull
  public final Toolbar toolBarA;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvModelSelect;

  private FragmentHelpBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imageView3,
      @NonNull ConstraintLayout linearLayoutCompat, @NonNull Toolbar toolBarA,
      @NonNull TextView tvHelp, @NonNull TextView tvModelSelect) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.linearLayoutCompat = linearLayoutCompat;
    this.toolBarA = toolBarA;
    this.tvHelp = tvHelp;
    this.tvModelSelect = tvModelSelect;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent supplies layout parameters. It receives the root only when attachToParent is
   * true, and must be non-null in that case.
   */
  @NonNull
  public static FragmentHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several IDs are missing, only imageView3 or the
      // earliest missing one is reported.
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      ConstraintLayout linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.toolBarA;
      Toolbar toolBarA = rootView.findViewById(id);
      if (toolBarA == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_model_select;
      TextView tvModelSelect = rootView.findViewById(id);
      if (tvModelSelect == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentHelpBinding((ConstraintLayout) rootView, imageView3, linearLayoutCompat,
          toolBarA, tvHelp, tvModelSelect);
    }
    // The resource name of the missing ID is appended to the message, for example one ending in
    // id/tv_help.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
