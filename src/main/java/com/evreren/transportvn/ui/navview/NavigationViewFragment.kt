package com.evreren.transportvn.ui.navview

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.ContentLoadingProgressBar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.TaxiGroupItemBinding
import com.evreren.transportvn.R
import com.evreren.transportvn.ui.RozkladFragment
import app.navigation.NavAdapter
import app.navigation.NavObserver
import app.navigation.NavSectionClickHandler
import app.navigation.NavViewModel
import util.CursorUtil
import views.ViewFinder

class NavigationViewFragment : RozkladFragment() {

    lateinit var viewModel: NavViewModel
    private var drawerView: DrawerView? = null
    private var binding: TaxiGroupItemBinding? = null
    /**
     * Created with the fragment, so it outlives each view and is reattached in onViewCreated.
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
        val view = inflater.inflate(R.layout.nav_view_fragment, container, false)
        // Bind the required child views; a missing one fails with its resource name
        var missingId = R.id.menuProgressBar
        val progressBar = ViewFinder.findChildViewById(view, R.id.menuProgressBar) as ContentLoadingProgressBar?
        if (progressBar != null) {
            // missingId moves forward before each lookup, so the exception names the first view
            // that was not found.
            missingId = R.id.menuRv
            val recyclerView = ViewFinder.findChildViewById(view, R.id.menuRv) as RecyclerView?
            if (recyclerView != null) {
                val newBinding = TaxiGroupItemBinding(7, view as ConstraintLayout, progressBar, recyclerView)
                binding = newBinding
                return binding!!.root as ConstraintLayout
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * The binding is non-null only between onCreateView and onDestroyView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        (binding!!.secondaryChild as RecyclerView).adapter = menuAdapter
        (binding!!.secondaryChild as RecyclerView).layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        viewModel.also {
            it.observeCities()
            // With viewLifecycleOwner, updates stop once the view is destroyed and the binding is
            // cleared.
            it.sections.observe(viewLifecycleOwner, NavObserver(this, 1))
        }
    }

    fun setMenuItems(viewModels: List<NavSectionViewModel>?){
        (binding!!.primaryChild as ContentLoadingProgressBar).show()
        menuAdapter.also {
            // A null list is shown as an empty menu.
            val items = viewModels ?: listOf()
            it.navItems = items
            it.notifyDataSetChanged()
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // drawerView stays null when the host activity does not implement DrawerView.
        if (activity != null && activity is DrawerView){
            drawerView = activity as DrawerView
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        CursorUtil.inject(this)
    }

    override fun onDetach() {
        // Cleared so the fragment keeps no reference to a detached activity.
        drawerView = null
        super.onDetach()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example on the back stack, so the old view tree
        // is released here.
        binding = null
    }
}
