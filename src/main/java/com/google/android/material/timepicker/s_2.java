/*
 * Drives a pair of hour and minute text input chips inside one LinearLayout and keeps them in step
 * with the model passed to the constructor. The constructor finds both ChipTextInputComboView
 * children, tags them with selection types 10 for the hour and 12 for the minute, and appends the
 * model's input filters. It also attaches text watchers x (hour) and w (minute) plus one shared
 * key listener, and wires an AM/PM toggle D only when model.w is 0. c records the selected field
 * in model.z and checks the matching chip, and f rewrites both fields from the model. a shows the
 * container, and e hides it after dismissing the soft keyboard.
 */
package com.google.android.material.timepicker;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;
import android.os.Build;
import android.text.InputFilter;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButtonToggleGroup;
import com.evreren.transportvn.R;

import java.util.Locale;
import java.util.WeakHashMap;

import k0.a1_2;
import k0.g2_2;
import k0.v0_2;

public final class s_2 implements z_2, o_2 {
    public final ChipTextInputComboView z_3;
    public final EditText B;
    public final ChipTextInputComboView y;
    public final EditText C;
    public final LinearLayout c;
    public final l_2 v;
    /**
     * Stays null unless the constructor found the period toggle, and g checks for that before
     * using it.
     */
    public MaterialButtonToggleGroup D = null;
    /**
     * The kind-0 watcher goes on the minute field and the kind-1 watcher on the hour field, as
     * attached in the constructor.
     */
    public final q_2 w = new q_2(0, this);
    public final q_2 x = new q_2(1, this);

    public s_2(LinearLayout container, l_2 model) {
        super();
        this.c = container;
        this.v = model;
        Resources resources = container.getResources();
        this.y = container.findViewById(R.id.material_minute_text_input);
        this.z_3 = container.findViewById(R.id.material_hour_text_input);
        TextView minuteLabel = this.y.findViewById(R.id.material_label);
        TextView hourLabel = this.z_3.findViewById(R.id.material_label);
        minuteLabel.setText(resources.getString(R.string.material_timepicker_minute));
        hourLabel.setText(resources.getString(R.string.material_timepicker_hour));
        // The click listener below reads this tag and passes it to c, so these two values are the
        // ones c compares against.
        this.y.setTag(R.id.selection_type, Integer.valueOf(12));
        this.z_3.setTag(R.id.selection_type, Integer.valueOf(10));
        // Without the toggle, D stays null and every later call to g does nothing.
        if(model.w == 0) {
            this.D = container.findViewById(R.id.material_clock_period_toggle);
            // t_2 with kind 1 sends the toggle's check changes to this object's model.
            this.D.w.add(new t_2(1, this));
            this.D.setVisibility(0);
            // Checks the button that matches the model's current period straight away.
            this.g();
        }

        u_2 selectionListener = new u_2(1, this);
        this.z_3.setOnClickListener(selectionListener);
        this.y.setOnClickListener(selectionListener);
        TextView hourText = this.z_3.w;
        InputFilter[] filters = hourText.getFilters();
        // The new array is one longer than the current filters, so the filters already on the view
        // are kept and the model's filter runs last.
        InputFilter[] newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = model.v;
        hourText.setFilters(newFilters);
        TextView minuteText = this.y.w;
        filters = minuteText.getFilters();
        newFilters = new InputFilter[filters.length + 1];
        System.arraycopy(filters, 0, newFilters, 0, filters.length);
        newFilters[filters.length] = model.c;
        minuteText.setFilters(newFilters);
        // The watchers and key listeners below are attached to these inner EditTexts, not to the
        // chip views.
        this.B = this.z_3.v.getEditText();
        this.C = this.y.v.getEditText();
        p_2 keyListener = new p_2(this.z_3, this.y, model);
        a1_2.q(this.z_3.c, new r(container.getContext(), R.string.material_hour_selection, model, 0));
        a1_2.q(this.y.c, new r(container.getContext(), R.string.material_minute_selection, model, 1));
        this.B.addTextChangedListener(this.x);
        this.C.addTextChangedListener(this.w);
        // f removes the two watchers added just above before filling the fields and adds them back
        // afterwards, so the first text is written with the watchers detached.
        this.f(model);
        EditText hourEditText = this.z_3.v.getEditText();
        EditText minuteEditText = this.y.v.getEditText();
        // No fullscreen editor; "next" on the hour field, "done" on the minute field.
        hourEditText.setImeOptions(268435461);
        minuteEditText.setImeOptions(268435462);
        // Only the hour field gets the editor-action listener, while both fields get the key
        // listener.
        hourEditText.setOnEditorActionListener(keyListener);
        hourEditText.setOnKeyListener(keyListener);
        minuteEditText.setOnKeyListener(keyListener);
    }

