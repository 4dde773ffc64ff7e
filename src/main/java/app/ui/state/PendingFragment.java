/*
 * Pairs a fixed id with a state and an arguments Bundle, both null on construction.
 */
package app.ui.state;

import android.os.Bundle;

public final class PendingFragment {
    public final int id;
    public FragmentState state;
    public Bundle arguments;

    public PendingFragment(int i) {
        id = i;
        state = null;
        arguments = null;
    }
}
