/*
 * Gives typed access to the view_editext layout, whose LinearLayoutCompat root also serves as the
 * tiType field. bind looks up one EditText and two TextViews in order. It then either builds the
 * holder or throws, naming the first missing id.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class ViewEditextBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etRight;

  /**
   * tiType and getRoot() return the same object, because bind uses the root view itself for this
   * field.
   */
  @NonNull
  public final LinearLayoutCompat tiType;

  @NonNull
  public final TextView tvLeft;

  @NonNull
  public final TextView tvRight;

  private ViewEditextBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etRight,
      @NonNull LinearLayoutCompat tiType, @NonNull TextView tvLeft, @NonNull TextView tvRight) {
    this.rootView = rootView;
    this.etRight = etRight;
    this.tiType = tiType;
    this.tvLeft = tvLeft;
    this.tvRight = tvRight;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEditextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewEditextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_editext, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewEditextBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_right;
      EditText etRight = rootView.findViewById(id);
      if (etRight == null) {
        break missingId;
      }

      // No lookup or null check here: the root is cast directly and id is left unchanged, so this
      // step can never be named in the missing-view message. A root of another type fails at this
      // line with a ClassCastException, but only after et_right has been found.
      LinearLayoutCompat tiType = (LinearLayoutCompat) rootView;

      id = R.id.tv_left;
      TextView tvLeft = rootView.findViewById(id);
      if (tvLeft == null) {
        break missingId;
      }

      id = R.id.tv_right;
      TextView tvRight = rootView.findViewById(id);
      if (tvRight == null) {
        break missingId;
      }

      // rootView and tiType receive the same reference, so a change made through either field is
      // seen through the other.
      return new ViewEditextBinding((LinearLayoutCompat) rootView, etRight, tiType, tvLeft,
          tvRight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
