/*
 * Binds the item_order_list layout: a LinearLayoutCompat root holding one CheckBox and eleven
 * TextViews. Callers get the binding from inflate, which builds the view tree, or from bind, when
 * the tree already exists. bind resolves every child by id in a fixed order and either returns a
 * complete binding or throws, naming the first id it could not find. The private constructor only
 * stores the views bind has already checked.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

/**
 * All fields are final and set once in the private constructor, so a binding never changes which
 * views it refers to after bind returns it.
 */
public final class ItemOrderListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final CheckBox cbSelectAll;

  @NonNull
  public final TextView tvBillPrice;

  @NonNull
  public final TextView tvBillPriceLeft;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateRight;

  @NonNull
  public final TextView tvOrderNum;

  @NonNull
  public final TextView tvOrderNumRight;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceLeft;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusLeft;

  /**
   * Eleven of these parameters share the type TextView, so swapping two in the call from bind
   * would still compile but would send text to the wrong views; the argument order there must
   * match this list.
   */
  private ItemOrderListBinding(@NonNull LinearLayoutCompat rootView, @NonNull CheckBox cbSelectAll,
      @NonNull TextView tvBillPrice, @NonNull TextView tvBillPriceLeft, @NonNull TextView tvCommit,
      @NonNull TextView tvDate, @NonNull TextView tvDateRight, @NonNull TextView tvOrderNum,
      @NonNull TextView tvOrderNumRight, @NonNull TextView tvPrice, @NonNull TextView tvPriceLeft,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusLeft) {
    this.rootView = rootView;
    this.cbSelectAll = cbSelectAll;
    this.tvBillPrice = tvBillPrice;
    this.tvBillPriceLeft = tvBillPriceLeft;
    this.tvCommit = tvCommit;
    this.tvDate = tvDate;
    this.tvDateRight = tvDateRight;
    this.tvOrderNum = tvOrderNum;
    this.tvOrderNumRight = tvOrderNumRight;
    this.tvPrice = tvPrice;
    this.tvPriceLeft = tvPriceLeft;
    this.tvStatus = tvStatus;
    this.tvStatusLeft = tvStatusLeft;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, inflate returns the layout's own root, which bind casts to LinearLayoutCompat;
    // with true it would return the parent instead.
    View root = inflater.inflate(R.layout.item_order_list, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, so callers that attach must pass a
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // A failed lookup breaks out of the block with id holding the id just tried. For example, if
    // tv_date is missing, the four lookups before it succeed, id is R.id.tv_date, and the
    // exception message names that resource.
    missingId: {
      id = R.id.cb_select_all;
      // findViewById infers CheckBox from the variable, so a view with this id of another class
      // throws ClassCastException here instead of reaching the missing-view path.
      CheckBox cbSelectAll = rootView.findViewById(id);
      if (cbSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_bill_price;
      TextView tvBillPrice = rootView.findViewById(id);
      if (tvBillPrice == null) {
        break missingId;
      }

      id = R.id.tv_bill_price_left;
      TextView tvBillPriceLeft = rootView.findViewById(id);
      if (tvBillPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_date_right;
      TextView tvDateRight = rootView.findViewById(id);
      if (tvDateRight == null) {
        break missingId;
      }

      id = R.id.tv_order_num;
      TextView tvOrderNum = rootView.findViewById(id);
      if (tvOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_order_num_right;
      TextView tvOrderNumRight = rootView.findViewById(id);
      if (tvOrderNumRight == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = rootView.findViewById(id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_price_left;
      TextView tvPriceLeft = rootView.findViewById(id);
      if (tvPriceLeft == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tv_status_left;
      TextView tvStatusLeft = rootView.findViewById(id);
      if (tvStatusLeft == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned non-null views. The root cast
      // requires the layout root to be a LinearLayoutCompat.
      return new ItemOrderListBinding((LinearLayoutCompat) rootView, cbSelectAll, tvBillPrice,
          tvBillPriceLeft, tvCommit, tvDate, tvDateRight, tvOrderNum, tvOrderNumRight, tvPrice,
          tvPriceLeft, tvStatus, tvStatusLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
