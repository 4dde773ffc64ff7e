/*
 * Binds the about-us layout, which holds a toolbar and a text view whose content comes from an
 * observed LiveData holding an HTML string. setVm registers that LiveData in observed slot 0 and
 * sets bit 0x1. Later value changes reach onFieldChange, which sets the same bit, and
 * invalidateAll sets bit 0x2. Each requested rebind runs executeBindings, which takes and clears
 * the flags under the object lock. It re-renders the HTML into the text view when either bit is
 * set, and installs link handling only on a full rebind.
 */
package app.databinding;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.evreren.transportvn.BR;
import com.evreren.transportvn.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public final class AboutUsBinding extends ToolbarTextBinding {

    /**
     * Maps layout view ids to slots in the array filled by mapBindings; the toolbar lands in slot
     * 2.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll call replaces this with the
     * full-rebind bit 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.aboutUsToolbar, 2);
    }

    public static AboutUsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates about_us_fragment through DataBindingUtil; the result type comes from generic
        // inference, so that layout must produce this binding class.
        return DataBindingUtil.inflate(inflater, R.layout.about_us_fragment, parent, attachToParent);
    }

    public AboutUsBinding(View view) {
        // Three slots: 0 is the root LinearLayout, 1 the content text view, 2 the toolbar.
        this(view, ViewDataBinding.mapBindings(null, view, 3, null, sViewsWithIds));
    }

    // The views are mapped first so that they can be handed to the super constructor
    private AboutUsBinding(View view, Object[] bindings) {
        super(null, view
            , (TextView) bindings[1]
            , (Toolbar) bindings[2]);
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.contentView.setTag(null);
        ((LinearLayout) bindings[0]).setTag(null);
        // Stores the binding on its root view so it can be looked up from that view later.
        view.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only slot 0, the HTML LiveData, is observed; any other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        LiveData changedData = (LiveData) object;
        // Only field id 0 counts as a change and sets bit 0x1; other ids return false and leave
        // the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags in one locked step means a change arriving during binding
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        LiveData contentData = this.contentData;
        String contentDataGetValue = null;
        CharSequence contentViewAndroidTextHtmlFromHtmlContentDataGetValue = null;
        // Mask 0x3 covers both a new or changed LiveData (0x1) and a full rebind (0x2); for
        // example, flags of 0x1 re-render the text but skip the movement method below.
        long contentDataDirty = 0x3L & dirtyFlags;
        if (contentDataDirty != 0L) {
            // read contentData.getValue()
            if (contentData != null) {
                contentDataGetValue = (String) contentData.getValue();
            }
            // read android.text.Html.fromHtml(contentData.getValue())
            contentViewAndroidTextHtmlFromHtmlContentDataGetValue = Html.fromHtml(contentDataGetValue);
        }
        if (contentDataDirty != 0L) {
            TextViewBindingAdapter.setText(this.contentView, contentViewAndroidTextHtmlFromHtmlContentDataGetValue);
        }
        // LinkMovementMethod makes links in the rendered HTML clickable; it is set only on a full
        // rebind because it does not depend on the data.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.contentView.setMovementMethod(LinkMovementMethod.getInstance());
        }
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
            // Overwrites rather than ORs, so a pending 0x1 is dropped; 0x2 alone still re-renders
            // the text through the 0x3 mask.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // No variable is set by id; the HTML source is supplied through setVm instead.
        return false;
    }

    /**
     * The HTML text to show; slot 0 observes it.
     */
    public final void setVm(LiveData vm) {
        // Moves the slot-0 observer to the new LiveData before storing it, so its later value
        // changes set bit 0x1 through onFieldChange.
        updateLiveDataRegistration(0, vm);
        this.contentData = vm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        requestRebind();
    }

    public final LiveData getVm() {
        return contentData;
    }
}
