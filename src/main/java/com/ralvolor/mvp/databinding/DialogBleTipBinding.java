/*
 * Binds the dialog_ble_tip layout: a CardView root from the imported card library holding a
 * CheckBox and four text views. inflate builds the tree and hands it to bind, and bind fills every
 * field or throws. Callers reach the check box and the two action texts directly through the final
 * public fields.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.bigman.wmzx.customcardview.library.CardView;
import com.ralvolor.mvp.R;

public final class DialogBleTipBinding implements ViewBinding {
  /**
   * The root type is the library's CardView, not the platform one, so getRoot returns that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CheckBox cbTip;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvTipContent;

  @NonNull
  public final TextView tvTipTitle;

  private DialogBleTipBinding(@NonNull CardView rootView, @NonNull CheckBox cbTip,
      @NonNull TextView tvCancel, @NonNull TextView tvCommit, @NonNull TextView tvTipContent,
      @NonNull TextView tvTipTitle) {
    this.rootView = rootView;
    this.cbTip = cbTip;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvTipContent = tvTipContent;
    this.tvTipTitle = tvTipTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBleTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means no layout params come from a container, and the root is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBleTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the new CardView root itself rather than the parent. The parent
    // only provides layout params, and addView needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_ble_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBleTipBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups go cb_tip, tv_cancel, tv_commit, tv_tip_content, tv_tip_title. The first one
    // that returns null breaks out with id still set to it, so a missing tv_commit is reported
    // even if tv_tip_title is also missing.
    missingId: {
      id = R.id.cb_tip;
      CheckBox cbTip = rootView.findViewById(id);
      if (cbTip == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_tip_content;
      TextView tvTipContent = rootView.findViewById(id);
      if (tvTipContent == null) {
        break missingId;
      }

      id = R.id.tv_tip_title;
      TextView tvTipTitle = rootView.findViewById(id);
      if (tvTipTitle == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if the given root is not this CardView type, even
      // when all five children are present.
      return new DialogBleTipBinding((CardView) rootView, cbTip, tvCancel, tvCommit, tvTipContent,
          tvTipTitle);
    }
    // The failing id is turned into its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
