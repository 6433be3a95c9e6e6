/*
 * Ties the fragment_view_expense layout to a typed holder with a LinearLayout root and five
 * required children. The inflate methods create the tree from the layout and hand it to bind. bind
 * looks up each child in a fixed order and throws on the first one that is absent. Once the object
 * is built, each field refers to a present view of its declared type.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class FragmentViewExpenseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout dateRl;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final RecyclerView expenseDataRecyclerview;

  @NonNull
  public final SwipeRefreshLayout refreshViewExpenseList;

  @NonNull
  public final LinearLayout svExpense;

  private FragmentViewExpenseBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout dateRl, @NonNull TextView dateTv,
      @NonNull RecyclerView expenseDataRecyclerview,
      @NonNull SwipeRefreshLayout refreshViewExpenseList, @NonNull LinearLayout svExpense) {
    this.rootView = rootView;
    this.dateRl = dateRl;
    this.dateTv = dateTv;
    this.expenseDataRecyclerview = expenseDataRecyclerview;
    this.refreshViewExpenseList = refreshViewExpenseList;
    this.svExpense = svExpense;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentViewExpenseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root is neither attached nor given parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentViewExpenseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because the false argument prevents attaching.
    // Attaching is done below if requested.
    View root = inflater.inflate(R.layout.fragment_view_expense, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentViewExpenseBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The generic result is cast to RelativeLayout on assignment. A view of another type under
      // this ID throws ClassCastException instead of taking the missing-view path.
      RelativeLayout dateRl = ViewBindings.findChildViewById(rootView, R.id.date_rl);
      if (dateRl == null) {
        id = R.id.date_rl;
        break missingId;
      }

      TextView dateTv = ViewBindings.findChildViewById(rootView, R.id.date_tv);
      if (dateTv == null) {
        id = R.id.date_tv;
        break missingId;
      }

      RecyclerView expenseDataRecyclerview = ViewBindings.findChildViewById(rootView, R.id.expense_data_recyclerview);
      if (expenseDataRecyclerview == null) {
        id = R.id.expense_data_recyclerview;
        break missingId;
      }

      SwipeRefreshLayout refreshViewExpenseList = ViewBindings.findChildViewById(rootView, R.id.refreshViewExpenseList);
      if (refreshViewExpenseList == null) {
        id = R.id.refreshViewExpenseList;
        break missingId;
      }

      // If both date_rl and sv_expense were absent, only date_rl would be reported, since the
      // first failed check breaks out at once.
      LinearLayout svExpense = ViewBindings.findChildViewById(rootView, R.id.sv_expense);
      if (svExpense == null) {
        id = R.id.sv_expense;
        break missingId;
      }

      // The argument order must match the constructor's parameter order. The cast requires a
      // LinearLayout root.
      return new FragmentViewExpenseBinding((LinearLayout) rootView, dateRl, dateTv,
          expenseDataRecyclerview, refreshViewExpenseList, svExpense);
    }
    // Control reaches here only through a break, which guarantees id is assigned. The resource
    // name makes the message readable for a maintainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
