/*
 * Navigation-view toggle row that shares the compact-mode LiveData and uses the compact_mode label
 * string.
 */
package app.navigation

import androidx.lifecycle.MutableLiveData
import com.evreren.transportvn.R

class CompactToggleSection(val compact: MutableLiveData<Boolean>) : NavViewSection() {
    @JvmField
    val labelRes = R.string.compact_mode
}
