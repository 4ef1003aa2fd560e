/*
 * Gives typed, final references to the root ConstraintLayout of the fragment_protocol layout, a
 * Toolbar looked up by the id toolBarA and five TextViews. inflate builds the tree and passes its
 * root to bind, which checks the ids in a fixed order and constructs an instance only when all six
 * are present. Otherwise it throws a NullPointerException whose message carries the resource name
 * of the first missing id.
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

public final class FragmentProtocolBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by toolBarA, not the toolBar id used by the other bindings here, and typed as the
   * androidx.appcompat Toolbar.
   */
  @NonNull
  public final Toolbar toolBarA;

  @NonNull
  public final TextView tvInformationList;

  @NonNull
  public final TextView tvInformationShare;

  @NonNull
  public final TextView tvPrivateProtocol;

  @NonNull
  public final TextView tvPrivateProtocolDigest;

  @NonNull
  public final TextView tvUserProtocol;

  private FragmentProtocolBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolBarA, @NonNull TextView tvInformationList,
      @NonNull TextView tvInformationShare, @NonNull TextView tvPrivateProtocol,
      @NonNull TextView tvPrivateProtocolDigest, @NonNull TextView tvUserProtocol) {
    this.rootView = rootView;
    this.toolBarA = toolBarA;
    this.tvInformationList = tvInformationList;
    this.tvInformationShare = tvInformationShare;
    this.tvPrivateProtocol = tvPrivateProtocol;
    this.tvPrivateProtocolDigest = tvPrivateProtocolDigest;
    this.tvUserProtocol = tvUserProtocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * false is passed to LayoutInflater so the returned root is the layout's own view and bind
   * receives it; parent, when present, supplies LayoutParams, and attaching is done by addView
   * afterwards.
   */
  @NonNull
  public static FragmentProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_protocol, parent, false);
    // Requires a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProtocolBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // Example: if tv_private_protocol and tv_user_protocol are both absent, the break happens at
      // tv_private_protocol, so id holds that id and tv_user_protocol is never looked up.
      id = R.id.toolBarA;
      Toolbar toolBarA = rootView.findViewById(id);
      if (toolBarA == null) {
        break missingId;
      }

      id = R.id.tv_information_list;
      TextView tvInformationList = rootView.findViewById(id);
      if (tvInformationList == null) {
        break missingId;
      }

      id = R.id.tv_information_share;
      TextView tvInformationShare = rootView.findViewById(id);
      if (tvInformationShare == null) {
        break missingId;
      }

      id = R.id.tv_private_protocol;
      TextView tvPrivateProtocol = rootView.findViewById(id);
      if (tvPrivateProtocol == null) {
        break missingId;
      }

      id = R.id.tv_private_protocol_digest;
      TextView tvPrivateProtocolDigest = rootView.findViewById(id);
      if (tvPrivateProtocolDigest == null) {
        break missingId;
      }

      id = R.id.tv_user_protocol;
      TextView tvUserProtocol = rootView.findViewById(id);
      if (tvUserProtocol == null) {
        break missingId;
      }

      return new FragmentProtocolBinding((ConstraintLayout) rootView, toolBarA, tvInformationList,
          tvInformationShare, tvPrivateProtocol, tvPrivateProtocolDigest, tvUserProtocol);
    }
    // getResourceName gives the id's package:type/entry form, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
