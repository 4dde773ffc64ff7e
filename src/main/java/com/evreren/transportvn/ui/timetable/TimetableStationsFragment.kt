/*
 * Lists the stations of the timetable's route as a child of another fragment, sharing that
 * parent's TimetableViewModel. onCreate refuses to run without a parent fragment. onViewCreated
 * then fills the list from the view model's stationSections and sends station clicks back to the
 * same view model.
 */
package com.evreren.transportvn.ui.timetable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.evreren.transportvn.ui.RozkladFragment
import app.databinding.TimetableRouteFragmentBinding
import app.ui.stations.StationListObserver
import app.timetable.StationAdapter
import app.timetable.StationClickHandler
import app.timetable.TimetableViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class TimetableStationsFragment() : RozkladFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: TimetableViewModel
    /**
     * Set in onCreateView and asserted with !! in onViewCreated, which the framework always runs
     * afterwards.
     */
    private var binding : TimetableRouteFragmentBinding? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.route.layoutManager = LinearLayoutManager(requireContext())

        // Clicks go through StationClickHandler to the shared view model, so the parent and the
        // other children see the same state.
        val adapter = StationAdapter(StationClickHandler(viewModel))

        binding!!.route.adapter = adapter
        // Uses the view's lifecycle, so the observer goes away with the view.
        viewModel.stationSections.observe(viewLifecycleOwner, StationListObserver(adapter, 1))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        val parent = parentFragment
        // The two messages separate a fragment that is not attached at all (no context) from one
        // added straight to the host activity.
        if (parent == null) {
            if (context == null) {
                throw IllegalStateException("Fragment $this is not attached to any Fragment or host")
            }
            throw IllegalStateException("Fragment $this is not a child Fragment, it is directly attached to $context")
        }
        viewModel = ViewModelProviders.of(
            parent,
            viewModelFactory
        )[TimetableViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout's root view is the list itself
        binding = TimetableRouteFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    companion object {
        @JvmField
        val defaultPosition = 0
    }
}
