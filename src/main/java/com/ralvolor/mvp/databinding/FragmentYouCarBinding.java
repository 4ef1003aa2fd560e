/*
 * Binds the fragment_you_car layout's ConstraintLayout root and its two required children to final
 * fields. The inflate overloads create the layout and pass its root to bind, which throws if
 * either child is absent.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentYouCarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adding;

  @NonNull
  public final Toolbar toolBar;

  private FragmentYouCarBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView adding,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.adding = adding;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYouCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYouCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned view is the layout root because attachToRoot is false; attachToParent true
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_you_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYouCarBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Checks adding before toolBar, so if both are absent the exception names adding.
    missingId: {
      id = R.id.adding;
      ImageView adding = rootView.findViewById(id);
      if (adding == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here.
      return new FragmentYouCarBinding((ConstraintLayout) rootView, adding, toolBar);
    }
    // Only reached after a break; the message names the absent view by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
