/*
 * Binds the install_process layout, whose LinearLayout root contains a ConstraintLayout group, a
 * RecyclerView, a Toolbar and nine TextViews. bind performs twelve lookups in a fixed order and
 * builds the binding only when every one succeeds; otherwise it throws, naming the first absent
 * ID. The inflate overloads create the view tree and hand its root to bind, so both routes apply
 * the same checks.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class InstallProcessBinding implements ViewBinding {
  /**
   * The root is stored privately and exposed only through getRoot, typed as LinearLayout because
   * bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView check;

  @NonNull
  public final ConstraintLayout installProcessGroup;

  @NonNull
  public final TextView nowProcess;

  @NonNull
  public final TextView orderFrom;

  @NonNull
  public final TextView orderTime;

  @NonNull
  public final TextView pileCode;

  @NonNull
  public final TextView pileName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView userAddress;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userPhone;

  /**
   * bind is the only caller of this private constructor and has already null-checked every
   * argument.
   */
  private InstallProcessBinding(@NonNull LinearLayout rootView, @NonNull TextView check,
      @NonNull ConstraintLayout installProcessGroup, @NonNull TextView nowProcess,
      @NonNull TextView orderFrom, @NonNull TextView orderTime, @NonNull TextView pileCode,
      @NonNull TextView pileName, @NonNull RecyclerView recyclerView, @NonNull Toolbar toolBar,
      @NonNull TextView userAddress, @NonNull TextView userName, @NonNull TextView userPhone) {
    this.rootView = rootView;
    this.check = check;
    this.installProcessGroup = installProcessGroup;
    this.nowProcess = nowProcess;
    this.orderFrom = orderFrom;
    this.orderTime = orderTime;
    this.pileCode = pileCode;
    this.pileName = pileName;
    this.recyclerView = recyclerView;
    this.toolBar = toolBar;
    this.userAddress = userAddress;
    this.userName = userName;
    this.userPhone = userPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * This form takes no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static InstallProcessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InstallProcessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached even when a parent is given, then added below if requested.
    // A null parent with attachToParent set to true fails at addView.
    View root = inflater.inflate(R.layout.install_process, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InstallProcessBinding bind(@NonNull View rootView) {
    int id;
    // All twelve lookups run against rootView, and findViewById searches that view and its
    // descendants. Children nested inside install_process_group are therefore found the same way
    // as direct children.
    missingId: {
      id = R.id.check;
      TextView check = rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.install_process_group;
      ConstraintLayout installProcessGroup = rootView.findViewById(id);
      if (installProcessGroup == null) {
        break missingId;
      }

      id = R.id.now_process;
      TextView nowProcess = rootView.findViewById(id);
      if (nowProcess == null) {
        break missingId;
      }

      id = R.id.order_from;
      TextView orderFrom = rootView.findViewById(id);
      if (orderFrom == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = rootView.findViewById(id);
      if (orderTime == null) {
        break missingId;
      }

      id = R.id.pile_code;
      TextView pileCode = rootView.findViewById(id);
      if (pileCode == null) {
        break missingId;
      }

      id = R.id.pile_name;
      TextView pileName = rootView.findViewById(id);
      if (pileName == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.user_address;
      TextView userAddress = rootView.findViewById(id);
      if (userAddress == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_phone;
      TextView userPhone = rootView.findViewById(id);
      if (userPhone == null) {
        break missingId;
      }

      // The cast to LinearLayout means bind accepts only a root of that type. A root of any other
      // class throws ClassCastException here, even though all children were found.
      return new InstallProcessBinding((LinearLayout) rootView, check, installProcessGroup,
          nowProcess, orderFrom, orderTime, pileCode, pileName, recyclerView, toolBar, userAddress,
          userName, userPhone);
    }
    // This line is reached only through a break, so id holds the single failing ID. If both
    // order_time and user_phone are missing, only order_time is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
