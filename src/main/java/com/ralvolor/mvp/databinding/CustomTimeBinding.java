/*
 * Binds the custom_time layout to named fields: a LinearLayout root holding nine WheelViews, four
 * LinearLayouts and five TextViews. inflate creates the tree and calls bind. bind looks up the
 * eighteen views in a fixed order and passes them to the private constructor when all are present;
 * otherwise it throws, naming the first absent ID. Nothing here sets the wheels' contents or
 * listeners; the binding only holds the references.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.contrarywind.view.WheelView;
import com.ralvolor.mvp.R;

public final class CustomTimeBinding implements ViewBinding {
  /**
   * Typed LinearLayout, so bind fails with ClassCastException if the layout root is another type;
   * that cast runs only after all lookups succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView hourEnd;

  @NonNull
  public final LinearLayout llTimeEnd;

  @NonNull
  public final LinearLayout llTimeStart;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView minEnd;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final WheelView timePeriod;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final LinearLayout timepickerEnd;

  @NonNull
  public final TextView tvFull;

  @NonNull
  public final TextView tvImmediate;

  @NonNull
  public final TextView tvSure;

  @NonNull
  public final TextView tvTimeEnd;

  @NonNull
  public final TextView tvTimeStart;

  @NonNull
  public final WheelView year;

  /**
   * Nine parameters share the WheelView type and five share TextView, so the compiler cannot catch
   * reordered arguments; the order must match the call in bind.
   */
  private CustomTimeBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView hourEnd, @NonNull LinearLayout llTimeEnd,
      @NonNull LinearLayout llTimeStart, @NonNull WheelView min, @NonNull WheelView minEnd,
      @NonNull WheelView month, @NonNull WheelView second, @NonNull WheelView timePeriod,
      @NonNull LinearLayout timepicker, @NonNull LinearLayout timepickerEnd,
      @NonNull TextView tvFull, @NonNull TextView tvImmediate, @NonNull TextView tvSure,
      @NonNull TextView tvTimeEnd, @NonNull TextView tvTimeStart, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.hourEnd = hourEnd;
    this.llTimeEnd = llTimeEnd;
    this.llTimeStart = llTimeStart;
    this.min = min;
    this.minEnd = minEnd;
    this.month = month;
    this.second = second;
    this.timePeriod = timePeriod;
    this.timepicker = timepicker;
    this.timepickerEnd = timepickerEnd;
    this.tvFull = tvFull;
    this.tvImmediate = tvImmediate;
    this.tvSure = tvSure;
    this.tvTimeEnd = tvTimeEnd;
    this.tvTimeStart = tvTimeStart;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the stored root; the binding never replaces it.
    return rootView;
  }

  @NonNull
  public static CustomTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag makes the inflater return the layout root rather than parent; attaching by
    // hand afterwards requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.custom_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so a missing view throws with the root already inside parent.
    return bind(root);
  }

  @NonNull
  public static CustomTimeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first and breaks on null, so the block exits with id naming the first
    // missing view in this order. For instance, if both hour_end and year were absent, only
    // hour_end is reported, because the search stops there.
    missingId: {
      id = R.id.day;
      // findViewById also checks the root itself as well as its descendants, and the generic
      // result is cast to WheelView on assignment.
      WheelView day = rootView.findViewById(R.id.day);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(R.id.hour);
      if (hour == null) {
        break missingId;
      }

      id = R.id.hour_end;
      WheelView hourEnd = rootView.findViewById(R.id.hour_end);
      if (hourEnd == null) {
        break missingId;
      }

      id = R.id.ll_time_end;
      LinearLayout llTimeEnd = rootView.findViewById(R.id.ll_time_end);
      if (llTimeEnd == null) {
        break missingId;
      }

      id = R.id.ll_time_start;
      LinearLayout llTimeStart = rootView.findViewById(R.id.ll_time_start);
      if (llTimeStart == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = rootView.findViewById(R.id.min);
      if (min == null) {
        break missingId;
      }

      id = R.id.min_end;
      WheelView minEnd = rootView.findViewById(R.id.min_end);
      if (minEnd == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(R.id.month);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = rootView.findViewById(R.id.second);
      if (second == null) {
        break missingId;
      }

      id = R.id.time_period;
      WheelView timePeriod = rootView.findViewById(R.id.time_period);
      if (timePeriod == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = rootView.findViewById(R.id.timepicker);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.timepicker_end;
      LinearLayout timepickerEnd = rootView.findViewById(R.id.timepicker_end);
      if (timepickerEnd == null) {
        break missingId;
      }

      id = R.id.tv_full;
      TextView tvFull = rootView.findViewById(R.id.tv_full);
      if (tvFull == null) {
        break missingId;
      }

      id = R.id.tv_immediate;
      TextView tvImmediate = rootView.findViewById(R.id.tv_immediate);
      if (tvImmediate == null) {
        break missingId;
      }

      id = R.id.tv_sure;
      TextView tvSure = rootView.findViewById(R.id.tv_sure);
      if (tvSure == null) {
        break missingId;
      }

      id = R.id.tv_time_end;
      TextView tvTimeEnd = rootView.findViewById(R.id.tv_time_end);
      if (tvTimeEnd == null) {
        break missingId;
      }

      id = R.id.tv_time_start;
      TextView tvTimeStart = rootView.findViewById(R.id.tv_time_start);
      if (tvTimeStart == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(R.id.year);
      if (year == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null views.
      return new CustomTimeBinding((LinearLayout) rootView, day, hour, hourEnd, llTimeEnd,
          llTimeStart, min, minEnd, month, second, timePeriod, timepicker, timepickerEnd, tvFull,
          tvImmediate, tvSure, tvTimeEnd, tvTimeStart, year);
    }
    // getResourceName expands the int ID to package:type/entry form for the message; for an ID
    // with no name it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
