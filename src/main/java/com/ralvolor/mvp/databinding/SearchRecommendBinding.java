/*
 * Binds the search_recommend layout, a ConstraintLayout holding three TextViews, to typed fields.
 * inflate creates the views, and bind resolves the three children by id. bind then returns the
 * binding or throws with the resource name of the first child that is missing.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class SearchRecommendBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView miles;

  @NonNull
  public final TextView pileName;

  @NonNull
  public final TextView recommend;

  private SearchRecommendBinding(@NonNull ConstraintLayout rootView, @NonNull TextView miles,
      @NonNull TextView pileName, @NonNull TextView recommend) {
    this.rootView = rootView;
    this.miles = miles;
    this.pileName = pileName;
    this.recommend = recommend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is what bind receives. Attaching to the parent is a separate step that
    // happens only on request.
    View root = inflater.inflate(R.layout.search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchRecommendBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; its resource name is then reported.
    int id;
    missingId: {
      // miles and pile_name are also looked up by search_pile_adapter's binding. findViewById
      // searches only this root and its descendants, so each binding gets the views of its own
      // tree.
      id = R.id.miles;
      TextView miles = rootView.findViewById(id);
      if (miles == null) {
        break missingId;
      }

      id = R.id.pile_name;
      TextView pileName = rootView.findViewById(id);
      if (pileName == null) {
        break missingId;
      }

      id = R.id.recommend;
      TextView recommend = rootView.findViewById(id);
      if (recommend == null) {
        break missingId;
      }

      return new SearchRecommendBinding((ConstraintLayout) rootView, miles, pileName, recommend);
    }
    // getResourceName turns the numeric id into its full resource name. For example, a missing
    // recommend view is reported by name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
