/*
 * Gives typed access to the thirteen child views of the settings layout, whose root is a
 * FrameLayout rather than a ConstraintLayout. inflate builds the tree from
 * R.layout.fragment_setting and passes it to bind. bind finds each child by id in a fixed order
 * and throws at the first id it cannot find. Otherwise it builds a binding whose final fields
 * always point at that one tree.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * The root is typed as FrameLayout to match getRoot and the cast in bind. A layout whose root is
   * any other class cannot be bound.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbPush;

  /**
   * The ConstraintLayout fields are descendants of the root, not the root itself. findViewById
   * searches the whole subtree under rootView, so the depth at which they are nested does not
   * matter.
   */
  @NonNull
  public final ConstraintLayout checkInstallProcess;

  @NonNull
  public final TextView curVersion;

  @NonNull
  public final TextView goCheck;

  @NonNull
  public final TextView installText;

  @NonNull
  public final ConstraintLayout settingPush;

  @NonNull
  public final ConstraintLayout settingPwd;

  /**
   * toolBarA is the AndroidX Toolbar class. A platform android.widget.Toolbar with the same id
   * would fail the implicit cast in bind.
   */
  @NonNull
  public final Toolbar toolBarA;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView tvBleUpdate;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvLogout;

  @NonNull
  public final TextView versionCode;

  /**
   * The constructor is private so that instances come only from bind, after all fourteen
   * references have been checked for null.
   */
  private FragmentSettingBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbPush,
      @NonNull ConstraintLayout checkInstallProcess, @NonNull TextView curVersion,
      @NonNull TextView goCheck, @NonNull TextView installText,
      @NonNull ConstraintLayout settingPush, @NonNull ConstraintLayout settingPwd,
      @NonNull Toolbar toolBarA, @NonNull TextView tvBle, @NonNull TextView tvBleUpdate,
      @NonNull TextView tvEdit, @NonNull TextView tvLogout, @NonNull TextView versionCode) {
    this.rootView = rootView;
    this.cbPush = cbPush;
    this.checkInstallProcess = checkInstallProcess;
    this.curVersion = curVersion;
    this.goCheck = goCheck;
    this.installText = installText;
    this.settingPush = settingPush;
    this.settingPwd = settingPwd;
    this.toolBarA = toolBarA;
    this.tvBle = tvBle;
    this.tvBleUpdate = tvBleUpdate;
    this.tvEdit = tvEdit;
    this.tvLogout = tvLogout;
    this.versionCode = versionCode;
  }

  /**
   * Returns the same FrameLayout that bind received, typed concretely so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied until the view is added to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout's own root. If
    // attachToRoot were true, bind would receive the parent instead.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // A true attachToParent with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing child throws even after the root has been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // A null lookup leaves the block with id still naming that view. For example, if cur_version
    // is absent, cb_push and check_install_process are found first, and the error reports
    // cur_version.
    missingId: {
      id = R.id.cb_push;
      CheckBox cbPush = rootView.findViewById(id);
      if (cbPush == null) {
        break missingId;
      }

      id = R.id.check_install_process;
      ConstraintLayout checkInstallProcess = rootView.findViewById(id);
      if (checkInstallProcess == null) {
        break missingId;
      }

      id = R.id.cur_version;
      TextView curVersion = rootView.findViewById(id);
      if (curVersion == null) {
        break missingId;
      }

      id = R.id.go_check;
      TextView goCheck = rootView.findViewById(id);
      if (goCheck == null) {
        break missingId;
      }

      id = R.id.install_text;
      TextView installText = rootView.findViewById(id);
      if (installText == null) {
        break missingId;
      }

      id = R.id.setting_push;
      ConstraintLayout settingPush = rootView.findViewById(id);
      if (settingPush == null) {
        break missingId;
      }

      id = R.id.setting_pwd;
      ConstraintLayout settingPwd = rootView.findViewById(id);
      if (settingPwd == null) {
        break missingId;
      }

      id = R.id.toolBarA;
      Toolbar toolBarA = rootView.findViewById(id);
      if (toolBarA == null) {
        break missingId;
      }

      id = R.id.tv_ble;
      TextView tvBle = rootView.findViewById(id);
      if (tvBle == null) {
        break missingId;
      }

      id = R.id.tv_ble_update;
      TextView tvBleUpdate = rootView.findViewById(id);
      if (tvBleUpdate == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_logout;
      TextView tvLogout = rootView.findViewById(id);
      if (tvLogout == null) {
        break missingId;
      }

      id = R.id.version_code;
      TextView versionCode = rootView.findViewById(id);
      if (versionCode == null) {
        break missingId;
      }

      // This point is reached only if all thirteen children were found. The cast then requires the
      // root to be a FrameLayout.
      return new FragmentSettingBinding((FrameLayout) rootView, cbPush, checkInstallProcess,
          curVersion, goCheck, installText, settingPush, settingPwd, toolBarA, tvBle, tvBleUpdate,
          tvEdit, tvLogout, versionCode);
    }
    // Resolves id to its package:id/entry name for the message. id always holds the id of the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing fast here means no caller ever holds a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
