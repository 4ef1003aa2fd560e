/*
 * Inflates or wraps the head_public_pile layout and keeps typed references to its ConstraintLayout
 * root and five child views. Both inflate overloads end in bind, which looks up each child by ID
 * and either builds the instance or throws, naming the first ID it could not find.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class HeadPublicPileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvMap;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView tvSite;

  private HeadPublicPileBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvMap, @NonNull TextView tvScan,
      @NonNull TextView tvSite) {
    this.rootView = rootView;
    this.cl = cl;
    this.rlSearch = rlSearch;
    this.tvMap = tvMap;
    this.tvScan = tvScan;
    this.tvSite = tvSite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeadPublicPileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeadPublicPileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but with attach set to false lets the parent supply layout params
    // while the call returns the inflated view rather than the parent. The root is then added by
    // hand, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.head_public_pile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeadPublicPileBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so when a break leaves the block it still holds the ID
    // that failed. For example, if both rl_search and tv_map are absent, the message reports only
    // rl_search.
    missingId: {
      id = R.id.cl;
      ConstraintLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_map;
      TextView tvMap = rootView.findViewById(id);
      if (tvMap == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.tv_site;
      TextView tvSite = rootView.findViewById(id);
      if (tvSite == null) {
        break missingId;
      }

      // The view passed to bind must itself be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all the lookups have succeeded.
      return new HeadPublicPileBinding((ConstraintLayout) rootView, cl, rlSearch, tvMap, tvScan,
          tvSite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
