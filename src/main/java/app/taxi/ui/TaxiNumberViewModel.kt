package app.taxi.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.routes.FunctionObserver
import app.routes.TaxiRepository
import work.ViewClickLambda

class TaxiNumberViewModel(taxiRepository: TaxiRepository) : ViewModel() {
    val taxiGroups = MediatorLiveData<List<TaxiGroup>>()

    init {
        // `taxiGroups` follows dao.loadAll(). MediatorLiveData observes that source only while `taxiGroups`
        // has active observers.
        taxiGroups.addSource(taxiRepository.dao.loadAll(), FunctionObserver(4, ViewClickLambda(10, this)))
    }

}
