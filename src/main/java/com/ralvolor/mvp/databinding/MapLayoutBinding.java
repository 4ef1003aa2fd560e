/*
 * Binds the map_layout resource, rooted at a LinearLayout, to five required child views, among
 * them a map view and a toolbar. The inflate overloads create the tree, add it to parent only on
 * request, and pass the root to bind. bind checks the IDs in order and throws with the name of the
 * first one it cannot find.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.ralvolor.mvp.R;

public final class MapLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under the same bottomSheet ID as in LocalDetailLayoutBinding but typed as
   * FrameLayout here, because the type follows the view declared in this layout.
   */
  @NonNull
  public final FrameLayout bottomSheet;

  @NonNull
  public final ImageButton btnNav;

  @NonNull
  public final LinearLayout llLeft;

  /**
   * Stored exactly as found in the tree; this class calls nothing on it.
   */
  @NonNull
  public final MapView map;

  @NonNull
  public final Toolbar toolBar;

  private MapLayoutBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout bottomSheet,
      @NonNull ImageButton btnNav, @NonNull LinearLayout llLeft, @NonNull MapView map,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.bottomSheet = bottomSheet;
    this.btnNav = btnNav;
    this.llLeft = llLeft;
    this.map = map;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent without attaching, so the returned view is the layout's own
    // LinearLayout root and the cast in bind holds.
    View root = inflater.inflate(R.layout.map_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomSheet;
      FrameLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_nav;
      ImageButton btnNav = rootView.findViewById(id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.ll_left;
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // Reached only when all five views are present; the root cast requires a LinearLayout.
      return new MapLayoutBinding((LinearLayout) rootView, bottomSheet, btnNav, llLeft, map,
          toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
