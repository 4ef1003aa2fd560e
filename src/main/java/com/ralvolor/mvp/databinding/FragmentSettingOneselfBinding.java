/*
 * Binds the views of the fragment_setting_oneself layout to typed final fields, so callers reach
 * them without their own lookups. A caller can inflate through one of the inflate overloads, which
 * hand the new root to bind. A caller can also pass an already inflated root to bind directly.
 * bind finds each required child by id in a fixed order and builds the object only when all are
 * present; otherwise it throws before any instance exists.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentSettingOneselfBinding implements ViewBinding {
  /**
   * Root of the layout, kept private and reached only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout cl;

  @NonNull
  public final TextView ivBirthday;

  @NonNull
  public final EditText ivCustName;

  @NonNull
  public final TextView ivGender;

  @NonNull
  public final ImageView ivLight1;

  @NonNull
  public final ImageView ivLight3;

  @NonNull
  public final ImageView ivLight4;

  @NonNull
  public final ImageView ivLight5;

  @NonNull
  public final TextView ivPhone;

  @NonNull
  public final TextView ivRegion;

  @NonNull
  public final RelativeLayout rlBirthday;

  @NonNull
  public final RelativeLayout rlGender;

  @NonNull
  public final RelativeLayout rlRegion;

  @NonNull
  public final ImageView setupBmp;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final ImageView userHeader;

  /**
   * Private so that instances come only from bind, which has already checked that each argument
   * was found.
   */
  private FragmentSettingOneselfBinding(@NonNull LinearLayout rootView, @NonNull RelativeLayout cl,
      @NonNull TextView ivBirthday, @NonNull EditText ivCustName, @NonNull TextView ivGender,
      @NonNull ImageView ivLight1, @NonNull ImageView ivLight3, @NonNull ImageView ivLight4,
      @NonNull ImageView ivLight5, @NonNull TextView ivPhone, @NonNull TextView ivRegion,
      @NonNull RelativeLayout rlBirthday, @NonNull RelativeLayout rlGender,
      @NonNull RelativeLayout rlRegion, @NonNull ImageView setupBmp, @NonNull Toolbar toolBar,
      @NonNull TextView tvSave, @NonNull ImageView userHeader) {
    this.rootView = rootView;
    this.cl = cl;
    this.ivBirthday = ivBirthday;
    this.ivCustName = ivCustName;
    this.ivGender = ivGender;
    this.ivLight1 = ivLight1;
    this.ivLight3 = ivLight3;
    this.ivLight4 = ivLight4;
    this.ivLight5 = ivLight5;
    this.ivPhone = ivPhone;
    this.ivRegion = ivRegion;
    this.rlBirthday = rlBirthday;
    this.rlGender = rlGender;
    this.rlRegion = rlRegion;
    this.setupBmp = setupBmp;
    this.toolBar = toolBar;
    this.tvSave = tvSave;
    this.userHeader = userHeader;
  }

  /**
   * Returns the root passed to bind, typed as LinearLayout so callers need no cast from View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is left detached and its layout params are not resolved
   * against any container.
   */
  @NonNull
  public static FragmentSettingOneselfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot false and attaches by hand afterwards. The parent still supplies
   * layout params, while bind always receives the layout's own root rather than the parent. When
   * attachToParent is true, parent must be non-null, because addView is called on it.
   */
  @NonNull
  public static FragmentSettingOneselfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_setting_oneself, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Before each lookup, the id is stored in id, so a break leaves id naming exactly the absent
   * view. Lookups stop at the first absence: if both tv_save and user_header are absent, the
   * exception names tv_save because it is checked first.
   */
  @NonNull
  public static FragmentSettingOneselfBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The block always ends in a return when every view is found, so the code after it runs only
    // through a break.
    missingId: {
      id = R.id.cl;
      RelativeLayout cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.iv_birthday;
      TextView ivBirthday = rootView.findViewById(id);
      if (ivBirthday == null) {
        break missingId;
      }

      id = R.id.iv_cust_name;
      EditText ivCustName = rootView.findViewById(id);
      if (ivCustName == null) {
        break missingId;
      }

      id = R.id.iv_gender;
      TextView ivGender = rootView.findViewById(id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.iv_light1;
      ImageView ivLight1 = rootView.findViewById(id);
      if (ivLight1 == null) {
        break missingId;
      }

      id = R.id.iv_light3;
      ImageView ivLight3 = rootView.findViewById(id);
      if (ivLight3 == null) {
        break missingId;
      }

      id = R.id.iv_light4;
      ImageView ivLight4 = rootView.findViewById(id);
      if (ivLight4 == null) {
        break missingId;
      }

      id = R.id.iv_light5;
      ImageView ivLight5 = rootView.findViewById(id);
      if (ivLight5 == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      TextView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.iv_region;
      TextView ivRegion = rootView.findViewById(id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.rl_birthday;
      RelativeLayout rlBirthday = rootView.findViewById(id);
      if (rlBirthday == null) {
        break missingId;
      }

      id = R.id.rl_gender;
      RelativeLayout rlGender = rootView.findViewById(id);
      if (rlGender == null) {
        break missingId;
      }

      id = R.id.rl_region;
      RelativeLayout rlRegion = rootView.findViewById(id);
      if (rlRegion == null) {
        break missingId;
      }

      id = R.id.setup_bmp;
      ImageView setupBmp = rootView.findViewById(id);
      if (setupBmp == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.user_header;
      ImageView userHeader = rootView.findViewById(id);
      if (userHeader == null) {
        break missingId;
      }

      // Every child was found by this point, but the cast still throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FragmentSettingOneselfBinding((LinearLayout) rootView, cl, ivBirthday, ivCustName,
          ivGender, ivLight1, ivLight3, ivLight4, ivLight5, ivPhone, ivRegion, rlBirthday,
          rlGender, rlRegion, setupBmp, toolBar, tvSave, userHeader);
    }
    // Turns the numeric id left by the break into its resource name, so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
