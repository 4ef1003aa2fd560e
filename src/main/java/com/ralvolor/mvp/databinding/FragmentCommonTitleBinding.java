/*
 * Binds the fragment_common_title layout: a LinearLayoutCompat root holding a RelativeLayout, a
 * TextView and a Toolbar. inflate builds the view tree unattached, optionally adds it to the
 * parent, and passes it to bind. bind checks the three ids in order and either returns the holder
 * or throws, naming the first missing id.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentCommonTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Exposes the RelativeLayout under content_container; this binding only holds the reference and
   * adds nothing to it.
   */
  @NonNull
  public final RelativeLayout contentContainer;

  @NonNull
  public final TextView pageTitle;

  @NonNull
  public final Toolbar toolBar;

  /**
   * Private, so every instance has passed bind's null checks for all three children.
   */
  private FragmentCommonTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RelativeLayout contentContainer, @NonNull TextView pageTitle,
      @NonNull Toolbar toolBar) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
    this.pageTitle = pageTitle;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCommonTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false), so the result is neither attached nor given
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCommonTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_common_title, parent, false);
    // Attaching is done here rather than by the inflater; with true, a null parent fails at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCommonTitleBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    missingId: {
      // The order is content_container, page_title, toolBar. When several are missing, the
      // exception names whichever comes first in that order.
      id = R.id.content_container;
      RelativeLayout contentContainer = rootView.findViewById(id);
      if (contentContainer == null) {
        break missingId;
      }

      id = R.id.page_title;
      TextView pageTitle = rootView.findViewById(id);
      if (pageTitle == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      // The cast requires a LinearLayoutCompat root; any other root type throws ClassCastException
      // rather than the missing-view exception.
      return new FragmentCommonTitleBinding((LinearLayoutCompat) rootView, contentContainer,
          pageTitle, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
