/*
 * Gives typed, final references to the six views of the fragment_pile_code layout besides its
 * root. Either inflate overload builds the tree and passes its root to bind. bind finds each
 * required id under that root and constructs an instance only if all exist, otherwise throwing a
 * NullPointerException that names the first missing id.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentPileCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as EditText, so the view with id et_pileCode must be an EditText or subclass, or the
   * lookup in bind throws ClassCastException.
   */
  @NonNull
  public final EditText etPileCode;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView pilePic;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCommit;

  private FragmentPileCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etPileCode, @NonNull ImageView ivLight, @NonNull ImageView pilePic,
      @NonNull Toolbar toolBar, @NonNull TextView tv1, @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etPileCode = etPileCode;
    this.ivLight = ivLight;
    this.pilePic = pilePic;
    this.toolBar = toolBar;
    this.tv1 = tv1;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPileCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws; false is passed to
   * LayoutInflater so the inflated root, not parent, reaches bind.
   */
  @NonNull
  public static FragmentPileCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_pile_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPileCodeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run in this order, so if et_pileCode and tv_commit are both absent, only
      // et_pileCode is reported.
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

      id = R.id.pile_pic;
      ImageView pilePic = rootView.findViewById(id);
      if (pilePic == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      // The cast makes a root other than ConstraintLayout fail with ClassCastException, and only
      // after all six lookups pass.
      return new FragmentPileCodeBinding((ConstraintLayout) rootView, etPileCode, ivLight, pilePic,
          toolBar, tv1, tvCommit);
    }
    // id holds the failing lookup's id here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
