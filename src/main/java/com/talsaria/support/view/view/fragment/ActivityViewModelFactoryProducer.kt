package com.talsaria.support.view.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

    /**
     * Supplies the default ViewModelProvider.Factory of the fragment's host activity.
     */
    class ActivityViewModelFactoryProducer(
        private val fragment: Fragment,
    ) : () -> ViewModelProvider.Factory {
        /**
         * Resolved on each call, so the fragment must be attached by then or requireActivity
         * throws.
         */
        override fun invoke(): ViewModelProvider.Factory =
            fragment.requireActivity().defaultViewModelProviderFactory
    }
