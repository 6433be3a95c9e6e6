/*
 * Binds the custom_expense_info_dialog_layout tree, rooted at a CardView, giving direct fields for
 * one close button and six TextViews. Both inflate overloads route through bind, the only path to
 * the private constructor, so every field is checked non-null before an instance exists. A missing
 * child ends bind with a NullPointerException naming the first absent id in field order. getRoot
 * returns the card typed as CardView.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class CustomExpenseInfoDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatButton btnCloseExpenseDesc;

  @NonNull
  public final TextView tvAutoDesc;

  @NonNull
  public final TextView tvBusDesc;

  @NonNull
  public final TextView tvFoodDesc;

  @NonNull
  public final TextView tvJobId;

  @NonNull
  public final TextView tvStayDesc;

  @NonNull
  public final TextView tvTaxiDesc;

  /**
   * The six TextView parameters share a type, so their order here and in the call at the end of
   * bind must line up; a swap compiles but wires text to the wrong view.
   */
  private CustomExpenseInfoDialogLayoutBinding(@NonNull CardView rootView,
      @NonNull AppCompatButton btnCloseExpenseDesc, @NonNull TextView tvAutoDesc,
      @NonNull TextView tvBusDesc, @NonNull TextView tvFoodDesc, @NonNull TextView tvJobId,
      @NonNull TextView tvStayDesc, @NonNull TextView tvTaxiDesc) {
    this.rootView = rootView;
    this.btnCloseExpenseDesc = btnCloseExpenseDesc;
    this.tvAutoDesc = tvAutoDesc;
    this.tvBusDesc = tvBusDesc;
    this.tvFoodDesc = tvFoodDesc;
    this.tvJobId = tvJobId;
    this.tvStayDesc = tvStayDesc;
    this.tvTaxiDesc = tvTaxiDesc;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomExpenseInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomExpenseInfoDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that root is the card and not parent, then added to parent by hand only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.custom_expense_info_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomExpenseInfoDialogLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each of the seven lookups, so after a break it still names the view
    // that failed. An earlier failure skips every later lookup.
    missingId: {
      id = R.id.btn_close_expense_desc;
      AppCompatButton btnCloseExpenseDesc = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseExpenseDesc == null) {
        break missingId;
      }

      id = R.id.tv_auto_desc;
      TextView tvAutoDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvAutoDesc == null) {
        break missingId;
      }

      id = R.id.tv_bus_desc;
      TextView tvBusDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvBusDesc == null) {
        break missingId;
      }

      id = R.id.tv_food_desc;
      TextView tvFoodDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvFoodDesc == null) {
        break missingId;
      }

      // This id is spelled tv_jobId, unlike the underscore-only ids around it, while callers use
      // the field tvJobId; a rename on either side must keep this pairing.
      id = R.id.tv_jobId;
      TextView tvJobId = ViewBindings.findChildViewById(rootView, id);
      if (tvJobId == null) {
        break missingId;
      }

      id = R.id.tv_stay_desc;
      TextView tvStayDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvStayDesc == null) {
        break missingId;
      }

      id = R.id.tv_taxi_desc;
      TextView tvTaxiDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvTaxiDesc == null) {
        break missingId;
      }

      // The CardView cast happens only after all seven children were found, so a wrong root type
      // surfaces as a ClassCastException here.
      return new CustomExpenseInfoDialogLayoutBinding((CardView) rootView, btnCloseExpenseDesc,
          tvAutoDesc, tvBusDesc, tvFoodDesc, tvJobId, tvStayDesc, tvTaxiDesc);
    }
    // getResourceName supplies the readable name for the message, and throws
    // Resources.NotFoundException instead if this id is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
