/*
 * Binds the error_page layout, whose LinearLayoutCompat root holds an ImageView, a TextView and a
 * Button, all required. Callers go through inflate, or bind on an existing view; bind finds
 * error_img, error_text and retry in that order. A missing view stops binding with a
 * NullPointerException naming its resource, so the public fields are never null on a returned
 * instance.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class ErrorPageBinding implements ViewBinding {
  /**
   * Returned by getRoot as LinearLayoutCompat rather than the plain View of the ViewBinding
   * interface.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView errorImg;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final Button retry;

  private ErrorPageBinding(@NonNull LinearLayoutCompat rootView, @NonNull ImageView errorImg,
      @NonNull TextView errorText, @NonNull Button retry) {
    this.rootView = rootView;
    this.errorImg = errorImg;
    this.errorText = errorText;
    this.retry = retry;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ErrorPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ErrorPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root; adding to the parent is done
    // explicitly below, only when asked.
    View root = inflater.inflate(R.layout.error_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ErrorPageBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // id is set before each lookup, so after a break it names the view that was absent. For
    // example, without a retry view, the first two lookups pass and id ends as R.id.retry.
    missingId: {
      id = R.id.error_img;
      ImageView errorImg = rootView.findViewById(id);
      if (errorImg == null) {
        break missingId;
      }

      id = R.id.error_text;
      TextView errorText = rootView.findViewById(id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.retry;
      Button retry = rootView.findViewById(id);
      if (retry == null) {
        break missingId;
      }

      // All three lookups succeeded; the root cast throws ClassCastException if the view is not a
      // LinearLayoutCompat.
      return new ErrorPageBinding((LinearLayoutCompat) rootView, errorImg, errorText, retry);
    }
    // Converts the failing id to its package:type/entry name so the exception text is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
