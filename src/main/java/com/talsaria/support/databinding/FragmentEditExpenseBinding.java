/*
 * Binds the views of the fragment_edit_expense layout to typed final fields. inflate delegates to
 * bind, which checks seven required ids in order and throws naming the first absent one. Otherwise
 * bind passes all seven views, with the RelativeLayout root, to the private constructor.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class FragmentEditExpenseBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final AppCompatButton btnExpenseSubmit;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final TextView foodInfo;

    @NonNull
    public final TextView stayInfo;

    /**
     * Declared as ScrollView, so a view of another class under R.id.sv_expense makes bind fail
     * with a ClassCastException rather than the missing-view message.
     */
    @NonNull
    public final ScrollView svExpense;

    @NonNull
    public final TextView travelInfo;

    @NonNull
    public final TextView tvAdd;

    /**
     * Private, and reached only from bind once all seven views are found. dateTv, foodInfo,
     * stayInfo, travelInfo and tvAdd are all TextView, so the argument order in bind is what keeps
     * each field matched to its id.
     */
    private FragmentEditExpenseBinding(@NonNull RelativeLayout rootView, @NonNull AppCompatButton btnExpenseSubmit,
            @NonNull TextView dateTv, @NonNull TextView foodInfo, @NonNull TextView stayInfo,
            @NonNull ScrollView svExpense, @NonNull TextView travelInfo, @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.btnExpenseSubmit = btnExpenseSubmit;
        this.dateTv = dateTv;
        this.foodInfo = foodInfo;
        this.stayInfo = stayInfo;
        this.svExpense = svExpense;
        this.travelInfo = travelInfo;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditExpenseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditExpenseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot stays false so inflate returns the layout root itself, which bind needs.
        // When attachToParent is true, parent must be non-null for the addView call.
        View root = inflater.inflate(R.layout.fragment_edit_expense, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditExpenseBinding bind(@NonNull View rootView) {
        // Each lookup records its id first; a missing view breaks out to report that id.
        int id;
        missingId: {
            // Lookups run from btn_expense_submit to tv_add, so only the first absent id in that
            // order is reported.
            id = R.id.btn_expense_submit;
            AppCompatButton btnExpenseSubmit = ViewBindings.findChildViewById(rootView, id);
            if (btnExpenseSubmit == null) {
                break missingId;
            }

            id = R.id.date_tv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, id);
            if (dateTv == null) {
                break missingId;
            }

            id = R.id.food_info;
            TextView foodInfo = ViewBindings.findChildViewById(rootView, id);
            if (foodInfo == null) {
                break missingId;
            }

            id = R.id.stay_info;
            TextView stayInfo = ViewBindings.findChildViewById(rootView, id);
            if (stayInfo == null) {
                break missingId;
            }

            id = R.id.sv_expense;
            ScrollView svExpense = ViewBindings.findChildViewById(rootView, id);
            if (svExpense == null) {
                break missingId;
            }

            id = R.id.travel_info;
            TextView travelInfo = ViewBindings.findChildViewById(rootView, id);
            if (travelInfo == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = ViewBindings.findChildViewById(rootView, id);
            if (tvAdd == null) {
                break missingId;
            }

            // The RelativeLayout cast happens after the seven lookups, so a root of another class
            // fails with a ClassCastException only once every view has been found.
            return new FragmentEditExpenseBinding((RelativeLayout) rootView, btnExpenseSubmit, dateTv, foodInfo,
                    stayInfo, svExpense, travelInfo, tvAdd);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, with every view present except tv_add, the message ends with a resource
        // name of the form package:id/tv_add.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
