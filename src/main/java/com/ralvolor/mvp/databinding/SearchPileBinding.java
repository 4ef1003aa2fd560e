/*
 * Binds the search_pile layout: a ConstraintLayout root holding a Toolbar, an EditText, a
 * RecyclerView, a TextView and three ImageViews, each exposed as a public final field. Views come
 * either from inflate, which turns the layout resource into a tree and passes its root to bind, or
 * from bind called on a view that already exists. bind checks the seven children in declaration
 * order and throws on the first id it cannot find. A returned binding therefore has every field
 * non-null.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class SearchPileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView map;

  @NonNull
  public final TextView noPileText;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView service;

  @NonNull
  public final Toolbar toolBar;

  private SearchPileBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView map,
      @NonNull TextView noPileText, @NonNull RecyclerView recyclerView, @NonNull EditText search,
      @NonNull ImageView searchImage, @NonNull ImageView service, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.map = map;
    this.noPileText = noPileText;
    this.recyclerView = recyclerView;
    this.search = search;
    this.searchImage = searchImage;
    this.service = service;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchPileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchPileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params. The attachToRoot argument stays
    // false so that the inflated root, not the parent, is what bind receives.
    View root = inflater.inflate(R.layout.search_pile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchPileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      id = R.id.map;
      ImageView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.no_pile_text;
      TextView noPileText = rootView.findViewById(id);
      if (noPileText == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      // search is typed EditText, so any EditText subclass declared in the layout passes the
      // implicit cast.
      id = R.id.search;
      EditText search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.search_image;
      ImageView searchImage = rootView.findViewById(id);
      if (searchImage == null) {
        break missingId;
      }

      id = R.id.service;
      ImageView service = rootView.findViewById(id);
      if (service == null) {
        break missingId;
      }

      // The field is the AndroidX Toolbar. A framework Toolbar under this id is a different class
      // and would fail the cast with ClassCastException.
      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new SearchPileBinding((ConstraintLayout) rootView, map, noPileText, recyclerView,
          search, searchImage, service, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
