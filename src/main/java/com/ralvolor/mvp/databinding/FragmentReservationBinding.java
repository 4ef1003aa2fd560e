/*
 * Holds typed references to the root and all thirty-one child views of the reservation layout, so
 * callers can use them without looking each one up again. Instances come only from bind. Callers
 * can invoke bind directly on an existing view tree, or use one of the two inflate methods, which
 * first build the tree from R.layout.fragment_reservation and then pass its root to bind. bind
 * finds every child by id and either hands all of them to the private constructor or, at the first
 * id it cannot find, throws with that id's resource name. Every field is final and set once, so a
 * binding describes one view tree for its whole life.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.ralvolor.mvp.R;
import com.ralvolor.mvp.ui.customView.MultiLineRadioGroup;

public final class FragmentReservationBinding implements ViewBinding {
  /**
   * The root is kept private and exposed only through getRoot. bind casts the passed view to
   * ConstraintLayout before construction, so a root of any other class never reaches this field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view below is never null after construction, because bind creates a binding only
   * after every lookup has returned a view.
   */
  @NonNull
  public final Button btSaveReserve;

  @NonNull
  public final CheckBox cbNever;

  @NonNull
  public final ConstraintLayout clEnd;

  @NonNull
  public final ConstraintLayout clRepeat;

  /**
   * The WheelView fields come from an imported library type, but bind resolves them by id exactly
   * like the platform widgets.
   */
  @NonNull
  public final WheelView hourEnd;

  @NonNull
  public final WheelView hourStart;

  @NonNull
  public final LinearLayout llEnd;

  @NonNull
  public final LinearLayout llEndDuration;

  @NonNull
  public final LinearLayout llStart;

  @NonNull
  public final WheelView minEnd;

  @NonNull
  public final WheelView minStart;

  @NonNull
  public final RadioButton rb1;

  @NonNull
  public final RadioButton rb10;

  @NonNull
  public final RadioButton rb5;

  @NonNull
  public final RadioButton rb6;

  @NonNull
  public final RadioButton rb7;

  @NonNull
  public final RadioButton rb8;

  @NonNull
  public final RadioButton rbType1;

  @NonNull
  public final RadioButton rbType2;

  @NonNull
  public final RadioButton rbType3;

  @NonNull
  public final RadioGroup rgEnd;

  /**
   * rgEndHour uses the app's own MultiLineRadioGroup type, while rgEnd is a platform RadioGroup.
   * The binding only stores the reference and adds no behaviour to either.
   */
  @NonNull
  public final MultiLineRadioGroup rgEndHour;

  @NonNull
  public final RecyclerView rvCharge;

  @NonNull
  public final NestedScrollView scrollview;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvEndTitle;

  @NonNull
  public final TextView tvRepeat;

  @NonNull
  public final TextView tvRepeatTitle;

  @NonNull
  public final TextView tvStartTime;

  @NonNull
  public final TextView tvStartTitle;

  /**
   * The constructor is private so that bind is the only way to create a binding, which means all
   * thirty-two arguments have been checked for null before the body copies them into fields.
   */
  private FragmentReservationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btSaveReserve,
      @NonNull CheckBox cbNever, @NonNull ConstraintLayout clEnd, @NonNull ConstraintLayout clRepeat,
      @NonNull WheelView hourEnd, @NonNull WheelView hourStart, @NonNull LinearLayout llEnd,
      @NonNull LinearLayout llEndDuration, @NonNull LinearLayout llStart, @NonNull WheelView minEnd,
      @NonNull WheelView minStart, @NonNull RadioButton rb1, @NonNull RadioButton rb10,
      @NonNull RadioButton rb5, @NonNull RadioButton rb6, @NonNull RadioButton rb7,
      @NonNull RadioButton rb8, @NonNull RadioButton rbType1, @NonNull RadioButton rbType2,
      @NonNull RadioButton rbType3, @NonNull RadioGroup rgEnd, @NonNull MultiLineRadioGroup rgEndHour,
      @NonNull RecyclerView rvCharge, @NonNull NestedScrollView scrollview, @NonNull Toolbar toolBar,
      @NonNull TextView tvEndTime, @NonNull TextView tvEndTitle, @NonNull TextView tvRepeat,
      @NonNull TextView tvRepeatTitle, @NonNull TextView tvStartTime, @NonNull TextView tvStartTitle) {
    this.rootView = rootView;
    this.btSaveReserve = btSaveReserve;
    this.cbNever = cbNever;
    this.clEnd = clEnd;
    this.clRepeat = clRepeat;
    this.hourEnd = hourEnd;
    this.hourStart = hourStart;
    this.llEnd = llEnd;
    this.llEndDuration = llEndDuration;
    this.llStart = llStart;
    this.minEnd = minEnd;
    this.minStart = minStart;
    this.rb1 = rb1;
    this.rb10 = rb10;
    this.rb5 = rb5;
    this.rb6 = rb6;
    this.rb7 = rb7;
    this.rb8 = rb8;
    this.rbType1 = rbType1;
    this.rbType2 = rbType2;
    this.rbType3 = rbType3;
    this.rgEnd = rgEnd;
    this.rgEndHour = rgEndHour;
    this.rvCharge = rvCharge;
    this.scrollview = scrollview;
    this.toolBar = toolBar;
    this.tvEndTime = tvEndTime;
    this.tvEndTitle = tvEndTitle;
    this.tvRepeat = tvRepeat;
    this.tvRepeatTitle = tvRepeatTitle;
    this.tvStartTime = tvStartTime;
    this.tvStartTitle = tvStartTitle;
  }

  /**
   * The covariant ConstraintLayout return type satisfies ViewBinding and gives callers the
   * concrete root type without a cast. It is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment. With no parent, LayoutInflater has no container
   * to create layout params from, so the root's layout_ attributes are not applied until the view
   * is added somewhere.
   */
  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when attachToParent is true. The parent is used only
    // to build matching layout params. Attaching is done separately below, because inflating with
    // attachToRoot true would return the parent, and bind would then receive the wrong root.
    View root = inflater.inflate(R.layout.fragment_reservation, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly. When attachToParent is false, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id still throws even though the view has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentReservationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported below.
    int id;
    // The labelled block acts as a forward jump. Each failed lookup leaves id set to the id it
    // just tried, and leaving the block is the only way to reach the throw below, because the
    // success path returns from inside it.
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so only one absent id is
      // reported even if several are missing. For example, if cb_never is absent, bt_save_reserve
      // is found, then cb_never returns null and id stays R.id.cb_never.
      id = R.id.bt_save_reserve;
      Button btSaveReserve = rootView.findViewById(id);
      if (btSaveReserve == null) {
        break missingId;
      }

      id = R.id.cb_never;
      CheckBox cbNever = rootView.findViewById(id);
      if (cbNever == null) {
        break missingId;
      }

      id = R.id.cl_end;
      ConstraintLayout clEnd = rootView.findViewById(id);
      if (clEnd == null) {
        break missingId;
      }

      id = R.id.cl_repeat;
      ConstraintLayout clRepeat = rootView.findViewById(id);
      if (clRepeat == null) {
        break missingId;
      }

      id = R.id.hour_end;
      // findViewById has a generic return type, so a view that has this id but a different class
      // fails with a ClassCastException at the assignment, not with the missing-view error.
      WheelView hourEnd = rootView.findViewById(id);
      if (hourEnd == null) {
        break missingId;
      }

      id = R.id.hour_start;
      WheelView hourStart = rootView.findViewById(id);
      if (hourStart == null) {
        break missingId;
      }

      id = R.id.ll_end;
      LinearLayout llEnd = rootView.findViewById(id);
      if (llEnd == null) {
        break missingId;
      }

      id = R.id.ll_end_duration;
      LinearLayout llEndDuration = rootView.findViewById(id);
      if (llEndDuration == null) {
        break missingId;
      }

      id = R.id.ll_start;
      LinearLayout llStart = rootView.findViewById(id);
      if (llStart == null) {
        break missingId;
      }

      id = R.id.min_end;
      WheelView minEnd = rootView.findViewById(id);
      if (minEnd == null) {
        break missingId;
      }

      id = R.id.min_start;
      WheelView minStart = rootView.findViewById(id);
      if (minStart == null) {
        break missingId;
      }

      id = R.id.rb_1;
      RadioButton rb1 = rootView.findViewById(id);
      if (rb1 == null) {
        break missingId;
      }

      id = R.id.rb_10;
      RadioButton rb10 = rootView.findViewById(id);
      if (rb10 == null) {
        break missingId;
      }

      id = R.id.rb_5;
      RadioButton rb5 = rootView.findViewById(id);
      if (rb5 == null) {
        break missingId;
      }

      id = R.id.rb_6;
      RadioButton rb6 = rootView.findViewById(id);
      if (rb6 == null) {
        break missingId;
      }

      id = R.id.rb_7;
      RadioButton rb7 = rootView.findViewById(id);
      if (rb7 == null) {
        break missingId;
      }

      id = R.id.rb_8;
      RadioButton rb8 = rootView.findViewById(id);
      if (rb8 == null) {
        break missingId;
      }

      id = R.id.rb_type1;
      RadioButton rbType1 = rootView.findViewById(id);
      if (rbType1 == null) {
        break missingId;
      }

      id = R.id.rb_type2;
      RadioButton rbType2 = rootView.findViewById(id);
      if (rbType2 == null) {
        break missingId;
      }

      id = R.id.rb_type3;
      RadioButton rbType3 = rootView.findViewById(id);
      if (rbType3 == null) {
        break missingId;
      }

      id = R.id.rg_end;
      RadioGroup rgEnd = rootView.findViewById(id);
      if (rgEnd == null) {
        break missingId;
      }

      id = R.id.rg_end_hour;
      MultiLineRadioGroup rgEndHour = rootView.findViewById(id);
      if (rgEndHour == null) {
        break missingId;
      }

      id = R.id.rv_charge;
      RecyclerView rvCharge = rootView.findViewById(id);
      if (rvCharge == null) {
        break missingId;
      }

      id = R.id.scrollview;
      NestedScrollView scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_end_time;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tv_end_title;
      TextView tvEndTitle = rootView.findViewById(id);
      if (tvEndTitle == null) {
        break missingId;
      }

      id = R.id.tv_repeat;
      TextView tvRepeat = rootView.findViewById(id);
      if (tvRepeat == null) {
        break missingId;
      }

      id = R.id.tv_repeat_title;
      TextView tvRepeatTitle = rootView.findViewById(id);
      if (tvRepeatTitle == null) {
        break missingId;
      }

      id = R.id.tv_start_time;
      TextView tvStartTime = rootView.findViewById(id);
      if (tvStartTime == null) {
        break missingId;
      }

      id = R.id.tv_start_title;
      TextView tvStartTitle = rootView.findViewById(id);
      if (tvStartTitle == null) {
        break missingId;
      }

      // This point is reached only when all thirty-one lookups succeeded. The cast requires the
      // layout root to be a ConstraintLayout, which matches getRoot's return type.
      return new FragmentReservationBinding((ConstraintLayout) rootView, btSaveReserve, cbNever,
          clEnd, clRepeat, hourEnd, hourStart, llEnd, llEndDuration, llStart, minEnd, minStart,
          rb1, rb10, rb5, rb6, rb7, rb8, rbType1, rbType2, rbType3, rgEnd, rgEndHour, rvCharge,
          scrollview, toolBar, tvEndTime, tvEndTitle, tvRepeat, tvRepeatTitle, tvStartTime,
          tvStartTitle);
    }
    // Converts the numeric id into its full resource name, in the package:id/entry form, so the
    // message names the view. In the case traced above, the name ends in id/cb_never.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers of bind and inflate never receive a
    // null binding and need not check for one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
