/*
 * Holds typed references to six views of the activity_check_in layout so callers need no repeated
 * ID lookups. Both inflate overloads end in bind, and a caller that already has the inflated view
 * can call bind directly. bind checks each required child in a fixed order and builds the binding
 * only when all are found. Otherwise it throws, naming the first ID that is missing.
 */
package com.talsaria.support.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DigitalClock;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talsaria.support.R;

public final class ActivityCheckInBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatButton checkInBtn;

    @NonNull
    public final TextView dateTv;

    @NonNull
    public final DigitalClock digitalClock;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvCheckInLocation;

    @NonNull
    public final TextView tvWelcomeName;

    private ActivityCheckInBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatButton checkInBtn,
                                   @NonNull TextView dateTv,
                                   @NonNull DigitalClock digitalClock,
                                   @NonNull ProgressBar progressBar,
                                   @NonNull TextView tvCheckInLocation,
                                   @NonNull TextView tvWelcomeName) {
        this.rootView = rootView;
        this.checkInBtn = checkInBtn;
        this.dateTv = dateTv;
        this.digitalClock = digitalClock;
        this.progressBar = progressBar;
        this.tvCheckInLocation = tvCheckInLocation;
        this.tvWelcomeName = tvWelcomeName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent and no attaching, the root comes back detached, and the caller must place
        // it, for example with setContentView(getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCheckInBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent,
                                                 boolean attachToParent) {
        // attachToRoot is always false here, so the parent only supplies layout parameters.
        // Attaching separately keeps root as the layout's own top view, because inflate with
        // attachToRoot true returns the parent instead.
        View root = inflater.inflate(R.layout.activity_check_in, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCheckInBinding bind(@NonNull View rootView) {
        // id is updated before each lookup, so after a failure it holds the ID that was not found.
        // For example, if checkInBtn and date_tv exist but digital_clock does not, the chain stops
        // with id equal to R.id.digital_clock.
        int id = R.id.checkInBtn;
        AppCompatButton checkInBtn = ViewBindings.findChildViewById(rootView, R.id.checkInBtn);
        if (checkInBtn != null) {
            id = R.id.date_tv;
            TextView dateTv = ViewBindings.findChildViewById(rootView, R.id.date_tv);
            if (dateTv != null) {
                id = R.id.digital_clock;
                DigitalClock digitalClock = ViewBindings.findChildViewById(rootView, R.id.digital_clock);
                if (digitalClock != null) {
                    id = R.id.progressBar;
                    ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.progressBar);
                    if (progressBar != null) {
                        id = R.id.tv_check_in_location;
                        TextView tvCheckInLocation = ViewBindings.findChildViewById(rootView, R.id.tv_check_in_location);
                        if (tvCheckInLocation != null) {
                            id = R.id.tv_welcome_name;
                            TextView tvWelcomeName = ViewBindings.findChildViewById(rootView, R.id.tv_welcome_name);
                            if (tvWelcomeName != null) {
                                // The cast expects the layout's root to be a ConstraintLayout. Any
                                // other root type fails here with ClassCastException.
                                return new ActivityCheckInBinding((ConstraintLayout) rootView,
                                        checkInBtn, dateTv, digitalClock, progressBar,
                                        tvCheckInLocation, tvWelcomeName);
                            }
                        }
                    }
                }
            }
        }

        // The message carries the full resource name of the recorded ID, so a missing view fails
        // at bind time with a clear name rather than later through a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
