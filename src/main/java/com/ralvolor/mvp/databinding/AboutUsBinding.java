/*
 * Gives typed access to the views of the about-us layout, so callers read fields instead of
 * looking views up by id. Both inflate overloads build the view tree detached, optionally add it
 * to a parent, and always finish in bind. bind looks up each required view in a fixed order and
 * either builds the binding or throws, naming the first view it could not find. Every field is
 * final and set once in the private constructor, so one binding always refers to the views of a
 * single inflated tree.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

/**
 * Holds the views of R.layout.about_us under a LinearLayout root: the toolbar, the version label,
 * the three link rows and tv2, whose text is the service phone number.
 */
public final class AboutUsBinding implements ViewBinding {
  /**
   * The same object that was passed to bind, cast to LinearLayout; getRoot returns it for use as
   * the content of a screen or dialog.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView manufactory;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView userAgreement;

  @NonNull
  public final TextView versionName;

  private AboutUsBinding(@NonNull LinearLayout rootView, @NonNull TextView manufactory,
      @NonNull TextView privacy, @NonNull Toolbar toolBar, @NonNull TextView tv2,
      @NonNull TextView userAgreement, @NonNull TextView versionName) {
    this.rootView = rootView;
    this.manufactory = manufactory;
    this.privacy = privacy;
    this.toolBar = toolBar;
    this.tv2 = tv2;
    this.userAgreement = userAgreement;
    this.versionName = versionName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AboutUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. A null parent with attachToParent true fails at
    // addView.
    View root = inflater.inflate(R.layout.about_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AboutUsBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Labelled block: each failed lookup breaks out of it, skipping the return, so control reaches
    // the error path with id still naming the view that was not found.
    missingId: {
      id = R.id.manufactory;
      // findViewById searches rootView and all of its descendants, so the views may sit at any
      // depth of the layout.
      TextView manufactory = rootView.findViewById(id);
      if (manufactory == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.user_agreement;
      TextView userAgreement = rootView.findViewById(id);
      if (userAgreement == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      // All six views are non-null here, and the root must be a LinearLayout.
      return new AboutUsBinding((LinearLayout) rootView, manufactory, privacy, toolBar, tv2,
          userAgreement, versionName);
    }
    // getResourceName turns the numeric id into its full resource name for the message. The
    // lookups stop at the first null, so only one missing view is reported even if several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
