/*
 * Shows the favorites screen. Injection in onCreate fills viewModel, onCreateView inflates the
 * binding and hands it the view model, and onViewCreated sets up the toolbar and the list. The
 * sectionsState live data feeds the list through a RouteObserver tied to the view's lifecycle.
 */
package com.evreren.transportvn.ui.favorites

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evreren.transportvn.ui.RozkladFragment
import com.evreren.transportvn.ui.activity.MainActivity
import app.databinding.AbstractFavRoutesBinding
import favoritelist.ElementOffsetDecoration
import favorites.FavoritesViewModel
import app.ui.route.RouteObserver
import dagger.android.support.AndroidSupportInjection

class FavoriteRoutesFragment : RozkladFragment() {

    lateinit var viewModel: FavoritesViewModel
    lateinit var binding: AbstractFavRoutesBinding

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // viewModel is read here, so injection in onCreate must already have run; otherwise the
        // lateinit access throws.
        binding = AbstractFavRoutesBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.vm = viewModel
        return binding.root
    }

    override fun onViewCreated(
            view: View,
            savedInstanceState: Bundle?
    ) {
        // The cast throws if the host activity is not a MainActivity.
        val activity = this.activity as MainActivity
        activity.setSupportActionBar(binding.toolbar)
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
        // The up arrow acts like the system back button.
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.recyclerView.also {
            it.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // Observing with viewLifecycleOwner detaches the observer when the view is destroyed,
            // while the fragment itself may live on.
            viewModel.sectionsState.observe(viewLifecycleOwner, RouteObserver(1, this))
            it.addItemDecoration(ElementOffsetDecoration(requireContext()))
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }
}
