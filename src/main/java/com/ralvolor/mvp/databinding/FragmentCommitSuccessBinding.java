/*
 * Binds the fragment_commit_success layout, which has a ConstraintLayout root with an ImageView,
 * four TextViews and a Toolbar. inflate inflates the layout unattached and optionally attaches it
 * to the parent before calling bind. bind resolves the six ids in a fixed order and leaves the
 * labeled block on the first null. Otherwise it builds the holder, whose public final fields the
 * caller then uses.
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

public final class FragmentCommitSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the view bind found under R.id.advertasment; the field keeps that spelling exactly as
   * the id.
   */
  @NonNull
  public final ImageView advertasment;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView goCheck;

  @NonNull
  public final TextView goToOrder;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Views are stored as given; bind has already checked each of the six for null.
   */
  private FragmentCommitSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView advertasment, @NonNull TextView centerText, @NonNull TextView goCheck,
      @NonNull TextView goToOrder, @NonNull TextView textView3, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.advertasment = advertasment;
    this.centerText = centerText;
    this.goCheck = goCheck;
    this.goToOrder = goToOrder;
    this.textView3 = textView3;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommitSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is built without a parent and without
    // layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommitSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching. The optional attach happens below, so the
    // root is never added twice.
    View root = inflater.inflate(R.layout.fragment_commit_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommitSuccessBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The label and the String declared after the block share the name missingId without clashing,
    // because labels and variables live in separate namespaces.
    missingId: {
      id = R.id.advertasment;
      ImageView advertasment = rootView.findViewById(id);
      if (advertasment == null) {
        break missingId;
      }

      id = R.id.center_text;
      TextView centerText = rootView.findViewById(id);
      if (centerText == null) {
        break missingId;
      }

      id = R.id.go_check;
      TextView goCheck = rootView.findViewById(id);
      if (goCheck == null) {
        break missingId;
      }

      id = R.id.go_to_order;
      TextView goToOrder = rootView.findViewById(id);
      if (goToOrder == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = rootView.findViewById(id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast assumes the layout's top
      // element is a ConstraintLayout.
      return new FragmentCommitSuccessBinding((ConstraintLayout) rootView, advertasment, centerText,
          goCheck, goToOrder, textView3, toolBar);
    }
    // Maps the int id back to its resource name, so a missing go_to_order is reported by that name
    // instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
