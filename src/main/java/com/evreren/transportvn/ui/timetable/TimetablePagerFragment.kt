/*
 * Hosts the weekday and weekend timetable pages for one route section in a ViewPager with tabs.
 * onCreate reads the route and an optional station name from the arguments and creates the
 * TimetableViewModel in this fragment's scope. Child fragments that look the view model up through
 * their parent therefore share this instance. onViewCreated attaches the pager, picks the starting
 * tab from today's date and binds the route.
 */
package com.evreren.transportvn.ui.timetable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment.findNavController
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.routeview.RouteSection
import app.databinding.AbstractTimetablePagerBinding
import date.DateUtil
import app.timetable.TimetablePagerAdapter
import app.timetable.TimetablePagerFragmentArgs
import app.timetable.TimetableViewModel
import dagger.android.support.AndroidSupportInjection
import java.util.Date
import javax.inject.Inject

class TimetablePagerFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: TimetableViewModel
    private lateinit var routeSection: RouteSection
    private var stationFilter : String? = null
    private lateinit var binding : AbstractTimetablePagerBinding

    /**
     * Lazy, so it is created on first use in onViewCreated after the context exists, and the same
     * adapter is reused if the view is recreated. Using childFragmentManager makes the pages
     * children of this fragment.
     */
    private val pagerAdapter : TimetablePagerAdapter by lazy {
        TimetablePagerAdapter(childFragmentManager).also { it.context = requireContext() }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.includedHeader.upButton.setOnClickListener {
            it.findNavController().navigateUp()
        }
        binding.viewPager.adapter = pagerAdapter
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        // Opens page 1 when DateUtil.isWeekend reports today as a weekend, otherwise page 0.
        binding.viewPager.currentItem = if (DateUtil.isWeekend(Date())) 1 else 0

        // stationFilter may be null when the arguments carry no station name.
        viewModel.bindRoute(routeSection, stationFilter)

        binding.toolbar.setOnClickListener {
            findNavController(this).popBackStack(R.id.routesFragment, true)
            findNavController(this).navigate(R.id.routesFragment)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // arguments!! throws when no arguments were supplied. The route and filter are read before
        // injection, and neither depends on it.
        val args = TimetablePagerFragmentArgs.fromBundle(arguments!!)
        routeSection = args.route
        stationFilter = args.nameOfStation

        AndroidSupportInjection.inject(this)
        // Scoped to this fragment rather than the activity, so the data lives as long as this
        // pager screen.
        viewModel = ViewModelProviders.of(this, viewModelFactory)  [TimetableViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.timetable_pager_fragment, container, false)
        binding.lifecycleOwner = this
        binding.viewModel = viewModel
        return binding.root
    }

    companion object {
        @JvmField
        val defaultPosition = 0
    }
}
