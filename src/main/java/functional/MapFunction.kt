package functional

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData

/**
 * A switchMap function of the favourites: a value to the LiveData that follows it.
 */
typealias MapFunction = Function<Any?, LiveData<Any?>>
