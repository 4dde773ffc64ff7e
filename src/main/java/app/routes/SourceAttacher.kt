/*
 * Wires the owner's databaseSource into its result mediator, so that every database emission is
 * set on the owner wrapped as a SUCCESS Resource.
 */
package app.routes

import androidx.lifecycle.MediatorLiveData
import app.resource.CityListResource

/**
 * Adds the owner's database source to its result mediator.
 */
class SourceAttacher(private val owner: CityListResource, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // The two kinds differ only in the observer and poster kind numbers, and neither
            // poster kind is 1, so both post SUCCESS.
            0 -> {
                (owner.result as MediatorLiveData<Any?>).addSource(
                    owner.databaseSource(),
                    FunctionObserver(7, ResultPoster(owner, 3))
                )
            }
            else -> {
                (owner.result as MediatorLiveData<Any?>).addSource(
                    owner.databaseSource(),
                    FunctionObserver(8, ResultPoster(owner, 2))
                )
            }
        }
    }
}
