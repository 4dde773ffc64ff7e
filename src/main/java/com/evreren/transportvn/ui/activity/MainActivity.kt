/*
 * Hosts the navigation drawer, the NavHost and a banner ad, and implements DrawerView. onCreate
 * injects dependencies, inflates the binding, wires the NavController listener, observes the view
 * model's navigation and error events, registers a local receiver for "DOWNLOAD_CITY" broadcasts
 * and creates the notification channel; onDestroy removes those observers and unregisters the
 * receiver. Fragments call setupToolbar once their view exists so the drawer toggle follows their
 * toolbar, and showErrorSnackbar shows an error message with a retry action.
 */
package com.evreren.transportvn.ui.activity

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle

import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.google.android.gms.ads.AdRequest
import com.evreren.transportvn.R
import com.evreren.transportvn.RozkladApp
import com.evreren.transportvn.networking.NetworkConnectionException
import com.evreren.transportvn.ui.routeview.RoutesFragment

import app.databinding.DrawerContentBinding

import androidx.appcompat.app.AppCompatActivity

import com.evreren.transportvn.ui.navview.DrawerView

import com.google.android.material.snackbar.Snackbar

import dagger.android.AndroidInjection

import timber.log.Timber

import androidx.appcompat.app.ActionBarDrawerToggle
import mainscreen.ListenerAdapter
import mainscreen.MainActivityObserver
import main.MainViewModel

import search.SearchableFragment

class MainActivity : AppCompatActivity(), DrawerView {
  /**
   * A lateinit property, so reading it before it is assigned throws; both onCreate and onDestroy
   * read it.
   */
  lateinit var viewModel: MainViewModel
  /**
   * Null until setContentView in onCreate; setupToolbar returns early while it is null, while the
   * other methods dereference it with !!.
   */
  @JvmField var binding: DrawerContentBinding? = null
  /**
   * Holds the most recently shown error snackbar; each showErrorSnackbar call replaces it.
   */
  var snackbar: Snackbar? = null
  var navController: NavController? = null
  /**
   * The toggle last added to the drawer, kept so setupToolbar can remove it before adding the next
   * one.
   */
  var drawerToggle: ActionBarDrawerToggle? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    (application as RozkladApp).component
    Timber.d("app component %s", "not null")
    // The application must implement HasAndroidInjector, or startup fails.
    AndroidInjection.inject(this)
    // The injection comes before super.onCreate, and viewModel is read later in this method.
    super.onCreate(savedInstanceState)

    binding = DataBindingUtil.setContentView(this, R.layout.main_activity)

    // The NavController of the NavHost; the listener is also called at once for the current
    // destination.
    val controller = Navigation.findNavController(this, R.id.navHostFragment)
    navController = controller
    controller.addOnDestinationChangedListener(ListenerAdapter(this))

    val adRequest = AdRequest.Builder().build()
    binding!!.adView.loadAd(adRequest)

    viewModel.navigationEvent.observe(this, MainActivityObserver(this, 0))
    viewModel.errorEvent.observe(this, MainActivityObserver(this, 1))

    val broadcastManager = LocalBroadcastManager.getInstance(this)
    val filter = IntentFilter("DOWNLOAD_CITY")
    // onDestroy unregisters this same receiver.
    broadcastManager.registerReceiver(broadcastReceiver, filter)

    // Creating a channel whose id already exists only updates its name, so registering it both
    // here and in the messaging service, with the same id resource, is harmless.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channelId = getString(R.string.default_notification_channel_id)
      val channelTitle = getString(R.string.default_notification_channel_name)
      val notificationManager : NotificationManager? = getSystemService(NotificationManager::class.java)
      notificationManager?.apply {
        val channel = NotificationChannel(channelId, channelTitle, NotificationManager.IMPORTANCE_DEFAULT)
        createNotificationChannel(channel)
      }
    }
  }

  /**
   * Created with the activity object, so it exists before onCreate registers it.
   */
  val broadcastReceiver = DownloadCityReceiver(9, this)

  override fun onDestroy() {
    super.onDestroy()
    // Removing observers by owner removes both observers added in onCreate.
    viewModel.navigationEvent.removeObservers(this)
    viewModel.errorEvent.removeObservers(this)

    val broadcastManager = LocalBroadcastManager.getInstance(this)
    broadcastManager.unregisterReceiver(broadcastReceiver)
  }

  override fun onBackPressed() {
    val navHostFragment =
      supportFragmentManager.findFragmentById(R.id.navHostFragment)
    // The current destination fragment lives in the NavHost's child fragment manager, under the
    // same container id.
    val navFragment = navHostFragment?.childFragmentManager?.findFragmentById(R.id.navHostFragment)

    // On a search screen, back first clears non-empty search text and finishes the activity only
    // when the text is already empty; every other destination gets the default back handling.
    when(navFragment) {
      is SearchableFragment -> {
        val binding = (navFragment as RoutesFragment).binding
        if (binding.searchField.text.isNotEmpty()) {
          navFragment.setSearchText("")
        } else {
          navFragment.activity?.finish()
        }
      }
        else -> super.onBackPressed()
    }
  }

  fun setupToolbar(toolbar: Toolbar) {
    // Before the layout is set there is no drawer to attach to, so the call does nothing.
    if (binding == null) {
      return
    }
    // Throws if the window decor already supplies an action bar.
    setSupportActionBar(toolbar)
    // Each call replaces the toggle in the drawer's listener list; the one for an earlier
    // toolbar is removed.
    val toggle = ActionBarDrawerToggle(
        this, binding!!.drawerLayout, toolbar, R.string.drawer_open, R.string.drawer_close
    )
    val drawerLayout = binding!!.drawerLayout
    drawerToggle?.let { drawerLayout.removeDrawerListener(it) }
    drawerToggle = toggle
    drawerLayout.addDrawerListener(toggle)
    // Shows the toggle's icon for the start drawer's current state.
    toggle.syncState()
  }

  fun showErrorSnackbar(exception: Exception?, retryListener: (Any?) -> Any?) {
    // A NetworkConnectionException gets the connection text; any other exception, or null, gets
    // the general text.
    val messageResource = when (exception) {
      is NetworkConnectionException -> R.string.connection_exception
      else -> R.string.general_exception
    }
    val message = getString(messageResource)

    // Shown until dismissed; the retry action hands the clicked view to retryListener.
    val newSnackbar = Snackbar.make(binding!!.contentLayout, message, Snackbar.LENGTH_INDEFINITE)
    snackbar = newSnackbar
    newSnackbar.setAction(R.string.retry_message) { retryListener(it) }
    newSnackbar.show()
  }

  companion object {

    const val DEFAULT_ID = 0
  }
}
