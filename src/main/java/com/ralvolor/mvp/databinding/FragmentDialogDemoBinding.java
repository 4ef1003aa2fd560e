/*
 * Gives typed access to the fragment_dialog_demo layout: a LinearLayout root and twenty Buttons,
 * exposed as fields so callers need no findViewById calls of their own. Both inflate overloads
 * build the view tree and pass it to bind. bind looks up each button by ID in field order and
 * stops at the first one that is absent. The private constructor runs only after every lookup has
 * succeeded, and nothing reassigns the fields after that.
 */
package com.ralvolor.mvp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralvolor.mvp.R;

@SuppressWarnings("all")
public final class FragmentDialogDemoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose return type narrows ViewBinding's View to LinearLayout so
   * callers need no cast.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each Button field is final and is set once from a non-null lookup in bind, so no field is null
   * on a constructed binding.
   */
  @NonNull
  public final Button btnAd;

  @NonNull
  public final Button btnAdMsg;

  @NonNull
  public final Button btnCommonProgress;

  @NonNull
  public final Button btnContextProgress;

  @NonNull
  public final Button btnContextProgressC;

  @NonNull
  public final Button btnContextProgressH;

  @NonNull
  public final Button btnCustomview;

  @NonNull
  public final Button btnCustomview2;

  @NonNull
  public final Button btnInput;

  @NonNull
  public final Button btnIosAlert;

  @NonNull
  public final Button btnIosAlertVertical;

  @NonNull
  public final Button btnIosBottomSheet;

  @NonNull
  public final Button btnIosCenterList;

  @NonNull
  public final Button btnMaterialAlert;

  @NonNull
  public final Button btnMaterialInput;

  @NonNull
  public final Button btnMdBs;

  /**
   * Bound to the ID btn_md_bs_Gridview, with a capital G; renaming that ID in the layout also
   * requires changing the lookup in bind.
   */
  @NonNull
  public final Button btnMdBsGridview;

  @NonNull
  public final Button btnMdBsListview;

  @NonNull
  public final Button btnMultichoose;

  @NonNull
  public final Button btnSinglechoose;

  /**
   * Private, so instances come only from bind, which has already found every argument; the
   * argument order must match the call at the end of bind.
   */
  private FragmentDialogDemoBinding(@NonNull LinearLayout rootView, @NonNull Button btnAd,
      @NonNull Button btnAdMsg, @NonNull Button btnCommonProgress,
      @NonNull Button btnContextProgress, @NonNull Button btnContextProgressC,
      @NonNull Button btnContextProgressH, @NonNull Button btnCustomview,
      @NonNull Button btnCustomview2, @NonNull Button btnInput, @NonNull Button btnIosAlert,
      @NonNull Button btnIosAlertVertical, @NonNull Button btnIosBottomSheet,
      @NonNull Button btnIosCenterList, @NonNull Button btnMaterialAlert,
      @NonNull Button btnMaterialInput, @NonNull Button btnMdBs, @NonNull Button btnMdBsGridview,
      @NonNull Button btnMdBsListview, @NonNull Button btnMultichoose,
      @NonNull Button btnSinglechoose) {
    this.rootView = rootView;
    this.btnAd = btnAd;
    this.btnAdMsg = btnAdMsg;
    this.btnCommonProgress = btnCommonProgress;
    this.btnContextProgress = btnContextProgress;
    this.btnContextProgressC = btnContextProgressC;
    this.btnContextProgressH = btnContextProgressH;
    this.btnCustomview = btnCustomview;
    this.btnCustomview2 = btnCustomview2;
    this.btnInput = btnInput;
    this.btnIosAlert = btnIosAlert;
    this.btnIosAlertVertical = btnIosAlertVertical;
    this.btnIosBottomSheet = btnIosBottomSheet;
    this.btnIosCenterList = btnIosCenterList;
    this.btnMaterialAlert = btnMaterialAlert;
    this.btnMaterialInput = btnMaterialInput;
    this.btnMdBs = btnMdBs;
    this.btnMdBsGridview = btnMdBsGridview;
    this.btnMdBsListview = btnMdBsListview;
    this.btnMultichoose = btnMultichoose;
    this.btnSinglechoose = btnSinglechoose;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent. The root then has no layout parameters from a parent until some
   * container adds it.
   */
  @NonNull
  public static FragmentDialogDemoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDialogDemoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root.
    // Attaching is done separately so that inflate returns the layout root, not the parent, which
    // bind then casts.
    View root = inflater.inflate(R.layout.fragment_dialog_demo, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and parent must then be non-null because it is
      // dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The rootView must itself be a LinearLayout; otherwise the cast in the final constructor call
   * throws ClassCastException, even after every lookup has succeeded.
   */
  @NonNull
  public static FragmentDialogDemoBinding bind(@NonNull View rootView) {
    // Holds the ID of the most recent lookup, so after a break it names the view that was not
    // found.
    int id;
    // Each break leaves this labelled block and skips the return, landing on the throw below.
    missingId: {
      id = R.id.btn_ad;
      // findViewById searches rootView and its descendants. The result type is inferred from the
      // variable, so a view with this ID that is not a Button throws ClassCastException instead of
      // the missing-ID error.
      Button btnAd = rootView.findViewById(id);
      if (btnAd == null) {
        break missingId;
      }

      id = R.id.btn_ad_msg;
      Button btnAdMsg = rootView.findViewById(id);
      if (btnAdMsg == null) {
        break missingId;
      }

      id = R.id.btn_common_progress;
      Button btnCommonProgress = rootView.findViewById(id);
      if (btnCommonProgress == null) {
        break missingId;
      }

      id = R.id.btn_context_progress;
      Button btnContextProgress = rootView.findViewById(id);
      if (btnContextProgress == null) {
        break missingId;
      }

      id = R.id.btn_context_progress_c;
      Button btnContextProgressC = rootView.findViewById(id);
      if (btnContextProgressC == null) {
        break missingId;
      }

      id = R.id.btn_context_progress_h;
      Button btnContextProgressH = rootView.findViewById(id);
      if (btnContextProgressH == null) {
        break missingId;
      }

      id = R.id.btn_customview;
      Button btnCustomview = rootView.findViewById(id);
      if (btnCustomview == null) {
        break missingId;
      }

      id = R.id.btn_customview2;
      Button btnCustomview2 = rootView.findViewById(id);
      if (btnCustomview2 == null) {
        break missingId;
      }

      id = R.id.btn_input;
      Button btnInput = rootView.findViewById(id);
      if (btnInput == null) {
        break missingId;
      }

      id = R.id.btn_ios_alert;
      Button btnIosAlert = rootView.findViewById(id);
      if (btnIosAlert == null) {
        break missingId;
      }

      id = R.id.btn_ios_alert_vertical;
      Button btnIosAlertVertical = rootView.findViewById(id);
      if (btnIosAlertVertical == null) {
        break missingId;
      }

      id = R.id.btn_ios_bottom_sheet;
      Button btnIosBottomSheet = rootView.findViewById(id);
      if (btnIosBottomSheet == null) {
        break missingId;
      }

      id = R.id.btn_ios_center_list;
      Button btnIosCenterList = rootView.findViewById(id);
      if (btnIosCenterList == null) {
        break missingId;
      }

      id = R.id.btn_material_alert;
      Button btnMaterialAlert = rootView.findViewById(id);
      if (btnMaterialAlert == null) {
        break missingId;
      }

      id = R.id.btn_material_input;
      Button btnMaterialInput = rootView.findViewById(id);
      if (btnMaterialInput == null) {
        break missingId;
      }

      id = R.id.btn_md_bs;
      Button btnMdBs = rootView.findViewById(id);
      if (btnMdBs == null) {
        break missingId;
      }

      id = R.id.btn_md_bs_Gridview;
      Button btnMdBsGridview = rootView.findViewById(id);
      if (btnMdBsGridview == null) {
        break missingId;
      }

      id = R.id.btn_md_bs_listview;
      Button btnMdBsListview = rootView.findViewById(id);
      if (btnMdBsListview == null) {
        break missingId;
      }

      id = R.id.btn_multichoose;
      Button btnMultichoose = rootView.findViewById(id);
      if (btnMultichoose == null) {
        break missingId;
      }

      id = R.id.btn_singlechoose;
      Button btnSinglechoose = rootView.findViewById(id);
      if (btnSinglechoose == null) {
        break missingId;
      }

      return new FragmentDialogDemoBinding((LinearLayout) rootView, btnAd, btnAdMsg,
          btnCommonProgress, btnContextProgress, btnContextProgressC, btnContextProgressH,
          btnCustomview, btnCustomview2, btnInput, btnIosAlert, btnIosAlertVertical,
          btnIosBottomSheet, btnIosCenterList, btnMaterialAlert, btnMaterialInput, btnMdBs,
          btnMdBsGridview, btnMdBsListview, btnMultichoose, btnSinglechoose);
    }
    // Converts the numeric ID to its resource name in package:id/entry form. For example, if
    // btn_ad is found but btn_ad_msg is not, the message ends in id/btn_ad_msg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
