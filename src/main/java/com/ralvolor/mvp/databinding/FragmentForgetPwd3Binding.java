/*
 * Gives typed access to the fragment_forget_pwd3 layout. It has the same shape as the pwd1
 * binding, but etPwd is bound to et_pwd in place of etAcc. inflate produces the tree, and bind
 * resolves the five child views in field order, throwing a NullPointerException that names the
 * first absent ID. Only a complete set of lookups reaches the private constructor.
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

@SuppressWarnings("all")
public final class FragmentForgetPwd3Binding implements ViewBinding {
  /**
   * The layout's root element must be a LinearLayoutCompat, because bind casts rootView to that
   * type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The login password binding also looks up the ID et_pwd, but as a PasswordEditText; here any
   * EditText satisfies the lookup.
   */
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

  private FragmentForgetPwd3Binding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etPwd,
      @NonNull ImageView iv1, @NonNull ImageView ivDelete, @NonNull TextView tv1,
      @NonNull TextView tvCommit) {
    this.rootView = rootView;
    this.etPwd = etPwd;
    this.iv1 = iv1;
    this.ivDelete = ivDelete;
    this.tv1 = tv1;
    this.tvCommit = tvCommit;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwd3Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPwd3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_forget_pwd3, parent, false);
    if (attachToParent) {
      // The parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwd3Binding bind(@NonNull View rootView) {
    int id;
    // A break here skips the constructor call and reaches the throw, with id naming the view that
    // was not found.
    missingId: {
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

      // The constructor call is reached only after all five lookups have returned views; the cast
      // requires a LinearLayoutCompat root.
      return new FragmentForgetPwd3Binding((LinearLayoutCompat) rootView, etPwd, iv1, ivDelete,
          tv1, tvCommit);
    }
    // Builds a message such as one ending in id/et_pwd when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
