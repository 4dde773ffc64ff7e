package app.taxi.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.routes.FunctionObserver as LiveDataObserverAdapter
import app.routes.TaxiRepository
import transit.schedule.Taxi

class TaxiNumberViewModel(taxiRepository: TaxiRepository) : ViewModel() {
    val taxiGroups = MediatorLiveData<List<TaxiGroup>>()

    init {
        // `taxiGroups` follows dao.loadAll(), a group per taxi service with its numbers.
        // MediatorLiveData observes that source only while `taxiGroups` has active observers.
        taxiGroups.addSource(taxiRepository.dao.loadAll(), LiveDataObserverAdapter(4) { taxis ->
            @Suppress("UNCHECKED_CAST")
            taxiGroups.postValue((taxis as List<Taxi>).map { taxi -> TaxiGroup(taxi.name, taxi.numbers.map { number -> TaxiNumber(taxi.name, number) }) })
        })
    }

}
