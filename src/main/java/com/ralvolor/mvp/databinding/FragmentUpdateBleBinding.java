/*
 * Binds the fragment_update_ble layout's ConstraintLayout root and its twelve required children to
 * final fields. The inflate overloads create the layout and forward its root to bind. bind finds
 * each child by id in a fixed order, and throws naming the first one it cannot find. A fully built
 * binding therefore never holds a null view.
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
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentUpdateBleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView etName;

  @NonNull
  public final EditText etPileCode;

  @NonNull
  public final TextView goCheck;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final Toolbar toolBarA;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that only bind, after its checks, can create an instance.
   */
  private FragmentUpdateBleBinding(@NonNull ConstraintLayout rootView, @NonNull TextView etName,
      @NonNull EditText etPileCode, @NonNull TextView goCheck, @NonNull ImageView imageView3,
      @NonNull ImageView ivDelete, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull TextView textView2, @NonNull Toolbar toolBarA, @NonNull TextView tvCode,
      @NonNull TextView tvHelp, @NonNull TextView tvModel, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.etName = etName;
    this.etPileCode = etPileCode;
    this.goCheck = goCheck;
    this.imageView3 = imageView3;
    this.ivDelete = ivDelete;
    this.linearLayoutCompat = linearLayoutCompat;
    this.textView2 = textView2;
    this.toolBarA = toolBarA;
    this.tvCode = tvCode;
    this.tvHelp = tvHelp;
    this.tvModel = tvModel;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateBleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is false, so the returned view is the layout root; when attachToParent is true,
   * parent must be non-null for addView.
   */
  @NonNull
  public static FragmentUpdateBleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_update_ble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateBleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id is set before every lookup, so a break leaves it naming the first absent view. For
    // example, if et_name and tv_name are both absent, the message names et_name because it is
    // checked first.
    missingId: {
      id = R.id.et_name;
      TextView etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_pileCode;
      EditText etPileCode = rootView.findViewById(id);
      if (etPileCode == null) {
        break missingId;
      }

      id = R.id.go_check;
      TextView goCheck = rootView.findViewById(id);
      if (goCheck == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      // findViewById's result is cast to the variable's type on assignment, so a view with this id
      // that is not a LinearLayoutCompat throws ClassCastException rather than returning null.
      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = rootView.findViewById(id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.toolBarA;
      Toolbar toolBarA = rootView.findViewById(id);
      if (toolBarA == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_model;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentUpdateBleBinding((ConstraintLayout) rootView, etName, etPileCode, goCheck,
          imageView3, ivDelete, linearLayoutCompat, textView2, toolBarA, tvCode, tvHelp, tvModel,
          tvName);
    }
    // Runs only after a break and builds the message from the resource name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
