/*
 * Gives typed access to the nine required children of the foot_view layout, a LinearLayout root
 * holding three ConstraintLayouts and six TextViews. The inflate overloads create the tree and
 * pass its root to bind, which resolves every child by id in alphabetical field order. If any one
 * is absent, bind throws NullPointerException naming the first absent id; otherwise it builds an
 * instance whose fields are all non-null. The binding stores view references only, with no other
 * state.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FootViewBinding implements ViewBinding {
  /**
   * Exposed through getRoot typed as LinearLayout, matching the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aliText;

  @NonNull
  public final ConstraintLayout bindPile;

  @NonNull
  public final TextView bindText;

  @NonNull
  public final TextView chargePileProcess;

  @NonNull
  public final ConstraintLayout checkInstallProcess;

  @NonNull
  public final ConstraintLayout installProcess;

  @NonNull
  public final TextView installText;

  @NonNull
  public final ConstraintLayout llAli;

  @NonNull
  public final TextView topTitle;

  /**
   * Arguments arrive in the same order bind looks them up, and each is assigned to the field of
   * the same name.
   */
  private FootViewBinding(@NonNull LinearLayout rootView, @NonNull TextView aliText,
      @NonNull ConstraintLayout bindPile, @NonNull TextView bindText,
      @NonNull TextView chargePileProcess, @NonNull ConstraintLayout checkInstallProcess,
      @NonNull ConstraintLayout installProcess, @NonNull TextView installText,
      @NonNull ConstraintLayout llAli, @NonNull TextView topTitle) {
    this.rootView = rootView;
    this.aliText = aliText;
    this.bindPile = bindPile;
    this.bindText = bindText;
    this.chargePileProcess = chargePileProcess;
    this.checkInstallProcess = checkInstallProcess;
    this.installProcess = installProcess;
    this.installText = installText;
    this.llAli = llAli;
    this.topTitle = topTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FootViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FootViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; when attachToParent is true it must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.foot_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FootViewBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Nine lookups follow, each setting id first. If, say, ll_ali and top_title were both missing,
    // the first seven pass, the break happens at ll_ali, and only that id is reported.
    missingId: {
      id = R.id.ali_text;
      TextView aliText = rootView.findViewById(id);
      if (aliText == null) {
        break missingId;
      }

      id = R.id.bind_pile;
      ConstraintLayout bindPile = rootView.findViewById(id);
      if (bindPile == null) {
        break missingId;
      }

      id = R.id.bind_text;
      TextView bindText = rootView.findViewById(id);
      if (bindText == null) {
        break missingId;
      }

      id = R.id.charge_pile_process;
      TextView chargePileProcess = rootView.findViewById(id);
      if (chargePileProcess == null) {
        break missingId;
      }

      id = R.id.check_install_process;
      ConstraintLayout checkInstallProcess = rootView.findViewById(id);
      if (checkInstallProcess == null) {
        break missingId;
      }

      id = R.id.install_process;
      ConstraintLayout installProcess = rootView.findViewById(id);
      if (installProcess == null) {
        break missingId;
      }

      id = R.id.install_text;
      TextView installText = rootView.findViewById(id);
      if (installText == null) {
        break missingId;
      }

      id = R.id.ll_ali;
      ConstraintLayout llAli = rootView.findViewById(id);
      if (llAli == null) {
        break missingId;
      }

      id = R.id.top_title;
      TextView topTitle = rootView.findViewById(id);
      if (topTitle == null) {
        break missingId;
      }

      // Runs once all nine views were found; the root cast throws ClassCastException if the view
      // is not a LinearLayout.
      return new FootViewBinding((LinearLayout) rootView, aliText, bindPile, bindText,
          chargePileProcess, checkInstallProcess, installProcess, installText, llAli, topTitle);
    }
    // getResourceName maps the failing id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
