/*
 * Asks the view model to republish whenever any source of sectionsState changes. The index only
 * decides which cast is applied to the incoming value.
 */
package favorites

import app.data.Resource

class FavoritesChangeListener(val viewModel: FavoritesViewModel, val index: Int) : Function1<Any?, Unit> {
    override operator fun invoke(result: Any?): Unit = when (index) {
        0 -> onSourceChanged(result as (List<Any>))
        1 -> {
            result as (Resource<*>)
            viewModel.publishState()
        }
        else -> onSourceChanged(result as (List<Any>))
    }

    fun onSourceChanged(result: List<Any>) {
        viewModel.publishState()
    }
}
