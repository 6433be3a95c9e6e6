/*
 * Ties the fragment_trip_history layout to a typed holder with a ConstraintLayout root and six
 * required children. The inflate methods create the tree from the layout and delegate to bind.
 * bind looks up each child by ID and builds the holder only when all six are present. A layout
 * change that removes or renames one of these IDs fails at bind time with a NullPointerException
 * naming that ID, not later when a field is used.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class FragmentTripHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView dateImg;

  @NonNull
  public final LinearLayout llTripHistorySpinner;

  @NonNull
  public final RelativeLayout rlJobId;

  @NonNull
  public final RecyclerView tripHistoryListRecyclerview;

  @NonNull
  public final TextView tvErrorSelectedMonth;

  @NonNull
  public final TextView txtSelectMonth;

  private FragmentTripHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView dateImg,
      @NonNull LinearLayout llTripHistorySpinner, @NonNull RelativeLayout rlJobId,
      @NonNull RecyclerView tripHistoryListRecyclerview, @NonNull TextView tvErrorSelectedMonth,
      @NonNull TextView txtSelectMonth) {
    this.rootView = rootView;
    this.dateImg = dateImg;
    this.llTripHistorySpinner = llTripHistorySpinner;
    this.rlJobId = rlJobId;
    this.tripHistoryListRecyclerview = tripHistoryListRecyclerview;
    this.tvErrorSelectedMonth = tvErrorSelectedMonth;
    this.txtSelectMonth = txtSelectMonth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTripHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTripHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument stops the inflater from attaching the view. The parent is still used for
    // layout params, and attaching is decided separately below.
    View root = inflater.inflate(R.layout.fragment_trip_history, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTripHistoryBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The result is cast to the declared type, so a view with this ID of another class throws
      // ClassCastException here instead of yielding null.
      ImageView dateImg = ViewBindings.findChildViewById(rootView, R.id.dateImg);
      if (dateImg == null) {
        id = R.id.dateImg;
        break missingId;
      }

      LinearLayout llTripHistorySpinner = ViewBindings.findChildViewById(rootView, R.id.llTripHistorySpinner);
      if (llTripHistorySpinner == null) {
        id = R.id.llTripHistorySpinner;
        break missingId;
      }

      RelativeLayout rlJobId = ViewBindings.findChildViewById(rootView, R.id.rlJobId);
      if (rlJobId == null) {
        id = R.id.rlJobId;
        break missingId;
      }

      // The order of these checks decides which ID is reported. If both dateImg and txtSelectMonth
      // were absent, the message would name dateImg, because its check runs first and breaks out.
      RecyclerView tripHistoryListRecyclerview = ViewBindings.findChildViewById(rootView, R.id.trip_history_list_recyclerview);
      if (tripHistoryListRecyclerview == null) {
        id = R.id.trip_history_list_recyclerview;
        break missingId;
      }

      TextView tvErrorSelectedMonth = ViewBindings.findChildViewById(rootView, R.id.tvErrorSelectedMonth);
      if (tvErrorSelectedMonth == null) {
        id = R.id.tvErrorSelectedMonth;
        break missingId;
      }

      TextView txtSelectMonth = ViewBindings.findChildViewById(rootView, R.id.txtSelectMonth);
      if (txtSelectMonth == null) {
        id = R.id.txtSelectMonth;
        break missingId;
      }

      // Reached only when all six lookups succeed. The cast requires the layout's root to be a
      // ConstraintLayout.
      return new FragmentTripHistoryBinding((ConstraintLayout) rootView, dateImg, llTripHistorySpinner,
          rlJobId, tripHistoryListRecyclerview, tvErrorSelectedMonth, txtSelectMonth);
    }
    // Only a break leads here, so id always holds the missing view's ID. getResourceName turns
    // that int into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
