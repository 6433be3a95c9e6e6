/*
 * Shows the settings layout. onCreateView inflates FragmentSettingBinding with attachToParent
 * false and returns its root, so the container adds the view.
 */
package com.talsaria.support.view.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.talsaria.support.databinding.FragmentSettingBinding

private const val ARG_PARAM1 = "param1"
private const val ARG_PARAM2 = "param2"

/**
 * The settings screen: its layout plays the under-construction animation.
 */
class SettingFragment : Fragment() {

    /**
     * Set only in onCreateView. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentSettingBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSettingBinding.inflate(inflater, container, false)
        return binding.root
    }
}
