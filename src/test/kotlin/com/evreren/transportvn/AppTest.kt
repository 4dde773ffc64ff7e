package com.evreren.transportvn

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.WorkManagerImpl
import cityserver.CityServer
import com.evreren.transportvn.ui.activity.MainActivity
import java.time.Duration
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import transit.schedule.City

/**
 * Test helper: the app as Robolectric makes it from the manifest, with the stand-in city server
 * started before; the main looper run until what a test waits for shows. WorkManager keeps its
 * instance in static fields that outlive a test's app, so they are dropped for the next app.
 */
@Config(shadows = [HostBaseUrlShadow::class])
abstract class AppTest {
    companion object {
        lateinit var server: CityServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = CityServer.start(0)
            System.setProperty("host_base_url", server.baseUrl())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            System.clearProperty("host_base_url")
            server.stop()
        }
    }

    val app get() = RuntimeEnvironment.getApplication() as RozkladApp

    fun city(id: Int, path: String, en: String) = City(id, server.baseUrl() + "$path/", 1.0, en, en, true)

    fun start(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    fun waitFor(what: String, condition: () -> Boolean) {
        repeat(1000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
            if (runCatching(condition).getOrDefault(false)) return
            Thread.sleep(10)
        }
        throw AssertionError("no $what")
    }

    fun MainActivity.destination() = navController!!.currentDestination!!.id

    fun MainActivity.screen(): Fragment =
        supportFragmentManager.findFragmentById(R.id.navHostFragment)!!.childFragmentManager.primaryNavigationFragment!!

    /** The texts this view shows (hidden views show none). */
    fun View.texts(): List<String> = when {
        visibility != View.VISIBLE -> emptyList()
        this is TextView -> listOf(text.toString())
        this is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The row of the list that shows the text. */
    fun RecyclerView.row(text: String): View = (0 until childCount).map { getChildAt(it) }.first { text in it.texts() }

    @After
    fun dropWorkManager() {
        WorkManagerImpl.setDelegate(null)
        WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    }
}
