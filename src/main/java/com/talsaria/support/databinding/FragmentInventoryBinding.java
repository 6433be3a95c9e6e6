/*
 * Looks up the twelve required child views of the fragment_inventory layout by id and keeps them
 * in final fields next to the root LinearLayout. Either inflate overload builds the view tree and
 * hands it to bind. bind is the only caller of the private constructor, so every field of a
 * returned instance is non-null. Callers reach the whole tree through getRoot and each child
 * through its public field.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class FragmentInventoryBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind fills it by casting the view it was given to
   * LinearLayout, so the layout's root must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView inventoryInstallationRecyclerview;

  @NonNull
  public final RecyclerView inventorySpareRecyclerview;

  @NonNull
  public final RecyclerView inventoryUsedRecyclerview;

  @NonNull
  public final LinearLayout llInstallation;

  @NonNull
  public final LinearLayout llSpare;

  @NonNull
  public final LinearLayout llUsed;

  /**
   * Like every child here, the three TextViews are found by id anywhere under the root, not only
   * among its direct children.
   */
  @NonNull
  public final TextView newDeviceCount;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final TextView spareDeviceCount;

  @NonNull
  public final SwipeRefreshLayout spareRefreshLayout;

  @NonNull
  public final TextView usedDeviceCount;

  @NonNull
  public final SwipeRefreshLayout usedRefreshLayout;

  /**
   * Private: bind is its only caller, and bind has already checked each argument for null.
   */
  private FragmentInventoryBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView inventoryInstallationRecyclerview,
      @NonNull RecyclerView inventorySpareRecyclerview,
      @NonNull RecyclerView inventoryUsedRecyclerview, @NonNull LinearLayout llInstallation,
      @NonNull LinearLayout llSpare, @NonNull LinearLayout llUsed,
      @NonNull TextView newDeviceCount, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull TextView spareDeviceCount, @NonNull SwipeRefreshLayout spareRefreshLayout,
      @NonNull TextView usedDeviceCount, @NonNull SwipeRefreshLayout usedRefreshLayout) {
    this.rootView = rootView;
    this.inventoryInstallationRecyclerview = inventoryInstallationRecyclerview;
    this.inventorySpareRecyclerview = inventorySpareRecyclerview;
    this.inventoryUsedRecyclerview = inventoryUsedRecyclerview;
    this.llInstallation = llInstallation;
    this.llSpare = llSpare;
    this.llUsed = llUsed;
    this.newDeviceCount = newDeviceCount;
    this.refreshLayout = refreshLayout;
    this.spareDeviceCount = spareDeviceCount;
    this.spareRefreshLayout = spareRefreshLayout;
    this.usedDeviceCount = usedDeviceCount;
    this.usedRefreshLayout = usedRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root's layout params from the XML are dropped and the view is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInventoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when the caller asks to attach, so the layout root is
    // returned rather than the parent, and a non-null parent still supplies layout params;
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_inventory, parent, false);
    // A true attachToParent needs a non-null parent, or addView is called on null; the view is
    // added before bind runs, so it stays in the parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInventoryBinding bind(@NonNull View rootView) {
    // Every view below is required; the first one not found is reported by its id.
    int id;
    // The labeled block is the single failure exit: each lookup writes id before searching, so a
    // break leaves id holding the failing lookup's id for the message below.
    missingId: {
      id = R.id.inventory_installation_recyclerview;
      // findChildViewById returns a generic type, so the cast to RecyclerView happens at this
      // assignment; a view of another class under this id throws ClassCastException here instead
      // of yielding null.
      RecyclerView inventoryInstallationRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (inventoryInstallationRecyclerview == null) {
        break missingId;
      }

      id = R.id.inventory_spare_recyclerview;
      RecyclerView inventorySpareRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (inventorySpareRecyclerview == null) {
        break missingId;
      }

      id = R.id.inventory_used_recyclerview;
      RecyclerView inventoryUsedRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (inventoryUsedRecyclerview == null) {
        break missingId;
      }

      id = R.id.ll_installation;
      LinearLayout llInstallation = ViewBindings.findChildViewById(rootView, id);
      if (llInstallation == null) {
        break missingId;
      }

      id = R.id.ll_spare;
      LinearLayout llSpare = ViewBindings.findChildViewById(rootView, id);
      if (llSpare == null) {
        break missingId;
      }

      id = R.id.ll_used;
      LinearLayout llUsed = ViewBindings.findChildViewById(rootView, id);
      if (llUsed == null) {
        break missingId;
      }

      id = R.id.new_device_count;
      TextView newDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (newDeviceCount == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.spare_device_count;
      TextView spareDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (spareDeviceCount == null) {
        break missingId;
      }

      id = R.id.spareRefreshLayout;
      SwipeRefreshLayout spareRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (spareRefreshLayout == null) {
        break missingId;
      }

      id = R.id.used_device_count;
      TextView usedDeviceCount = ViewBindings.findChildViewById(rootView, id);
      if (usedDeviceCount == null) {
        break missingId;
      }

      id = R.id.usedRefreshLayout;
      SwipeRefreshLayout usedRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (usedRefreshLayout == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new FragmentInventoryBinding((LinearLayout) rootView, inventoryInstallationRecyclerview,
          inventorySpareRecyclerview, inventoryUsedRecyclerview, llInstallation, llSpare, llUsed,
          newDeviceCount, refreshLayout, spareDeviceCount, spareRefreshLayout, usedDeviceCount,
          usedRefreshLayout);
    }
    // getResourceName turns the numeric id into its full name, so a missing ll_spare is reported
    // by a name ending in id/ll_spare rather than by a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
