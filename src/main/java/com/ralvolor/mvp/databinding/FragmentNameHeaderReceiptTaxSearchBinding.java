/*
 * Holds typed references to the views of the fragment_name_header_receipt_tax_search layout, so
 * callers can reach the search field, icon, list and toolbar without repeated lookups. The inflate
 * overloads inflate the layout and hand its root to bind, and bind can also be called on a view
 * tree that already exists. bind looks up the six required ids in a fixed order and builds an
 * instance only when all of them are found; otherwise it throws, naming the first missing id.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentNameHeaderReceiptTaxSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View container;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView imgSearch;

  @NonNull
  public final RecyclerView rvSearch;

  @NonNull
  public final LinearLayout searchField;

  @NonNull
  public final Toolbar toolBarA;

  private FragmentNameHeaderReceiptTaxSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull View container, @NonNull EditText etSearch, @NonNull ImageView imgSearch,
      @NonNull RecyclerView rvSearch, @NonNull LinearLayout searchField,
      @NonNull Toolbar toolBarA) {
    this.rootView = rootView;
    this.container = container;
    this.etSearch = etSearch;
    this.imgSearch = imgSearch;
    this.rvSearch = rvSearch;
    this.searchField = searchField;
    this.toolBarA = toolBarA;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNameHeaderReceiptTaxSearchBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNameHeaderReceiptTaxSearchBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here lets the inflater use parent only to build layout params for root, and
    // makes it return the layout's own root; whether root is added to parent is decided separately
    // by attachToParent.
    View root = inflater.inflate(R.layout.fragment_name_header_receipt_tax_search, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null, since addView on a null parent throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNameHeaderReceiptTaxSearchBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.container;
      View container = rootView.findViewById(id);
      if (container == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      ImageView imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.rvSearch;
      RecyclerView rvSearch = rootView.findViewById(id);
      if (rvSearch == null) {
        break missingId;
      }

      id = R.id.searchField;
      LinearLayout searchField = rootView.findViewById(id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.toolBarA;
      Toolbar toolBarA = rootView.findViewById(id);
      if (toolBarA == null) {
        break missingId;
      }

      // The cast assumes the root is a ConstraintLayout, and it runs only after all six lookups
      // succeed, so a wrong root type raises ClassCastException rather than the missing-view
      // error.
      return new FragmentNameHeaderReceiptTaxSearchBinding((ConstraintLayout) rootView, container,
          etSearch, imgSearch, rvSearch, searchField, toolBarA);
    }
    // Reached only by a break, with id still set to the failed lookup; for example, if container
    // is found but etSearch is absent, id equals R.id.etSearch and the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
