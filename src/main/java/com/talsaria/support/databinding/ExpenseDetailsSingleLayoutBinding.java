/*
 * Binds the expense_details_single_layout resource, a LinearLayout that contains eighteen required
 * views: four table layouts, seven linear layouts, and seven text views for info labels, totals
 * and tvJobId. Both inflate overloads produce the tree and pass its root to bind, which runs one
 * lookup per view in a fixed order. Only after all eighteen are found does bind pass them, in
 * order, to the private constructor. A missing view ends the lookups and throws a
 * NullPointerException that names that view's ID. Callers then read the public fields; no method
 * reads or changes view state.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class ExpenseDetailsSingleLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field here is non-null once constructed, since bind throws before calling the constructor
   * if any of the eighteen lookups returns null.
   */
  @NonNull
  public final TableLayout OtherTableLayout;

  @NonNull
  public final TextView foodInfo;

  @NonNull
  public final TableLayout foodTableLayout;

  @NonNull
  public final LinearLayout llFood;

  @NonNull
  public final LinearLayout llFoodPartitionLine;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llOtherPartitionLine;

  @NonNull
  public final LinearLayout llStay;

  @NonNull
  public final LinearLayout llStayPartitionLine;

  @NonNull
  public final LinearLayout llTravel;

  @NonNull
  public final TextView otherInfo;

  @NonNull
  public final TextView stayInfo;

  @NonNull
  public final TableLayout stayTableLayout;

  @NonNull
  public final TextView travelInfo;

  @NonNull
  public final TableLayout traveltableLayout;

  @NonNull
  public final TextView tvApprovedTotal;

  @NonNull
  public final TextView tvClaimedTotal;

  @NonNull
  public final TextView tvJobId;

  /**
   * Parameters are positional, and several share a type: four TableLayout, seven LinearLayout and
   * seven TextView. A caller that reorders two of the same type still compiles but binds fields to
   * the wrong views, so the argument list in bind must match this order exactly.
   */
  private ExpenseDetailsSingleLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TableLayout OtherTableLayout, @NonNull TextView foodInfo,
      @NonNull TableLayout foodTableLayout, @NonNull LinearLayout llFood,
      @NonNull LinearLayout llFoodPartitionLine, @NonNull LinearLayout llOther,
      @NonNull LinearLayout llOtherPartitionLine, @NonNull LinearLayout llStay,
      @NonNull LinearLayout llStayPartitionLine, @NonNull LinearLayout llTravel,
      @NonNull TextView otherInfo, @NonNull TextView stayInfo,
      @NonNull TableLayout stayTableLayout, @NonNull TextView travelInfo,
      @NonNull TableLayout traveltableLayout, @NonNull TextView tvApprovedTotal,
      @NonNull TextView tvClaimedTotal, @NonNull TextView tvJobId) {
    // The constructor only stores references, so creating a binding has no visible effect on the
    // views.
    this.rootView = rootView;
    this.OtherTableLayout = OtherTableLayout;
    this.foodInfo = foodInfo;
    this.foodTableLayout = foodTableLayout;
    this.llFood = llFood;
    this.llFoodPartitionLine = llFoodPartitionLine;
    this.llOther = llOther;
    this.llOtherPartitionLine = llOtherPartitionLine;
    this.llStay = llStay;
    this.llStayPartitionLine = llStayPartitionLine;
    this.llTravel = llTravel;
    this.otherInfo = otherInfo;
    this.stayInfo = stayInfo;
    this.stayTableLayout = stayTableLayout;
    this.travelInfo = travelInfo;
    this.traveltableLayout = traveltableLayout;
    this.tvApprovedTotal = tvApprovedTotal;
    this.tvClaimedTotal = tvClaimedTotal;
    this.tvJobId = tvJobId;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExpenseDetailsSingleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root's layout_* attributes cannot be turned into layout params; pass a
    // parent through the other overload when they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExpenseDetailsSingleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, not the parent; attaching is
    // a separate addView that requires a non-null parent.
    View root = inflater.inflate(R.layout.expense_details_single_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExpenseDetailsSingleLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is reset before each lookup so that, after a break, it holds the ID that failed; since
      // lookups stop at the first miss, this order decides which ID is reported.
      id = R.id.OtherTableLayout;
      TableLayout OtherTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (OtherTableLayout == null) {
        break missingId;
      }

      id = R.id.food_info;
      TextView foodInfo = ViewBindings.findChildViewById(rootView, id);
      if (foodInfo == null) {
        break missingId;
      }

      id = R.id.foodTableLayout;
      TableLayout foodTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (foodTableLayout == null) {
        break missingId;
      }

      id = R.id.ll_food;
      LinearLayout llFood = ViewBindings.findChildViewById(rootView, id);
      if (llFood == null) {
        break missingId;
      }

      // ll_food, ll_other and ll_stay each have a partition-line lookup; ll_travel, below, has
      // none.
      id = R.id.ll_food_partition_line;
      LinearLayout llFoodPartitionLine = ViewBindings.findChildViewById(rootView, id);
      if (llFoodPartitionLine == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = ViewBindings.findChildViewById(rootView, id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_other_partition_line;
      LinearLayout llOtherPartitionLine = ViewBindings.findChildViewById(rootView, id);
      if (llOtherPartitionLine == null) {
        break missingId;
      }

      id = R.id.ll_stay;
      LinearLayout llStay = ViewBindings.findChildViewById(rootView, id);
      if (llStay == null) {
        break missingId;
      }

      id = R.id.ll_stay_partition_line;
      LinearLayout llStayPartitionLine = ViewBindings.findChildViewById(rootView, id);
      if (llStayPartitionLine == null) {
        break missingId;
      }

      // ll_travel is the last of the seven LinearLayout lookups; the remaining ones are text views
      // and table layouts.
      id = R.id.ll_travel;
      LinearLayout llTravel = ViewBindings.findChildViewById(rootView, id);
      if (llTravel == null) {
        break missingId;
      }

      id = R.id.other_info;
      TextView otherInfo = ViewBindings.findChildViewById(rootView, id);
      if (otherInfo == null) {
        break missingId;
      }

      id = R.id.stay_info;
      TextView stayInfo = ViewBindings.findChildViewById(rootView, id);
      if (stayInfo == null) {
        break missingId;
      }

      id = R.id.stayTableLayout;
      TableLayout stayTableLayout = ViewBindings.findChildViewById(rootView, id);
      if (stayTableLayout == null) {
        break missingId;
      }

      id = R.id.travel_info;
      TextView travelInfo = ViewBindings.findChildViewById(rootView, id);
      if (travelInfo == null) {
        break missingId;
      }

      id = R.id.traveltableLayout;
      TableLayout traveltableLayout = ViewBindings.findChildViewById(rootView, id);
      if (traveltableLayout == null) {
        break missingId;
      }

      // The two totals and tvJobId are checked last, so a layout missing any earlier view never
      // reaches them.
      id = R.id.tvApprovedTotal;
      TextView tvApprovedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvApprovedTotal == null) {
        break missingId;
      }

      id = R.id.tvClaimedTotal;
      TextView tvClaimedTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvClaimedTotal == null) {
        break missingId;
      }

      id = R.id.tvJobId;
      TextView tvJobId = ViewBindings.findChildViewById(rootView, id);
      if (tvJobId == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, and the argument order must mirror the
      // constructor's field order.
      return new ExpenseDetailsSingleLayoutBinding((LinearLayout) rootView, OtherTableLayout,
          foodInfo, foodTableLayout, llFood, llFoodPartitionLine, llOther, llOtherPartitionLine,
          llStay, llStayPartitionLine, llTravel, otherInfo, stayInfo, stayTableLayout, travelInfo,
          traveltableLayout, tvApprovedTotal, tvClaimedTotal, tvJobId);
    }
    // Reached only by a break. For example, if ll_food and tvJobId are both absent, the four
    // lookups before ll_food succeed and ll_food fails, so id holds R.id.ll_food and tvJobId is
    // never checked or reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
