/*
 * Binds the bill record layout: a FrameLayout root holding a TabLayout, a Toolbar, a TextView and
 * a ViewPager2. inflate builds the layout and hands it to bind, which looks up the four children
 * in a fixed order and returns a binding only when all are present; the first missing id is
 * reported in a NullPointerException. Nothing in this class links the tabs to the pager; callers
 * do that through the fields.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ralvolor.mvp.R;

public final class FragmentBillRecordBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Public final fields are filled once from bind's lookups and are never null on a returned
   * binding.
   */
  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolBarA;

  @NonNull
  public final TextView tvCommit;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentBillRecordBinding(@NonNull FrameLayout rootView, @NonNull TabLayout tabLayout,
      @NonNull Toolbar toolBarA, @NonNull TextView tvCommit, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabLayout = tabLayout;
    this.toolBarA = toolBarA;
    this.tvCommit = tvCommit;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters only; addView below attaches the root only
    // when asked.
    View root = inflater.inflate(R.layout.fragment_bill_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillRecordBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The order is tabLayout, toolBarA, tv_commit, viewPager; if the root lacks both tv_commit and
    // viewPager, the message names tv_commit.
    missingId: {
      id = R.id.tabLayout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolBarA;
      Toolbar toolBarA = rootView.findViewById(id);
      if (toolBarA == null) {
        break missingId;
      }

      id = R.id.tv_commit;
      TextView tvCommit = rootView.findViewById(id);
      if (tvCommit == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = rootView.findViewById(id);
      if (viewPager == null) {
        break missingId;
      }

      // Requires a FrameLayout root; any other type throws ClassCastException here.
      return new FragmentBillRecordBinding((FrameLayout) rootView, tabLayout, toolBarA, tvCommit,
          viewPager);
    }
    // getResourceName gives the package:id/name text used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
