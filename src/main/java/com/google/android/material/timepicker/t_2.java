/*
 * Handles a toggle check event by setting the model's period and shifting its hour to match. Kind
 * 0 reaches the model through the TimePickerView's Q listener, and any other kind through the s_2
 * it was given. Unchecked events are ignored. The PM button gives period 1, and any other button
 * gives 0.
 */
package com.google.android.material.timepicker;

import com.evreren.transportvn.R;

public final class t_2 implements w4.e_2 {
    public final int a;
    public final Object b;

    public t_2(int a, Object b) {
        this.a = a;
        this.b = b;
    }

    public final void a(int checkedId, boolean isChecked) {
        int period = 0;
        final int kind = this.a;
        Object target = this.b;
        switch(kind) {
            case 0:
                if (!isChecked) {
                    int unused = TimePickerView.T;
                    return;
                }
                y_2 listener = ((TimePickerView) target).Q;
                // With no listener set, the event has no effect.
                if (listener != null) {
                    if (checkedId == R.id.material_clock_period_pm_button) {
                        period = 1;
                    }
                    l_2 model = ((n_2) listener).v;
                    // Acts only on a real change. With x at 9, choosing PM sets B to 1 and x to
                    // 21; choosing AM when x is 21 sets x to 9.
                    if (period != model.B) {
                        model.B = period;
                        int hour = model.x;
                        if (hour < 12 && period == 1) {
                            model.x = hour + 12;
                            return;
                        } else if (hour >= 12 && period == 0) {
                            model.x = hour - 12;
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
            default:
                s_2 textInput = (s_2) target;
                if (isChecked) {
                    if (checkedId == R.id.material_clock_period_pm_button) {
                        period = 1;
                    }
                    l_2 model2 = textInput.v;
                    // Same rule as kind 0: if the period is already B, x is left alone.
                    if (period != model2.B) {
                        model2.B = period;
                        int hour2 = model2.x;
                        if (hour2 < 12 && period == 1) {
                            model2.x = hour2 + 12;
                            return;
                        } else if (hour2 >= 12 && period == 0) {
                            model2.x = hour2 - 12;
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                }
                return;
        }
    }
}
