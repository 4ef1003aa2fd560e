/*
 * Binds the mine_charge_detail layout, rooted at a LinearLayoutCompat, to twelve required
 * children: text fields, a pile image, a toolbar, a RecyclerView and a SmartRefreshLayout. The
 * inflate overloads produce the tree and hand its root to bind, which validates each ID in order
 * before the private constructor stores the references. If any lookup fails, bind throws with that
 * view's resource name, so callers never see a partly filled binding.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.ralvolor.mvp.R;

public final class MineChargeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView degree;

  @NonNull
  public final TextView evMonth;

  @NonNull
  public final ImageView ivPile;

  @NonNull
  public final TextView pile;

  @NonNull
  public final TextView pileType;

  /**
   * The list and the refresh container are exposed as plain references; this class sets no adapter
   * or listener on them.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final Toolbar toolBar;

  /**
   * tv1, tv12 and tv2 are stored under IDs of the same names and, like every field here, are
   * non-null once bind returns.
   */
  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv12;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private, so the only way to get an instance is through bind, which passes the twelve views in
   * this parameter order after checking each one.
   */
  private MineChargeDetailBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView degree,
      @NonNull TextView evMonth, @NonNull ImageView ivPile, @NonNull TextView pile,
      @NonNull TextView pileType, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refresh, @NonNull Toolbar toolBar, @NonNull TextView tv1,
      @NonNull TextView tv12, @NonNull TextView tv2, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.degree = degree;
    this.evMonth = evMonth;
    this.ivPile = ivPile;
    this.pile = pile;
    this.pileType = pileType;
    this.recyclerView = recyclerView;
    this.refresh = refresh;
    this.toolBar = toolBar;
    this.tv1 = tv1;
    this.tv12 = tv12;
    this.tv2 = tv2;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static MineChargeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MineChargeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so the returned view is the
    // LinearLayoutCompat root that bind casts.
    View root = inflater.inflate(R.layout.mine_charge_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayoutCompat; lookups cover the root and its descendants. With twelve
   * required IDs, the first absent one in this order is the one the exception names.
   */
  @NonNull
  public static MineChargeDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.degree;
      TextView degree = rootView.findViewById(id);
      if (degree == null) {
        break missingId;
      }

      id = R.id.ev_month;
      TextView evMonth = rootView.findViewById(id);
      if (evMonth == null) {
        break missingId;
      }

      id = R.id.iv_pile;
      ImageView ivPile = rootView.findViewById(id);
      if (ivPile == null) {
        break missingId;
      }

      id = R.id.pile;
      TextView pile = rootView.findViewById(id);
      if (pile == null) {
        break missingId;
      }

      id = R.id.pile_type;
      TextView pileType = rootView.findViewById(id);
      if (pileType == null) {
        break missingId;
      }

      // The RecyclerView is found under the recyclerView ID and the SmartRefreshLayout under
      // refresh. Each is checked separately, so either one missing stops the binding.
      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv12;
      TextView tv12 = rootView.findViewById(id);
      if (tv12 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      return new MineChargeDetailBinding((LinearLayoutCompat) rootView, degree, evMonth, ivPile,
          pile, pileType, recyclerView, refresh, toolBar, tv1, tv12, tv2, tvTotal);
    }
    // getResourceName turns the stored numeric ID into its package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
