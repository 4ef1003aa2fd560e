/*
 * Binds a layout whose root is a LinearLayoutCompat to an androidx Toolbar and three TextViews.
 * Both inflate overloads end in bind, which finds each view by id. bind returns a binding only
 * when all four are present. The first missing id is named in a NullPointerException, and the
 * resulting final fields stay tied to that one tree.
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

public final class PileLocalSettingBinding implements ViewBinding {
  /**
   * Same object passed to bind; getRoot returns it.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView servicePhone;

  /**
   * This is the androidx.appcompat Toolbar class, so the view with this id must be that class or a
   * subclass.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBle;

  @NonNull
  public final TextView unbindPile;

  /**
   * Private, so every instance has passed the null checks in bind.
   */
  private PileLocalSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView servicePhone, @NonNull Toolbar toolBar, @NonNull TextView tvBle,
      @NonNull TextView unbindPile) {
    this.rootView = rootView;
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
  public static PileLocalSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The caller places the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PileLocalSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps root as the inflated layout's root rather than the parent.
    View root = inflater.inflate(R.layout.pile_local_setting, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PileLocalSettingBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id kept for the error message.
    int id;
    // Checked in the order service_phone, toolBar, tv_ble, unbind_pile. With toolBar and tv_ble
    // both missing, the message names toolBar.
    missingId: {
      id = R.id.service_phone;
      TextView servicePhone = rootView.findViewById(id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.toolBar;
      // findViewById is generic, so a view with this id of another class throws ClassCastException
      // on assignment instead of breaking out.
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

      // The cast throws ClassCastException if the root is not a LinearLayoutCompat.
      return new PileLocalSettingBinding((LinearLayoutCompat) rootView, servicePhone, toolBar,
          tvBle, unbindPile);
    }
    // getResourceName maps the id of the failed lookup to its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
