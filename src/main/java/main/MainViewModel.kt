package main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.routes.FunctionObserver
import json.ResultFutureHolder
import prefs.SettingsPrefs
import transit.schedule.City
import work.ViewClickLambda

/**
 * The main screen's state: the selected city (from host_db), loaded each time it changes.
 */
class MainViewModel(
    val selectedCity: LiveData<City>,
    val settings: SettingsPrefs,
    val resultFutureHolder: ResultFutureHolder
) : ViewModel() {
    /** The city whose screens are to be opened. */
    val navigationEvent = MediatorLiveData<City>()
    /** An error in loading the city; load(selectedCity) retries. */
    val errorEvent = MutableLiveData<Exception>()

    init {
        navigationEvent.addSource(selectedCity, FunctionObserver(2, ViewClickLambda(3, this)))
    }

    fun load(city: City) {
        navigationEvent.value = city
    }
}
