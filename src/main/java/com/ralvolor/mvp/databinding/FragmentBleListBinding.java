/*
 * Binds the fragment_ble_list layout, whose ConstraintLayout root holds eleven Buttons, four
 * LinearLayouts, a RecyclerView, a SmartRefreshLayout, a Toolbar and a TextView. Both inflate
 * overloads end in bind, which walks the nineteen ids one by one with findViewById. It keeps the
 * current id so the first absent view can be named, and passes every found view to the private
 * constructor. The resulting object exposes each view as a public final field, and the root is
 * reachable only through getRoot.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvolor.mvp.R;

/**
 * Instances only keep the references bind found; nothing here reads or changes the state of any
 * view.
 */
public final class FragmentBleListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each field holds the view bind found under the matching id; for example, bt0032Off comes from
   * R.id.bt_0032_off.
   */
  @NonNull
  public final Button bt0032Off;

  @NonNull
  public final Button bt0032On;

  @NonNull
  public final Button bt0035;

  @NonNull
  public final Button bt0036;

  @NonNull
  public final Button bt0041Off;

  @NonNull
  public final Button bt0041On;

  @NonNull
  public final Button bt0051;

  @NonNull
  public final Button bt0203;

  @NonNull
  public final Button bt8001;

  @NonNull
  public final Button btMtu;

  @NonNull
  public final Button btNotify;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout ll2;

  @NonNull
  public final LinearLayout ll3;

  @NonNull
  public final LinearLayout ll4;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final SmartRefreshLayout srlBle;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvBottom;

  /**
   * Nineteen views plus the root arrive in the same order bind finds them. A view added to the
   * layout needs a field, a parameter here and a lookup in bind, or it is simply not exposed.
   */
  private FragmentBleListBinding(@NonNull ConstraintLayout rootView, @NonNull Button bt0032Off,
      @NonNull Button bt0032On, @NonNull Button bt0035, @NonNull Button bt0036,
      @NonNull Button bt0041Off, @NonNull Button bt0041On, @NonNull Button bt0051,
      @NonNull Button bt0203, @NonNull Button bt8001, @NonNull Button btMtu,
      @NonNull Button btNotify, @NonNull LinearLayout ll1, @NonNull LinearLayout ll2,
      @NonNull LinearLayout ll3, @NonNull LinearLayout ll4, @NonNull RecyclerView rvDevice,
      @NonNull SmartRefreshLayout srlBle, @NonNull Toolbar toolBar, @NonNull TextView tvBottom) {
    this.rootView = rootView;
    this.bt0032Off = bt0032Off;
    this.bt0032On = bt0032On;
    this.bt0035 = bt0035;
    this.bt0036 = bt0036;
    this.bt0041Off = bt0041Off;
    this.bt0041On = bt0041On;
    this.bt0051 = bt0051;
    this.bt0203 = bt0203;
    this.bt8001 = bt8001;
    this.btMtu = btMtu;
    this.btNotify = btNotify;
    this.ll1 = ll1;
    this.ll2 = ll2;
    this.ll3 = ll3;
    this.ll4 = ll4;
    this.rvDevice = rvDevice;
    this.srlBle = srlBle;
    this.toolBar = toolBar;
    this.tvBottom = tvBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBleListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching is left to the addView call, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ble_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBleListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // Each of the nineteen lookups searches rootView and its descendants, so the cost grows with
      // both the number of ids and the size of the layout.
      id = R.id.bt_0032_off;
      Button bt0032Off = rootView.findViewById(id);
      if (bt0032Off == null) {
        break missingId;
      }

      id = R.id.bt_0032_on;
      Button bt0032On = rootView.findViewById(id);
      if (bt0032On == null) {
        break missingId;
      }

      id = R.id.bt_0035;
      Button bt0035 = rootView.findViewById(id);
      if (bt0035 == null) {
        break missingId;
      }

      id = R.id.bt_0036;
      Button bt0036 = rootView.findViewById(id);
      if (bt0036 == null) {
        break missingId;
      }

      id = R.id.bt_0041_off;
      Button bt0041Off = rootView.findViewById(id);
      if (bt0041Off == null) {
        break missingId;
      }

      id = R.id.bt_0041_on;
      Button bt0041On = rootView.findViewById(id);
      if (bt0041On == null) {
        break missingId;
      }

      id = R.id.bt_0051;
      Button bt0051 = rootView.findViewById(id);
      if (bt0051 == null) {
        break missingId;
      }

      id = R.id.bt_0203;
      Button bt0203 = rootView.findViewById(id);
      if (bt0203 == null) {
        break missingId;
      }

      id = R.id.bt_8001;
      Button bt8001 = rootView.findViewById(id);
      if (bt8001 == null) {
        break missingId;
      }

      id = R.id.bt_mtu;
      Button btMtu = rootView.findViewById(id);
      if (btMtu == null) {
        break missingId;
      }

      id = R.id.bt_notify;
      Button btNotify = rootView.findViewById(id);
      if (btNotify == null) {
        break missingId;
      }

      id = R.id.ll_1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_2;
      LinearLayout ll2 = rootView.findViewById(id);
      if (ll2 == null) {
        break missingId;
      }

      id = R.id.ll_3;
      LinearLayout ll3 = rootView.findViewById(id);
      if (ll3 == null) {
        break missingId;
      }

      id = R.id.ll_4;
      LinearLayout ll4 = rootView.findViewById(id);
      if (ll4 == null) {
        break missingId;
      }

      id = R.id.rv_device;
      RecyclerView rvDevice = rootView.findViewById(id);
      if (rvDevice == null) {
        break missingId;
      }

      id = R.id.srl_ble;
      // findViewById is generic, so the assignment to SmartRefreshLayout is an unchecked cast. A
      // different widget under srl_ble would throw ClassCastException here rather than be treated
      // as missing.
      SmartRefreshLayout srlBle = rootView.findViewById(id);
      if (srlBle == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_bottom;
      TextView tvBottom = rootView.findViewById(id);
      if (tvBottom == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; the cast requires the root to be a
      // ConstraintLayout.
      return new FragmentBleListBinding((ConstraintLayout) rootView, bt0032Off, bt0032On, bt0035,
          bt0036, bt0041Off, bt0041On, bt0051, bt0203, bt8001, btMtu, btNotify, ll1, ll2, ll3, ll4,
          rvDevice, srlBle, toolBar, tvBottom);
    }
    // Only the first absent id is reported. Once that view is restored, a later bind can report
    // the next absent id further down the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
