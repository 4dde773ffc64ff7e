/*
 * Shows the about screen. Injection in onCreate fills viewModel, onCreateView binds the layout to
 * its liveData, and onViewCreated installs the toolbar as the action bar with an up arrow that
 * acts as back.
 */
package com.evreren.transportvn.ui.other

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evreren.transportvn.ui.RozkladFragment
import com.evreren.transportvn.ui.activity.MainActivity
import app.databinding.AboutUsBinding
import dagger.android.support.AndroidSupportInjection
import viewmodels.SettingsViewModel

/**
 * Provides general info about the app
 */
class AboutUsFragment : RozkladFragment() {

    lateinit var viewModel: SettingsViewModel
    lateinit var binding: AboutUsBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AboutUsBinding.inflate(inflater, container, false)
        // Ties binding updates to the fragment's own lifecycle rather than to the view's
        // lifecycle.
        binding.lifecycleOwner = this
        binding.vm = viewModel.liveData
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The cast throws ClassCastException if the host activity is any other type.
        val activity = this.activity as MainActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView, which reads viewModel.
        AndroidSupportInjection.inject(this)
    }
}
