/*
 * Gives typed access to the change_name layout, whose root is a LinearLayoutCompat holding an
 * EditText, two ImageViews, a title text, a toolbar and two action text views. inflate creates the
 * view tree and may attach it to a parent. bind then walks the seven IDs in order and returns a
 * binding only if each one resolves. getRoot returns the same root view that bind received.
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

public final class ChangeNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etPileCode;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView service;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSure;

  /**
   * Private constructor; bind is the sole caller and passes only views it has confirmed are
   * non-null.
   */
  private ChangeNameBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etPileCode,
      @NonNull ImageView ivLight, @NonNull ImageView service, @NonNull TextView title,
      @NonNull Toolbar toolBar, @NonNull TextView tvCancel, @NonNull TextView tvSure) {
    this.rootView = rootView;
    this.etPileCode = etPileCode;
    this.ivLight = ivLight;
    this.service = service;
    this.title = title;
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
  public static ChangeNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with a null parent and no attachment returns a detached root for the caller to add
    // or set as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChangeNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The hard-coded false keeps the inflater from attaching the root, so the addView below is the
    // only place it joins the parent.
    View root = inflater.inflate(R.layout.change_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChangeNameBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.et_pileCode;
      EditText etPileCode = rootView.findViewById(id);
      if (etPileCode == null) {
        break missingId;
      }

      id = R.id.iv_light;
      ImageView ivLight = rootView.findViewById(id);
      if (ivLight == null) {
        break missingId;
      }

      // service is typed as ImageView, so a view with this ID of an unrelated class fails with
      // ClassCastException at this assignment.
      id = R.id.service;
      ImageView service = rootView.findViewById(id);
      if (service == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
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

      // The cast to LinearLayoutCompat runs only after all seven lookups pass, so a root of
      // another type fails here rather than earlier.
      return new ChangeNameBinding((LinearLayoutCompat) rootView, etPileCode, ivLight, service,
          title, toolBar, tvCancel, tvSure);
    }
    // Turns the failed numeric ID into its full resource name, so the exception text identifies
    // which of the seven views the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
