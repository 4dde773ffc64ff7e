/*
 * Lists the stations of one route section, read from the navigation arguments, and opens the
 * schedules screen for a tapped station. onCreate injects dependencies, gets a
 * StationRouteViewModel scoped to this fragment and reads the route. onCreateView inflates the
 * data-bound layout, and onViewCreated wires the buttons, the list and the LiveData observers. The
 * lateinit fields depend on the framework calling these three methods in that order.
 */
package com.evreren.transportvn.ui.stations

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.RozkladFragment
import com.evreren.transportvn.ui.routeview.RouteSection
import app.databinding.StationsListBinding
import app.ui.route.RouteObserver
import app.routeview.RouteItemDecoration
import app.ui.stations.StationClickListener
import app.ui.stations.StationListObserver
import app.ui.stations.StationRouteViewModel
import stations.StationsFragmentArgs
import app.timetable.StationAdapter
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class StationsFragment : RozkladFragment() {
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: StationRouteViewModel
    private lateinit var binding : StationsListBinding
    lateinit var routeSection: RouteSection

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.toolbarBinding.upButton.setOnClickListener {
            it.findNavController().navigateUp()
        }
        // The second argument is null here, while the timetable pager passes its station-name
        // filter in the same slot.
        viewModel.bindRoute(routeSection, null)
        // The reverse-direction button shows the stations of the route's other direction.
        binding.toolbarBinding.reverseButton.setOnClickListener(StationClickListener(this, 1))

        binding.toolbar.setOnClickListener {
            // Popping inclusively removes routesFragment and every destination above it, and
            // navigate then pushes a fresh routes screen in their place.
            findNavController(this).popBackStack(R.id.routesFragment, true)
            findNavController(this).navigate(R.id.routesFragment)
        }

        binding.stationsList.layoutManager = LinearLayoutManager(requireContext())
        // The tapped item becomes the station argument, and the route section goes along
        // unchanged.
        val adapter = StationAdapter { item ->
            val directions = StationsFragmentDirections.actionStationsFragmentToSchedulesFragment()
            directions.station = item
            directions.route = routeSection
            // The timetable chooses its page by the day of the week.
            directions.defaultPosition = defaultPosition

            findNavController(this).navigate(directions.actionId, directions.arguments)
        }
        binding.stationsList.adapter = adapter
        // Falls back to a zero margin when the fragment has no context.
        val margin = context?.resources?.getDimensionPixelSize(R.dimen.station_margin) ?: 0
        binding.stationsList.addItemDecoration(
            RouteItemDecoration(margin, 2)
        )
        // Both observers are tied to viewLifecycleOwner, so they are dropped with the view and are
        // not duplicated when onViewCreated runs again.
        viewModel.stationSections.observe(viewLifecycleOwner, StationListObserver(adapter, 0))
        viewModel.routeSection.observe(viewLifecycleOwner, RouteObserver(2, this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        viewModel = ViewModelProviders.of(this, viewModelFactory)[StationRouteViewModel::class.java]
        // arguments!! throws if the fragment was created without arguments, and bindRoute in
        // onViewCreated needs this route.
        routeSection = StationsFragmentArgs.fromBundle(arguments!!).route

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.stations_fragment, container, false )
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    companion object {
        /**
         * Always 0, and sent as defaultPosition with every navigation to the schedules screen.
         */
        @JvmField
        val defaultPosition = 0
    }
}
