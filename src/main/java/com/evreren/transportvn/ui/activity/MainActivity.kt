package com.evreren.transportvn.ui.activity

import android.app.Activity
import android.app.NotificationManager
import android.content.IntentFilter
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.z_2

import com.google.android.gms.internal.ads.qh1
import com.google.android.material.snackbar.SnackbarContentLayout
import com.evreren.transportvn.R
import com.evreren.transportvn.RozkladApp
import com.evreren.transportvn.networking.NetworkConnectionException
import com.evreren.transportvn.ui.routeview.RoutesFragment

import app.ui.state.k0_2
import app.ui.state.l_2

import databinding.MainActivityBinding

import e.a1_2
import e.e1_2
import e.i0_2
import e.m0_2
import e.p_2
import e.w0_2

import g9.l0_2

import host.FragmentHost

import j5.n_2
import j5.o_2

import k8.d_2

import work.ViewClickLambda

import logging.Logger

import mainscreen.DrawerToggle
import mainscreen.ListenerAdapter
import mainscreen.MainActivityObserver
import main.MainViewModel

import p6.g_2

import search.SearchableFragment

class MainActivity : p_2(), FragmentHost {
  lateinit var viewModel: MainViewModel
  @JvmField var binding: MainActivityBinding? = null
  var snackbar: n_2? = null
  var navController: k0_2? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    (application as RozkladApp).appComponent()
    Logger.log("app component %s", "not null")
    val app = application
    // The application must implement d_2, or startup fails with a RuntimeException naming both
    // classes.
    if (app !is d_2) {
      throw RuntimeException(String.format("%s does not implement %s",
          app.javaClass.canonicalName, d_2::class.java.canonicalName))
    }
    val injector = app.c()
    q5.b_2.d(injector, app.javaClass, "%s.androidInjector() returned null")
    injector.a(this)
    // The injection steps above come before super.onCreate, and viewModel is read later in this
    // method.
    super.onCreate(savedInstanceState)

    binding = androidx.databinding.c_2.b(layoutInflater, R.layout.main_activity, null, false) as MainActivityBinding
    setContentView(binding!!.z_3)

    // Both branches must produce a view; below API 28 a missing id throws
    // IllegalArgumentException.
    val navView: View = if (Build.VERSION.SDK_INT >= 28) {
      z.c_2.a(this, R.id.navHostFragment) as View
    } else {
      findViewById<View>(R.id.navHostFragment)
          ?: throw IllegalArgumentException("ID does not reference a View inside this Activity")
    }
    // Walks up from the host view to the first view that carries a NavController
    val controller = generateSequence(navView, d1.c_2.E).mapNotNull(d1.c_2.F).firstOrNull() as k0_2?
        ?: throw IllegalStateException("Activity $this does not have a NavController set on 2131231062")
    navController = controller
    val listener = ListenerAdapter(this)
    controller.p.add(listener)
    val backQueue = controller.g
    // An empty back queue has no current entry, so the listener is only called when one exists.
    if (!backQueue.isEmpty()) {
      listener.a(controller, (backQueue.last() as l_2).v)
    }

    val adRequest = y2.e_2(w0_2(18))
    binding!!.adView.a(adRequest)

    viewModel.navigationEvent.observe(this, MainActivityObserver(this, 0))
    viewModel.errorEvent.observe(this, MainActivityObserver(this, 1))

    val broadcastManager = c1.b_2.a(this)
    val receiver = broadcastReceiver
    val filter = IntentFilter("DOWNLOAD_CITY")
    // One record goes into both the receiver map and the action map under the same lock, so
    // onDestroy must remove it from each.
    synchronized(broadcastManager.b) {
      val record = c1.a_2(receiver, filter)
      var receiverRecords = broadcastManager.b[receiver] as ArrayList<c1.a_2>?
      if (receiverRecords == null) {
        receiverRecords = ArrayList(1)
        broadcastManager.b[receiver] = receiverRecords
      }
      receiverRecords.add(record)
      for (i in 0 until filter.countActions()) {
        val action = filter.getAction(i)
        var actionRecords = broadcastManager.c[action] as ArrayList<c1.a_2>?
        if (actionRecords == null) {
          actionRecords = ArrayList(1)
          broadcastManager.c[action] = actionRecords
        }
        actionRecords.add(record)
      }
    }

