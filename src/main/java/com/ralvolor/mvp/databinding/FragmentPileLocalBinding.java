/*
 * Gives typed, final references to the root ConstraintLayout of the fragment_pile_local layout and
 * five views beneath it, including a RecyclerView and a SmartRefreshLayout from the com.scwang
 * refresh library. inflate builds the tree and hands its root to bind. bind returns an instance
 * only when every required id is found, and otherwise throws a NullPointerException naming the
 * first missing id in lookup order.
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

public final class FragmentPileLocalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bottomText;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as the com.scwang SmartRefreshLayout; the view with id refresh must be that class or a
   * subclass for bind to succeed.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvTop;

  private FragmentPileLocalBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView bottomText, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull Toolbar toolBar, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.bottomText = bottomText;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.toolBar = toolBar;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPileLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing false keeps the inflated root as the value bound; attaching with attachToParent true
   * requires a non-null parent.
   */
  @NonNull
  public static FragmentPileLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pile_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPileLocalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if only tv_top is missing, the four earlier lookups pass and id ends as
      // R.id.tv_top, which the message then names.
      id = R.id.bottom_text;
      TextView bottomText = rootView.findViewById(id);
      if (bottomText == null) {
        break missingId;
      }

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

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // rootView is cast only here, after all five lookups succeed.
      return new FragmentPileLocalBinding((ConstraintLayout) rootView, bottomText, recyclerView,
          refresh, toolBar, tvTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
