package app.work

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import javax.inject.Provider

/**
 * The app's WorkerFactory: a worker class in the map is made by the factory its provider gives;
 * for any other class it returns null, so WorkManager makes that worker itself.
 */
class AppWorkerFactory(private val workerFactories: Map<Class<out ListenableWorker>, Provider<out WorkerFactory>>) : WorkerFactory() {

    override fun createWorker(appContext: Context, workerClassName: String, workerParameters: WorkerParameters): ListenableWorker? =
        workerFactories.entries.firstOrNull { it.key.name == workerClassName }?.value?.get()
            ?.createWorker(appContext, workerClassName, workerParameters)
}
