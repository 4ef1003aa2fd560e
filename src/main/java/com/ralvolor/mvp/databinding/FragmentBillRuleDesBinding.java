/*
 * Holds typed references to the root ConstraintLayout, a Toolbar and two TextViews of the
 * fragment_bill_rule_des layout. Both inflate overloads inflate the layout unattached and pass the
 * root to bind. bind looks up each child by id and builds the holder through the private
 * constructor. The fields are final, so the references never change after bind returns.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentBillRuleDesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTop;

  /**
   * Private, so an instance comes only from bind, which has already checked that none of the three
   * children is null.
   */
  private FragmentBillRuleDesBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolBar,
      @NonNull TextView tvContent, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.toolBar = toolBar;
    this.tvContent = tvContent;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillRuleDesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillRuleDesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with false, so the inflater can take layout params from it without
    // attaching. Attaching happens only in the addView call below, so passing true with a null
    // parent fails there.
    View root = inflater.inflate(R.layout.fragment_bill_rule_des, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillRuleDesBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      return new FragmentBillRuleDesBinding((ConstraintLayout) rootView, toolBar, tvContent, tvTop);
    }
    // Reached only through a break, because the success path returns inside the block; id then
    // holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
