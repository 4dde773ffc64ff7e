package com.evreren.transportvn

import android.content.res.Resources
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowResources
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Test helper: R.string.host_base_url reads as the system property "host_base_url" when that is
 * set (a test sets it to CityServer.baseUrl() before the application is created). Tests use it
 * with @Config(shadows = [HostBaseUrlShadow::class]).
 */
@Implements(Resources::class)
class HostBaseUrlShadow : ShadowResources() {
    @RealObject
    private lateinit var resources: Resources

    @Implementation
    fun getString(id: Int): String = System.getProperty("host_base_url")?.takeIf { id == R.string.host_base_url }
        ?: reflector(Real::class.java, resources).getString(id)

    @ForType(Resources::class)
    interface Real {
        @Direct
        fun getString(id: Int): String
    }
}
