package com.google.android.material.datepicker

import dagger.android.AndroidInjector
import dagger.internal.MapBuilder
import javax.inject.Provider

/**
 * Dagger's MapBuilder of the injector factories by class, moved into this package by R8: e() is
 * put, a() is build.
 */
class i_2(size: Int) {
    private val builder = MapBuilder.newMapBuilder<Class<*>, Provider<AndroidInjector.Factory<*>>>(size)

    fun e(key: Class<*>, value: Provider<AndroidInjector.Factory<*>>): i_2 = apply { builder.put(key, value) }

    fun a(): Map<Class<*>, Provider<AndroidInjector.Factory<*>>> = builder.build()
}
