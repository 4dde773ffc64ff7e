package com.evreren.transportvn

import org.robolectric.RuntimeEnvironment
import favorites.DateFunction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class BuildTest {
    @Test
    fun resourcesAndFirstCommitCodeRun() {
        val app = RuntimeEnvironment.getApplication()
        assertEquals("Transport timetable", app.getString(R.string.app_name))
        assertEquals(1L, DateFunction(Date(0), 1).invoke(Date(90_000)))
    }
}
