package app.taxi.ui

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.routeview.LiveDataObserverAdapter
import app.routes.TaxiRepository
import work.ViewClickLambda

class TaxiNumberViewModel(taxiRepository: TaxiRepository) : ViewModel() {
    val numbers = MediatorLiveData<ArrayList<TaxiNumber>>()

    init {
        // `numbers` follows dao.load(). MediatorLiveData observes that source only while `numbers`
        // has active observers.
        numbers.addSource(taxiRepository.dao.load(), LiveDataObserverAdapter(4, ViewClickLambda(10, this)))
    }

}
