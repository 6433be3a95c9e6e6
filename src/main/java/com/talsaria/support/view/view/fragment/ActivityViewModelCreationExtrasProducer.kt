package com.talsaria.support.view.view.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

    /**
     * Uses the given extras producer when it yields a value, otherwise the
     * host activity's default CreationExtras.
     */
    class ActivityViewModelCreationExtrasProducer(
        private val extrasProducer: (() -> CreationExtras)?,
        private val fragment: Fragment,
    ) : () -> CreationExtras {
        /**
         * The default extras are used only when no producer was passed. requireActivity throws if
         * the fragment is detached.
         */
        override fun invoke(): CreationExtras =
            extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
