/*
 * Gives typed, final references to the views of the fragment_phone_record_new layout. Both inflate
 * overloads build the view tree from that layout and pass its root to bind, and a caller that
 * already holds a tree calls bind directly. bind looks up each required id under the root and
 * constructs an instance only when all are found. Otherwise it throws a NullPointerException
 * naming the first missing id. The payContent member is itself a ContentRecordNewBinding built
 * from a nested view, and getRoot hands back the root view that bind received.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

public final class FragmentPhoneRecordNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView adding;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final TextView deduc;

  @NonNull
  public final TextView deduct;

  @NonNull
  public final TextView deductio;

  @NonNull
  public final TextView name1;

  @NonNull
  public final TextView name3;

  @NonNull
  public final TextView name5;

  @NonNull
  public final TextView nm1;

  @NonNull
  public final TextView nm3;

  @NonNull
  public final TextView nm5;

  /**
   * Unlike the other members this holds a binding rather than a view: bind finds the payContent
   * view and stores the result of ContentRecordNewBinding.bind on it.
   */
  @NonNull
  public final ContentRecordNewBinding payContent;

  @NonNull
  public final RelativeLayout rlD1;

  @NonNull
  public final RelativeLayout rlD3;

  @NonNull
  public final RelativeLayout rlD4;

  @NonNull
  public final RelativeLayout rlD5;

  @NonNull
  public final RelativeLayout rlFws;

  @NonNull
  public final TextView soc;

  @NonNull
  public final TextView tcont1;

  @NonNull
  public final TextView tcont3;

  /**
   * Typed as the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view with id
   * toolBar must be of that class or a subclass for bind to succeed.
   */
  @NonNull
  public final Toolbar toolBar;

  /**
   * A second ConstraintLayout, found by the id top_text beneath the root; it is a different object
   * from rootView.
   */
  @NonNull
  public final ConstraintLayout topText;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvAddr;

  @NonNull
  public final TextView tvBegintime;

  @NonNull
  public final TextView tvChargeMin;

  @NonNull
  public final TextView tvDealName;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvPileNo;

  @NonNull
  public final TextView tvSocEnd;

  @NonNull
  public final TextView tvSocStart;

  @NonNull
  public final TextView tvStationAddr;

  @NonNull
  public final TextView tvWeekbegin;

  /**
   * Only stores its arguments; lookups and null checks live in bind, its sole caller, so the
   * parameter order here must stay in step with the argument list at the end of bind.
   */
  private FragmentPhoneRecordNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView adding, @NonNull TextView btn3, @NonNull TextView deduc,
      @NonNull TextView deduct, @NonNull TextView deductio, @NonNull TextView name1,
      @NonNull TextView name3, @NonNull TextView name5, @NonNull TextView nm1,
      @NonNull TextView nm3, @NonNull TextView nm5, @NonNull ContentRecordNewBinding payContent,
      @NonNull RelativeLayout rlD1, @NonNull RelativeLayout rlD3, @NonNull RelativeLayout rlD4,
      @NonNull RelativeLayout rlD5, @NonNull RelativeLayout rlFws, @NonNull TextView soc,
      @NonNull TextView tcont1, @NonNull TextView tcont3, @NonNull Toolbar toolBar,
      @NonNull ConstraintLayout topText, @NonNull TextView tv2, @NonNull TextView tvAddr,
      @NonNull TextView tvBegintime, @NonNull TextView tvChargeMin, @NonNull TextView tvDealName,
      @NonNull TextView tvDegree, @NonNull TextView tvEndTime, @NonNull TextView tvOrderNo,
      @NonNull TextView tvPileNo, @NonNull TextView tvSocEnd, @NonNull TextView tvSocStart,
      @NonNull TextView tvStationAddr, @NonNull TextView tvWeekbegin) {
    this.rootView = rootView;
    this.adding = adding;
    this.btn3 = btn3;
    this.deduc = deduc;
    this.deduct = deduct;
    this.deductio = deductio;
    this.name1 = name1;
    this.name3 = name3;
    this.name5 = name5;
    this.nm1 = nm1;
    this.nm3 = nm3;
    this.nm5 = nm5;
    this.payContent = payContent;
    this.rlD1 = rlD1;
    this.rlD3 = rlD3;
    this.rlD4 = rlD4;
    this.rlD5 = rlD5;
    this.rlFws = rlFws;
    this.soc = soc;
    this.tcont1 = tcont1;
    this.tcont3 = tcont3;
    this.toolBar = toolBar;
    this.topText = topText;
    this.tv2 = tv2;
    this.tvAddr = tvAddr;
    this.tvBegintime = tvBegintime;
    this.tvChargeMin = tvChargeMin;
    this.tvDealName = tvDealName;
    this.tvDegree = tvDegree;
    this.tvEndTime = tvEndTime;
    this.tvOrderNo = tvOrderNo;
    this.tvPileNo = tvPileNo;
    this.tvSocEnd = tvSocEnd;
    this.tvSocStart = tvSocStart;
    this.tvStationAddr = tvStationAddr;
    this.tvWeekbegin = tvWeekbegin;
  }

  /**
   * Returns the stored root, which is the exact view given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams;
   * whoever adds the view to a container later must supply them.
   */
  @NonNull
  public static FragmentPhoneRecordNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to LayoutInflater so the call returns the inflated root rather than parent, while
   * a non-null parent still supplies LayoutParams; attaching is then done by hand.
   */
  @NonNull
  public static FragmentPhoneRecordNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_phone_record_new, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // addView runs before bind, so if a required view is missing the exception is thrown after the
    // root has already joined parent.
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById in the fixed order below and stops at
   * the first null. Example: with both tv_addr and tv_pile_no absent, id still holds R.id.tv_addr
   * when the block is left, so only tv_addr is named. Ids are resolved within this tree only, so
   * the same ids in other layouts do not interfere.
   */
  @NonNull
  public static FragmentPhoneRecordNewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      // id is written before each lookup; swapping those two lines would make a failure report the
      // previous view's id.
      id = R.id.adding;
      // The generic findViewById result is cast to the local's declared type, so a view with this
      // id but another class throws ClassCastException instead of breaking out.
      ImageView adding = rootView.findViewById(id);
      if (adding == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = rootView.findViewById(id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.deduc;
      TextView deduc = rootView.findViewById(id);
      if (deduc == null) {
        break missingId;
      }

      id = R.id.deduct;
      TextView deduct = rootView.findViewById(id);
      if (deduct == null) {
        break missingId;
      }

      id = R.id.deductio;
      TextView deductio = rootView.findViewById(id);
      if (deductio == null) {
        break missingId;
      }

      id = R.id.name1;
      TextView name1 = rootView.findViewById(id);
      if (name1 == null) {
        break missingId;
      }

      id = R.id.name3;
      TextView name3 = rootView.findViewById(id);
      if (name3 == null) {
        break missingId;
      }

      id = R.id.name5;
      TextView name5 = rootView.findViewById(id);
      if (name5 == null) {
        break missingId;
      }

      id = R.id.nm1;
      TextView nm1 = rootView.findViewById(id);
      if (nm1 == null) {
        break missingId;
      }

      id = R.id.nm3;
      TextView nm3 = rootView.findViewById(id);
      if (nm3 == null) {
        break missingId;
      }

      id = R.id.nm5;
      TextView nm5 = rootView.findViewById(id);
      if (nm5 == null) {
        break missingId;
      }

      id = R.id.payContent;
      // Kept as a plain View, so any view class is accepted here; the nested binding is built only
      // after the null check, so ContentRecordNewBinding.bind is not handed null from this call.
      View payContent = rootView.findViewById(id);
      if (payContent == null) {
        break missingId;
      }
      ContentRecordNewBinding binding_payContent = ContentRecordNewBinding.bind(payContent);

      id = R.id.rl_d1;
      RelativeLayout rlD1 = rootView.findViewById(id);
      if (rlD1 == null) {
        break missingId;
      }

      id = R.id.rl_d3;
      RelativeLayout rlD3 = rootView.findViewById(id);
      if (rlD3 == null) {
        break missingId;
      }

      id = R.id.rl_d4;
      RelativeLayout rlD4 = rootView.findViewById(id);
      if (rlD4 == null) {
        break missingId;
      }

      id = R.id.rl_d5;
      RelativeLayout rlD5 = rootView.findViewById(id);
      if (rlD5 == null) {
        break missingId;
      }

      id = R.id.rl_fws;
      RelativeLayout rlFws = rootView.findViewById(id);
      if (rlFws == null) {
        break missingId;
      }

      id = R.id.soc;
      TextView soc = rootView.findViewById(id);
      if (soc == null) {
        break missingId;
      }

      id = R.id.tcont1;
      TextView tcont1 = rootView.findViewById(id);
      if (tcont1 == null) {
        break missingId;
      }

      id = R.id.tcont3;
      TextView tcont3 = rootView.findViewById(id);
      if (tcont3 == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.top_text;
      ConstraintLayout topText = rootView.findViewById(id);
      if (topText == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_addr;
      TextView tvAddr = rootView.findViewById(id);
      if (tvAddr == null) {
        break missingId;
      }

      id = R.id.tv_begintime;
      TextView tvBegintime = rootView.findViewById(id);
      if (tvBegintime == null) {
        break missingId;
      }

      id = R.id.tv_charge_min;
      TextView tvChargeMin = rootView.findViewById(id);
      if (tvChargeMin == null) {
        break missingId;
      }

      id = R.id.tv_deal_name;
      TextView tvDealName = rootView.findViewById(id);
      if (tvDealName == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = rootView.findViewById(id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_order_no;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tv_pile_no;
      TextView tvPileNo = rootView.findViewById(id);
      if (tvPileNo == null) {
        break missingId;
      }

      id = R.id.tv_soc_end;
      TextView tvSocEnd = rootView.findViewById(id);
      if (tvSocEnd == null) {
        break missingId;
      }

      id = R.id.tv_soc_start;
      TextView tvSocStart = rootView.findViewById(id);
      if (tvSocStart == null) {
        break missingId;
      }

      id = R.id.tv_station_addr;
      TextView tvStationAddr = rootView.findViewById(id);
      if (tvStationAddr == null) {
        break missingId;
      }

      id = R.id.tv_weekbegin;
      TextView tvWeekbegin = rootView.findViewById(id);
      if (tvWeekbegin == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; rootView is cast here, so a root that is not a
      // ConstraintLayout fails with ClassCastException only after all ids are found.
      return new FragmentPhoneRecordNewBinding((ConstraintLayout) rootView, adding, btn3, deduc,
          deduct, deductio, name1, name3, name5, nm1, nm3, nm5, binding_payContent, rlD1, rlD3,
          rlD4, rlD5, rlFws, soc, tcont1, tcont3, toolBar, topText, tv2, tvAddr, tvBegintime,
          tvChargeMin, tvDealName, tvDegree, tvEndTime, tvOrderNo, tvPileNo, tvSocEnd, tvSocStart,
          tvStationAddr, tvWeekbegin);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
