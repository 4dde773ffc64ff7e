/*
 * Holds start and end indexes, both -1 until set.
 */
package app.ui.state;

public final class PositionPair {
    public int startIndex;
    public int endIndex;

    public PositionPair() {
        startIndex = -1;
        endIndex = -1;
    }
}
