/*
 * Builds the side navigation menu. onCreate injects viewModel, and onViewCreated attaches the
 * adapter, asks the view model to observe cities and subscribes to its sections. setMenuItems then
 * pushes each delivered list into the adapter. The binding exists only between onCreateView and
 * onDestroyView. drawerView holds the host activity only while attached, and only if it implements
 * DrawerView.
 */
package com.evreren.transportvn.ui.navview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.NavViewFragmentBinding
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.RozkladFragment
import app.navigation.NavAdapter
import app.navigation.NavObserver
import app.navigation.NavSectionClickHandler
import app.navigation.NavViewModel
import app.navigation.NavViewSection
import dagger.android.support.AndroidSupportInjection

class NavigationViewFragment : RozkladFragment() {

    lateinit var viewModel: NavViewModel
    var drawerView: DrawerView? = null
    var binding: NavViewFragmentBinding? = null
    /**
     * Created with the fragment, so it outlives each view and keeps its items when the view is
     * recreated.
     */
    private val menuAdapter = NavAdapter(0, NavSectionClickHandler(this))

    companion object{
        const val DEFAULT_INDEX = 0
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        binding = NavViewFragmentBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.menuRv.adapter = menuAdapter
        binding!!.menuRv.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        viewModel.also {
            it.observeCities()
            it.sections.observe(viewLifecycleOwner, NavObserver(1, this))
        }
    }

    fun setMenuItems(viewModels: List<NavViewSection>?){
        // binding!! throws if this runs after onDestroyView, so calls must arrive while the view
        // exists. The progress bar is hidden even when the list is null.
        binding!!.menuProgressBar.hide()
        menuAdapter.also {
            // A null list is shown as an empty menu.
            val items = viewModels ?: listOf()
            it.items = items
            it.notifyDataSetChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (activity != null && activity is DrawerView){
            drawerView = activity as DrawerView
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)
    }

    override fun onDetach() {
        drawerView = null
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not hold on to the destroyed view hierarchy.
        binding = null
    }
}
