/*
 * Bundles a scroll helper, layout flags and a last position that starts at -1.
 */
package app.ui.state;

import androidx.recyclerview.widget.n0_2;

public final class LayoutState {

    public final n0_2 scrollHelper = new n0_2();
    public int lastPosition = -1;
    public boolean pendingScroll;
    public boolean animating;
}
