/*
 * Binds the fragment_register2 layout, a LinearLayoutCompat root containing an EditText
 * et_smsCode, an ImageView iv1 and TextViews tv1, tv_commit and tv_sms_code. The static inflate
 * methods create the tree and call bind. bind resolves each id beneath the root in a fixed order
 * and either returns an instance holding all five views or throws NullPointerException naming the
 * first one that is absent.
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

public final class FragmentRegister2Binding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final EditText etSmsCode;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvCommit;

  /**
   * Looked up last in bind, so it is reported missing only when the other four views were all
   * found.
   */
  @NonNull
  public final TextView tvSmsCode;

  private FragmentRegister2Binding(@NonNull LinearLayoutCompat rootView,
      @NonNull EditText etSmsCode, @NonNull ImageView iv1, @NonNull TextView tv1,
      @NonNull TextView tvCommit, @NonNull TextView tvSmsCode) {
    this.rootView = rootView;
    this.etSmsCode = etSmsCode;
    this.iv1 = iv1;
    this.tv1 = tv1;
    this.tvCommit = tvCommit;
    this.tvSmsCode = tvSmsCode;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegister2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation always passes false for attaching; when attachToParent is true, the root is added to
   * parent afterwards, so parent must then be non-null.
   */
  @NonNull
  public static FragmentRegister2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegister2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // A view of the wrong class under one of these ids, such as a TextView at et_smsCode, fails
      // with ClassCastException at the assignment rather than with the missing-view error.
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

      id = R.id.tv_sms_code;
      TextView tvSmsCode = rootView.findViewById(id);
      if (tvSmsCode == null) {
        break missingId;
      }

      return new FragmentRegister2Binding((LinearLayoutCompat) rootView, etSmsCode, iv1, tv1,
          tvCommit, tvSmsCode);
    }
    // Turns the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
