/*
 * Wraps the site_detail layout so callers reach its views through typed fields instead of repeated
 * lookups. A caller either uses one of the two inflate methods, which both end in bind, or passes
 * an already inflated root straight to bind. bind looks up every required view once, in a fixed
 * order. It then either builds an instance holding all of them or throws, naming the first id it
 * could not find. The instance keeps no other state: all its fields are final and set once by the
 * private constructor.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.amap.api.maps.MapView;
import com.ralvolor.mvp.R;

public final class SiteDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so a layout with another root type fails at that cast with a
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView address;

  @NonNull
  public final ConstraintLayout clCost;

  @NonNull
  public final TextView compeny;

  @NonNull
  public final RecyclerView dcPile;

  @NonNull
  public final TextView dcPileOpen;

  @NonNull
  public final TextView dcPileText;

  @NonNull
  public final TextView distance;

  @NonNull
  public final RecyclerView exPile;

  @NonNull
  public final TextView exPileText;

  /**
   * Holds a nested binding rather than a view. bind finds the included view by R.id.il_view and
   * wraps it with ItemPileCostBinding.bind, so its children are reached through this field.
   */
  @NonNull
  public final ItemPileCostBinding ilView;

  @NonNull
  public final MapView map;

  @NonNull
  public final TextView moreSite;

  @NonNull
  public final ImageView navi;

  @NonNull
  public final TextView pileArea;

  @NonNull
  public final TextView pileDesc;

  @NonNull
  public final ConstraintLayout pileDetail;

  @NonNull
  public final TextView pileName;

  @NonNull
  public final TextView pretime;

  @NonNull
  public final TextView price;

  @NonNull
  public final RecyclerView rvCost;

  @NonNull
  public final ImageView service;

  @NonNull
  public final TextView servicePhone;

  @NonNull
  public final TextView serviceProvider;

  @NonNull
  public final RecyclerView site;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvScan;

  @NonNull
  public final TextView workTime;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null. The parameter order must match the argument list in bind: many parameters share a type,
   * so a swap would compile but wire the wrong view to a field.
   */
  private SiteDetailBinding(@NonNull ConstraintLayout rootView, @NonNull TextView address,
      @NonNull ConstraintLayout clCost, @NonNull TextView compeny, @NonNull RecyclerView dcPile,
      @NonNull TextView dcPileOpen, @NonNull TextView dcPileText, @NonNull TextView distance,
      @NonNull RecyclerView exPile, @NonNull TextView exPileText, @NonNull ItemPileCostBinding ilView,
      @NonNull MapView map, @NonNull TextView moreSite, @NonNull ImageView navi,
      @NonNull TextView pileArea, @NonNull TextView pileDesc, @NonNull ConstraintLayout pileDetail,
      @NonNull TextView pileName, @NonNull TextView pretime, @NonNull TextView price,
      @NonNull RecyclerView rvCost, @NonNull ImageView service, @NonNull TextView servicePhone,
      @NonNull TextView serviceProvider, @NonNull RecyclerView site, @NonNull TextView title,
      @NonNull Toolbar toolbar, @NonNull TextView tvCost, @NonNull TextView tvScan,
      @NonNull TextView workTime) {
    this.rootView = rootView;
    this.address = address;
    this.clCost = clCost;
    this.compeny = compeny;
    this.dcPile = dcPile;
    this.dcPileOpen = dcPileOpen;
    this.dcPileText = dcPileText;
    this.distance = distance;
    this.exPile = exPile;
    this.exPileText = exPileText;
    this.ilView = ilView;
    this.map = map;
    this.moreSite = moreSite;
    this.navi = navi;
    this.pileArea = pileArea;
    this.pileDesc = pileDesc;
    this.pileDetail = pileDetail;
    this.pileName = pileName;
    this.pretime = pretime;
    this.price = price;
    this.rvCost = rvCost;
    this.service = service;
    this.servicePhone = servicePhone;
    this.serviceProvider = serviceProvider;
    this.site = site;
    this.title = title;
    this.toolbar = toolbar;
    this.tvCost = tvCost;
    this.tvScan = tvScan;
    this.workTime = workTime;
  }

  /**
   * Returns the same root object that was given to bind, not a copy. After inflate, it is the view
   * produced from R.layout.site_detail.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root's layout_ attributes get no container to apply to and
   * nothing is attached. The caller must add getRoot() to a view tree itself.
   */
  @NonNull
  public static SiteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater uses parent only to build the root's
    // layout params and returns the layout root rather than parent. bind needs that root, which is
    // why attaching is done by hand below.
    View root = inflater.inflate(R.layout.site_detail, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and a NullPointerException is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds these ids, whether it came from inflate or was inflated
   * elsewhere. findViewById searches rootView and its descendants, so an id on the root itself
   * also matches.
   */
  @NonNull
  public static SiteDetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is not found.
    int id;
    // Each step stores the id before the lookup, so at a break the variable names the view that
    // failed. For example, if address is found but cl_cost is not, id is R.id.cl_cost when control
    // leaves the block, and the later lookups never run.
    missingId: {
      id = R.id.address;
      TextView address = rootView.findViewById(id);
      if (address == null) {
        break missingId;
      }

      id = R.id.cl_cost;
      ConstraintLayout clCost = rootView.findViewById(id);
      if (clCost == null) {
        break missingId;
      }

      id = R.id.compeny;
      TextView compeny = rootView.findViewById(id);
      if (compeny == null) {
        break missingId;
      }

      id = R.id.dc_pile;
      RecyclerView dcPile = rootView.findViewById(id);
      if (dcPile == null) {
        break missingId;
      }

      id = R.id.dc_pile_open;
      TextView dcPileOpen = rootView.findViewById(id);
      if (dcPileOpen == null) {
        break missingId;
      }

      id = R.id.dc_pile_text;
      TextView dcPileText = rootView.findViewById(id);
      if (dcPileText == null) {
        break missingId;
      }

      id = R.id.distance;
      TextView distance = rootView.findViewById(id);
      if (distance == null) {
        break missingId;
      }

      id = R.id.ex_pile;
      RecyclerView exPile = rootView.findViewById(id);
      if (exPile == null) {
        break missingId;
      }

      id = R.id.ex_pile_text;
      TextView exPileText = rootView.findViewById(id);
      if (exPileText == null) {
        break missingId;
      }

      id = R.id.il_view;
      // Looked up as a plain View because only its presence is checked here; typed access comes
      // from the nested binding built just below.
      View ilView = rootView.findViewById(id);
      if (ilView == null) {
        break missingId;
      }
      ItemPileCostBinding binding_ilView = ItemPileCostBinding.bind(ilView);

      id = R.id.map;
      MapView map = rootView.findViewById(id);
      if (map == null) {
        break missingId;
      }

      id = R.id.more_site;
      TextView moreSite = rootView.findViewById(id);
      if (moreSite == null) {
        break missingId;
      }

      id = R.id.navi;
      ImageView navi = rootView.findViewById(id);
      if (navi == null) {
        break missingId;
      }

      id = R.id.pile_area;
      TextView pileArea = rootView.findViewById(id);
      if (pileArea == null) {
        break missingId;
      }

      id = R.id.pile_desc;
      TextView pileDesc = rootView.findViewById(id);
      if (pileDesc == null) {
        break missingId;
      }

      id = R.id.pile_detail;
      ConstraintLayout pileDetail = rootView.findViewById(id);
      if (pileDetail == null) {
        break missingId;
      }

      id = R.id.pile_name;
      TextView pileName = rootView.findViewById(id);
      if (pileName == null) {
        break missingId;
      }

      id = R.id.pretime;
      TextView pretime = rootView.findViewById(id);
      if (pretime == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = rootView.findViewById(id);
      if (price == null) {
        break missingId;
      }

      id = R.id.rv_cost;
      RecyclerView rvCost = rootView.findViewById(id);
      if (rvCost == null) {
        break missingId;
      }

      id = R.id.service;
      ImageView service = rootView.findViewById(id);
      if (service == null) {
        break missingId;
      }

      id = R.id.service_phone;
      TextView servicePhone = rootView.findViewById(id);
      if (servicePhone == null) {
        break missingId;
      }

      id = R.id.service_provider;
      TextView serviceProvider = rootView.findViewById(id);
      if (serviceProvider == null) {
        break missingId;
      }

      id = R.id.site;
      RecyclerView site = rootView.findViewById(id);
      if (site == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = rootView.findViewById(id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_scan;
      TextView tvScan = rootView.findViewById(id);
      if (tvScan == null) {
        break missingId;
      }

      id = R.id.work_time;
      TextView workTime = rootView.findViewById(id);
      if (workTime == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so no null ever reaches the constructor.
      return new SiteDetailBinding((ConstraintLayout) rootView, address, clCost, compeny, dcPile,
          dcPileOpen, dcPileText, distance, exPile, exPileText, binding_ilView, map, moreSite, navi,
          pileArea, pileDesc, pileDetail, pileName, pretime, price, rvCost, service, servicePhone,
          serviceProvider, site, title, toolbar, tvCost, tvScan, workTime);
    }
    // Turns the numeric id into its full resource name for the message, in the package:type/entry
    // form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
