/*
 * Binds the fragment_up_down layout's ConstraintLayout root and its eleven required children to
 * final fields. A caller inflates through an inflate overload, which forwards the new root to
 * bind, or calls bind on an existing root. bind looks up each child in a fixed order, and the
 * first one it cannot find ends the binding with an exception. Once built, the fields never
 * change.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentUpDownBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView goCheck;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView ivUpdate;

  @NonNull
  public final ConstraintLayout linearLayoutCompat;

  @NonNull
  public final Toolbar toolBarA;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvVerName;

  @NonNull
  public final TextView tvVerRefresh;

  @NonNull
  public final TextView tvVerSize;

  @NonNull
  public final TextView tvVerStatus;

  /**
   * Private, so every instance comes from bind with all views already checked.
   */
  private FragmentUpDownBinding(@NonNull ConstraintLayout rootView, @NonNull TextView goCheck,
      @NonNull ImageView imageView3, @NonNull ImageView ivUpdate,
      @NonNull ConstraintLayout linearLayoutCompat, @NonNull Toolbar toolBarA,
      @NonNull TextView tvContent, @NonNull TextView tvHelp, @NonNull TextView tvVerName,
      @NonNull TextView tvVerRefresh, @NonNull TextView tvVerSize, @NonNull TextView tvVerStatus) {
    this.rootView = rootView;
    this.goCheck = goCheck;
    this.imageView3 = imageView3;
    this.ivUpdate = ivUpdate;
    this.linearLayoutCompat = linearLayoutCompat;
    this.toolBarA = toolBarA;
    this.tvContent = tvContent;
    this.tvHelp = tvHelp;
    this.tvVerName = tvVerName;
    this.tvVerRefresh = tvVerRefresh;
    this.tvVerSize = tvVerSize;
    this.tvVerStatus = tvVerStatus;
  }

  /**
   * Returns the same root given to bind, typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout params are not resolved against any container.
   */
  @NonNull
  public static FragmentUpDownBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToRoot false makes the inflater return the layout's own root, which bind
   * needs; addView then attaches it when requested, and a null parent with attachToParent true
   * throws there.
   */
  @NonNull
  public static FragmentUpDownBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_up_down, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpDownBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes the id before searching, so a break leaves id naming the failing view. For
    // example, if tv_help and tv_ver_status are both absent, the exception names tv_help because
    // it comes earlier in the order.
    missingId: {
      id = R.id.go_check;
      TextView goCheck = rootView.findViewById(id);
      if (goCheck == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv_update;
      ImageView ivUpdate = rootView.findViewById(id);
      if (ivUpdate == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      ConstraintLayout linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.toolBarA;
      Toolbar toolBarA = rootView.findViewById(id);
      if (toolBarA == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_ver_name;
      TextView tvVerName = rootView.findViewById(id);
      if (tvVerName == null) {
        break missingId;
      }

      id = R.id.tv_ver_refresh;
      TextView tvVerRefresh = rootView.findViewById(id);
      if (tvVerRefresh == null) {
        break missingId;
      }

      id = R.id.tv_ver_size;
      TextView tvVerSize = rootView.findViewById(id);
      if (tvVerSize == null) {
        break missingId;
      }

      id = R.id.tv_ver_status;
      TextView tvVerStatus = rootView.findViewById(id);
      if (tvVerStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout, even
      // though every child was found.
      return new FragmentUpDownBinding((ConstraintLayout) rootView, goCheck, imageView3, ivUpdate,
          linearLayoutCompat, toolBarA, tvContent, tvHelp, tvVerName, tvVerRefresh, tvVerSize,
          tvVerStatus);
    }
    // Reached only by a break; converts the id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
