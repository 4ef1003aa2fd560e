/*
 * Holds typed references to the views of the fragment_new_car layout: a RelativeLayout, two text
 * views, four image views and a toolbar, all under a LinearLayout root. The inflate overloads
 * inflate that layout and pass its root to bind, and bind can also be called on an existing tree.
 * bind checks the eight ids in declaration order and throws on the first one it cannot find, so an
 * instance exists only when every field is non-null.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentNewCarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cl;

  @NonNull
  public final TextView goCheck;

  @NonNull
  public final ImageView ivLight1;

  @NonNull
  public final ImageView ivLight2;

  @NonNull
  public final ImageView ivLight3;

  @NonNull
  public final ImageView ivLight4;

  @NonNull
  public final TextView ivPlate;

  @NonNull
  public final Toolbar toolBar;

  private FragmentNewCarBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cl,
      @NonNull TextView goCheck, @NonNull ImageView ivLight1, @NonNull ImageView ivLight2,
      @NonNull ImageView ivLight3, @NonNull ImageView ivLight4, @NonNull TextView ivPlate,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.cl = cl;
    this.goCheck = goCheck;
    this.ivLight1 = ivLight1;
    this.ivLight2 = ivLight2;
    this.ivLight3 = ivLight3;
    this.ivLight4 = ivLight4;
    this.ivPlate = ivPlate;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewCarBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, the one combination of the
    // three-argument overload that never reaches addView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind expects;
    // attaching is done separately, so attached and detached callers share one path.
    View root = inflater.inflate(R.layout.fragment_new_car, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewCarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cl;
      // findViewById searches rootView and its descendants, and the result is assigned to the
      // declared widget type, so a view with this id but a different class fails with
      // ClassCastException instead of taking the missing branch.
      RelativeLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.go_check;
      TextView goCheck = rootView.findViewById(id);
      if (goCheck == null) {
        break missingId;
      }

      id = R.id.iv_light1;
      ImageView ivLight1 = rootView.findViewById(id);
      if (ivLight1 == null) {
        break missingId;
      }

      id = R.id.iv_light2;
      ImageView ivLight2 = rootView.findViewById(id);
      if (ivLight2 == null) {
        break missingId;
      }

      id = R.id.iv_light3;
      ImageView ivLight3 = rootView.findViewById(id);
      if (ivLight3 == null) {
        break missingId;
      }

      id = R.id.iv_light4;
      ImageView ivLight4 = rootView.findViewById(id);
      if (ivLight4 == null) {
        break missingId;
      }

      id = R.id.iv_plate;
      TextView ivPlate = rootView.findViewById(id);
      if (ivPlate == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The LinearLayout cast matches getRoot's return type; each argument here is non-null
      // because every lookup above either succeeded or left the block.
      return new FragmentNewCarBinding((LinearLayout) rootView, cl, goCheck, ivLight1, ivLight2,
          ivLight3, ivLight4, ivPlate, toolBar);
    }
    // Only one id is ever reported: if both iv_light2 and toolBar are missing, the block exits at
    // iv_light2 and the message names it alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
