/*
 * Creates a view model chosen by index, taking its repository from the injected provider; get
 * hands off to createViewModel.
 */
package viewmodels

import androidx.lifecycle.ViewModel
import app.routes.SettingsRepository
import app.routes.TaxiRepository
import app.taxi.ui.TaxiNumberViewModel
import dagger.internal.Factory
import javax.inject.Provider

class ViewModelProviderFactory(private val module: Any, private val provider: Provider<*>, private val index: Int): Factory<Any> {
    fun createViewModel(): ViewModel {
        return when(index) {
            0 -> {
                // provider must supply a SettingsRepository.
                SettingsViewModel(provider.get() as SettingsRepository)
            }
            else -> {
                // Any index other than zero lands here, so the provider must supply a
                // TaxiRepository or the cast throws.
                TaxiNumberViewModel(provider.get() as TaxiRepository)
            }
        }
    }

    override fun get(): Any {
        return when(index) {
            0 -> createViewModel()
            else -> createViewModel()
        }
    }
}
