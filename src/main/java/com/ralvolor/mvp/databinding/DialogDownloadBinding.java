/*
 * Binds the dialog_download layout, a ConstraintLayout root holding an inner ConstraintLayout, a
 * ProgressBar and six text views. Either inflate overload creates the tree and passes its root to
 * bind. bind runs eight required lookups in a fixed order and stops at the first that finds
 * nothing, throwing with that id's name. The private constructor sets every field once, so all
 * references come from the same tree.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class DialogDownloadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * clProgress and progressBar are both required, so bind fails if the layout drops either the
   * container id or the bar id.
   */
  @NonNull
  public final ConstraintLayout clProgress;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The field is named textView4 after its layout id; nothing here shows what text it carries.
   */
  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvKnow;

  @NonNull
  public final TextView tvTitle;

  private DialogDownloadBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clProgress, @NonNull ProgressBar progressBar,
      @NonNull TextView textView4, @NonNull TextView tvCancel, @NonNull TextView tvCommit,
      @NonNull TextView tvContent, @NonNull TextView tvKnow, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clProgress = clProgress;
    this.progressBar = progressBar;
    this.textView4 = textView4;
    this.tvCancel = tvCancel;
    this.tvCommit = tvCommit;
    this.tvContent = tvContent;
    this.tvKnow = tvKnow;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    // This form passes no parent and no attaching, so the root comes back unattached and without
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate returns the new root, not the parent, because attachToRoot is false. That root is
    // the view bind searches and casts. addView then attaches it when asked, and it needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.dialog_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is cl_progress, progressBar, textView4, tv_cancel, tv_commit, tv_content,
    // tv_know, then tv_title. id is overwritten before each lookup, so if tv_commit and tv_know
    // are both missing, the loop breaks at tv_commit and only that id is reported.
    missingId: {
      id = R.id.cl_progress;
      ConstraintLayout clProgress = rootView.findViewById(id);
      if (clProgress == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_know;
      TextView tvKnow = rootView.findViewById(id);
      if (tvKnow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only after all eight lookups return non-null. The root must be a
      // ConstraintLayout or the cast throws a ClassCastException.
      return new DialogDownloadBinding((ConstraintLayout) rootView, clProgress, progressBar,
          textView4, tvCancel, tvCommit, tvContent, tvKnow, tvTitle);
    }
    // getResourceName turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
