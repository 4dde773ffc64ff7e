package com.google.android.gms.internal.measurement

import android.app.Application

/**
 * The app component's builder, moved into this package by R8. RozkladApp fills it with the
 * application and then creates AppComponent itself.
 */
class n3_2 {
    @JvmField var w: Application? = null
    @JvmField var v: Application? = null
}
