/*
 * Binds the dialog_add_tips layout, whose only bound view is its LinearLayout root. inflate builds
 * the tree and passes the root to bind, which checks it for null and wraps it; getRoot hands it
 * back.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class DialogAddTipsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DialogAddTipsBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAddTipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAddTipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root, not parent, is returned; attaching then needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_add_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAddTipsBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check; a null root throws with the message
    // rootView instead of a missing-ID message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout fails here with ClassCastException.
    return new DialogAddTipsBinding((LinearLayout) rootView);
  }
}
