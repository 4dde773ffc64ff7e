/*
 * Shows the taxi list screen inside MainActivity, with the activity's action bar taken over by
 * this fragment's toolbar. The binding exists only between onCreateView and onDestroyView, which
 * is why it is nullable and asserted with !! while the view is alive. Injection in onCreate
 * supplies the view model before onViewCreated observes its taxiGroups.
 */
package com.evreren.transportvn.ui.taxi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.RozkladFragment
import com.evreren.transportvn.ui.activity.MainActivity
import di.ViewModelFactory
import app.ui.route.RouteObserver
import app.taxi.ui.TaxiGroupAdapter
import app.taxi.ui.TaxiNumberViewModel
import dagger.android.support.AndroidSupportInjection
import app.databinding.TaxiFragmentBinding
import javax.inject.Inject

class TaxiFragment : RozkladFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Non-null only between onCreateView and onDestroyView; releasing it lets the old view be
     * collected while the fragment stays on the back stack.
     */
    var binding: TaxiFragmentBinding? = null
    @Inject
    internal lateinit var taxiAdapter: TaxiGroupAdapter
    @Inject
    lateinit var viewModel: TaxiNumberViewModel

    /**
     * The casts throw ClassCastException if the fragment is hosted by any activity other than
     * MainActivity.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (activity as MainActivity).setupToolbar(binding!!.taxiFragmentToolbar)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        binding!!.taxiFragmentToolbar.title = getString(R.string.taxi)
        // Hands the toolbar's up arrow to the activity's back handling instead of the navigation
        // graph.
        binding!!.taxiFragmentToolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding!!.taxiRv.layoutManager = LinearLayoutManager(requireContext())
        binding!!.taxiRv.addItemDecoration(DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL))
        // Observing with the view's lifecycle stops updates once onDestroyView clears the binding.
        viewModel.taxiGroups.observe(viewLifecycleOwner, RouteObserver(3, this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TaxiFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    companion object {
        @JvmField
        val defaultPosition = 0
    }
}
