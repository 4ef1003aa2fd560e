/*
 * Maps a bind_private_pile layout onto twelve typed child references plus its ConstraintLayout
 * root: text views, an EditText, two ImageViews and a toolbar. Callers either inflate the layout
 * through one of the two inflate methods or hand an existing view to bind. Both paths end in one
 * pass of findViewById calls. bind checks each result for null before moving on, so a returned
 * binding always has every field set. If any ID is absent, no binding is produced and a
 * NullPointerException names that ID.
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

public final class BindPrivatePileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView editPile;

  @NonNull
  public final EditText etPileCode;

  @NonNull
  public final ImageView ivLight;

  @NonNull
  public final ImageView ivPile;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvEditCode;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTest;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes the root plus all twelve children in the same order bind resolves them; reordering
   * parameters here means reordering the call in bind to match.
   */
  private BindPrivatePileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView editPile,
      @NonNull EditText etPileCode, @NonNull ImageView ivLight, @NonNull ImageView ivPile,
      @NonNull Toolbar toolBar, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvEditCode, @NonNull TextView tvNo, @NonNull TextView tvSure,
      @NonNull TextView tvTest, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.editPile = editPile;
    this.etPileCode = etPileCode;
    this.ivLight = ivLight;
    this.ivPile = ivPile;
    this.toolBar = toolBar;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvEditCode = tvEditCode;
    this.tvNo = tvNo;
    this.tvSure = tvSure;
    this.tvTest = tvTest;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BindPrivatePileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BindPrivatePileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for LayoutParams during inflation, and attaching happens afterward;
    // a true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.bind_private_pile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BindPrivatePileBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to report the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the error code below with id left
    // at the ID that was not found.
    missingId: {
      id = R.id.edit_pile;
      TextView editPile = rootView.findViewById(id);
      if (editPile == null) {
        break missingId;
      }

      // findViewById returns its generic type, so a view with this ID that is not an EditText
      // throws ClassCastException at this assignment instead of reaching the missing-ID path.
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

      id = R.id.iv_pile;
      ImageView ivPile = rootView.findViewById(id);
      if (ivPile == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // tv1 and tv2 are looked up like any other child; a null result for either stops the scan
      // before the remaining five lookups run.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_edit_code;
      TextView tvEditCode = rootView.findViewById(id);
      if (tvEditCode == null) {
        break missingId;
      }

      id = R.id.tv_no;
      TextView tvNo = rootView.findViewById(id);
      if (tvNo == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(id);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_test;
      TextView tvTest = rootView.findViewById(id);
      if (tvTest == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null; the root cast happens last and
      // throws if the layout's root is not a ConstraintLayout.
      return new BindPrivatePileBinding((ConstraintLayout) rootView, editPile, etPileCode, ivLight,
          ivPile, toolBar, tv1, tv2, tvEditCode, tvNo, tvSure, tvTest, tvTips);
    }
    // With tv_tips missing, for example, all eleven earlier lookups succeed, id equals
    // R.id.tv_tips, and its resource name is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
