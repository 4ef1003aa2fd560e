/*
 * Binds the fragment_update_status layout's ConstraintLayout root and its six required children to
 * final fields. A caller either inflates through an inflate overload, which passes the new root to
 * bind, or calls bind on an existing root. bind checks the children in order and throws at the
 * first absent one, so no partly bound instance is ever returned.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentUpdateStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final LinearLayoutCompat linearLayoutCompat;

  @NonNull
  public final Toolbar toolBarA;

  @NonNull
  public final TextView tvDeviceDes;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvVerStatus;

  private FragmentUpdateStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageView3, @NonNull LinearLayoutCompat linearLayoutCompat,
      @NonNull Toolbar toolBarA, @NonNull TextView tvDeviceDes, @NonNull TextView tvHelp,
      @NonNull TextView tvVerStatus) {
    this.rootView = rootView;
    this.imageView3 = imageView3;
    this.linearLayoutCompat = linearLayoutCompat;
    this.toolBarA = toolBarA;
    this.tvDeviceDes = tvDeviceDes;
    this.tvHelp = tvHelp;
    this.tvVerStatus = tvVerStatus;
  }

  /**
   * Returns the root handed to bind, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeps attachToRoot false so the returned view is the layout root, and attaches it afterwards
    // only on request; a null parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.fragment_update_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateStatusBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The id written before each lookup survives a break, so the exception names the first absent
    // view; with tv_device_des and tv_help both absent, it names tv_device_des.
    missingId: {
      id = R.id.imageView3;
      ImageView imageView3 = rootView.findViewById(id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.linearLayoutCompat;
      LinearLayoutCompat linearLayoutCompat = rootView.findViewById(id);
      if (linearLayoutCompat == null) {
        break missingId;
      }

      id = R.id.toolBarA;
      Toolbar toolBarA = rootView.findViewById(id);
      if (toolBarA == null) {
        break missingId;
      }

      id = R.id.tv_device_des;
      TextView tvDeviceDes = rootView.findViewById(id);
      if (tvDeviceDes == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_ver_status;
      TextView tvVerStatus = rootView.findViewById(id);
      if (tvVerStatus == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new FragmentUpdateStatusBinding((ConstraintLayout) rootView, imageView3,
          linearLayoutCompat, toolBarA, tvDeviceDes, tvHelp, tvVerStatus);
    }
    // Reached only through a break; the resource name makes the message identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
