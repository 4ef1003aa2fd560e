/*
 * Gives typed access to the views of the fragment_public_pile layout: an adver view, a message
 * icon, a RecyclerView, an empty-state text and a banner. Both inflate methods inflate that layout
 * and pass its root to bind, and bind can also be called directly on a view inflated elsewhere.
 * bind looks up each view once, in a fixed order, and either returns a fully populated binding or
 * throws with the first id it could not find. The coordinator field and getRoot return the same
 * root view, which has to be a CoordinatorLayout.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.stx.xhb.xbanner.XBanner;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.ui.customView.JDAdverView;

public final class FragmentPublicPileBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final JDAdverView adverView;

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ImageView ivMsg;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final XBanner xbanner;

  private FragmentPublicPileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull JDAdverView adverView, @NonNull CoordinatorLayout coordinator,
      @NonNull ImageView ivMsg, @NonNull RecyclerView recyclerView, @NonNull TextView tvEmpty,
      @NonNull XBanner xbanner) {
    this.rootView = rootView;
    this.adverView = adverView;
    this.coordinator = coordinator;
    this.ivMsg = ivMsg;
    this.recyclerView = recyclerView;
    this.tvEmpty = tvEmpty;
    this.xbanner = xbanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublicPileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the returned root
    // goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublicPileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because when attaching it returns the parent
    // instead of the layout root and bind would then search the wrong view; parent is still passed
    // so the root gets its layout params from it.
    View root = inflater.inflate(R.layout.fragment_public_pile, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here, so callers asking
      // to attach must supply a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPublicPileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.adver_view;
      JDAdverView adverView = rootView.findViewById(id);
      if (adverView == null) {
        break missingId;
      }

      // The root doubles as the coordinator and needs no lookup; a root of another type fails this
      // cast with ClassCastException instead of the missing-view exception.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.xbanner;
      XBanner xbanner = rootView.findViewById(id);
      if (xbanner == null) {
        break missingId;
      }

      return new FragmentPublicPileBinding((CoordinatorLayout) rootView, adverView, coordinator,
          ivMsg, recyclerView, tvEmpty, xbanner);
    }
    // Reached only through a break, so id holds the first lookup that returned null; the views
    // after it were never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
