package app.schedule

import app.di.CityHolder
import app.di.RootComponent

/**
 * The builder of a city's component (ViewModelComponent): the app component it belongs to and the
 * city it is for.
 */
class ScheduleComponentBuilder(@JvmField var appComponent: RootComponent?) {
    @JvmField var cityHolder: CityHolder? = null
}
