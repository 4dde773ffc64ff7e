package com.evreren.transportvn.ui.taxi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.l_2
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.RozkladFragment
import com.evreren.transportvn.ui.activity.MainActivity
import di.ViewModelFactory
import app.ui.route.RouteObserver
import app.taxi.ui.TaxiGroupAdapter
import app.taxi.ui.TaxiNumberViewModel
import util.CursorUtil
import viewbinding.TaxiGroupItemBinding
import views.ViewLookup
import javax.inject.Inject

class TaxiFragment : RozkladFragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * Only valid between onCreateView and onDestroyView. It is cleared there so the destroyed view
     * hierarchy is not held, and every !! below relies on that window.
     */
    private var binding: TaxiGroupItemBinding? = null
    @Inject
    lateinit var taxiAdapter: TaxiGroupAdapter
    @Inject
    lateinit var viewModel: TaxiNumberViewModel

    override fun onViewCreated(view: View) {
        (activity as MainActivity).setupToolbar(binding!!.taxiFragmentToolbar)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setDisplayShowHomeEnabled(true)
        binding!!.taxiFragmentToolbar.title = getString(R.string.taxi)
        binding!!.taxiFragmentToolbar.setNavigationOnClickListener { activity?.onBackPressed() }
        binding!!.taxiRv.layoutManager = LinearLayoutManager(requireContext())
        binding!!.taxiRv.addItemDecoration(l_2(requireContext()))
        // Uses viewLifecycleOwner, so the observer is removed with the view, before binding is
        // nulled.
        viewModel.numbers.observe(viewLifecycleOwner, RouteObserver(3, this))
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
        val view = inflater.inflate(R.layout.taxi_fragment, container, false)
        // Id of the view being looked up, reported if it is missing
        var id = R.id.taxiFragmentToolbar
        val toolbar = ViewLookup.findChildViewById(view, R.id.taxiFragmentToolbar) as Toolbar?
        if (toolbar != null) {
            // The id moves on before each lookup, so the message below names the first view that
            // is missing.
            id = R.id.taxiRv
            val taxiRv = ViewLookup.findChildViewById(view, R.id.taxiRv) as RecyclerView?
            if (taxiRv != null) {
                // The root view must be a LinearLayout, or this cast throws.
                binding = TaxiGroupItemBinding(8, view as LinearLayout, toolbar, taxiRv)
                return binding!!.root
            }
        }
        // Reached only when the toolbar or the list is absent.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CursorUtil.inject(this)
    }

    companion object {
        @JvmField
        val defaultPosition = 0
    }
}
