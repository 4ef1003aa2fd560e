/*
 * Binds the fragment_register1 layout: a LinearLayoutCompat root holding an EditText et_acc, two
 * ImageViews iv1 and iv_delete, and TextViews tv1 and tv_commit. inflate creates the tree without
 * attaching it, attaches it by hand when requested, and passes the root to bind. bind resolves
 * each id in turn and builds the instance only when all five views are present.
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
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentRegister1Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etAcc;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCommit;

  /**
   * Reached only through bind, so all arguments are already non-null.
   */
  private FragmentRegister1Binding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etAcc,
      @NonNull ImageView iv1, @NonNull ImageView ivDelete, @NonNull TextView tv1,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etAcc = etAcc;
    this.iv1 = iv1;
    this.ivDelete = ivDelete;
    this.tv1 = tv1;
    this.tvCommit = tvCommit;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegister1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater give the root layout params from it; parent must be non-null
   * when attachToParent is true.
   */
  @NonNull
  public static FragmentRegister1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegister1Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookup order decides which id the error reports: with both et_acc and tv_commit missing,
      // the block is left at et_acc first.
      id = R.id.et_acc;
      EditText etAcc = rootView.findViewById(id);
      if (etAcc == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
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

      // The root cast throws ClassCastException if the layout root is not a LinearLayoutCompat.
      return new FragmentRegister1Binding((LinearLayoutCompat) rootView, etAcc, iv1, ivDelete, tv1,
          tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
