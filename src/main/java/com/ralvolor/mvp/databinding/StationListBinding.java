/*
 * Binds the station_list layout to typed fields. inflate creates the root, bind finds seven
 * required views below it in a fixed order, and the resulting instance only hands them out. A
 * missing id stops bind with a NullPointerException that names that id.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvolor.mvp.R;

public final class StationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView map;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * bind only checks that a view with R.id.refresh exists and assigns it as a SmartRefreshLayout;
   * a view of another type there fails with a ClassCastException.
   */
  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final EditText search;

  @NonNull
  public final ImageView searchImage;

  @NonNull
  public final ImageView service;

  /**
   * The field is toolBar with a capital B, matching R.id.toolBar. SiteDetailBinding uses toolbar
   * instead, so the two names are not interchangeable across layouts.
   */
  @NonNull
  public final Toolbar toolBar;

  private StationListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView map,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refresh,
      @NonNull EditText search, @NonNull ImageView searchImage, @NonNull ImageView service,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.map = map;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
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
  public static StationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent: the root's layout_ attributes are not applied and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create the root's layout params
    // from parent while still returning the root itself, which bind requires.
    View root = inflater.inflate(R.layout.station_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StationListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // The int id is declared outside the block so the code after it can report which lookup broke
    // out; a layout with every view present returns from inside and never reaches that code.
    missingId: {
      id = R.id.map;
      ImageView map = rootView.findViewById(id);
      if (map == null) {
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

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      return new StationListBinding((ConstraintLayout) rootView, map, recyclerView, refresh, search,
          searchImage, service, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
