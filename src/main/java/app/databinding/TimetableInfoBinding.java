/*
 * Fills two text views from the InformationSection passed through setVariable. The info text view
 * gets the section's Information, wrapped in a one-item list, through InfoDisplayHelper. The
 * second view gets a formatted description string. Both views are recomputed together whenever bit
 * 0x1 or 0x2 is set, and no LiveData is observed.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.evreren.transportvn.R;
import com.evreren.transportvn.networking.model.Information;

import java.util.Arrays;
import java.util.List;

import app.config.resolve.InfoDisplayHelper;
import app.timetable.InformationSection;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Shows an InformationSection in two text views. Bit 0x1 marks a new dataObject set through setVariable,
 * and invalidateAll sets 0x2.
 */
public final class TimetableInfoBinding extends AbstractItemBinding {

    public long mDirtyFlags = -1L;

    public TimetableInfoBinding(View view) {
        // Three slots with no id map or includes: 0 is the root ConstraintLayout, and 1 and 2 are
        // the two text views found by their layout tags.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, null));
    }

    // The views are mapped first so that they can be handed to the super constructor
    private TimetableInfoBinding(View view, Object[] bindings) {
        super(null, view
            , (TextView) bindings[1]
            , (TextView) bindings[2]);
        // Clears the layout tags that mapBindings used to find the two text views and the root.
        this.textView.setTag(null);
        ((TextView) this.iconView).setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The base-class field is cast here, so only an InformationSection, or null, may be stored
        // in it.
        InformationSection dataObject = (InformationSection) this.dataObject;
        Information dataObjectInformation = null;
        List dataObjectInformationAsList = null;
        // Mask 0x3 covers a new data object and a full rebind.
        long dataObjectDirty = dirtyFlags & 0x3L;
        String iconViewResourcesGetStringR_String_timetable_info_descriptionDataObjectShowDescription;
        if (dataObjectDirty != 0L) {
            String dataObjectShowDescription;
            // A null section leaves both the information and showDescription null, but both views
            // are still rewritten.
            if (dataObject != null) {
                // read dataObject.information
                dataObjectInformation = dataObject.information;
                // read dataObject.showDescription
                dataObjectShowDescription = dataObject.showDescription;
            }
            else {
                // The information also stays null in this branch, so the list built below holds
                // one null element, giving [null].
                dataObjectShowDescription = null;
            }
            // read Arrays.asList(dataObject.information)
            dataObjectInformationAsList = Arrays.asList(new Information[]{dataObjectInformation});
            // Formats timetable_info_description with showDescription as its argument, using the
            // second view's resources.
            iconViewResourcesGetStringR_String_timetable_info_descriptionDataObjectShowDescription = ((TextView) this.iconView).getResources().getString(R.string.timetable_info_description, dataObjectShowDescription);
        }
        else {
            iconViewResourcesGetStringR_String_timetable_info_descriptionDataObjectShowDescription = null;
        }
        if (dataObjectDirty != 0L) {
            TextView infoView = this.textView;
            // Passes the view, the timetable_info_zero_minutes string and the one-item list; the
            // string is looked up again on every rebind.
            InfoDisplayHelper.setInformationText(infoView, infoView.getResources().getString(R.string.timetable_info_zero_minutes), dataObjectInformationAsList);
            TextViewBindingAdapter.setText((TextView) this.iconView, iconViewResourcesGetStringR_String_timetable_info_descriptionDataObjectShowDescription);
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Any variable id is accepted and the value is cast to InformationSection, so a value of
        // another type throws ClassCastException here.
        this.dataObject = (InformationSection) variable;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        requestRebind();
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Overwrites pending bits; 0x2 alone satisfies the 0x3 mask, so both views are
            // rebuilt.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change is reported.
        return false;
    }
}
