/*
 * Wraps the install_process_adapter layout: a ConstraintLayout root holding top and bottom line
 * Views, an ImageView and two TextViews. bind checks that all five children exist before any
 * instance is created, so a constructed binding never holds a null field. Inflating also passes
 * through bind, so both entry points share that check.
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
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class InstallProcessAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final ImageView processImage;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final View topLine;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null.
   */
  private InstallProcessAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bottomLine, @NonNull TextView leftText, @NonNull ImageView processImage,
      @NonNull TextView rightText, @NonNull View topLine) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.leftText = leftText;
    this.processImage = processImage;
    this.rightText = rightText;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InstallProcessAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallProcessAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true. The manual addView afterwards gives
    // the same attachment while the method still returns the root.
    View root = inflater.inflate(R.layout.install_process_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallProcessAdapterBinding bind(@NonNull View rootView) {
    int id;
    // On a break, control skips the constructor and falls through to the code after the block,
    // with id set to the failing lookup. For example, if process_image is missing, bottom_line and
    // left_text were found, but right_text and top_line were never searched.
    missingId: {
      id = R.id.bottom_line;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.left_text;
      TextView leftText = rootView.findViewById(id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.process_image;
      ImageView processImage = rootView.findViewById(id);
      if (processImage == null) {
        break missingId;
      }

      id = R.id.right_text;
      TextView rightText = rootView.findViewById(id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.top_line;
      View topLine = rootView.findViewById(id);
      if (topLine == null) {
        break missingId;
      }

      return new InstallProcessAdapterBinding((ConstraintLayout) rootView, bottomLine, leftText,
          processImage, rightText, topLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
