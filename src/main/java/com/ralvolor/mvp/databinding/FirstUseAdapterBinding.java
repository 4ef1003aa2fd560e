/*
 * Binds the first_use_adapter layout: a ConstraintLayout root with a required go view and image
 * ImageView. inflate builds the tree and calls bind, which finds go, then image, and throws
 * NullPointerException naming the first missing one. The constructor only stores the results.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FirstUseAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind accepts any widget carrying the go id.
   */
  @NonNull
  public final View go;

  @NonNull
  public final ImageView image;

  private FirstUseAdapterBinding(@NonNull ConstraintLayout rootView, @NonNull View go,
      @NonNull ImageView image) {
    this.rootView = rootView;
    this.go = go;
    this.image = image;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FirstUseAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is created detached and with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FirstUseAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.first_use_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FirstUseAdapterBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Two lookups in order, go then image. A break leaves id at the one that failed, for use in
    // the message after the block.
    missingId: {
      id = R.id.go;
      View go = rootView.findViewById(id);
      if (go == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Reached only if both children exist; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      return new FirstUseAdapterBinding((ConstraintLayout) rootView, go, image);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
