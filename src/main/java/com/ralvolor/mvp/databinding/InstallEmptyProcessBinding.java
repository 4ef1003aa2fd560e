/*
 * Binds the install_empty_process layout and exposes its ConstraintLayout root, two TextViews and
 * a Toolbar as final fields. Callers either inflate, which hands the new root to bind, or call
 * bind directly on an already inflated view whose root is a ConstraintLayout.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class InstallEmptyProcessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView centerText;

  @NonNull
  public final TextView goCheck;

  @NonNull
  public final Toolbar toolBar;

  private InstallEmptyProcessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView centerText, @NonNull TextView goCheck, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.centerText = centerText;
    this.goCheck = goCheck;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallEmptyProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallEmptyProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout params. Attaching happens
    // on the next lines, so the return value stays the inflated root.
    View root = inflater.inflate(R.layout.install_empty_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallEmptyProcessBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order center_text, go_check, toolBar. The first one that returns null
    // ends the block, and its ID is the only one named in the thrown exception.
    missingId: {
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

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new InstallEmptyProcessBinding((ConstraintLayout) rootView, centerText, goCheck,
          toolBar);
    }
    // getResourceName turns the numeric id into a readable package:type/name string for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
