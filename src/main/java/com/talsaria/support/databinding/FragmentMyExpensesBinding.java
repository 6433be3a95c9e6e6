/*
 * Inflates or wraps the fragment_my_expenses layout and binds eleven required views, among them a
 * floating action button, a spinner, a swipe-refresh container, a RecyclerView and several text
 * views, under a ConstraintLayout root. Both inflate overloads pass the new view to bind. bind
 * resolves every ID in a fixed order and constructs the object only when none is missing.
 * Otherwise it throws a NullPointerException carrying the resource name of the first absent view.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.talsaria.support.R;

/**
 * A view binding for {@code R.layout.fragment_my_expenses}.
 * A unique binding is generated for every layout file. Each binding has references to its root view
 * and all views with an ID.
 * You can use the binding to interact with the views in code: instead of calling
 * {@code findViewById} to reference them, the binding will do it for you with null safety.
 */
public final class FragmentMyExpensesBinding implements ViewBinding {
  /**
   * Returned by getRoot as ConstraintLayout; bind casts the supplied root to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field is final and set once by the constructor, so references stay fixed for the
   * binding's lifetime.
   */
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout llJobIdSpinner;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TextView noExpenseFound;

  @NonNull
  public final SwipeRefreshLayout refreshExpenseList;

  @NonNull
  public final RelativeLayout rlJobId;

  @NonNull
  public final RecyclerView rvMyExpense;

  @NonNull
  public final Spinner spinnerSelectMonth;

  @NonNull
  public final TextView tvErrorSelectedMonth;

  @NonNull
  public final TextView tvTotalApproved;

  @NonNull
  public final TextView tvTotalClaimed;

  /**
   * Private so that the eleven arguments come only from bind after each has passed its null check.
   */
  private FragmentMyExpensesBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton fab, @NonNull LinearLayout llJobIdSpinner,
      @NonNull LinearLayout llTotal, @NonNull TextView noExpenseFound,
      @NonNull SwipeRefreshLayout refreshExpenseList, @NonNull RelativeLayout rlJobId,
      @NonNull RecyclerView rvMyExpense, @NonNull Spinner spinnerSelectMonth,
      @NonNull TextView tvErrorSelectedMonth, @NonNull TextView tvTotalApproved,
      @NonNull TextView tvTotalClaimed) {
    this.rootView = rootView;
    this.fab = fab;
    this.llJobIdSpinner = llJobIdSpinner;
    this.llTotal = llTotal;
    this.noExpenseFound = noExpenseFound;
    this.refreshExpenseList = refreshExpenseList;
    this.rlJobId = rlJobId;
    this.rvMyExpense = rvMyExpense;
    this.spinnerSelectMonth = spinnerSelectMonth;
    this.tvErrorSelectedMonth = tvErrorSelectedMonth;
    this.tvTotalApproved = tvTotalApproved;
    this.tvTotalClaimed = tvTotalClaimed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent and no attach, so the root keeps no parent-derived layout parameters.
   */
  @NonNull
  public static FragmentMyExpensesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is invoked on it without a
   * check.
   */
  @NonNull
  public static FragmentMyExpensesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root, which bind needs; attaching
    // is done separately below.
    View root = inflater.inflate(R.layout.fragment_my_expenses, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The view is attached before bind runs, so a failed lookup throws with the view already in
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMyExpensesBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the error path can read the last ID that was tried.
    int id;
    // Breaking out skips the return and falls to the exception; the order of the lookups inside
    // decides which ID is reported.
    missingId: {
      // Checked first: if fab and llJobIdSpinner are both absent, only fab is reported, because
      // the first break stops further lookups.
      id = R.id.fab;
      // The generic lookup result is cast on assignment, so a view of another class here throws
      // ClassCastException instead of yielding null.
      FloatingActionButton fab = ViewBindings.findChildViewById(rootView, id);
      if (fab == null) {
        break missingId;
      }

      id = R.id.llJobIdSpinner;
      LinearLayout llJobIdSpinner = ViewBindings.findChildViewById(rootView, id);
      if (llJobIdSpinner == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.noExpenseFound;
      TextView noExpenseFound = ViewBindings.findChildViewById(rootView, id);
      if (noExpenseFound == null) {
        break missingId;
      }

      id = R.id.refreshExpenseList;
      SwipeRefreshLayout refreshExpenseList = ViewBindings.findChildViewById(rootView, id);
      if (refreshExpenseList == null) {
        break missingId;
      }

      id = R.id.rlJobId;
      RelativeLayout rlJobId = ViewBindings.findChildViewById(rootView, id);
      if (rlJobId == null) {
        break missingId;
      }

      // The resource ID here uses underscores while the field is camel case; the field name is
      // derived from rv_my_expense.
      id = R.id.rv_my_expense;
      RecyclerView rvMyExpense = ViewBindings.findChildViewById(rootView, id);
      if (rvMyExpense == null) {
        break missingId;
      }

      id = R.id.spinnerSelectMonth;
      Spinner spinnerSelectMonth = ViewBindings.findChildViewById(rootView, id);
      if (spinnerSelectMonth == null) {
        break missingId;
      }

      id = R.id.tvErrorSelectedMonth;
      TextView tvErrorSelectedMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorSelectedMonth == null) {
        break missingId;
      }

      id = R.id.tvTotalApproved;
      TextView tvTotalApproved = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalApproved == null) {
        break missingId;
      }

      id = R.id.tvTotalClaimed;
      TextView tvTotalClaimed = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalClaimed == null) {
        break missingId;
      }

      // The root cast happens only after all eleven lookups pass; a non-ConstraintLayout root
      // throws ClassCastException at this point.
      return new FragmentMyExpensesBinding((ConstraintLayout) rootView, fab, llJobIdSpinner,
          llTotal, noExpenseFound, refreshExpenseList, rlJobId, rvMyExpense, spinnerSelectMonth,
          tvErrorSelectedMonth, tvTotalApproved, tvTotalClaimed);
    }
    // getResourceName turns the numeric ID into its full name, such as
    // "<package>:id/tvTotalClaimed" when only that last lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown instead of returning null, so callers never receive a partly
    // bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
