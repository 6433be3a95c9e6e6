/*
 * Stand-in for pl.utkala.searchablespinner.SearchableSpinner (a spinner library that the registry
 * here does not serve): a plain Spinner under that name, inflated from a layout as the library's
 * view is (fragment_add_new_job's spinnerSelectVehicle).
 */
package pl.utkala.searchablespinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Spinner;

public class SearchableSpinner extends Spinner {

    public SearchableSpinner(Context context) {
        super(context);
    }

    public SearchableSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
