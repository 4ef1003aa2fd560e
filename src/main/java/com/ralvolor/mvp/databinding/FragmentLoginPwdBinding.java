/*
 * Gives typed access to the fragment_login_pwd layout: a LinearLayoutCompat root with an EditText,
 * a PasswordEditText from the app's customView package, and four TextViews. inflate builds the
 * tree, and bind resolves the six children in field order, throwing on the first absent ID. Only
 * then are the views passed to the private constructor.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.ui.customView.PasswordEditText;

@SuppressWarnings("all")
public final class FragmentLoginPwdBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etAcc;

  /**
   * The view with ID et_pwd in this layout must be a PasswordEditText or a subclass; a plain
   * EditText there fails the implicit cast in bind.
   */
  @NonNull
  public final PasswordEditText etPwd;

  /**
   * Bound to the ID tv_1, with an underscore, while tv2 is bound to tv2 without one; the field
   * names hide this difference.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvForget;

  private FragmentLoginPwdBinding(@NonNull LinearLayoutCompat rootView, @NonNull EditText etAcc,
      @NonNull PasswordEditText etPwd, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCommit, @NonNull TextView tvForget) {
    this.rootView = rootView;
    this.etAcc = etAcc;
    this.etPwd = etPwd;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCommit = tvCommit;
    this.tvForget = tvForget;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. The addView below requires parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_login_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginPwdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_acc;
      EditText etAcc = rootView.findViewById(id);
      if (etAcc == null) {
        break missingId;
      }

      // The generic findViewById infers PasswordEditText here, so a view of another class with
      // this ID throws ClassCastException, not the missing-ID NullPointerException.
      id = R.id.et_pwd;
      PasswordEditText etPwd = rootView.findViewById(id);
      if (etPwd == null) {
        break missingId;
      }

      // Renaming this ID to tv1 in the layout alone would make this lookup return null and throw.
      id = R.id.tv_1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_forget;
      TextView tvForget = rootView.findViewById(id);
      if (tvForget == null) {
        break missingId;
      }

      // Reached after all six lookups succeed; the cast requires a LinearLayoutCompat root.
      return new FragmentLoginPwdBinding((LinearLayoutCompat) rootView, etAcc, etPwd, tv1, tv2,
          tvCommit, tvForget);
    }
    // For example, if only tv_forget is absent, the message ends in id/tv_forget.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
