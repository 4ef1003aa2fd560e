/*
 * Binds a balance_layout view tree to typed fields for three text views and a toolbar under a
 * ConstraintLayout root. The no-parent inflate delegates to the three-argument form, which
 * inflates without attaching, optionally adds the result to the parent, and passes it to bind.
 * bind looks up the children in a fixed order and constructs the binding only when all of them are
 * present.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class BalanceLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView balanceText;

  @NonNull
  public final TextView conversion;

  @NonNull
  public final TextView goCheck;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Only bind calls this, passing views it has already found, so each public field is set once and
   * is never null.
   */
  private BalanceLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull TextView balanceText,
      @NonNull TextView conversion, @NonNull TextView goCheck, @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.balanceText = balanceText;
    this.conversion = conversion;
    this.goCheck = goCheck;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BalanceLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BalanceLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build LayoutParams of the
    // parent's type; the attaching is left to the addView call.
    View root = inflater.inflate(R.layout.balance_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BalanceLayoutBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    missingId: {
      id = R.id.balance_text;
      TextView balanceText = rootView.findViewById(id);
      if (balanceText == null) {
        break missingId;
      }

      id = R.id.conversion;
      TextView conversion = rootView.findViewById(id);
      if (conversion == null) {
        break missingId;
      }

      id = R.id.go_check;
      TextView goCheck = rootView.findViewById(id);
      if (goCheck == null) {
        break missingId;
      }

      // The toolbar is found by ID like the other children; when several IDs are missing, the
      // lookup order decides which one is reported.
      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // A root of any class other than ConstraintLayout fails this cast even after all four
      // children were found.
      return new BalanceLayoutBinding((ConstraintLayout) rootView, balanceText, conversion, goCheck,
          toolBar);
    }
    // The message uses the resource name rather than the raw integer, so the missing entry can be
    // read directly from the log.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
