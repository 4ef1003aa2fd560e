/*
 * Binds the private_detail_layout screen. inflate builds the tree from
 * R.layout.private_detail_layout, and bind resolves thirty-five required child views under a
 * ConstraintLayout root, then passes them to the private constructor in the same order. The fields
 * include four parallel sets for current, degree, time and vol, each made of a MarqueeTextView, a
 * ConstraintLayout group and a TextView. Alongside these are two CheckBoxes, a Button and several
 * image and text views. Every field is final and set once, so callers read them directly after
 * binding. The first absent id stops bind and throws NullPointerException naming that id.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;
import com.ralvolor.mvp.ui.customView.MarqueeTextView;

/**
 * Holds references only, with no state beyond the root and its thirty-five children, and creates
 * views solely through inflate.
 */
public final class PrivateDetailLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  /**
   * It is found by id under the root, so it is a nested container and a different object from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  /**
   * Declared as the custom MarqueeTextView from ui.customView, so the view at charge_current must
   * be that class. A plain TextView there would make the assignment in bind fail with
   * ClassCastException.
   */
  @NonNull
  public final MarqueeTextView chargeCurrent;

  /**
   * This container is paired with chargeCurrent and chargeCurrentText, and the same trio pattern
   * repeats for degree, time and vol.
   */
  @NonNull
  public final ConstraintLayout chargeCurrentGroup;

  /**
   * The third member of each trio is a plain TextView, unlike its MarqueeTextView partner, so only
   * the latter needs the custom class in the layout.
   */
  @NonNull
  public final TextView chargeCurrentText;

  @NonNull
  public final MarqueeTextView chargeDegree;

  @NonNull
  public final ConstraintLayout chargeDegreeGroup;

  @NonNull
  public final TextView chargeDegreeText;

  @NonNull
  public final TextView chargeFrom;

  @NonNull
  public final ConstraintLayout chargeGroup;

  @NonNull
  public final TextView chargePileName;

  @NonNull
  public final MarqueeTextView chargeTime;

  @NonNull
  public final ConstraintLayout chargeTimeGroup;

  @NonNull
  public final TextView chargeTimeText;

  @NonNull
  public final MarqueeTextView chargeVol;

  @NonNull
  public final ConstraintLayout chargeVolGroup;

  @NonNull
  public final TextView chargeVolText;

  @NonNull
  public final ImageView ivMsg;

  /**
   * openCharge and openTime are CheckBoxes, so callers can read and set their checked state
   * directly through these fields.
   */
  @NonNull
  public final CheckBox openCharge;

  @NonNull
  public final CheckBox openTime;

  @NonNull
  public final ImageView personAdd;

  @NonNull
  public final TextView pileCode;

  @NonNull
  public final TextView pileStatus;

  @NonNull
  public final TextView repeat;

  @NonNull
  public final TextView repeatCharge;

  /**
   * setCharge and setTime are typed as ConstraintLayout containers, not as buttons or text views.
   */
  @NonNull
  public final ConstraintLayout setCharge;

  @NonNull
  public final ConstraintLayout setTime;

  @NonNull
  public final ImageView setting;

  /**
   * The only Button in this binding.
   */
  @NonNull
  public final Button startCharge;

  @NonNull
  public final TextView timeFrom;

  /**
   * This field shares R.id.toolBar with other layouts. Ids are app-wide constants, so the name is
   * reused, but each binding finds the toolbar only within its own tree.
   */
  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView tvAli;

  @NonNull
  public final TextView tvChange;

  @NonNull
  public final TextView tvConnectType;

  @NonNull
  public final TextView tvWhite;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The parameter order must match both the field list and the call in bind.
   */
  private PrivateDetailLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ConstraintLayout bottomSheet, @NonNull MarqueeTextView chargeCurrent,
      @NonNull ConstraintLayout chargeCurrentGroup, @NonNull TextView chargeCurrentText,
      @NonNull MarqueeTextView chargeDegree, @NonNull ConstraintLayout chargeDegreeGroup,
      @NonNull TextView chargeDegreeText, @NonNull TextView chargeFrom,
      @NonNull ConstraintLayout chargeGroup, @NonNull TextView chargePileName,
      @NonNull MarqueeTextView chargeTime, @NonNull ConstraintLayout chargeTimeGroup,
      @NonNull TextView chargeTimeText, @NonNull MarqueeTextView chargeVol,
      @NonNull ConstraintLayout chargeVolGroup, @NonNull TextView chargeVolText,
      @NonNull ImageView ivMsg, @NonNull CheckBox openCharge, @NonNull CheckBox openTime,
      @NonNull ImageView personAdd, @NonNull TextView pileCode, @NonNull TextView pileStatus,
      @NonNull TextView repeat, @NonNull TextView repeatCharge,
      @NonNull ConstraintLayout setCharge, @NonNull ConstraintLayout setTime,
      @NonNull ImageView setting, @NonNull Button startCharge, @NonNull TextView timeFrom,
      @NonNull Toolbar toolBar, @NonNull TextView tvAli, @NonNull TextView tvChange,
      @NonNull TextView tvConnectType, @NonNull TextView tvWhite) {
    this.rootView = rootView;
    this.bg = bg;
    this.bottomSheet = bottomSheet;
    this.chargeCurrent = chargeCurrent;
    this.chargeCurrentGroup = chargeCurrentGroup;
    this.chargeCurrentText = chargeCurrentText;
    this.chargeDegree = chargeDegree;
    this.chargeDegreeGroup = chargeDegreeGroup;
    this.chargeDegreeText = chargeDegreeText;
    this.chargeFrom = chargeFrom;
    this.chargeGroup = chargeGroup;
    this.chargePileName = chargePileName;
    this.chargeTime = chargeTime;
    this.chargeTimeGroup = chargeTimeGroup;
    this.chargeTimeText = chargeTimeText;
    this.chargeVol = chargeVol;
    this.chargeVolGroup = chargeVolGroup;
    this.chargeVolText = chargeVolText;
    this.ivMsg = ivMsg;
    this.openCharge = openCharge;
    this.openTime = openTime;
    this.personAdd = personAdd;
    this.pileCode = pileCode;
    this.pileStatus = pileStatus;
    this.repeat = repeat;
    this.repeatCharge = repeatCharge;
    this.setCharge = setCharge;
    this.setTime = setTime;
    this.setting = setting;
    this.startCharge = startCharge;
    this.timeFrom = timeFrom;
    this.toolBar = toolBar;
    this.tvAli = tvAli;
    this.tvChange = tvChange;
    this.tvConnectType = tvConnectType;
    this.tvWhite = tvWhite;
  }

  /**
   * Returns the root with its ConstraintLayout type, narrowing the View that ViewBinding requires,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static PrivateDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivateDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, inflate would return parent, and
    // bind would then search parent instead of the new root.
    View root = inflater.inflate(R.layout.private_detail_layout, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivateDetailLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups follow the alphabetical order of the id names, bg first and tv_white last, and the
      // constructor arguments use the same order.
      id = R.id.bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.bottomSheet;
      ConstraintLayout bottomSheet = rootView.findViewById(id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.charge_current;
      // A view of the wrong class at this id makes the assignment throw ClassCastException; only
      // an absent view takes the null branch below.
      MarqueeTextView chargeCurrent = rootView.findViewById(id);
      if (chargeCurrent == null) {
        break missingId;
      }

      id = R.id.charge_current_group;
      ConstraintLayout chargeCurrentGroup = rootView.findViewById(id);
      if (chargeCurrentGroup == null) {
        break missingId;
      }

      id = R.id.charge_current_text;
      TextView chargeCurrentText = rootView.findViewById(id);
      if (chargeCurrentText == null) {
        break missingId;
      }

      id = R.id.charge_degree;
      MarqueeTextView chargeDegree = rootView.findViewById(id);
      if (chargeDegree == null) {
        break missingId;
      }

      id = R.id.charge_degree_group;
      ConstraintLayout chargeDegreeGroup = rootView.findViewById(id);
      if (chargeDegreeGroup == null) {
        break missingId;
      }

      id = R.id.charge_degree_text;
      TextView chargeDegreeText = rootView.findViewById(id);
      if (chargeDegreeText == null) {
        break missingId;
      }

      id = R.id.charge_from;
      TextView chargeFrom = rootView.findViewById(id);
      if (chargeFrom == null) {
        break missingId;
      }

      id = R.id.charge_group;
      ConstraintLayout chargeGroup = rootView.findViewById(id);
      if (chargeGroup == null) {
        break missingId;
      }

      id = R.id.charge_pile_name;
      TextView chargePileName = rootView.findViewById(id);
      if (chargePileName == null) {
        break missingId;
      }

      id = R.id.charge_time;
      MarqueeTextView chargeTime = rootView.findViewById(id);
      if (chargeTime == null) {
        break missingId;
      }

      id = R.id.charge_time_group;
      ConstraintLayout chargeTimeGroup = rootView.findViewById(id);
      if (chargeTimeGroup == null) {
        break missingId;
      }

      id = R.id.charge_time_text;
      TextView chargeTimeText = rootView.findViewById(id);
      if (chargeTimeText == null) {
        break missingId;
      }

      id = R.id.charge_vol;
      MarqueeTextView chargeVol = rootView.findViewById(id);
      if (chargeVol == null) {
        break missingId;
      }

      id = R.id.charge_vol_group;
      ConstraintLayout chargeVolGroup = rootView.findViewById(id);
      if (chargeVolGroup == null) {
        break missingId;
      }

      id = R.id.charge_vol_text;
      TextView chargeVolText = rootView.findViewById(id);
      if (chargeVolText == null) {
        break missingId;
      }

      id = R.id.iv_msg;
      ImageView ivMsg = rootView.findViewById(id);
      if (ivMsg == null) {
        break missingId;
      }

      id = R.id.open_charge;
      CheckBox openCharge = rootView.findViewById(id);
      if (openCharge == null) {
        break missingId;
      }

      id = R.id.open_time;
      CheckBox openTime = rootView.findViewById(id);
      if (openTime == null) {
        break missingId;
      }

      id = R.id.person_add;
      ImageView personAdd = rootView.findViewById(id);
      if (personAdd == null) {
        break missingId;
      }

      id = R.id.pile_code;
      TextView pileCode = rootView.findViewById(id);
      if (pileCode == null) {
        break missingId;
      }

      id = R.id.pile_status;
      TextView pileStatus = rootView.findViewById(id);
      if (pileStatus == null) {
        break missingId;
      }

      id = R.id.repeat;
      TextView repeat = rootView.findViewById(id);
      if (repeat == null) {
        break missingId;
      }

      id = R.id.repeat_charge;
      TextView repeatCharge = rootView.findViewById(id);
      if (repeatCharge == null) {
        break missingId;
      }

      id = R.id.set_charge;
      ConstraintLayout setCharge = rootView.findViewById(id);
      if (setCharge == null) {
        break missingId;
      }

      id = R.id.set_time;
      ConstraintLayout setTime = rootView.findViewById(id);
      if (setTime == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.start_charge;
      Button startCharge = rootView.findViewById(id);
      if (startCharge == null) {
        break missingId;
      }

      id = R.id.time_from;
      TextView timeFrom = rootView.findViewById(id);
      if (timeFrom == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = rootView.findViewById(id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.tv_ali;
      TextView tvAli = rootView.findViewById(id);
      if (tvAli == null) {
        break missingId;
      }

      id = R.id.tv_change;
      TextView tvChange = rootView.findViewById(id);
      if (tvChange == null) {
        break missingId;
      }

      id = R.id.tv_connect_type;
      TextView tvConnectType = rootView.findViewById(id);
      if (tvConnectType == null) {
        break missingId;
      }

      id = R.id.tv_white;
      TextView tvWhite = rootView.findViewById(id);
      if (tvWhite == null) {
        break missingId;
      }

      // Reached only when all thirty-five lookups succeeded. The cast needs the layout root to be
      // a ConstraintLayout.
      return new PrivateDetailLayoutBinding((ConstraintLayout) rootView, bg, bottomSheet,
          chargeCurrent, chargeCurrentGroup, chargeCurrentText, chargeDegree, chargeDegreeGroup,
          chargeDegreeText, chargeFrom, chargeGroup, chargePileName, chargeTime, chargeTimeGroup,
          chargeTimeText, chargeVol, chargeVolGroup, chargeVolText, ivMsg, openCharge, openTime,
          personAdd, pileCode, pileStatus, repeat, repeatCharge, setCharge, setTime, setting,
          startCharge, timeFrom, toolBar, tvAli, tvChange, tvConnectType, tvWhite);
    }
    // For example, if only pile_code is missing, the first twenty-one lookups succeed, id is left
    // at R.id.pile_code, and the message ends with id/pile_code.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers of inflate and bind never receive a
    // partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
