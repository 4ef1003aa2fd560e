/*
 * Gives typed access to the fragment_forget_pwd2 layout: a LinearLayoutCompat root with one
 * EditText, one ImageView and three TextViews. Compared with the pwd1 binding it has etSmsCode and
 * tvSmsCode in place of etAcc and ivDelete. Construction follows the same inflate-then-bind path,
 * and bind rejects the tree at the first absent ID.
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
public final class FragmentForgetPwd2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Bound to the ID et_smsCode, which mixes camel case into an underscored name; the layout and
   * the lookup in bind must keep the exact spelling.
   */
  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvSmsCode;

  /**
   * Private; bind supplies the arguments in this order once every lookup has succeeded.
   */
  private FragmentForgetPwd2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etSmsCode, @NonNull ImageView iv1, @NonNull TextView tv1,
      @NonNull TextView tvCommit, @NonNull TextView tvSmsCode) {
    this.rootView = rootView;
    this.etSmsCode = etSmsCode;
    this.iv1 = iv1;
    this.tv1 = tv1;
    this.tvCommit = tvCommit;
    this.tvSmsCode = tvSmsCode;
  }

  @NonNull
  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgetPwd2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgetPwd2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is applied by hand after inflation, so the returned View is the layout root that
    // bind casts, even when a parent is given.
    View root = inflater.inflate(R.layout.fragment_forget_pwd2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgetPwd2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, so when several IDs are missing, the exception names only the
      // first of them.
      id = R.id.et_smsCode;
      EditText etSmsCode = rootView.findViewById(id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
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

      // The tv_sms_code ID is fully underscored, unlike et_smsCode above.
      id = R.id.tv_sms_code;
      TextView tvSmsCode = rootView.findViewById(id);
      if (tvSmsCode == null) {
        break missingId;
      }

      // The layout root must be a LinearLayoutCompat for this cast to succeed.
      return new FragmentForgetPwd2Binding((LinearLayoutCompat) rootView, etSmsCode, iv1, tv1,
          tvCommit, tvSmsCode);
    }
    // The id here is always an R.id constant from one of the lookups above, so it has a resource
    // name to report.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
