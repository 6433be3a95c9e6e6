package com.talsaria.support.view.view.fragment

/**
 * Argument keys private to this file, so MessageFragment.kt can reuse the names.
 */
private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"
