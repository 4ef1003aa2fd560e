/*
 * Holds typed references for the check_process layout: an EditText, an ImageView, a toolbar and
 * two text views under a LinearLayoutCompat root. The inflate overloads produce the view tree and
 * pass it to bind. bind resolves the five children in a fixed order, stops at the first one that
 * is absent, and reports it by resource name.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class CheckProcessBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etPileCode;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Callable only from bind, which guarantees that each of the five child references passed in is
   * non-null.
   */
  private CheckProcessBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etPileCode,
      @NonNull ImageView ivLight, @NonNull Toolbar toolBar, @NonNull TextView tvCancel,
      @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etPileCode = etPileCode;
    this.ivLight = ivLight;
    this.toolBar = toolBar;
    this.tvCancel = tvCancel;
    this.tvSure = tvSure;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static CheckProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only shapes the root's LayoutParams; inflation itself never attaches the
    // view.
    View root = inflater.inflate(R.layout.check_process, parent, false);
    // attachToParent true with a null parent reaches addView on null and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckProcessBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.et_pileCode;
      // A view found under this ID that is not an EditText causes a ClassCastException on
      // assignment, which is separate from the missing-view handling.
      EditText etPileCode = rootView.findViewById(id);
      if (etPileCode == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      // All five children exist at this point; the root must still be a LinearLayoutCompat or the
      // cast throws.
      return new CheckProcessBinding((LinearLayoutCompat) rootView, etPileCode, ivLight, toolBar,
          tvCancel, tvSure);
    }
    // id names whichever lookup broke out; if toolBar is missing, for example, it is R.id.toolBar,
    // and tv_cancel and tv_sure are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
