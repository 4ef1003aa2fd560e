/*
 * Binds the fragment_register_container layout, whose only bound view is its FrameLayout root,
 * exposed both through getRoot and as registerContainer. bind performs no child lookups, so it
 * fails only on a null root or a root that is not a FrameLayout.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentRegisterContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout registerContainer;

  private FragmentRegisterContainerBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout registerContainer) {
    this.rootView = rootView;
    this.registerContainer = registerContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_register_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterContainerBinding bind(@NonNull View rootView) {
    // Casting null does not throw, so without this check the casts below would accept a null root
    // and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Same object as the root; no child is looked up.
    FrameLayout registerContainer = (FrameLayout) rootView;

    return new FragmentRegisterContainerBinding((FrameLayout) rootView, registerContainer);
  }
}
