/*
 * Holds direct references to the views of the image-verification dialog layout: an input field,
 * two images and a text view. Either inflate overload creates the view tree and hands it to bind,
 * which looks up each required child by ID before it calls the private constructor. As a result,
 * every public field is set once and is non-null for the life of the binding. A layout lacking any
 * of these IDs produces an exception rather than a partly filled binding.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class DialogImageVerificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etImageVerification;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final TextView tvSure;

  private DialogImageVerificationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etImageVerification, @NonNull ImageView ivClose, @NonNull ImageView ivImg,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etImageVerification = etImageVerification;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root is created detached and its layout params are not resolved
   * against any container.
   */
  @NonNull
  public static DialogImageVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the inflater only uses parent to build matching layout params; attaching
    // happens in the next step, so parent must be non-null whenever attachToParent is true because
    // addView is called on it.
    View root = inflater.inflate(R.layout.dialog_image_verification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageVerificationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in order, and the first one that returns null breaks out with id still holding
    // that ID, so later IDs are not checked. For example, if iv_img is absent, id equals
    // R.id.iv_img when the block is left and tv_sure is never searched.
    missingId: {
      id = R.id.et_image_verification;
      EditText etImageVerification = rootView.findViewById(id);
      if (etImageVerification == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // This cast needs the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new DialogImageVerificationBinding((LinearLayoutCompat) rootView, etImageVerification,
          ivClose, ivImg, tvSure);
    }
    // getResourceName turns the numeric ID into its full resource name, so the exception message
    // says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
