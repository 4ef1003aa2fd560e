/*
 * Binds the fragment_register3 layout: a LinearLayoutCompat root with an EditText et_pwd,
 * ImageViews iv1 and iv_delete, and TextViews tv1 and tv_commit. inflate builds the tree, attaches
 * it only when asked, and hands the root to bind. bind checks the ids one by one and constructs
 * the instance only after all five are found; otherwise it throws NullPointerException with the
 * first missing id's resource name.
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

public final class FragmentRegister3Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etPwd;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCommit;

  /**
   * Private, so every instance comes from bind with non-null, already type-checked views.
   */
  private FragmentRegister3Binding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etPwd,
      @NonNull ImageView iv1, @NonNull ImageView ivDelete, @NonNull TextView tv1,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etPwd = etPwd;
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

  /**
   * Shorthand with no parent, so the root gets no parent-derived layout params and stays detached.
   */
  @NonNull
  public static FragmentRegister3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegister3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegister3Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup so that the break carries the failing id out. If et_pwd
      // exists but iv1 does not, id equals R.id.iv1 at the throw.
      id = R.id.et_pwd;
      EditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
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

      // Throws ClassCastException here if the layout root is not a LinearLayoutCompat.
      return new FragmentRegister3Binding((LinearLayoutCompat) rootView, etPwd, iv1, ivDelete, tv1,
          tvCommit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
