package app.callback;

import androidx.databinding.InverseBindingListener;

import app.databinding.SwitchBinding;
import app.navigation.CompactToggleSection;

/**
 * The compact switch's way back: a toggle of the switch is written into the bound section's
 * compact LiveData.
 */
public final class CheckedListener implements InverseBindingListener {

    private final SwitchBinding binding;

    public CheckedListener(SwitchBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onChange() {
        CompactToggleSection section = (CompactToggleSection) binding.dataObject;
        if (section != null) {
            section.getCompact().setValue(binding.mboundView0.isChecked());
        }
    }
}