    @Override
    public final void e() {
        LinearLayout container = this.c;
        View focusedChild = container.getFocusedChild();
        if (focusedChild != null) {
            // Hide the soft keyboard before the input views are hidden.
            WeakHashMap viewMap = a1_2.a;
            g2_2 controller;
            // Below API 30, the Activity is found by unwrapping ContextWrappers until one is an
            // Activity. A context that is not a wrapper, or an Activity without a window, leaves
            // controller null.
            if (Build.VERSION.SDK_INT < 30) {
                Context context = focusedChild.getContext();
                while (true) {
                    if (context instanceof ContextWrapper) {
                        if (!(context instanceof Activity)) {
                            context = ((ContextWrapper) context).getBaseContext();
                            continue;
                        }
                        Window window = ((Activity) context).getWindow();
                        if (window != null) {
                            controller = new g2_2(window, focusedChild);
                            break;
                        }
                    }
                    controller = null;
                    break;
                }
            } else {
                controller = v0_2.b(focusedChild);
            }
            if (controller != null) {
                controller.a.o();
            } else {
                // With no controller, falls back to the InputMethodManager and the focused child's
                // window token; if that service is unavailable, nothing is hidden.
                InputMethodManager manager = (InputMethodManager) z.f_2.d(focusedChild.getContext(),
                        InputMethodManager.class);
                if (manager != null) {
                    manager.hideSoftInputFromWindow(focusedChild.getWindowToken(), 0);
                }
            }
        }
        // The container is set to GONE whether or not a child had focus.
        container.setVisibility(8);
    }

    public final void g() {
        if(this.D == null) {
            return;
        }

        // A model.B of 0 checks the AM button; any other value checks the PM button.
        this.D.b(this.v.B == 0 ? R.id.material_clock_period_am_button : R.id.material_clock_period_pm_button, true);
    }

    @Override
    public final void b() {
        this.f(this.v);
    }

    @Override
    public final void a() {
        this.c.setVisibility(0);
        // Reapplies the selection saved in model.z so the chips match it once shown.
        this.c(this.v.z);
    }

    @Override
    public final void c(int selection) {
        // A value other than 10 or 12 is still stored but leaves both chips unchecked.
        this.v.z = selection;
        boolean hourChecked = false;
        this.y.setChecked(selection == 12);
        ChipTextInputComboView hourView = this.z_3;
        if(selection == 10) {
            hourChecked = true;
        }

        hourView.setChecked(hourChecked);
        this.g();
    }

    public final void f(l_2 model) {
        TextView hourText = this.B;
        q_2 hourWatcher = this.x;
        hourText.removeTextChangedListener(hourWatcher);
        TextView minuteText = this.C;
        q_2 minuteWatcher = this.w;
        minuteText.removeTextChangedListener(minuteWatcher);
        Locale locale = this.c.getResources().getConfiguration().locale;
        // %02d pads to two digits, so minute 5 becomes "05", formatted with the configuration's
        // locale.
        String minute = String.format(locale, "%02d", Integer.valueOf(model.y));
        String hour = String.format(locale, "%02d", Integer.valueOf(model.b()));
        this.y.b(minute);
        this.z_3.b(hour);
        // The watchers removed above are added back only after both fields are written.
        hourText.addTextChangedListener(hourWatcher);
        minuteText.addTextChangedListener(minuteWatcher);
        this.g();
    }

    /**
     * Performs the same chip check as c, but reads model.z instead of setting it and leaves the
     * toggle alone.
     */
    public final void d() {
        ChipTextInputComboView minuteView = this.y;
        boolean minuteChecked = this.v.z == 12;
        minuteView.setChecked(minuteChecked);
        ChipTextInputComboView hourView = this.z_3;
        boolean hourChecked = this.v.z == 10;
        hourView.setChecked(hourChecked);
    }
}
