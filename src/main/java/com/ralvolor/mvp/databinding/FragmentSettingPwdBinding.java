/*
 * Binds the fragment_setting_pwd layout's FrameLayout root and its five required children to final
 * fields. The inflate overloads create the layout and pass its root to bind. bind checks the
 * children in order and throws at the first one it cannot find.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentSettingPwdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout checkInstallProcess;

  @NonNull
  public final EditText etPasswordNew;

  @NonNull
  public final EditText etPasswordOrd;

  @NonNull
  public final Toolbar toolBarA;

  @NonNull
  public final TextView tvSave;

  private FragmentSettingPwdBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout checkInstallProcess, @NonNull EditText etPasswordNew,
      @NonNull EditText etPasswordOrd, @NonNull Toolbar toolBarA, @NonNull TextView tvSave) {
    this.rootView = rootView;
    this.checkInstallProcess = checkInstallProcess;
    this.etPasswordNew = etPasswordNew;
    this.etPasswordOrd = etPasswordOrd;
    this.toolBarA = toolBarA;
    this.tvSave = tvSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while parent still shapes its
    // layout params; attaching with attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_setting_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingPwdBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id always holds the last id looked up, so after a break it names the first absent view; if
    // et_password_new and tv_save are both absent, the message names et_password_new.
    missingId: {
      id = R.id.check_install_process;
      ConstraintLayout checkInstallProcess = rootView.findViewById(id);
      if (checkInstallProcess == null) {
        break missingId;
      }

      id = R.id.et_password_new;
      EditText etPasswordNew = rootView.findViewById(id);
      if (etPasswordNew == null) {
        break missingId;
      }

      id = R.id.et_password_ord;
      EditText etPasswordOrd = rootView.findViewById(id);
      if (etPasswordOrd == null) {
        break missingId;
      }

      id = R.id.toolBarA;
      Toolbar toolBarA = rootView.findViewById(id);
      if (toolBarA == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws ClassCastException.
      return new FragmentSettingPwdBinding((FrameLayout) rootView, checkInstallProcess, etPasswordNew,
          etPasswordOrd, toolBarA, tvSave);
    }
    // Reached only through a break; the resource name makes the failure message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
