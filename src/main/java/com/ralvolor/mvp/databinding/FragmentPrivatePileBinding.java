/*
 * Gives typed, final references to the root ConstraintLayout of the fragment_private_pile layout
 * and five views under it. It looks up the same bottom_text, recyclerView, refresh and toolBar ids
 * as FragmentPileLocalBinding, but within its own tree, and ends with tv_change instead of tv_top.
 * inflate builds the tree and passes its root to bind. bind constructs an instance only if every
 * id is found and otherwise throws a NullPointerException naming the first missing one.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvolor.mvp.R;

public final class FragmentPrivatePileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvChange;

  private FragmentPrivatePileBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomText, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull Toolbar toolBar, @NonNull TextView tvChange) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.toolBar = toolBar;
    this.tvChange = tvChange;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivatePileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false, since the true branch calls addView
   * on it.
   */
  @NonNull
  public static FragmentPrivatePileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_private_pile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivatePileBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bottom_text;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

      // The cast to the androidx RecyclerView happens as the lookup result is assigned, so a view
      // of another class with this id throws ClassCastException.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Last lookup: when it fails, all four earlier ids were found, so the message names
      // tv_change.
      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order; the root cast happens only now.
      return new FragmentPrivatePileBinding((ConstraintLayout) rootView, bottomText, recyclerView,
          refresh, toolBar, tvChange);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
