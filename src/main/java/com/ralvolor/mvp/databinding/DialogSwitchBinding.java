/*
 * Binds the dialog_switch layout to typed fields: two LinearLayout containers and four TextViews,
 * all required. inflate creates the view tree and delegates to bind, which finds each child by id
 * in declaration order and either builds the binding or throws NullPointerException naming the
 * first absent id. The root is stored privately and returned by getRoot, so one instance always
 * refers to a single inflated tree.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class DialogSwitchBinding implements ViewBinding {
  /**
   * getRoot returns this field typed as LinearLayout, which matches the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout ll4g;

  @NonNull
  public final LinearLayout llBle;

  @NonNull
  public final TextView tv4gContent;

  @NonNull
  public final TextView tv4gTitle;

  @NonNull
  public final TextView tvBleContent;

  @NonNull
  public final TextView tvBleTitle;

  private DialogSwitchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll4g,
      @NonNull LinearLayout llBle, @NonNull TextView tv4gContent, @NonNull TextView tv4gTitle,
      @NonNull TextView tvBleContent, @NonNull TextView tvBleTitle) {
    this.rootView = rootView;
    this.ll4g = ll4g;
    this.llBle = llBle;
    this.tv4gContent = tv4gContent;
    this.tv4gTitle = tv4gTitle;
    this.tvBleContent = tvBleContent;
    this.tvBleTitle = tvBleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with a null parent and false, leaving the
    // returned root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent. That keeps bind's cast valid; attachment happens separately through addView.
    View root = inflater.inflate(R.layout.dialog_switch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSwitchBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // The lookups run in field order, ll_4g first. If both ll_4g and tv_ble_title are missing,
    // only ll_4g is reported because the first failure exits the block.
    missingId: {
      id = R.id.ll_4g;
      LinearLayout ll4g = rootView.findViewById(id);
      if (ll4g == null) {
        break missingId;
      }

      id = R.id.ll_ble;
      LinearLayout llBle = rootView.findViewById(id);
      if (llBle == null) {
        break missingId;
      }

      id = R.id.tv_4g_content;
      TextView tv4gContent = rootView.findViewById(id);
      if (tv4gContent == null) {
        break missingId;
      }

      id = R.id.tv_4g_title;
      TextView tv4gTitle = rootView.findViewById(id);
      if (tv4gTitle == null) {
        break missingId;
      }

      id = R.id.tv_ble_content;
      TextView tvBleContent = rootView.findViewById(id);
      if (tvBleContent == null) {
        break missingId;
      }

      id = R.id.tv_ble_title;
      TextView tvBleTitle = rootView.findViewById(id);
      if (tvBleTitle == null) {
        break missingId;
      }

      // Reached only after all six lookups returned non-null views, which upholds the @NonNull
      // contract on every public field.
      return new DialogSwitchBinding((LinearLayout) rootView, ll4g, llBle, tv4gContent, tv4gTitle,
          tvBleContent, tvBleTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // an entry such as tv_ble_title rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
