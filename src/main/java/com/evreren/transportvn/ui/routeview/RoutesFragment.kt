/*
 * Shows a searchable list of routes with a transport-type filter bar, a message for empty or
 * failed results and toolbar menu actions, all driven by an injected RouteViewModel. onCreate
 * injects the view model, onCreateView binds it (cast to RouteViewModel2), and onViewCreated wires
 * adapters, observers and listeners, so injection has to come first. Typed text goes to
 * viewModel.setSearchText, and the view model's LiveData values flow back into the route list, the
 * bar, the message text and the layout's visibility flag. Route clicks, the add button and menu
 * items navigate through Navigation.navigateSafe with this fragment's destination id.
 */
package com.evreren.transportvn.ui.routeview

import app.routeview.OnRouteClickListener
import app.routeview.RouteAdapter
import app.routeview.RouteViewModel
import app.routeview.RouteViewModel2
import app.routeview.RoutesTransportListener

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.core.view.isVisible
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.MediatorLiveData

import navigation.Navigation

import com.evreren.transportvn.R
import com.evreren.transportvn.ui.RozkladFragment
import com.evreren.transportvn.ui.activity.MainActivity

import search.SearchableFragment

import androidx.navigation.fragment.NavHostFragment

import app.databinding.RouteViewBinding

import dagger.android.support.AndroidSupportInjection

import app.navigation.NavAdapter

