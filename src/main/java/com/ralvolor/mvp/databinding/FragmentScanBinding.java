/*
 * Gives typed access to the eight child views of the scan layout and its ConstraintLayout root.
 * inflate builds the tree from R.layout.fragment_scan and passes the root to bind. bind looks each
 * child up by id and stops at the first one that is absent, throwing with that id's resource name.
 * If every child is found, it returns a binding whose final fields never change.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.king.zxing.ViewfinderView;
import com.ralvolor.mvp.R;

public final class FragmentScanBinding implements ViewBinding {
  /**
   * The root is exposed only through getRoot, and it is never null once bind has succeeded.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final TextView pileCode;

  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvLight;

  @NonNull
  public final TextView tvProblem;

  /**
   * vHelp is typed as plain View, so any view class that carries the v_help id satisfies its
   * lookup. Each other field needs a view of its declared class.
   */
  @NonNull
  public final View vHelp;

  /**
   * viewfinderView comes from an imported library type, but it is bound by id just like the
   * platform views.
   */
  @NonNull
  public final ViewfinderView viewfinderView;

  private FragmentScanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDelete,
      @NonNull TextView pileCode, @NonNull SurfaceView surfaceView, @NonNull TextView tvHelp,
      @NonNull TextView tvLight, @NonNull TextView tvProblem, @NonNull View vHelp,
      @NonNull ViewfinderView viewfinderView) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.pileCode = pileCode;
    this.surfaceView = surfaceView;
    this.tvHelp = tvHelp;
    this.tvLight = tvLight;
    this.tvProblem = tvProblem;
    this.vHelp = vHelp;
    this.viewfinderView = viewfinderView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_ attributes have no container to be resolved against
    // until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind always receives the scan layout's own root. The
    // parent, when given, only supplies the layout params.
    View root = inflater.inflate(R.layout.fragment_scan, parent, false);
    // If attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScanBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // Each failed lookup jumps past the return with id still holding the id it tried, so the first
    // absent view in this order is the one reported.
    missingId: {
      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.pile_code;
      TextView pileCode = rootView.findViewById(id);
      if (pileCode == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = rootView.findViewById(id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_light;
      TextView tvLight = rootView.findViewById(id);
      if (tvLight == null) {
        break missingId;
      }

      id = R.id.tv_problem;
      TextView tvProblem = rootView.findViewById(id);
      if (tvProblem == null) {
        break missingId;
      }

      id = R.id.v_help;
      View vHelp = rootView.findViewById(id);
      if (vHelp == null) {
        break missingId;
      }

      id = R.id.viewfinderView;
      ViewfinderView viewfinderView = rootView.findViewById(id);
      if (viewfinderView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. A root of another class fails
      // here with a ClassCastException even though every child was found.
      return new FragmentScanBinding((ConstraintLayout) rootView, ivDelete, pileCode, surfaceView,
          tvHelp, tvLight, tvProblem, vHelp, viewfinderView);
    }
    // Turns the numeric id into its package:id/entry resource name so the exception message
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
