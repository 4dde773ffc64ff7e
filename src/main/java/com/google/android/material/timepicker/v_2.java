/*
 * On a double tap, if the TimePickerView has an S listener, casts it to MaterialTimePicker, sets
 * b1 to 1, calls c0 with Z0 and d on P0, and consumes the event; otherwise it returns false.
 */
package com.google.android.material.timepicker;

import android.view.GestureDetector;
import android.view.MotionEvent;

public final class v_2 extends GestureDetector.SimpleOnGestureListener {
    public final TimePickerView a;

    public v_2(TimePickerView timePickerView) {
        super();
        this.a = timePickerView;
    }

    public final boolean onDoubleTap(MotionEvent motionEvent) {
        x_2 listener = this.a.S;
        if (listener == null) {
            return false;
        }
        MaterialTimePicker materialTimePicker = (MaterialTimePicker) listener;
        materialTimePicker.b1 = 1;
        materialTimePicker.c0(materialTimePicker.Z0);
        materialTimePicker.P0.d();
        return true;
    }
}
