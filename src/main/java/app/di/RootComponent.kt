package app.di

/**
 * The app's component as RozkladApp holds it (Dagger's component interface); AppComponent is its
 * implementation.
 */
interface RootComponent
