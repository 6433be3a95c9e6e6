/*
 * Ties the my_expense_single_card_layout layout to a typed holder rooted at a CardView. The holder
 * has one RelativeLayout and three TextViews. The inflate methods build the tree and delegate to
 * bind. bind checks the four IDs in order and either returns a holder whose fields are all
 * non-null or throws a NullPointerException naming the first absent ID.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class MyExpenseSingleCardLayoutBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final RelativeLayout rlMyExpense;

  @NonNull
  public final TextView tvMyExpenseApproved;

  @NonNull
  public final TextView tvMyExpenseDate;

  @NonNull
  public final TextView tvMyExpenseRequested;

  private MyExpenseSingleCardLayoutBinding(@NonNull CardView rootView,
      @NonNull RelativeLayout rlMyExpense, @NonNull TextView tvMyExpenseApproved,
      @NonNull TextView tvMyExpenseDate, @NonNull TextView tvMyExpenseRequested) {
    this.rootView = rootView;
    this.rlMyExpense = rlMyExpense;
    this.tvMyExpenseApproved = tvMyExpenseApproved;
    this.tvMyExpenseDate = tvMyExpenseDate;
    this.tvMyExpenseRequested = tvMyExpenseRequested;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyExpenseSingleCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the card is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyExpenseSingleCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument prevents attaching. The optional parent is used only for layout params.
    View root = inflater.inflate(R.layout.my_expense_single_card_layout, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyExpenseSingleCardLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      RelativeLayout rlMyExpense = ViewBindings.findChildViewById(rootView, R.id.rlMyExpense);
      if (rlMyExpense == null) {
        id = R.id.rlMyExpense;
        break missingId;
      }

      // The three TextView lookups share a type, so the constructor call below must keep approved,
      // date and requested in parameter order to avoid mixing them up.
      TextView tvMyExpenseApproved = ViewBindings.findChildViewById(rootView, R.id.tv_my_expense_approved);
      if (tvMyExpenseApproved == null) {
        id = R.id.tv_my_expense_approved;
        break missingId;
      }

      // If both tv_my_expense_date and tv_my_expense_requested were absent, the message would name
      // tv_my_expense_date, since its check runs first.
      TextView tvMyExpenseDate = ViewBindings.findChildViewById(rootView, R.id.tv_my_expense_date);
      if (tvMyExpenseDate == null) {
        id = R.id.tv_my_expense_date;
        break missingId;
      }

      TextView tvMyExpenseRequested = ViewBindings.findChildViewById(rootView, R.id.tv_my_expense_requested);
      if (tvMyExpenseRequested == null) {
        id = R.id.tv_my_expense_requested;
        break missingId;
      }

      // The cast requires a CardView root. Otherwise it throws ClassCastException.
      return new MyExpenseSingleCardLayoutBinding((CardView) rootView, rlMyExpense,
          tvMyExpenseApproved, tvMyExpenseDate, tvMyExpenseRequested);
    }
    // Reached only through a break, so id names the missing view. getResourceName expands it to
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
