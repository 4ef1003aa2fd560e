/*
 * Binds the upgrade_dialog layout: a close image, a ProgressBar and three TextViews under a
 * LinearLayout root. Both inflate overloads route through bind. bind checks the five ids in order
 * and either builds an immutable holder or throws, naming the first one absent.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class UpgradeDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * bind only confirms that a ProgressBar with R.id.progress exists; its range and current value
   * stay whatever the layout and later callers set.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView tvUpdate;

  @NonNull
  public final TextView version;

  @NonNull
  public final TextView versionMsg;

  private UpgradeDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull ProgressBar progress, @NonNull TextView tvUpdate, @NonNull TextView version,
      @NonNull TextView versionMsg) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.progress = progress;
    this.tvUpdate = tvUpdate;
    this.version = version;
    this.versionMsg = versionMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpgradeDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the dialog's root rather than parent.
    // Attaching, when asked, follows with addView on a parent that must then be non-null.
    View root = inflater.inflate(R.layout.upgrade_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpgradeDialogBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // With every id present, the block returns. Otherwise id holds the failing one: for example,
    // R.id.version when iv_close, progress and tv_update were found but version was not.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tv_update;
      TextView tvUpdate = rootView.findViewById(id);
      if (tvUpdate == null) {
        break missingId;
      }

      id = R.id.version;
      TextView version = rootView.findViewById(id);
      if (version == null) {
        break missingId;
      }

      id = R.id.version_msg;
      TextView versionMsg = rootView.findViewById(id);
      if (versionMsg == null) {
        break missingId;
      }

      return new UpgradeDialogBinding((LinearLayout) rootView, ivClose, progress, tvUpdate, version,
          versionMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
