/*
 * Wraps the dialog_bind_success layout, a LinearLayoutCompat root with three text views that are
 * found once and kept as final fields. inflate builds the tree from the layout and passes it to
 * bind. bind checks tv_counter, tv_sure and tv_title in that order, then either builds the holder
 * or throws a NullPointerException naming the first one that is absent.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class DialogBindSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvCounter;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTitle;

  private DialogBindSuccessBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvCounter, @NonNull TextView tvSure, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCounter = tvCounter;
    this.tvSure = tvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBindSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and no attaching, so the caller must place
    // the root in a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBindSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here makes inflate return the new root, and the parent only contributes layout
    // params. addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_bind_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBindSuccessBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only one failure is ever reported. If tv_sure and tv_title are both missing, the search
    // stops at tv_sure and id still holds that value.
    missingId: {
      id = R.id.tv_counter;
      TextView tvCounter = rootView.findViewById(id);
      if (tvCounter == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The passed view must be a LinearLayoutCompat. A view of any other type makes the cast
      // throw a ClassCastException even when all three children exist.
      return new DialogBindSuccessBinding((LinearLayoutCompat) rootView, tvCounter, tvSure,
          tvTitle);
    }
    // The numeric id is converted to its resource name so the error says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
