/*
 * Wraps the views of the pile_setting layout. The static inflate methods build the tree from
 * R.layout.pile_setting and hand its root to bind, which looks up eight required child views by id
 * and stores them, with the LinearLayoutCompat root, in public final fields. Because the
 * constructor is private, callers must go through inflate or bind, then read the fields and show
 * getRoot. A binding never changes after construction, and a missing id makes bind throw rather
 * than return a partial object.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class PileSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView changeName;

  @NonNull
  public final TextView chargeDetail;

  @NonNull
  public final TextView chargeRecord;

  @NonNull
  public final TextView helpService;

  @NonNull
  public final TextView servicePhone;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView unbindPile;

  private PileSettingBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView changeName,
      @NonNull TextView chargeDetail, @NonNull TextView chargeRecord,
      @NonNull TextView helpService, @NonNull TextView servicePhone, @NonNull Toolbar toolBar,
      @NonNull TextView tvBle, @NonNull TextView unbindPile) {
    this.rootView = rootView;
    this.changeName = changeName;
    this.chargeDetail = chargeDetail;
    this.chargeRecord = chargeRecord;
    this.helpService = helpService;
    this.servicePhone = servicePhone;
    this.toolBar = toolBar;
    this.tvBle = tvBle;
    this.unbindPile = unbindPile;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static PileSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PileSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root the parent's layout params. Passing false
    // keeps inflate returning the new root itself; with true it would return parent, and bind
    // would search the wrong view.
    View root = inflater.inflate(R.layout.pile_setting, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PileSettingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Each id is stored before its lookup, so after a break id names the first missing view. If
      // charge_detail is absent, checking stops there and the later six ids are never searched.
      id = R.id.change_name;
      TextView changeName = rootView.findViewById(id);
      if (changeName == null) {
        break missingId;
      }

      id = R.id.charge_detail;
      TextView chargeDetail = rootView.findViewById(id);
      if (chargeDetail == null) {
        break missingId;
      }

      id = R.id.charge_record;
      TextView chargeRecord = rootView.findViewById(id);
      if (chargeRecord == null) {
        break missingId;
      }

      id = R.id.help_service;
      TextView helpService = rootView.findViewById(id);
      if (helpService == null) {
        break missingId;
      }

      id = R.id.service_phone;
      TextView servicePhone = rootView.findViewById(id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_ble;
      TextView tvBle = rootView.findViewById(id);
      if (tvBle == null) {
        break missingId;
      }

      id = R.id.unbind_pile;
      TextView unbindPile = rootView.findViewById(id);
      if (unbindPile == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayoutCompat, otherwise it throws
      // ClassCastException.
      return new PileSettingBinding((LinearLayoutCompat) rootView, changeName, chargeDetail,
          chargeRecord, helpService, servicePhone, toolBar, tvBle, unbindPile);
    }
    // getResourceName turns the integer id into its package:id/name form, for example ending in
    // id/charge_detail, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
