package com.talsaria.support.view.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

    /**
     * Supplies the ViewModelStore of the fragment's host activity.
     */
    class ActivityViewModelStoreProducer(
        private val fragment: Fragment,
    ) : () -> ViewModelStore {
        /**
         * Read on each call; requireActivity throws if the fragment is detached.
         */
        override fun invoke(): ViewModelStore =
            fragment.requireActivity().viewModelStore
    }
