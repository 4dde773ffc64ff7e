package app.di

import android.app.Application

/**
 * The app component's builder (R8 moved it into a library package). RozkladApp fills it with the
 * application and then creates AppComponent itself.
 */
class AppComponentBuilder {
    @JvmField var application: Application? = null
    @JvmField var seedInstance: Application? = null
}
