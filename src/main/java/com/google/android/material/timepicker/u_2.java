/*
 * Reads the clicked view's selection_type tag, which must be an Integer, and forwards it as the
 * new selection. Kind 0 sends it to the TimePickerView's R controller when one is set, and any
 * other kind to s_2.c.
 */
package com.google.android.material.timepicker;

import android.view.View;

import com.evreren.transportvn.R;

public final class u_2 implements View.OnClickListener {
    public final int c;
    public final Object v;

    public u_2(int c, Object v) {
        this.c = c;
        this.v = v;
    }

    public final void onClick(View view) {
        final int kind = this.c;
        Object target = this.v;
        switch(kind) {
            case 0:
                z_2 controller = ((TimePickerView) target).R;
                if (controller != null) {
                    controller.c(((Integer) view.getTag(R.id.selection_type)).intValue());
                    return;
                }
                return;
            default:
                ((s_2) target).c(((Integer) view.getTag(R.id.selection_type)).intValue());
                return;
        }
    }
}