class RoutesFragment : RozkladFragment(), SearchableFragment {
    /**
     * Set by AndroidSupportInjection in onCreate; onCreateView and onViewCreated cast it to
     * RouteViewModel2, which throws ClassCastException for any other implementation.
     */
    lateinit var viewModel: RouteViewModel
    /**
     * Recreated with every new view in onViewCreated.
     */
    lateinit var searchResultAdapter: NavAdapter
    /**
     * Reassigned in each onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: RouteViewBinding

    val backClickHandler: (Any?) -> Unit = {
    }

    override fun onDestroyView() {
        viewModel.routesLiveData.removeObservers(this)
        viewModel.transportTypesLiveData.removeObservers(this)
        viewModel.statusLiveData.removeObservers(this)
        // postValue hands the empty list to the main thread to apply later, so the reset takes
        // effect after this teardown call returns.
        viewModel.filteredRoutes.postValue(emptyList())

        super.onDestroyView()
    }

    /**
     * Returning true consumes the item; ids other than these two go to the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.taxi_item -> {
                Navigation.navigateSafe(
                    NavHostFragment.findNavController(this),
                    RoutesFragmentDirections.openTaxi(),
                    R.id.routesFragment
                )
                return true
            }

            R.id.favorites_item -> {
                Navigation.navigateSafe(
                    NavHostFragment.findNavController(this),
                    RoutesFragmentDirections.openFavorites(),
                    R.id.routesFragment
                )
                return true
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        (activity as MainActivity).setupToolbar(binding.toolbarView)

        // The adapter is built per view, and each of its callbacks only navigates.
        binding.routeList.adapter = RouteAdapter(object : OnRouteClickListener {
            override fun onAddRouteClicked() {
                Navigation.navigateSafe(
                    NavHostFragment.findNavController(this@RoutesFragment),
                    RoutesFragmentDirections.selectItineraryPlace(),
                    R.id.routesFragment
                )
            }

            // A null stop is passed to selectTrip unchanged.
            override fun onRouteClicked(route: RouteSection, stop: Int?) {
                Navigation.navigateSafe(
                    NavHostFragment.findNavController(this@RoutesFragment),
                    RoutesFragmentDirections.selectTrip(route, stop),
                    R.id.routesFragment
                )
            }
        })
        // The drawer's compact toggle (the grid setting) switches the route rows to grid items.
        (viewModel as RouteViewModel2).isGridLiveData.observe(viewLifecycleOwner) { isGrid ->
            (binding.routeList.adapter as RouteAdapter).gridMode = isGrid == true
            // A null value counts as list mode; every row is rebound because changing gridMode
            // leaves the submitted list itself unchanged.
            binding.routeList.adapter!!.notifyDataSetChanged()
        }

        // Existing item decorations are removed before each new list is submitted.
        viewModel.routesLiveData.observe(viewLifecycleOwner) { routes ->
            clearItemDecorations()
            (binding.routeList.adapter as RouteAdapter).submitList(routes.data)
        }

        // A picked suggestion is written into the search field, which fires the text watcher below
        // and so reaches viewModel.setSearchText.
        searchResultAdapter = NavAdapter(1) { text: String ->
            setSearchText(text)
        }

        binding.resultList.adapter = searchResultAdapter

        binding.transportTypeBar.listener = RoutesTransportListener(this)

        // Each new value makes the bar discard and rebuild all its buttons.
        viewModel.transportTypesLiveData.observe(viewLifecycleOwner) {
            binding.transportTypeBar.transportTypes = it
        }

        // The message stays visible in every state except SEARCH.
        viewModel.statusLiveData.observe(viewLifecycleOwner) {
            when (it) {
                RouteViewModel.Status.COMPLETE -> {
                    binding.emptyListText.setText(R.string.no_routes_for_search)
                    binding.emptyListText.isVisible = true
                }

                RouteViewModel.Status.LOADING -> {
                    binding.emptyListText.setText(R.string.loading_search)
                    binding.emptyListText.isVisible = true
                }

                RouteViewModel.Status.ERROR -> {
                    binding.emptyListText.setText(R.string.no_internet)
                    binding.emptyListText.isVisible = true
                }

                RouteViewModel.Status.SEARCH -> binding.emptyListText.isVisible = false
            }
        }

        // Every edit sends the whole current text, unthrottled.
        binding.searchField.addTextChangedListener(afterTextChanged = {
            viewModel.setSearchText(it.toString())
        })
        binding.clearButton.setOnClickListener {
            // Emptying the field fires the watcher with an empty string, so the view model's
            // search is reset too.
            binding.searchField.text = null
        }

        // Whether the route list shows (the layout's routeListIsVisible): it does unless station
        // names are suggested, checked again when the transport types or the filtered routes change.
        val data = MediatorLiveData<Any?>()
        binding.liveData = data
        // Neither source's value is used; the sources only trigger a recheck, and stopsLiveData is
        // read but not observed, so a change there alone shows up only on the next emission, e.g.
        // stops null gives true (list shown), a non-empty list gives false.
        data.addSource(viewModel.transportTypesLiveData) {
            data.value = viewModel.stopsLiveData.value.isNullOrEmpty()
        }
        data.addSource(viewModel.filteredRoutes) {
            data.value = viewModel.stopsLiveData.value.isNullOrEmpty()
        }
    }

    fun clearItemDecorations() {
        // Removed from the last one down so the remaining indices stay valid
        (binding.routeList.itemDecorationCount - 1 downTo 0).forEach {
            binding.routeList.removeItemDecorationAt(it)
        }
    }

    /**
     * Besides setting the text, which triggers the watcher, the keyboard is hidden and focus is
     * dropped so a chosen suggestion closes input.
     */
    override fun setSearchText(text: String) {
        binding.searchField.setText(text)
        binding.searchField.hideKeyboard()
        binding.searchField.clearFocus()
    }

    private fun View.hideKeyboard() {
        val inputMethodManager =
            context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Uses this view's window token; flag 0 requests no special hide behaviour.
        inputMethodManager.hideSoftInputFromWindow(windowToken, 0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection here, before any view is created, makes viewModel ready for onCreateView;
        // setHasOptionsMenu lets the menu callbacks below run.
        AndroidSupportInjection.inject(this)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Not attached to container; the fragment manager adds the returned root itself.
        binding = RouteViewBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel as RouteViewModel2
        // Ties LiveData expressions in the layout to the view's lifecycle rather than the
        // fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.main_view_menu, menu)
    }

}
