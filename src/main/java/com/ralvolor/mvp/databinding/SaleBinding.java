/*
 * Binds the sale layout: a ConstraintLayout root holding a divider, a help image, a RecyclerView,
 * a title and a finish TextView, each exposed as a public final field. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind resolves the five children by id
 * in a fixed order. It either returns the binding or throws, naming the first id it could not
 * find.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class SaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView help;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvFinish;

  private SaleBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView help, @NonNull RecyclerView recyclerView, @NonNull TextView title,
      @NonNull TextView tvFinish) {
    this.rootView = rootView;
    this.divider = divider;
    this.help = help;
    this.recyclerView = recyclerView;
    this.title = title;
    this.tvFinish = tvFinish;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent and no attaching, for callers that place the returned root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SaleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.sale, parent, false);
    // When attaching, the new root is added as the parent's last child, and the binding is still
    // built on that root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SaleBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      // Lookups run in field order. If divider and help are found but recyclerView is absent, id
      // still holds R.id.recyclerView at the break, so the message names recyclerView and the
      // later ids are never checked.
      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.help;
      ImageView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_finish;
      TextView tvFinish = rootView.findViewById(id);
      if (tvFinish == null) {
        break missingId;
      }

      // Reaching this line means all five lookups returned non-null, so every field of the binding
      // is set.
      return new SaleBinding((ConstraintLayout) rootView, divider, help, recyclerView, title,
          tvFinish);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
