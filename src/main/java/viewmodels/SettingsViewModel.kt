/*
 * Exposes the settings about text, loaded once at construction.
 */
package viewmodels

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import app.routes.SettingsRepository

class SettingsViewModel(settingsRepository: SettingsRepository) : ViewModel() {
    val liveData = MediatorLiveData<String>().apply { value = "" }

    init {
        // Missing settings give an empty string, which is posted asynchronously to the main
        // thread.
        liveData.postValue(settingsRepository.settingDao.getSettings()?.about ?: "")
    }
}
