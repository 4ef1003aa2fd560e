/*
 * Holds typed references to the views of the bill form layout, whose root is a FrameLayout.
 * inflate builds the layout and passes the root to bind; bind looks up 19 child views by id, ten
 * of them InputEdittext fields from this app's custom view package, and builds an instance only
 * once every lookup has succeeded. A missing id throws with that id's name, and a root of another
 * type fails on the cast.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.ui.customView.InputEdittext;

public final class FragmentBillFormBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field is public and final, assigned once from bind's checked lookups, so callers read the
   * views directly and never see null.
   */
  @NonNull
  public final InputEdittext bankAddress;

  @NonNull
  public final InputEdittext bankNumber;

  @NonNull
  public final InputEdittext companyAddress;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final InputEdittext email;

  @NonNull
  public final InputEdittext ieRemark;

  /**
   * Typed as InputEdittext like the other entry fields, so the layout must declare that custom
   * view under the imgSearch id; a different view type fails with ClassCastException when bind
   * assigns it.
   */
  @NonNull
  public final InputEdittext imgSearch;

  @NonNull
  public final InputEdittext taxNumber;

  @NonNull
  public final InputEdittext taxReceiptHeaderType;

  @NonNull
  public final InputEdittext taxReceiptType;

  @NonNull
  public final InputEdittext tel;

  @NonNull
  public final Toolbar toolBarA;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvOrderEnter;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private; reached only through bind, which supplies the views in the same order it looked them
   * up.
   */
  private FragmentBillFormBinding(@NonNull FrameLayout rootView,
      @NonNull InputEdittext bankAddress, @NonNull InputEdittext bankNumber,
      @NonNull InputEdittext companyAddress, @NonNull ConstraintLayout constraintLayout1,
      @NonNull ConstraintLayout constraintLayout2, @NonNull InputEdittext email,
      @NonNull InputEdittext ieRemark, @NonNull InputEdittext imgSearch,
      @NonNull InputEdittext taxNumber, @NonNull InputEdittext taxReceiptHeaderType,
      @NonNull InputEdittext taxReceiptType, @NonNull InputEdittext tel,
      @NonNull Toolbar toolBarA, @NonNull TextView tvCommit, @NonNull TextView tvDetail,
      @NonNull TextView tvOrderEnter, @NonNull TextView tvPhone, @NonNull TextView tvRule,
      @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.bankAddress = bankAddress;
    this.bankNumber = bankNumber;
    this.companyAddress = companyAddress;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.email = email;
    this.ieRemark = ieRemark;
    this.imgSearch = imgSearch;
    this.taxNumber = taxNumber;
    this.taxReceiptHeaderType = taxReceiptHeaderType;
    this.taxReceiptType = taxReceiptType;
    this.tel = tel;
    this.toolBarA = toolBarA;
    this.tvCommit = tvCommit;
    this.tvDetail = tvDetail;
    this.tvOrderEnter = tvOrderEnter;
    this.tvPhone = tvPhone;
    this.tvRule = tvRule;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Returns the root handed to bind, already typed as FrameLayout.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment; the caller is responsible for placing the returned
   * root.
   */
  @NonNull
  public static FragmentBillFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout parameters here; attachment is left to
    // the addView call so it happens only when requested.
    View root = inflater.inflate(R.layout.fragment_bill_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup assigns id first and then checks the result, so when a check fails id still names
   * that view. With a root that lacks tax_number but holds every earlier view, the message names
   * tax_number and no later view is searched.
   */
  @NonNull
  public static FragmentBillFormBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bankAddress;
      InputEdittext bankAddress = rootView.findViewById(id);
      if (bankAddress == null) {
        break missingId;
      }

      id = R.id.bankNumber;
      InputEdittext bankNumber = rootView.findViewById(id);
      if (bankNumber == null) {
        break missingId;
      }

      id = R.id.companyAddress;
      InputEdittext companyAddress = rootView.findViewById(id);
      if (companyAddress == null) {
        break missingId;
      }

      id = R.id.constraintLayout1;
      ConstraintLayout constraintLayout1 = rootView.findViewById(id);
      if (constraintLayout1 == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = rootView.findViewById(id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.email;
      InputEdittext email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.ie_remark;
      InputEdittext ieRemark = rootView.findViewById(id);
      if (ieRemark == null) {
        break missingId;
      }

      id = R.id.imgSearch;
      InputEdittext imgSearch = rootView.findViewById(id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.tax_number;
      InputEdittext taxNumber = rootView.findViewById(id);
      if (taxNumber == null) {
        break missingId;
      }

      id = R.id.tax_receipt_header_type;
      InputEdittext taxReceiptHeaderType = rootView.findViewById(id);
      if (taxReceiptHeaderType == null) {
        break missingId;
      }

      id = R.id.tax_receipt_type;
      InputEdittext taxReceiptType = rootView.findViewById(id);
      if (taxReceiptType == null) {
        break missingId;
      }

      id = R.id.tel;
      InputEdittext tel = rootView.findViewById(id);
      if (tel == null) {
        break missingId;
      }

      id = R.id.toolBarA;
      Toolbar toolBarA = rootView.findViewById(id);
      if (toolBarA == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_order_enter;
      TextView tvOrderEnter = rootView.findViewById(id);
      if (tvOrderEnter == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_rule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // Requires the layout root to be a FrameLayout; otherwise this cast throws
      // ClassCastException.
      return new FragmentBillFormBinding((FrameLayout) rootView, bankAddress, bankNumber,
          companyAddress, constraintLayout1, constraintLayout2, email, ieRemark, imgSearch,
          taxNumber, taxReceiptHeaderType, taxReceiptType, tel, toolBarA, tvCommit, tvDetail,
          tvOrderEnter, tvPhone, tvRule, tvTotalPrice);
    }
    // Converts the failing numeric id into its package:id/name text for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
