/*
 * Binds the private_record_adapter layout. inflate creates the tree from
 * R.layout.private_record_adapter, and bind finds eight required TextViews under a RelativeLayout
 * root and stores them in public final fields. Callers fill the text views through those fields
 * and display getRoot. Instances share nothing, so each inflated tree gets its own binding. A
 * missing id makes bind throw NullPointerException naming the first absent view.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class PrivateRecordAdapterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * All eight child fields are TextViews, so each matching view in the layout must be a TextView
   * or a subclass.
   */
  @NonNull
  public final TextView orderStatus;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvBegin;

  @NonNull
  public final TextView tvSiteName;

  @NonNull
  public final TextView tvTotalTime;

  @NonNull
  public final TextView whoPile;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private PrivateRecordAdapterBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView orderStatus, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvBegin, @NonNull TextView tvSiteName,
      @NonNull TextView tvTotalTime, @NonNull TextView whoPile) {
    this.rootView = rootView;
    this.orderStatus = orderStatus;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvBegin = tvBegin;
    this.tvSiteName = tvSiteName;
    this.tvTotalTime = tvTotalTime;
    this.whoPile = whoPile;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivateRecordAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateRecordAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root, while attaching is left to the branch below,
    // so that bind is given the inflated root rather than parent.
    View root = inflater.inflate(R.layout.private_record_adapter, parent, false);
    // With attachToParent true, parent must not be null, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateRecordAdapterBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.order_status;
      TextView orderStatus = rootView.findViewById(id);
      if (orderStatus == null) {
        break missingId;
      }

      // tv1, tv2 and tv3 are checked in that order, between order_status and tv_begin. If both tv2
      // and tv_begin are missing, only tv2 is reported.
      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_begin;
      TextView tvBegin = rootView.findViewById(id);
      if (tvBegin == null) {
        break missingId;
      }

      id = R.id.tv_site_name;
      TextView tvSiteName = rootView.findViewById(id);
      if (tvSiteName == null) {
        break missingId;
      }

      id = R.id.tv_total_time;
      TextView tvTotalTime = rootView.findViewById(id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.who_pile;
      TextView whoPile = rootView.findViewById(id);
      if (whoPile == null) {
        break missingId;
      }

      // The cast needs the layout root to be a RelativeLayout.
      return new PrivateRecordAdapterBinding((RelativeLayout) rootView, orderStatus, tv1, tv2, tv3,
          tvBegin, tvSiteName, tvTotalTime, whoPile);
    }
    // getResourceName yields a package:id/name string, so the message ends in, for example,
    // id/who_pile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