    // The channel is created here too, so it exists before any push message arrives.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channelId = getString(R.string.default_notification_channel_id)
      val channelTitle = getString(R.string.default_notification_channel_name)
      // A null manager skips channel creation.
      val notificationManager : NotificationManager? = qh1.B(this) as NotificationManager?
      notificationManager?.apply {
        l0_2.r()
        val channel = g_2.l(channelId, channelTitle)
        createNotificationChannel(channel)
      }
    }
  }

  /**
   * Created with the activity, so onCreate and onDestroy register and remove this same instance.
   */
  val broadcastReceiver = i0_2(9, this)

  override fun onDestroy() {
    super.onDestroy()
    viewModel.navigationEvent.removeObservers(this)
    viewModel.errorEvent.removeObservers(this)

    val broadcastManager = c1.b_2.a(this)
    val receiver = broadcastReceiver
    synchronized(broadcastManager.b) {
      val receiverRecords = broadcastManager.b.remove(receiver) as ArrayList<c1.a_2>?
      if (receiverRecords != null) {
        // Iterating backwards keeps removeAt from shifting entries not yet visited.
        for (i in receiverRecords.size - 1 downTo 0) {
          val record = receiverRecords[i]
          record.d = true
          for (j in 0 until record.a.countActions()) {
            val action = record.a.getAction(j)
            val actionRecords = broadcastManager.c[action] as ArrayList<c1.a_2>?
            if (actionRecords != null) {
              for (k in actionRecords.size - 1 downTo 0) {
                val actionRecord = actionRecords[k]
                if (actionRecord.b === receiver) {
                  actionRecord.d = true
                  actionRecords.removeAt(k)
                }
              }
              // Action entries left with no records are dropped from the map.
              if (actionRecords.size <= 0) {
                broadcastManager.c.remove(action)
              }
            }
          }
        }
      }
    }
  }

  override fun onBackPressed() {
    val navHostFragment =
      (L.c as z_2).y.findFragmentById(R.id.navHostFragment)
    val navFragment = navHostFragment?.i()?.findFragmentById(R.id.navHostFragment)

    // Back first clears non-empty search text; with empty text it finishes the activity. Every
    // SearchableFragment here must be a RoutesFragment, or the cast throws.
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
    // Does nothing until onCreate has set binding.
    if (binding == null) {
      return
    }
    val delegate = u() as m0_2
    if (delegate.E is Activity) {
      delegate.E()
      val actionBar = delegate.J
      if (actionBar is e1_2) {
        throw IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.")
      }
      // Existing action bar references are cleared before the toolbar-backed one is installed.
      delegate.K = null
      actionBar?.L()
      delegate.J = null
      if (toolbar != null) {
        val delegateHost = delegate.E
        val toolbarActionBar = a1_2(toolbar,
            if (delegateHost is Activity) delegateHost.title else delegate.L, delegate.H)
        delegate.J = toolbarActionBar
        delegate.H.v = toolbarActionBar.y
        toolbar.setBackInvokedCallbackEnabled(true)
      } else {
        delegate.H.v = null
      }
      delegate.c()
    }
    // Each call adds another toggle to the drawer's listener list; earlier toggles are not
    // removed.
    val toggle = DrawerToggle(
        this, toolbar, binding!!.drawerLayout
    )
    val drawerLayout = binding!!.drawerLayout
    if (drawerLayout.O == null) {
      drawerLayout.O = ArrayList()
    }
    drawerLayout.O.add(toggle)
    val toggleDrawerLayout = toggle.b
    val drawer = toggleDrawerLayout.d(Gravity.START)
    // 1.0 when m() holds for the start drawer, else 0.0; a missing start drawer gives 0.0.
    toggle.a(if (drawer != null && DrawerLayout.m(drawer)) 1.0f else 0.0f)
    val startDrawer = toggleDrawerLayout.d(Gravity.START)
    if (startDrawer != null) {
      DrawerLayout.m(startDrawer)
    }
    // Setting d afterwards limits this warning to once per toggle.
    if (!toggle.d && !toggle.a.c()) {
      Log.w("ActionBarDrawerToggle",
          "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);")
      toggle.d = true
    }
    toggle.a.d(toggle.c, 0)
  }

  fun showErrorSnackbar(exception: Exception?, retryListener: ViewClickLambda) {
    // A null exception or any other type gets the general message.
    val messageResource = when (exception) {
      is NetworkConnectionException -> R.string.connection_exception
      else -> R.string.general_exception
    }
    val message = getString(messageResource)

    // Prefers a CoordinatorLayout or the content frame, else the outermost FrameLayout on the way up
    var view: View? = binding!!.contentLayout
    var parent: ViewGroup? = null
    while (true) {
      if (view is CoordinatorLayout) {
        parent = view
        break
      }
      if (view is FrameLayout) {
        if (view.id == android.R.id.content) {
          parent = view
          break
        }
        parent = view
      }
      if (view != null) {
        val viewParent = view.parent
        view = if (viewParent is View) viewParent else null
      }
      if (view == null) {
        break
      }
    }
    // Reaching the root with no CoordinatorLayout or FrameLayout on the path throws.
    if (parent == null) {
      throw IllegalArgumentException("No suitable parent found from the given view. Please provide a valid view.")
    }

    val context = parent.context
    val inflater = LayoutInflater.from(context)
    val styles = context.obtainStyledAttributes(n_2.B)
    // -1 means the attribute is absent; the mtrl layout is used only when both are present.
    val firstStyleId = styles.getResourceId(0, -1)
    val secondStyleId = styles.getResourceId(1, -1)
    styles.recycle()
    val contentLayout = inflater.inflate(
        if (firstStyleId != -1 && secondStyleId != -1) R.layout.mtrl_layout_snackbar_include
        else R.layout.design_layout_snackbar_include,
        parent, false) as SnackbarContentLayout
    val newSnackbar = n_2(context, parent, contentLayout, contentLayout)
    (newSnackbar.i.getChildAt(0) as SnackbarContentLayout).messageView.text = message
    // With k at -2 the timeout calculation below is skipped and -2 passes through unchanged.
    newSnackbar.k = -2
    snackbar = newSnackbar

    val retryString = getString(R.string.retry_message)
    val clickListener = l5.b_2(3, retryListener)
    val actionView = (newSnackbar.i.getChildAt(0) as SnackbarContentLayout).actionView
    // An empty retry string hides the action and removes its click listener.
    if (!TextUtils.isEmpty(retryString)) {
      newSnackbar.A = true
      actionView.visibility = View.VISIBLE
      actionView.text = retryString
      actionView.setOnClickListener(j5.m_2(0, newSnackbar, clickListener))
    } else {
      actionView.visibility = View.GONE
      actionView.setOnClickListener(null)
      newSnackbar.A = false
    }

    val snackbarManager = j5.p_2.b()
    val duration = newSnackbar.k
    var timeout = -2
    if (duration != -2) {
      val sdkInt = Build.VERSION.SDK_INT
      val accessibilityManager = newSnackbar.z
      val hasAction = newSnackbar.A
      // On API 29 and later the accessibility manager picks the timeout, with flag 4 added only
      // when there is an action; earlier, a snackbar with an action keeps -2 while touch
      // exploration is on.
      if (sdkInt >= 29) {
        timeout = accessibilityManager.getRecommendedTimeoutMillis(duration,
            (if (hasAction) 4 else 0) or 1 or 2)
      } else if (!hasAction || !accessibilityManager.isTouchExplorationEnabled) {
        timeout = duration
      }
    }
    val callback = newSnackbar.s
    // If this callback is already current, only its timeout is reset and rescheduled. Otherwise it
    // becomes or updates the next entry and is promoted when there is no current entry or
    // a(current, 4) is false.
    synchronized(snackbarManager.a) {
      if (snackbarManager.c(callback)) {
        val current = snackbarManager.c
        current.b = timeout
        snackbarManager.b.removeCallbacksAndMessages(current)
        snackbarManager.f(snackbarManager.c)
      } else {
        val next = snackbarManager.d
        if (next != null && callback != null && next.a.get() === callback) {
          snackbarManager.d.b = timeout
        } else {
          snackbarManager.d = o_2(timeout, callback)
        }
        val current = snackbarManager.c
        if (current == null || !snackbarManager.a(current, 4)) {
          snackbarManager.c = null
          snackbarManager.g()
        }
      }
    }
  }

  companion object {

    const val DEFAULT_ID = 0
  }
}
