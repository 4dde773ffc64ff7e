/*
 * Base class for one page of a timetable, with subclasses deciding through isWeekendPage whether
 * it shows weekend or weekday data. Its TimetableViewModel is taken from the parent fragment's
 * scope, so pages under the same parent share one instance. onCreateView binds the matching
 * timetable LiveData into the layout, and onViewCreated observes the matching index and that bound
 * timetable.
 */
package com.evreren.transportvn.ui.timetable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.RozkladFragment
import app.databinding.ProgressListBinding
import app.navigation.NavAdapter
import app.timetable.TimetableGridObserver
import app.timetable.TimetableViewModel
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

abstract class TimetableGridFragment : RozkladFragment() {
    private lateinit var binding: ProgressListBinding
    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory
    lateinit var viewModel: TimetableViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.progressBar.show()

        val adapter = NavAdapter(requireContext())
        binding.itemList.adapter = adapter
        // Weekend pages read the weekend* fields and weekday pages the weekday* fields.
        // onCreateView makes the same split.
        val weekendPage = isWeekendPage()
        // The same if yields the LiveData to observe and then the observer, with 0 for weekend
        // pages and 1 for weekday pages.
        if (weekendPage) {
            viewModel.weekendIndex
        } else {
            viewModel.weekdayIndex
        }.observe(viewLifecycleOwner, if (weekendPage) TimetableGridObserver(this, 0) else TimetableGridObserver(this, 1))

        // itemsData was set in onCreateView, and the safe call skips observing if the layout has
        // none.
        binding.itemsData?.observe(viewLifecycleOwner, TimetableGridObserver(this, 2))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
        // parentFragment!! throws when the page is not nested in another fragment.
        viewModel = ViewModelProviders.of(parentFragment!!, viewModelFactory)
            .get(TimetableViewModel::class.java)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            DataBindingUtil.inflate(inflater, R.layout.timetable_grid_fragment, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // isWeekendPage is called here, again below and in onViewCreated, so it must return the
        // same value every time for the bound data and observers to match.
        binding.itemsData = if (isWeekendPage()) {
            viewModel.weekendTimetable
        } else {
            viewModel.weekdayTimetable
        }
        if (isWeekendPage()) {
            // Only weekend pages bind timetableEmpty; loadingData stays unset on the other page.
            binding.loadingData = viewModel.timetableEmpty
        }
        return binding.root
    }

    /**
     * Reading this before onCreateView throws UninitializedPropertyAccessException.
     */
    fun getBinding() = binding

    abstract fun isWeekendPage(): Boolean

    companion object {
        @JvmField
        val defaultPosition = 0
    }
}
