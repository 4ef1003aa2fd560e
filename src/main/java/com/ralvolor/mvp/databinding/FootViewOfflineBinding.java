/*
 * Binds the foot_view_offline layout, exposing a ConstraintLayout and two TextViews under a
 * LinearLayout root. It uses the same bind_pile, bind_text and top_title ids as FootViewBinding
 * but requires only these three. inflate builds the tree and calls bind, which resolves the ids in
 * order and throws NullPointerException naming the first missing one.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FootViewOfflineBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout bindPile;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final TextView topTitle;

  private FootViewOfflineBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout bindPile, @NonNull TextView bindText,
      @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.bindPile = bindPile;
    this.bindText = bindText;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootViewOfflineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootViewOfflineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind then casts
    // to LinearLayout.
    View root = inflater.inflate(R.layout.foot_view_offline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootViewOfflineBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Lookups run bind_pile, bind_text, top_title. Each assigns id first, so a break leaves the
    // failing id for the message below.
    missingId: {
      id = R.id.bind_pile;
      ConstraintLayout bindPile = rootView.findViewById(id);
      if (bindPile == null) {
        break missingId;
      }

      id = R.id.bind_text;
      TextView bindText = rootView.findViewById(id);
      if (bindText == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      // All three were found; a root that is not a LinearLayout throws ClassCastException here.
      return new FootViewOfflineBinding((LinearLayout) rootView, bindPile, bindText, topTitle);
    }
    // The resource name gives the package:type/entry form of the missing id, for example one
    // ending in top_title when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
