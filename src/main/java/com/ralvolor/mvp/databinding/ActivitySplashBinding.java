/*
 * Gives typed access to the views of the splash layout. Either inflate overload inflates the tree
 * detached, attaches it on request and hands it to bind. bind checks the five required views one
 * by one and returns a binding only when all are found. Otherwise it throws a NullPointerException
 * that names the first missing id. The private constructor is reached only from bind, so every
 * instance holds non-null views.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.ralvolor.mvp.R;

/**
 * Holds the views of R.layout.activity_splash under a FrameLayout root: the loading cover with its
 * spinning progress bar, the ad image, the skip button and the first-use guide pager.
 */
public final class ActivitySplashBinding implements ViewBinding {
  /**
   * The view given to bind, cast to FrameLayout; getRoot exposes it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout animateLayout;

  @NonNull
  public final ImageView ivPic;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvSkip;

  @NonNull
  public final ViewPager2 viewPage;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout animateLayout,
      @NonNull ImageView ivPic, @NonNull ProgressBar progressBar, @NonNull TextView tvSkip,
      @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.animateLayout = animateLayout;
    this.ivPic = ivPic;
    this.progressBar = progressBar;
    this.tvSkip = tvSkip;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller places the returned root itself, for example with
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; with attachToParent true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any break leaves this block early. The return inside it is reached only when every lookup
    // succeeded; id keeps the value of the failed one for the message below.
    missingId: {
      id = R.id.animate_layout;
      FrameLayout animateLayout = rootView.findViewById(id);
      if (animateLayout == null) {
        break missingId;
      }

      id = R.id.iv_pic;
      ImageView ivPic = rootView.findViewById(id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_skip;
      TextView tvSkip = rootView.findViewById(id);
      if (tvSkip == null) {
        break missingId;
      }

      // The guide pager is looked up last, so it is reported only when the four views before it
      // were all found.
      id = R.id.view_page;
      ViewPager2 viewPage = rootView.findViewById(id);
      if (viewPage == null) {
        break missingId;
      }

      // All five views are non-null here, and the root must be a FrameLayout.
      return new ActivitySplashBinding((FrameLayout) rootView, animateLayout, ivPic, progressBar,
          tvSkip, viewPage);
    }
    // Turns the int id into a readable resource name before throwing. A NullPointerException is
    // used so a layout missing a required view fails at bind time rather than at first use.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
